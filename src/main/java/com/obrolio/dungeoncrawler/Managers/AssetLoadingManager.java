/*
 * Queues every font, texture atlas, sound, music track and Tiled map the game uses into one libGDX
 * AssetManager, then turns the loaded files into ready-to-draw fonts, animations, drawables and
 * map lists. The constructor only queues work. A caller then polls isLoaded, and each call lets
 * the AssetManager load a little more. In the call that finds the queue finished, every asset is
 * copied into fields and the private load helpers build the derived objects. getProgress reports
 * the loaded fraction while polling, isDone turns true once the fields are filled, getters hand
 * out the results (some static and shared by all instances), and dispose releases everything the
 * AssetManager owns.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Implements Disposable so the owner can release every loaded asset through one dispose call. All
 * fields below stay null until isLoaded has seen the queue finish, so any getter called earlier
 * returns null.
 */
public final class AssetLoadingManager implements Disposable {

    /**
     * Static like the icon, enemy and queue tables below, so they are read through static getters
     * without an instance; this class only returns them.
     */
    private static Array<Texture> opening, tutorial;

    //fonts
    private BitmapFont fontCommunicateWhite, fontCommunicateYellow, fontCommunicateRed,
            fontSkillBig, fontSkillSmall, redSettingsFont, greenSettingsFont,
            itemFontGray, itemFontWhite, itemFontGreen, itemFontBlue, itemFontYellow,
            mapItemFontGray, mapItemFontWhite, mapItemFontGreen, mapItemFontBlue, mapItemFontYellow,
            hpFont, expFont, mapFontRed;

    //animations
    private Animation<TextureRegion> torchAnimation, fireAnimation, iceAnimation;
    /**
     * The player arrays hold three slots: 0 the plain player, 1 the knight, 2 the mage. Projectile
     * slots use the TextureCodes projectile indices instead of fixed numbers.
     */
    private Animation<SpriteDrawable>[] playerIdleAnimation, playerWalkAnimation, projectilesAnimation;

    /**
     * Static item icon tables whose lengths are fixed in loadItems. Slot i holds the atlas region
     * numbered i + 1, and the tables are shared by every instance.
     */
    private static TextureRegionDrawable[] meleIcons, bowIcons, magickaIcons, armorsIcons, othersIcons; //items icons

    /**
     * Outer index is the stage counted from 0, inner index is the enemy kind within that stage, as
     * filled by loadEnemyAssets.
     */
    private static Array<Array<Animation<SpriteDrawable>>> enemiesIdleAnimation, enemiesWalkAnimation;
    /**
     * One animation per stage, in stage order, so index 0 holds the first stage's boss.
     */
    private static Array<Animation<SpriteDrawable>> bossesIdleAnimation, bossesWalkAnimation;

    //ui
    private static TextureRegionDrawable[] playerQueueIcons, bossQueueIcons, achievementsInnerBg;
    /**
     * Rows are stages and each row has six columns for enemy kinds; columns past a stage's enemy
     * count are left null.
     */
    private static TextureRegionDrawable[][] enemiesQueueIcons;

    /**
     * Twelve door and wall drawables whose positions are fixed by the add order in
     * loadMapElements.
     */
    private Array<TextureRegionDrawable> mapElements;

    //textures
    private Array<TextureRegion> uiTextures;
    /**
     * Single-frame overlay regions cut from the characters atlas in isLoaded.
     */
    private TextureRegion moveCoverage, attackPossibility, enemyRange;

    //sounds
    private Music bgMusic;
    /**
     * Filled from the AssetManager in isLoaded; the AssetManager owns them and disposes them in
     * dispose.
     */
    private Sound killSound, swordHitSound, missSound, stepNormalSound, stepCombatSound, itemPickUpSound, arrowSound, fireSound, fireballSound;

    /**
     * One list of twenty maps per stage, stored at the stage number minus one and read through
     * getMaps.
     */
    private Array<TiledMap>[] tileMaps;

    /**
     * Owns every loaded file. The fonts, sounds, music and maps are its own objects, and the
     * animations and drawables built below reference textures it holds.
     */
    private AssetManager assetManager;

    /**
     * Only queues loads. Nothing is read from disk until isLoaded drives the AssetManager's
     * update, so construction returns quickly.
     */
    public AssetLoadingManager() {
        assetManager = new AssetManager();

        // One glyph set shared by most fonts. A font can only draw characters that appear in the
        // list it was generated with.
        final String characters = StringManager.getCharacters();

        final InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        // Removes the generator's cap on the size of the texture pages it packs glyphs into. This
        // applies to every font generated afterwards.
        FreeTypeFontGenerator.setMaxTextureSize(FreeTypeFontGenerator.NO_MAXIMUM);

        // Lets the AssetManager create the FreeTypeFontGenerator that the font loader below
        // depends on; without it the .ttf font requests could not be resolved.
        assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        // Routes only BitmapFont requests whose key ends in .ttf to the FreeType loader, so every
        // font key queued below must keep that suffix. Other BitmapFont paths would go to the
        // default bitmap font loader.
        assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        //communication line fonts
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontCwhite = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // fontFileName names the real source file. The path passed to load further down is only a
        // unique key, which lets several styled fonts be generated from one .ttf file.
        fontCwhite.fontFileName = "fonts/font.ttf";
        // The configured size is cast to int, which drops any fraction; for example 18.7 becomes
        // 18.
        fontCwhite.fontParameters.size = (int) ViewConfigUi.getMain_communicateLineSize();
        fontCwhite.fontParameters.color = new Color(0.50f, 0.50f, 0.50f, 1.0f);
        // The fonts differ only in source file, size, color and glyph set. Every one gets a
        // one-pixel black border.
        fontCwhite.fontParameters.borderColor = Color.BLACK;
        fontCwhite.fontParameters.borderWidth = 1.0f;
        fontCwhite.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter fontCyellow = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontCyellow.fontFileName = "fonts/font.ttf";
        fontCyellow.fontParameters.size = (int) ViewConfigUi.getMain_communicateLineSize();
        fontCyellow.fontParameters.color = new Color(0.70f, 0.70f, 0f, 1.0f);
        fontCyellow.fontParameters.borderColor = Color.BLACK;
        fontCyellow.fontParameters.borderWidth = 1.0f;
        fontCyellow.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter fontCred = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontCred.fontFileName = "fonts/font.ttf";
        fontCred.fontParameters.size = (int) ViewConfigUi.getMain_communicateLineSize();
        fontCred.fontParameters.color = new Color(0.60f, 0.00f, 0.00f, 1.0f);
        fontCred.fontParameters.borderColor = Color.BLACK;
        fontCred.fontParameters.borderWidth = 1.0f;
        fontCred.fontParameters.characters = characters;

        // Each key is distinct, so the AssetManager generates three separate fonts from the one
        // source file. isLoaded must fetch them with exactly these keys.
        assetManager.load("fonts/fontCwhite.ttf", BitmapFont.class, fontCwhite);
        assetManager.load("fonts/fontCyellow.ttf", BitmapFont.class, fontCyellow);
        assetManager.load("fonts/fontCred.ttf", BitmapFont.class, fontCred);

        //skillscreen fonts
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontSkillBig = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontSkillBig.fontFileName = "fonts/font.ttf";
        // The big skill text size is also reused by the two settings fonts below.
        fontSkillBig.fontParameters.size = (int) ViewConfigUi.getSkillscreenTextSizeBig();
        fontSkillBig.fontParameters.color = new Color(0.75f, 0.75f, 0.75f, 1.0f);
        fontSkillBig.fontParameters.borderColor = Color.BLACK;
        fontSkillBig.fontParameters.borderWidth = 1.0f;
        fontSkillBig.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter fontSkillSmall = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontSkillSmall.fontFileName = "fonts/font.ttf";
        fontSkillSmall.fontParameters.size = (int) ViewConfigUi.getSkillscreenTextSizeSmall();
        fontSkillSmall.fontParameters.color = new Color(0.6f, 0.6f, 0.6f, 1.0f);
        fontSkillSmall.fontParameters.borderColor = Color.BLACK;
        fontSkillSmall.fontParameters.borderWidth = 1.0f;
        fontSkillSmall.fontParameters.characters = characters;

        assetManager.load("fonts/fontSkillBig.ttf", BitmapFont.class, fontSkillBig);
        assetManager.load("fonts/fontSkillSmall.ttf", BitmapFont.class, fontSkillSmall);

        //settings line fonts
        FreetypeFontLoader.FreeTypeFontLoaderParameter fontSettingsRed = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontSettingsRed.fontFileName = "fonts/font.ttf";
        // Same size as fontSkillBig; only the red color sets it apart.
        fontSettingsRed.fontParameters.size = (int) ViewConfigUi.getSkillscreenTextSizeBig();
        fontSettingsRed.fontParameters.color = new Color(0.70f, 0.00f, 0.00f, 1.0f);
        fontSettingsRed.fontParameters.borderColor = Color.BLACK;
        fontSettingsRed.fontParameters.borderWidth = 1.0f;
        fontSettingsRed.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter fontSettingsGreen = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        fontSettingsGreen.fontFileName = "fonts/font.ttf";
        fontSettingsGreen.fontParameters.size = (int) ViewConfigUi.getSkillscreenTextSizeBig();
        fontSettingsGreen.fontParameters.color = new Color(0.00f, 0.70f, 0.00f, 1.0f);
        fontSettingsGreen.fontParameters.borderColor = Color.BLACK;
        fontSettingsGreen.fontParameters.borderWidth = 1.0f;
        fontSettingsGreen.fontParameters.characters = characters;

        assetManager.load("fonts/fontSettingsRed.ttf", BitmapFont.class, fontSettingsRed);
        assetManager.load("fonts/fontSettingsGreen.ttf", BitmapFont.class, fontSettingsGreen);

        //item fonts
        FreetypeFontLoader.FreeTypeFontLoaderParameter itemFontGray = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        itemFontGray.fontFileName = "fonts/font.ttf";
        // All five item fonts share the ViewConfigUi item size and differ only in color. Gray
        // (0.35) is darker than the one named white (0.5).
        itemFontGray.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        itemFontGray.fontParameters.color = new Color(0.35F, 0.35F, 0.35F, 1.0F);
        itemFontGray.fontParameters.borderColor = Color.BLACK;
        itemFontGray.fontParameters.borderWidth = 1.0f;
        itemFontGray.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter itemFontWhite = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        itemFontWhite.fontFileName = "fonts/font.ttf";
        itemFontWhite.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        itemFontWhite.fontParameters.color = new Color(0.5F, 0.5F, 0.5F, 1.0F);
        itemFontWhite.fontParameters.borderColor = Color.BLACK;
        itemFontWhite.fontParameters.borderWidth = 1.0f;
        itemFontWhite.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter itemFontGreen = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        itemFontGreen.fontFileName = "fonts/font.ttf";
        itemFontGreen.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        itemFontGreen.fontParameters.color = new Color(0.00f, 0.70f, 0.00f, 1.0f);
        itemFontGreen.fontParameters.borderColor = Color.BLACK;
        itemFontGreen.fontParameters.borderWidth = 1.0f;
        itemFontGreen.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter itemFontBlue = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        itemFontBlue.fontFileName = "fonts/font.ttf";
        itemFontBlue.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        itemFontBlue.fontParameters.color = new Color(0.00f, 0.00f, 0.70f, 1.0f);
        itemFontBlue.fontParameters.borderColor = Color.BLACK;
        itemFontBlue.fontParameters.borderWidth = 1.0f;
        itemFontBlue.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter itemFontYellow = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        itemFontYellow.fontFileName = "fonts/font.ttf";
        itemFontYellow.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        itemFontYellow.fontParameters.color = new Color(0.70f, 0.70f, 0.00f, 1.0f);
        itemFontYellow.fontParameters.borderColor = Color.BLACK;
        itemFontYellow.fontParameters.borderWidth = 1.0f;
        itemFontYellow.fontParameters.characters = characters;

        assetManager.load("fonts/itemFontGray.ttf", BitmapFont.class, itemFontGray);
        assetManager.load("fonts/itemFontWhite.ttf", BitmapFont.class, itemFontWhite);
        assetManager.load("fonts/itemFontGreen.ttf", BitmapFont.class, itemFontGreen);
        assetManager.load("fonts/itemFontBlue.ttf", BitmapFont.class, itemFontBlue);
        assetManager.load("fonts/itemFontYellow.ttf", BitmapFont.class, itemFontYellow);

        //playerstatus font
        FreetypeFontLoader.FreeTypeFontLoaderParameter hpFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        hpFont.fontFileName = "fonts/font.ttf";
        // The hp and exp fonts share the item font size, but below they take the status glyph set
        // instead of the shared one.
        hpFont.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        hpFont.fontParameters.color = new Color(0.70f, 0.00f, 0.00f, 1.0f);
        hpFont.fontParameters.borderColor = Color.BLACK;
        hpFont.fontParameters.borderWidth = 1.0f;
        // Only the characters that StringManager.getStatusCharacters lists are generated, so these
        // fonts can draw nothing else.
        hpFont.fontParameters.characters = StringManager.getStatusCharacters();

        FreetypeFontLoader.FreeTypeFontLoaderParameter expFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        expFont.fontFileName = "fonts/font.ttf";
        expFont.fontParameters.size = (int) ViewConfigUi.getItemFontSize();
        expFont.fontParameters.color = new Color(0.80f, 0.60f, 0.00f, 1.0f);
        expFont.fontParameters.borderColor = Color.BLACK;
        expFont.fontParameters.borderWidth = 1.0f;
        expFont.fontParameters.characters = StringManager.getStatusCharacters();

        assetManager.load("fonts/hpFont.ttf", BitmapFont.class, hpFont);
        assetManager.load("fonts/expFont.ttf", BitmapFont.class, expFont);

        //mapitem fonts
        FreetypeFontLoader.FreeTypeFontLoaderParameter mapItemFontGray = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // The map item fonts use a different source file and take their size from ViewConfigGame
        // rather than ViewConfigUi.
        mapItemFontGray.fontFileName = "fonts/mapFont.ttf";
        mapItemFontGray.fontParameters.size = (int) ViewConfigGame.getMapItemFontSize();
        mapItemFontGray.fontParameters.color = new Color(0.35F, 0.35F, 0.35F, 1.0F);
        mapItemFontGray.fontParameters.borderColor = Color.BLACK;
        mapItemFontGray.fontParameters.borderWidth = 1.0f;
        mapItemFontGray.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter mapItemFontWhite = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        mapItemFontWhite.fontFileName = "fonts/mapFont.ttf";
        mapItemFontWhite.fontParameters.size = (int) ViewConfigGame.getMapItemFontSize();
        mapItemFontWhite.fontParameters.color = new Color(0.5F, 0.5F, 0.5F, 1.0F);
        mapItemFontWhite.fontParameters.borderColor = Color.BLACK;
        mapItemFontWhite.fontParameters.borderWidth = 1.0f;
        mapItemFontWhite.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter mapItemFontGreen = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        mapItemFontGreen.fontFileName = "fonts/mapFont.ttf";
        mapItemFontGreen.fontParameters.size = (int) ViewConfigGame.getMapItemFontSize();
        mapItemFontGreen.fontParameters.color = new Color(0.00f, 0.70f, 0.00f, 1.0f);
        mapItemFontGreen.fontParameters.borderColor = Color.BLACK;
        mapItemFontGreen.fontParameters.borderWidth = 1.0f;
        mapItemFontGreen.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter mapItemFontBlue = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        mapItemFontBlue.fontFileName = "fonts/mapFont.ttf";
        mapItemFontBlue.fontParameters.size = (int) ViewConfigGame.getMapItemFontSize();
        mapItemFontBlue.fontParameters.color = new Color(0.00f, 0.00f, 0.70f, 1.0f);
        mapItemFontBlue.fontParameters.borderColor = Color.BLACK;
        mapItemFontBlue.fontParameters.borderWidth = 1.0f;
        mapItemFontBlue.fontParameters.characters = characters;

        FreetypeFontLoader.FreeTypeFontLoaderParameter mapItemFontYellow = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        mapItemFontYellow.fontFileName = "fonts/mapFont.ttf";
        mapItemFontYellow.fontParameters.size = (int) ViewConfigGame.getMapItemFontSize();
        mapItemFontYellow.fontParameters.color = new Color(0.70f, 0.70f, 0.00f, 1.0f);
        mapItemFontYellow.fontParameters.borderColor = Color.BLACK;
        mapItemFontYellow.fontParameters.borderWidth = 1.0f;
        mapItemFontYellow.fontParameters.characters = characters;

        assetManager.load("fonts/mapItemFontGray.ttf", BitmapFont.class, mapItemFontGray);
        assetManager.load("fonts/mapItemFontWhite.ttf", BitmapFont.class, mapItemFontWhite);
        assetManager.load("fonts/mapItemFontGreen.ttf", BitmapFont.class, mapItemFontGreen);
        assetManager.load("fonts/mapItemFontBlue.ttf", BitmapFont.class, mapItemFontBlue);
        assetManager.load("fonts/mapItemFontYellow.ttf", BitmapFont.class, mapItemFontYellow);

        //map font
        FreetypeFontLoader.FreeTypeFontLoaderParameter minimapFontRed = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // This local is queued under the key mapFontRed.ttf, and isLoaded stores it in the
        // mapFontRed field.
        minimapFontRed.fontFileName = "fonts/mapFont.ttf";
        minimapFontRed.fontParameters.size = (int) ViewConfigGame.getMapItemFontSize();
        minimapFontRed.fontParameters.color = new Color(0.70f, 0.00f, 0.00f, 1.0f);
        minimapFontRed.fontParameters.borderColor = Color.BLACK;
        minimapFontRed.fontParameters.borderWidth = 1.0f;
        minimapFontRed.fontParameters.characters = characters;

        assetManager.load("fonts/mapFontRed.ttf", BitmapFont.class, minimapFontRed);

        //atlas
        assetManager.load("images/torches/torches.pack", TextureAtlas.class);
        assetManager.load("images/aliveCharacters/characters.pack", TextureAtlas.class);
        assetManager.load("images/ui/ui.atlas", TextureAtlas.class);

        // Supplies the door and wall regions read by loadMapElements.
        assetManager.load("images/mapElements/mapElements.pack", TextureAtlas.class);

        //music
        assetManager.load("sound/bgmusic.mp3", Music.class);

        //sound
        assetManager.load("sound/sword_hit.mp3", Sound.class);
        // Each key must match a get call in isLoaded. Sound assets are decoded fully into memory,
        // unlike the Music track queued above, which is streamed.
        assetManager.load("sound/arrow.mp3", Sound.class);
        assetManager.load("sound/fire.mp3", Sound.class);
        assetManager.load("sound/fireball.mp3", Sound.class);
        assetManager.load("sound/kill.mp3", Sound.class);
        assetManager.load("sound/miss.mp3", Sound.class);
        assetManager.load("sound/step_normal.mp3", Sound.class);
        assetManager.load("sound/step_combat.mp3", Sound.class);
        assetManager.load("sound/item_pick_up.mp3", Sound.class);

        //tiledmaps
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));

        // Queues GAME_STAGES_COUNT × 20 maps named stage_level, with both parts counted from 1.
        // For example world 0, level 4 queues images/maps/1_5.tmx. The TmxMapLoader registered
        // just above also loads the tileset images each map refers to.
        for (int world = 0; world < GameCodes.GAME_STAGES_COUNT; world++) {
            // The count of twenty levels per stage is repeated in isLoaded. Both loops must agree,
            // or get would ask for a key that was never queued.
            for (int level = 0; level < 20; level++) {
                assetManager.load("images/maps/" + Integer.toString(world + 1) + "_" + Integer.toString(level + 1) + ".tmx", TiledMap.class);
            }
        }

    }

    /**
     * Turns true only after isLoaded has copied the fonts into fields. Every other field is filled
     * in that same step, so true also means the other getters return filled values.
     */
    public boolean isDone() {
        return fontCommunicateYellow != null;
    }

    /**
     * Fraction of the queued assets loaded so far, from 0 to 1. It can drive a loading bar while
     * isLoaded is polled.
     */
    public float getProgress() {
        return assetManager.getProgress();
    }

    BitmapFont getFontCommunicateWhite() {
        return fontCommunicateWhite;
    }

    BitmapFont getFontCommunicateYellow() {
        return fontCommunicateYellow;
    }

    BitmapFont getFontCommunicateRed() {
        return fontCommunicateRed;
    }

    BitmapFont getFontSkillBig() {
        return fontSkillBig;
    }

    BitmapFont getFontSkillSmall() {
        return fontSkillSmall;
    }

    BitmapFont getGreenSettingsFont() {
        return greenSettingsFont;
    }

    /**
     * Static, so it can be read without an instance, but it stays null until some instance has
     * finished isLoaded.
     */
    public static TextureRegionDrawable[] getMeleIcons() {
        return meleIcons;
    }

    public static TextureRegionDrawable[] getBowIcons() {
        return bowIcons;
    }

    public static TextureRegionDrawable[] getMagickaIcons() {
        return magickaIcons;
    }

    public static TextureRegionDrawable[] getArmorsIcons() {
        return armorsIcons;
    }

    public static TextureRegionDrawable[] getOthersIcons() {
        return othersIcons;
    }

    BitmapFont getRedSettingsFont() {
        return redSettingsFont;
    }

    BitmapFont getItemFontBlue() {
        return itemFontBlue;
    }

    BitmapFont getItemFontGray() {
        return itemFontGray;
    }

    BitmapFont getItemFontGreen() {
        return itemFontGreen;
    }

    BitmapFont getItemFontWhite() {
        return itemFontWhite;
    }

    BitmapFont getItemFontYellow() {
        return itemFontYellow;
    }

    public BitmapFont getMapItemFontBlue() {
        return mapItemFontBlue;
    }

    public BitmapFont getMapItemFontGray() {
        return mapItemFontGray;
    }

    public BitmapFont getMapItemFontGreen() {
        return mapItemFontGreen;
    }

    public BitmapFont getMapItemFontWhite() {
        return mapItemFontWhite;
    }

    public BitmapFont getMapItemFontYellow() {
        return mapItemFontYellow;
    }

    public Animation<TextureRegion> getTorchAnimation() {
        return torchAnimation;
    }

    /**
     * Slot order is plain player, knight, mage, the same order as getPlayerQueueIcons.
     */
    public Animation<SpriteDrawable>[] getPlayerIdleAnimation() {
        return playerIdleAnimation;
    }

    public Animation<SpriteDrawable>[] getPlayerWalkAnimation() {
        return playerWalkAnimation;
    }

    public Animation<SpriteDrawable>[] getProjectilesAnimation() {
        return projectilesAnimation;
    }

    public TextureRegion getMoveCoverage() {
        return moveCoverage;
    }

    public TextureRegion getAttackPossibility() {
        return attackPossibility;
    }

    /**
     * Read as get(stage).get(kind), both counted from 0.
     */
    public static Array<Array<Animation<SpriteDrawable>>> getEnemiesIdleAnimation() {
        return enemiesIdleAnimation;
    }

    public static Array<Array<Animation<SpriteDrawable>>> getEnemiesWalkAnimation() {
        return enemiesWalkAnimation;
    }

    public static Array<Animation<SpriteDrawable>> getBossesIdleAnimation() {
        return bossesIdleAnimation;
    }

    public static Array<Animation<SpriteDrawable>> getBossesWalkAnimation() {
        return bossesWalkAnimation;
    }

    public static TextureRegionDrawable[] getPlayerQueueIcons() {
        return playerQueueIcons;
    }

    public static TextureRegionDrawable[][] getEnemiesQueueIcons() {
        return enemiesQueueIcons;
    }

    /**
     * Positions in this list are fixed by the add order in isLoaded. For example index 0 is
     * innerWindow, index 5 is coin and index 51 is tutorial, so inserting a region shifts every
     * later index.
     */
    public Array<TextureRegion> getUiTextures() {
        return uiTextures;
    }

    /**
     * Order is closed doors at 0 to 3, open doors at 4 to 7 and walls at 8 to 11. Each group runs
     * top, right, down, left.
     */
    public Array<TextureRegionDrawable> getMapElements() {
        return mapElements;
    }

    public Music getBgMusic() {
        return bgMusic;
    }

    public Sound getArrowSound() {
        return arrowSound;
    }

    public Sound getFireballSound() {
        return fireballSound;
    }

    public Sound getKillSound() {
        return killSound;
    }

    public Sound getMissSound() {
        return missSound;
    }

    public Sound getSwordHitSound() {
        return swordHitSound;
    }

    public Sound getFireSound() {
        return fireSound;
    }

    public Sound getStepCombatSound() {
        return stepCombatSound;
    }

    public Sound getItemPickUpSound() {
        return itemPickUpSound;
    }

    public Sound getStepNormalSound() {
        return stepNormalSound;
    }

    public BitmapFont getMapFontRed() {
        return mapFontRed;
    }

    /**
     * Index is the stage number minus one.
     */
    public static TextureRegionDrawable[] getBossQueueIcons() {
        return bossQueueIcons;
    }

    /**
     * Six backgrounds, two per tier: the even index holds the variant suffixed 0 and the odd index
     * holds the plain one, for bronze, silver and gold in that order.
     */
    public static TextureRegionDrawable[] getAchievementsInnerBg() {
        return achievementsInnerBg;
    }

    /**
     * Advances loading by one step. In the step that finds the queue finished, it fills every
     * field and builds the derived assets. It returns the result of a second update call, which is
     * true once nothing is left. Any later call that still sees loading complete repeats the whole
     * fill and rebuilds the animations and drawables.
     */
    public boolean isLoaded() {
        // update returns true only when every queued asset is loaded. Before that, get would throw
        // for assets that are not ready, so the whole fill waits behind this check.
        if (assetManager.update()) {
            // Keys must match the constructor's load calls character for character.
            fontCommunicateWhite = assetManager.get("fonts/fontCwhite.ttf", BitmapFont.class);
            fontCommunicateYellow = assetManager.get("fonts/fontCyellow.ttf", BitmapFont.class);
            fontCommunicateRed = assetManager.get("fonts/fontCred.ttf", BitmapFont.class);
            fontSkillBig = assetManager.get("fonts/fontSkillBig.ttf", BitmapFont.class);
            fontSkillSmall = assetManager.get("fonts/fontSkillSmall.ttf", BitmapFont.class);
            redSettingsFont = assetManager.get("fonts/fontSettingsRed.ttf", BitmapFont.class);
            greenSettingsFont = assetManager.get("fonts/fontSettingsGreen.ttf", BitmapFont.class);
            itemFontGray = assetManager.get("fonts/itemFontGray.ttf", BitmapFont.class);
            itemFontWhite = assetManager.get("fonts/itemFontWhite.ttf", BitmapFont.class);
            itemFontGreen = assetManager.get("fonts/itemFontGreen.ttf", BitmapFont.class);
            itemFontBlue = assetManager.get("fonts/itemFontBlue.ttf", BitmapFont.class);
            itemFontYellow = assetManager.get("fonts/itemFontYellow.ttf", BitmapFont.class);
            mapItemFontGray = assetManager.get("fonts/mapItemFontGray.ttf", BitmapFont.class);
            mapItemFontWhite = assetManager.get("fonts/mapItemFontWhite.ttf", BitmapFont.class);
            mapItemFontGreen = assetManager.get("fonts/mapItemFontGreen.ttf", BitmapFont.class);
            mapItemFontBlue = assetManager.get("fonts/mapItemFontBlue.ttf", BitmapFont.class);
            mapItemFontYellow = assetManager.get("fonts/mapItemFontYellow.ttf", BitmapFont.class);
            hpFont = assetManager.get("fonts/hpFont.ttf", BitmapFont.class);
            expFont = assetManager.get("fonts/expFont.ttf", BitmapFont.class);
            mapFontRed = assetManager.get("fonts/mapFontRed.ttf", BitmapFont.class);

            TextureAtlas torchesAtlas = assetManager.get("images/torches/torches.pack", TextureAtlas.class);
            // findRegions returns every region named torch in atlas index order, and that order
            // becomes the frame sequence.
            torchAnimation = new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, torchesAtlas.findRegions("torch"), Animation.PlayMode.LOOP);

            // The helpers run only after all atlases are loaded, and each reads its atlas from the
            // AssetManager itself. None uses another helper's output, so their order among
            // themselves does not matter.
            loadPlayerAssets();
            loadEnemyAssets();
            loadMapAnimations();
            loadProjectilesAsstes();
            loadQueueIcons();
            loadMapElements();
            loadItems();

            TextureAtlas atlas = assetManager.get("images/ui/ui.atlas", TextureAtlas.class);
            // A new list on every fill, so positions always start at zero.
            uiTextures = new Array<TextureRegion>();
            // Each atlas region is copied into a new TextureRegion. A name missing from the atlas
            // makes findRegion return null, and the copy then fails, which aborts the rest of the
            // fill.
            uiTextures.add(new TextureRegion(atlas.findRegion("innerWindow")));
            uiTextures.add(new TextureRegion(atlas.findRegion("bg")));
            uiTextures.add(new TextureRegion(atlas.findRegion("options_button")));
            uiTextures.add(new TextureRegion(atlas.findRegion("achievment_button")));
            uiTextures.add(new TextureRegion(atlas.findRegion("innerWindowBlank")));
            uiTextures.add(new TextureRegion(atlas.findRegion("coin")));
            uiTextures.add(new TextureRegion(atlas.findRegion("status_bar")));
            uiTextures.add(new TextureRegion(atlas.findRegion("status_bar_hp")));
            uiTextures.add(new TextureRegion(atlas.findRegion("status_bar_exp")));
            uiTextures.add(new TextureRegion(atlas.findRegion("status_bar_ap")));
            uiTextures.add(new TextureRegion(atlas.findRegion("ad_panel")));
            uiTextures.add(new TextureRegion(atlas.findRegion("playerSkillsButton")));
            uiTextures.add(new TextureRegion(atlas.findRegion("plus_button")));
            uiTextures.add(new TextureRegion(atlas.findRegion("backpackButton")));
            uiTextures.add(new TextureRegion(atlas.findRegion("queueBg")));
            uiTextures.add(new TextureRegion(atlas.findRegion("queueBgEnemy")));
            uiTextures.add(new TextureRegion(atlas.findRegion("queueBgPlayer")));
            uiTextures.add(new TextureRegion(atlas.findRegion("desktopExitWindow")));
            uiTextures.add(new TextureRegion(atlas.findRegion("skill_str")));
            uiTextures.add(new TextureRegion(atlas.findRegion("skill_agi")));
            uiTextures.add(new TextureRegion(atlas.findRegion("skill_int")));
            uiTextures.add(new TextureRegion(atlas.findRegion("soundSettingsBar")));
            uiTextures.add(new TextureRegion(atlas.findRegion("soundVolumeSegment")));
            uiTextures.add(new TextureRegion(atlas.findRegion("status_bar_exp_border")));
            uiTextures.add(new TextureRegion(atlas.findRegion("black")));
            uiTextures.add(new TextureRegion(atlas.findRegion("characterSelectingBg")));
            uiTextures.add(new TextureRegion(atlas.findRegion("character_icon_bronze")));
            uiTextures.add(new TextureRegion(atlas.findRegion("character_icon_silver")));
            uiTextures.add(new TextureRegion(atlas.findRegion("character_icon_gold")));
            uiTextures.add(new TextureRegion(atlas.findRegion("endscreenWindow")));
            uiTextures.add(new TextureRegion(atlas.findRegion("value_icon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("power_icon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("weight_icon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("weapon_icon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("armor_icon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("others_icon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("eq_green_bg")));
            uiTextures.add(new TextureRegion(atlas.findRegion("eq_blue_bg")));
            uiTextures.add(new TextureRegion(atlas.findRegion("eq_yellow_bg")));
            uiTextures.add(new TextureRegion(atlas.findRegion("eq_button")));
            uiTextures.add(new TextureRegion(atlas.findRegion("achievement_borderBronze")));
            uiTextures.add(new TextureRegion(atlas.findRegion("achievement_borderSilver")));
            uiTextures.add(new TextureRegion(atlas.findRegion("achievement_borderGold")));
            uiTextures.add(new TextureRegion(atlas.findRegion("killedEnemiesIcon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("dmgGetIcon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("dealedDmgIcon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("goDeeperIcon")));
            uiTextures.add(new TextureRegion(atlas.findRegion("equipmentWindow")));
            uiTextures.add(new TextureRegion(atlas.findRegion("minimapNormal")));
            uiTextures.add(new TextureRegion(atlas.findRegion("minimapGold")));
            uiTextures.add(new TextureRegion(atlas.findRegion("minimapViolet")));
            uiTextures.add(new TextureRegion(atlas.findRegion("tutorial")));

            achievementsInnerBg = new TextureRegionDrawable[6];
            // Pairs per tier: the region suffixed 0 goes first, then the plain one.
            achievementsInnerBg[0] = new TextureRegionDrawable(new TextureRegion(atlas.findRegion("achievementInnerBronze0")));
            achievementsInnerBg[1] = new TextureRegionDrawable(new TextureRegion(atlas.findRegion("achievementInnerBronze")));
            achievementsInnerBg[2] = new TextureRegionDrawable(new TextureRegion(atlas.findRegion("achievementInnerSilver0")));
            achievementsInnerBg[3] = new TextureRegionDrawable(new TextureRegion(atlas.findRegion("achievementInnerSilver")));
            achievementsInnerBg[4] = new TextureRegionDrawable(new TextureRegion(atlas.findRegion("achievementInnerGold0")));
            achievementsInnerBg[5] = new TextureRegionDrawable(new TextureRegion(atlas.findRegion("achievementInnerGold")));

            TextureAtlas charactersAtlas = assetManager.get("images/aliveCharacters/characters.pack", TextureAtlas.class);
            // These three overlays come from the characters atlas rather than the ui atlas.
            moveCoverage = new TextureRegion(charactersAtlas.findRegion("move-possibility"));
            attackPossibility = new TextureRegion(charactersAtlas.findRegion("attack-possibility"));
            enemyRange = new TextureRegion(charactersAtlas.findRegion("enemy-range"));

            // The untyped get takes its type from the field being assigned; the key alone selects
            // the asset.
            bgMusic = assetManager.get("sound/bgmusic.mp3");
            swordHitSound = assetManager.get("sound/sword_hit.mp3");
            missSound = assetManager.get("sound/miss.mp3");
            killSound = assetManager.get("sound/kill.mp3");
            fireballSound = assetManager.get("sound/fireball.mp3");
            fireSound = assetManager.get("sound/fire.mp3");
            arrowSound = assetManager.get("sound/arrow.mp3");
            stepCombatSound = assetManager.get("sound/step_combat.mp3");
            stepNormalSound = assetManager.get("sound/step_normal.mp3");
            itemPickUpSound = assetManager.get("sound/item_pick_up.mp3");

            // The generic array is created unchecked, with one list per stage at index stage minus
            // one, the layout getMaps reads.
            tileMaps = new Array[GameCodes.GAME_STAGES_COUNT];

            for (int world = 0; world < GameCodes.GAME_STAGES_COUNT; world++) {
                tileMaps[world] = new Array<TiledMap>();
                for (int level = 0; level < 20; level++) {
                    // Rebuilds the key exactly as the constructor did. For example world 1, level
                    // 0 fetches images/maps/2_1.tmx.
                    tileMaps[world].add(assetManager.get("images/maps/" + Integer.toString(world + 1) + "_" + Integer.toString(level + 1) + ".tmx"));
                }
            }

        }

        return assetManager.update();
    }

    /**
     * Builds the twelve door and wall drawables from the map elements atlas. The add order below
     * defines each element's index.
     */
    private void loadMapElements() {
        mapElements = new Array<>();
        TextureAtlas atlas = assetManager.get("images/mapElements/mapElements.pack");


        // Each direction group is added top, right, down, left, and the same order repeats for
        // open doors and walls.
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorClosedTop"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorClosedRight"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorClosedDown"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorClosedLeft"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorOpenTop"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorOpenRight"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorOpenDown"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerDoorOpenLeft"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerWallTop"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerWallRight"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerWallDown"))));
        mapElements.add(new TextureRegionDrawable(new TextureRegion(atlas.findRegion("centerWallLeft"))));

    }

    /**
     * The array lengths fix how many icons each category has: 10 melee, 8 bow, 9 magic, 9 armor
     * and 5 other.
     */
    private void loadItems() {
        meleIcons = new TextureRegionDrawable[10];
        bowIcons = new TextureRegionDrawable[8];
        magickaIcons = new TextureRegionDrawable[9];
        armorsIcons = new TextureRegionDrawable[9];
        othersIcons = new TextureRegionDrawable[5];

        TextureAtlas atlas = assetManager.get("images/ui/ui.atlas", TextureAtlas.class);

        // Slot i holds the region numbered i + 1. For example meleIcons[0] is mele1 and
        // meleIcons[9] is mele10. The magic category reads regions named magical1 to magical9.
        for (int i = 0; i < meleIcons.length; i++) meleIcons[i] = new TextureRegionDrawable(atlas.findRegion("mele" + Integer.toString(i + 1)));
        for (int i = 0; i < bowIcons.length; i++) bowIcons[i] = new TextureRegionDrawable(atlas.findRegion("bow" + Integer.toString(i + 1)));
        for (int i = 0; i < magickaIcons.length; i++) magickaIcons[i] = new TextureRegionDrawable(atlas.findRegion("magical" + Integer.toString(i + 1)));
        for (int i = 0; i < armorsIcons.length; i++) armorsIcons[i] = new TextureRegionDrawable(atlas.findRegion("armor" + Integer.toString(i + 1)));
        for (int i = 0; i < othersIcons.length; i++) othersIcons[i] = new TextureRegionDrawable(atlas.findRegion("other" + Integer.toString(i + 1)));

    }

    /**
     * Builds one looping animation per projectile type. Each is stored at the TextureCodes index
     * for its type, in an array sized by ANIMATION_PROJECTILE_COUNT, so any index at or above that
     * count throws.
     */
    private void loadProjectilesAsstes() {
        projectilesAnimation = new Animation[GameCodes.ANIMATION_PROJECTILE_COUNT];

        // One frame buffer is reused for every animation. Clearing it between uses works because
        // the Animation constructor copies the frames into its own key frame array.
        Array<SpriteDrawable> frames = new Array<>();
        TextureAtlas atlas = assetManager.get("images/aliveCharacters/characters.pack", TextureAtlas.class);

        frames.clear();

        // The inner TextureRegion animation only turns the findRegions result into a key frame
        // array, and its frame duration is discarded. The SpriteDrawable animation built next sets
        // the duration that is kept.
        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, atlas.findRegions("projectile-fire"), Animation.PlayMode.LOOP).getKeyFrames()) {
            // Each frame gets its own Sprite, and the drawable draws that sprite.
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        projectilesAnimation[TextureCodes.ANIMATION_PROJECTILE_INDEX_FIRE] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, atlas.findRegions("projectile-ice"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        projectilesAnimation[TextureCodes.ANIMATION_PROJECTILE_INDEX_ICE] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, atlas.findRegions("projectile-green"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        projectilesAnimation[TextureCodes.ANIMATION_PROJECTILE_INDEX_GREEN] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, atlas.findRegions("projectile-brown"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        projectilesAnimation[TextureCodes.ANIMATION_PROJECTILE_INDEX_BROWN] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, atlas.findRegions("projectile-arrow"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        projectilesAnimation[TextureCodes.ANIMATION_PROJECTILE_INDEX_ARROW] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PROJECTILE_SPEED, frames, Animation.PlayMode.LOOP);

    }

    /**
     * Builds idle and walk animations for three player variants in slots 0 plain, 1 knight and 2
     * mage. Idle frames play at ANIMATION_PLAYER_IDLE_SPEED and walk frames at
     * ANIMATION_PLAYER_MOVE_SPEED.
     */
    private void loadPlayerAssets() {
        playerIdleAnimation = new Animation[3];
        playerWalkAnimation = new Animation[3];

        Array<SpriteDrawable> frames = new Array<>();
        TextureAtlas atlas = assetManager.get("images/aliveCharacters/characters.pack", TextureAtlas.class);

        // The torch speed passed here shapes only the throwaway inner animation; the stored
        // animation uses the idle speed.
        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("player-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        playerIdleAnimation[0] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_IDLE_SPEED, frames, Animation.PlayMode.LOOP);

        // Cleared before each variant so frames from the previous variant are not carried into the
        // next animation.
        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("player-knight-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        playerIdleAnimation[1] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_IDLE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("player-mage-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        playerIdleAnimation[2] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_IDLE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, atlas.findRegions("player-move"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        playerWalkAnimation[0] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, atlas.findRegions("player-knight-move"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        playerWalkAnimation[1] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, frames, Animation.PlayMode.LOOP);

        frames.clear();

        for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, atlas.findRegions("player-mage-move"), Animation.PlayMode.LOOP).getKeyFrames()) {
            frames.add(new SpriteDrawable(new Sprite(frame)));
        }
        playerWalkAnimation[2] = new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, frames, Animation.PlayMode.LOOP);
    }

    /**
     * Fills the static boss and enemy animation lists. Each call replaces them with new lists, so
     * references taken from an earlier load keep the older animations.
     */
    private void loadEnemyAssets() {
        enemiesIdleAnimation = new Array<>();
        enemiesWalkAnimation = new Array<>();
        bossesIdleAnimation = new Array<>();
        bossesWalkAnimation = new Array<>();

        // Shared frame buffer for all bosses and enemies. It must be empty at the start of each
        // idle pass, which the clear calls below ensure.
        final Array<SpriteDrawable> frames = new Array<>();
        final TextureAtlas atlas = assetManager.get("images/aliveCharacters/characters.pack", TextureAtlas.class);

        //loading bosses
        for (int i = 0; i < GameCodes.GAME_STAGES_COUNT; i++) {
            //idleanim
            for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("boss" + Integer.toString(i + 1) + "-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
                frames.add(new SpriteDrawable(new Sprite(frame)));
            }
            // Boss i + 1 idle frames; for example i = 0 reads regions named boss1-idle. There is
            // one boss per stage, counted by GAME_STAGES_COUNT.
            bossesIdleAnimation.add(new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_IDLE_SPEED, frames, Animation.PlayMode.LOOP));

            // Cleared because the idle animation already holds its own copy of the frames.
            frames.clear();

            //moveinam
            for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("boss" + Integer.toString(i + 1) + "-move"), Animation.PlayMode.LOOP).getKeyFrames()) {
                frames.add(new SpriteDrawable(new Sprite(frame)));
            }

            // Fallback: a boss with no move regions walks with its idle frames, played at the move
            // speed instead of the idle speed.
            if (frames.size == 0) for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("boss" + Integer.toString(i + 1) + "-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
                frames.add(new SpriteDrawable(new Sprite(frame)));
            }

            bossesWalkAnimation.add(new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, frames, Animation.PlayMode.LOOP));

            // Clearing at the end of each pass leaves the buffer empty for the next boss's idle
            // frames.
            frames.clear();
        }

        //loading normal enemies
        for (int i = 0; i < GameCodes.ENEMY_COUNT_STAGES.length; i++) {
            // A fresh inner list per stage, so get(i) below addresses this stage's list.
            enemiesIdleAnimation.add(new Array<>());
            enemiesWalkAnimation.add(new Array<>());
            for (int j = 0; j < GameCodes.ENEMY_COUNT_STAGES[i]; j++) {

                //idleanim
                for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("enemy" + Integer.toString(i + 1) + "-" + Integer.toString(j + 1) + "-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
                    frames.add(new SpriteDrawable(new Sprite(frame)));
                }
                // Region names combine the stage and the kind, both counted from 1; for example i
                // = 1, j = 2 reads enemy2-3-idle.
                enemiesIdleAnimation.get(i).add(new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_IDLE_SPEED, frames, Animation.PlayMode.LOOP));

                frames.clear();

                //moveinam
                for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("enemy" + Integer.toString(i + 1) + "-" + Integer.toString(j + 1) + "-move"), Animation.PlayMode.LOOP).getKeyFrames()) {
                    frames.add(new SpriteDrawable(new Sprite(frame)));
                }

                // Same fallback as for bosses: with no move regions, the walk animation reuses the
                // idle frames at the move speed.
                if (frames.size == 0) for (TextureRegion frame : new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED, atlas.findRegions("enemy" + Integer.toString(i + 1) + "-" + Integer.toString(j + 1) + "-idle"), Animation.PlayMode.LOOP).getKeyFrames()) {
                    frames.add(new SpriteDrawable(new Sprite(frame)));
                }

                enemiesWalkAnimation.get(i).add(new Animation<SpriteDrawable>(ViewConfigGame.ANIMATION_PLAYER_MOVE_SPEED, frames, Animation.PlayMode.LOOP));

                // Leaves the buffer empty for the next kind, or for the next stage's first kind.
                frames.clear();
            }
        }
    }

    /**
     * The fire and ice overlays loop at half the torch frame duration, so they cycle twice as fast
     * as the torch. Unlike the character animations, they keep plain TextureRegion frames.
     */
    private void loadMapAnimations() {
        TextureAtlas atlas = assetManager.get("images/aliveCharacters/characters.pack", TextureAtlas.class);
        fireAnimation = new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED / 2f, atlas.findRegions("fireAnim"), Animation.PlayMode.LOOP);
        iceAnimation = new Animation<TextureRegion>(ViewConfigGame.ANIMATION_TORCH_SPEED / 2f, atlas.findRegions("iceAnim"), Animation.PlayMode.LOOP);

    }

    public TextureRegion getEnemyRange() {
        return enemyRange;
    }

    /**
     * Queue icons are read from the ui atlas by name. The player icon order matches the player
     * animation slots: plain, knight, mage.
     */
    private void loadQueueIcons() {
        TextureAtlas atlas = assetManager.get("images/ui/ui.atlas");

        playerQueueIcons = new TextureRegionDrawable[3];
        playerQueueIcons[0] = new TextureRegionDrawable(atlas.findRegion("player-icon"));
        playerQueueIcons[1] = new TextureRegionDrawable(atlas.findRegion("player-knight-icon"));
        playerQueueIcons[2] = new TextureRegionDrawable(atlas.findRegion("player-mage-icon"));

        // Each stage row has six columns. A stage whose ENEMY_COUNT_STAGES entry exceeds six would
        // throw ArrayIndexOutOfBoundsException, and ENEMY_COUNT_STAGES needs at least
        // GAME_STAGES_COUNT entries.
        enemiesQueueIcons = new TextureRegionDrawable[GameCodes.GAME_STAGES_COUNT][6];

        for (int i = 0; i < enemiesQueueIcons.length; i++) {
            for (int j = 0; j < GameCodes.ENEMY_COUNT_STAGES[i]; j++) {
                // For example i = 0, j = 0 reads enemy1-1-icon. Columns past the stage's enemy
                // count stay null.
                enemiesQueueIcons[i][j] = new TextureRegionDrawable(atlas.findRegion("enemy" + Integer.toString(i + 1) + "-" + Integer.toString(j + 1) + "-icon"));
            }
        }

        bossQueueIcons = new TextureRegionDrawable[GameCodes.GAME_STAGES_COUNT];
        for (int i = 0; i < bossQueueIcons.length; i++) {
            // boss1-icon lands at index 0, so the index is the stage number minus one.
            bossQueueIcons[i] = new TextureRegionDrawable(atlas.findRegion("boss" + Integer.toString(i + 1) + "-icon"));
        }

    }

    public Animation<TextureRegion> getFireAnimation() {
        return fireAnimation;
    }

    public Animation<TextureRegion> getIceAnimation() {
        return iceAnimation;
    }

    public BitmapFont getExpFont() {
        return expFont;
    }

    public BitmapFont getHpFont() {
        return hpFont;
    }

    @Override
    public void dispose() {
        // Unloads and disposes everything the AssetManager holds: fonts, atlas textures, sounds,
        // music and maps. Drawables and animations built from those textures, including the static
        // ones, then refer to disposed textures.
        assetManager.dispose();
    }


    //world is 1-based, level is 0-based
    public TiledMap getMaps(int world, int level) {
        // Example: getMaps(2, 0) reads tileMaps[1].get(0), the map loaded from
        // images/maps/2_1.tmx. World 0, or a level outside 0 to 19, throws. Before loading
        // completes tileMaps is null, and any call fails.
        return tileMaps[world - 1].get(level);
    }

    public static Array<Texture> getOpening() {
        return opening;
    }

    public static Array<Texture> getTutorial() {
        return tutorial;
    }


}

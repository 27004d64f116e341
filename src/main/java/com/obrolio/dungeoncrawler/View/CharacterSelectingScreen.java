/*
 * Draws the hero selection menu and turns taps on it into game actions. The constructor loads
 * textures and works out every screen position once, mostly from the three hero icons' bounds and
 * measured text sizes. draw then scrolls two stacked background copies and plays idle animations
 * for unlocked heroes. For locked heroes it shows unlock text and cost, and while the tutorial is
 * up it hands the whole frame to the tutorial instead. tap unlocks a hero for gold, opens the
 * tutorial, arms reset mode or starts the game, and in reset mode the next tap wipes an unlocked
 * hero's saved progress. The icon array, tutorial and reset flag are static, so the static helpers
 * act on whichever screen was built last.
 */
package com.obrolio.dungeoncrawler.View;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Disposable;

public final class CharacterSelectingScreen implements Disposable {

    /**
     * Scroll speed in pixels per second, one tenth of the UI height, so a background copy always
     * takes ten seconds to travel one screen height whatever the resolution.
     */
    private final float BG_SPEED = ViewConfigUi.h / 10f;
    /**
     * Seconds accumulated from frame deltas; used as the animation clock for unlocked heroes' idle
     * loops.
     */
    private float stateTime = 0;

    /**
     * Cost labels indexed by hero slot: slot 0 is a fixed "0", and slots 1 and 2 come from the
     * unlock cost table. A label is drawn only while its slot is locked.
     */
    private String[] costStrings = {"0",
            Integer.toString(GameCodes.CHARACTER_UNLOCK_COST[1]),
            Integer.toString(GameCodes.CHARACTER_UNLOCK_COST[2])};

    private SpriteBatch batch;
    private Animation<SpriteDrawable>[] playerAnim;
    private TextureRegion goldIcon;
    private float goldIconSize;
    private Image[] backgrounds;
    /**
     * Static so setReset can add or clear fade actions without an instance; each new screen
     * replaces the array.
     */
    private static Image[] characters;
    private float unlockTextY, unlockCostTextY;
    /**
     * Index 0 stays 0 in both arrays; only slots 1 and 2 get centred positions.
     */
    private float[] unlockTextX, unlockCostTextX;
    private float bgH;
    /**
     * Y offsets of the two background copies, kept one bgH apart so one copy always fills the
     * space the other leaves as they scroll down.
     */
    private float[] bgY;
    private float titleX, titleY, goldX, goldY, goldIconX, goldIconY;
    private String goldString;
    private float[] playerTitleX, playerLvlX, playerAnimX;
    private float playerAnimY, playerAnimW, playerAnimH;
    private TextureRegion tutorialIcon;
    private float playerTitleY, playerLvlY;

    private float exitX, exitY;
    private float tutorialIconX, tutorialIconY, tutorialTextX, tutorialTextY, tutorialIconSize;
    /**
     * Static so isTutorial and hideTutorial can be called without an instance; both need a screen
     * to have been constructed first, or tutorial is still null.
     */
    private static Tutorial tutorial;
    private Intro intro;
    /**
     * While true, the next tap resets a hero instead of selecting or buying one.
     */
    private static boolean isReset;
    private float resetX, resetY, resetH, resetW;

    @SuppressWarnings("unchecked")
    public CharacterSelectingScreen() {
        batch = new SpriteBatch();
        // Only the first three idle animations are copied, one per icon slot.
        playerAnim = new Animation[3];
        playerAnim[0] = TextureManagerGame.getPlayerIdleAnimation()[0];
        playerAnim[1] = TextureManagerGame.getPlayerIdleAnimation()[1];
        playerAnim[2] = TextureManagerGame.getPlayerIdleAnimation()[2];
        goldIcon = TextureManagerUi.getUiTextures().get(TextureCodes.COIN);
        // The coin is drawn square at twice the height of a digit in the big font, so it matches
        // the gold count beside it.
        goldIconSize = FontManager.getTextHeight(FontManager.getSkillBig(), "0") * 2;

        tutorial = new Tutorial();
        //characters
        characters = new Image[]{
                new Image(TextureManagerUi.getUiTextures().get(TextureCodes.CHARACTER_SELECTING_ICON_BRONZE)),
                new Image(TextureManagerUi.getUiTextures().get(TextureCodes.CHARACTER_SELECTING_ICON_SILVER)),
                new Image(TextureManagerUi.getUiTextures().get(TextureCodes.CHARACTER_SELECTING_ICON_GOLD))
        };
        for (int i = 0; i < characters.length; i++) {
            characters[i].setSize(ViewConfigUi.getCharacterSelectingIconSize(),
                    ViewConfigUi.getCharacterSelectingIconSize());
            characters[i].setPosition(ViewConfigUi.getCharacterSelectingIconX()[i],
                    ViewConfigUi.getCharacterSelectingIconY());
            // Locked heroes are dimmed to 30% opacity; tap restores full opacity after a purchase,
            // and setReset never touches locked icons.
            if (!SavedInfoManager.isPlayerUnlocked(i)) {
                characters[i].getColor().a = 0.3f;
            }
        }

        //backgrounds
        backgrounds = new Image[]{
                new Image(TextureManagerUi.getUiTextures().get(TextureCodes.CHARACTER_SELECTING_BG)),
                new Image(TextureManagerUi.getUiTextures().get(TextureCodes.CHARACTER_SELECTING_BG))};

        // The unlock label sits at 60% and the cost label at 40% of the icon height, both raised
        // by the width of a "0" glyph.
        unlockTextY = (float) (characters[0].getY() + (characters[0].getHeight() * 0.6)) + FontManager.getTextWidth(FontManager.getItemFontWhite(), "0");
        unlockCostTextY = (float) (characters[0].getY() + (characters[0].getHeight() * 0.4)) + FontManager.getTextWidth(FontManager.getItemFontWhite(), "0");
        // Each label is centred on its icon: icon x plus half the icon width minus half the text
        // width. For example, an icon at x 300 that is 200 wide, with a 60-wide label, gives 300 +
        // 100 - 30 = 370.
        unlockTextX = new float[]{0,
                characters[1].getX()
                        + (characters[1].getWidth() / 2)
                        - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getUnlock()) / 2,
                characters[2].getX()
                        + (characters[2].getWidth() / 2)
                        - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getUnlock()) / 2};
        unlockCostTextX = new float[]{0,
                characters[1].getX()
                        + (characters[1].getWidth() / 2)
                        - FontManager.getTextWidth(FontManager.getItemFontWhite(), costStrings[1]) / 2,
                characters[2].getX()
                        + (characters[2].getWidth() / 2)
                        - FontManager.getTextWidth(FontManager.getItemFontWhite(), costStrings[2]) / 2};

        //backgrounds
        bgH = ViewConfigUi.getCharacterSelectingBgH();
        // The second copy starts stacked directly above the first.
        bgY = new float[]{0, bgH + 0};
        backgrounds[0].setSize(ViewConfigUi.w, bgH);
        backgrounds[1].setSize(ViewConfigUi.w, bgH);
        titleX = ViewConfigUi.w / 2f - FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getCharacterSelectTitle()) / 2;
        // The title sits half an icon height above the top of the icons, because an icon's top is
        // at y plus its height.
        titleY = characters[0].getY() + (characters[0].getHeight() * 1.5f);
        // The leading spaces push the number away from the coin icon.
        goldString = "  " + Integer.toString(SavedInfoManager.getPlayerGold());
        // The gold row sits 1.2 icon heights below the bottom of the icons.
        goldIconY = characters[0].getY() - characters[0].getHeight() * 1.2f;
        //set icon  X:
        goldIconX = (ViewConfigUi.w / 2f)
                - (goldIconSize
                + FontManager.getTextWidth(FontManager.getSkillBig(), " " + goldString) / 2);
        goldX = goldIconX + goldIconSize;
        // BitmapFont draws downward from the given y, so lifting the baseline by half a digit
        // height above the coin's middle centres the digits vertically on the coin.
        goldY = goldIconY
                + (goldIconSize / 2)
                + (FontManager.getTextHeight(FontManager.getSkillBig(), "0") / 2);

        // The animation is a third of the icon width and twice that tall, starting a third of the
        // way up the icon.
        playerAnimW = characters[0].getWidth() / 3;
        playerAnimH = playerAnimW * 2;
        playerAnimY = characters[0].getY() + (characters[0].getHeight() / 3);
        playerTitleX = new float[3];
        playerAnimX = new float[3];
        playerLvlX = new float[3];
        tutorialIcon = TextureManagerUi.getUiTextures().get(TextureCodes.TUTORIAL);
        // Names, animations and level labels are each centred horizontally on their own icon,
        // using the same half-width arithmetic as the unlock labels.
        for (int i = 0; i < characters.length; i++) {
            playerTitleX[i] = characters[i].getX()
                    + (characters[i].getWidth() / 2)
                    - (FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getPlayerNames()[i]) / 2);
            playerAnimX[i] = characters[i].getX()
                    + (characters[i].getWidth() / 2)
                    - playerAnimW / 2;
            playerLvlX[i] = characters[i].getX()
                    + (characters[i].getWidth() / 2)
                    - (FontManager.getTextWidth(FontManager.getItemFontWhite(), "lvl. " + Integer.toString(SavedInfoManager.getPlayerLvl(i))) / 2);
        }
        // Names sit a fifth of an icon height below the icons, and the level line is 1.5 digit
        // heights below the names.
        playerTitleY = characters[0].getY() - characters[0].getHeight() / 5;
        playerLvlY = playerTitleY - (FontManager.getTextHeight(FontManager.getItemFontWhite(), "0") * 1.5f);

        // The exit hint is only positioned on desktop, and draw checks the same flag, so these
        // values stay unused elsewhere.
        if (ViewConfigUi.isDesktop) {
            exitX = ViewConfigUi.getMain_innerWindowMargin();
            exitY = ViewConfigUi.getMain_innerWindowMargin() + FontManager.getTextHeight(FontManager.getSkillSmall(), "0");
        }
        // The tutorial icon is square with a side of half the label's width, and it is centred
        // horizontally on that label.
        tutorialIconSize = FontManager.getTextWidth(FontManager.getSkillSmall(),
                StringManager.getTutorial()) / 2;
        // The label is right-aligned against the inner window margin.
        tutorialTextX = ViewConfigUi.w - ViewConfigUi.getMain_innerWindowMargin()
                - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getTutorial());
        tutorialTextY = ViewConfigUi.getMain_innerWindowMargin()
                + FontManager.getTextHeight(FontManager.getSkillSmall(), "0");
        tutorialIconX = tutorialTextX
                + (FontManager.getTextWidth(FontManager.getSkillSmall(),
                StringManager.getTutorial()) / 2) - tutorialIconSize / 2;
        tutorialIconY = ViewConfigUi.getMain_innerWindowMargin();
        //leave room for the ad on mobile
        if (!ViewConfigUi.isDesktop) {
            // Both are raised by 1.5 ad heights, so a 50-pixel ad lifts them by 75.
            tutorialIconY += ViewConfigUi.getMain_adHeight() * 1.5f;
            tutorialTextY += ViewConfigUi.getMain_adHeight() * 1.5f;
        }

        // The intro is created only when the save data says the game has not been opened before.
        if (!SavedInfoManager.wasOpened()) {
            intro = new Intro();
            intro.show();
        }
        // Every new screen starts outside reset mode.
        isReset = false;
        resetH = FontManager.getTextHeight(FontManager.getSkillSmall(), "0");
        resetW = FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getResetHero());
        // The reset label shares the tutorial label's height, so both rise together on mobile.
        resetY = tutorialTextY;
        if (ViewConfigUi.isDesktop) {
            resetX = ViewConfigUi.w / 2f - resetW / 2; //center text on desktop
        } else {
            resetX = ViewConfigUi.getMain_screenMargin();
        }
    }

    /**
     * Rebuilds only the gold text; the gold row's positions depend on its width, so callers such
     * as tap must recompute them after the amount changes.
     */
    public void refresh() {
        goldString = "  " + Integer.toString(SavedInfoManager.getPlayerGold());
    }

    /**
     * Meant to run once per frame. It advances timers, scroll and icon actions by the frame delta,
     * then renders either the selection screen or the tutorial inside one begin/end pair.
     */
    public void draw() {
        //update params
        batch.begin();
        stateTime += Gdx.graphics.getDeltaTime();
        bgY[0] -= BG_SPEED * Gdx.graphics.getDeltaTime();
        bgY[1] -= BG_SPEED * Gdx.graphics.getDeltaTime();
        // Icons act every frame, even under the tutorial, so reset-mode fades keep running.
        for (Image unit : characters) {
            unit.act(Gdx.graphics.getDeltaTime());
        }
        //background sort
        if (bgY[0] + bgH <= 0) {
            bgY[0] = bgY[1] + bgH;
        } else if (bgY[1] + bgH <= 0) {
            bgY[1] = bgY[0] + bgH;
        }

        //select character
        if (!tutorial.isUp()) {
            //draw
            for (int i = 0; i < backgrounds.length; i++) {
                backgrounds[i].setPosition(0, bgY[i]);
                backgrounds[i].draw(batch, 1f);
            }
            //title
            FontManager.getSkillBig().draw(batch,
                    StringManager.getCharacterSelectTitle(),
                    titleX,
                    titleY);
            batch.draw(goldIcon, goldIconX, goldIconY, goldIconSize, goldIconSize);
            FontManager.getSkillBig().draw(batch,
                    "  " + goldString,
                    goldX,
                    goldY);
            for (int i = 0; i < characters.length; i++) {
                //title
                FontManager.getItemFontWhite().draw(batch,
                        StringManager.getPlayerNames()[i],
                        playerTitleX[i],
                        playerTitleY);

                characters[i].draw(batch, 1);

                // An unlocked hero loops its idle animation on stateTime and shows its saved
                // level; a locked hero is frozen on the first frame and shows the unlock text and
                // cost instead.
                if (SavedInfoManager.isPlayerUnlocked(i)) {
                    playerAnim[i].getKeyFrame(stateTime)
                            .draw(batch,
                                    playerAnimX[i],
                                    playerAnimY,
                                    playerAnimW,
                                    playerAnimH);
                    FontManager.getItemFontWhite().draw(batch,
                            "lvl. " + SavedInfoManager.getPlayerLvl(i),
                            playerLvlX[i],
                            playerLvlY);
                } else {
                    playerAnim[i].getKeyFrame(0)
                            .draw(batch,
                                    playerAnimX[i],
                                    playerAnimY,
                                    playerAnimW,
                                    playerAnimH);
                    FontManager.getItemFontWhite().draw(batch,
                            StringManager.getUnlock(),
                            unlockTextX[i],
                            unlockTextY);
                    FontManager.getItemFontWhite().draw(batch,
                            costStrings[i],
                            unlockCostTextX[i],
                            unlockCostTextY);
                }
            }
            if (ViewConfigUi.isDesktop) {
                FontManager.getSkillSmall().draw(batch,
                        StringManager.getExitTextDesktop(),
                        exitX,
                        exitY);
            }
            // Resets the batch alpha to opaque before the tutorial and reset labels are drawn.
            batch.getColor().a = 1f;
            //tutorial part
            batch.draw(tutorialIcon, tutorialIconX, tutorialIconY, tutorialIconSize, tutorialIconSize);
            FontManager.getSkillSmall().draw(batch,
                    StringManager.getTutorial(),
                    tutorialTextX,
                    tutorialTextY);
            FontManager.getSkillSmall().draw(batch,
                    StringManager.getResetHero(),
                    resetX,
                    resetY);
        } else {
            // The tutorial replaces the whole screen, background included.
            tutorial.draw(batch);
        }
        batch.end();
    }

    /**
     * Entering reset mode makes every unlocked icon pulse, fading out and then in over 0.4 s each,
     * forever. Leaving it clears those actions and forces full opacity, so an icon stopped
     * mid-fade is not left faded. Locked icons are skipped both ways and keep their 0.3 alpha.
     */
    public static void setReset(boolean val) {
        isReset = val;
        if (isReset) {
            for (int i = 0; i < characters.length; i++) {
                if (SavedInfoManager.isPlayerUnlocked(i)) {
                    characters[i].addAction(Actions.forever(
                            Actions.sequence(
                                    Actions.fadeOut(0.4f),
                                    Actions.fadeIn(0.4f))));
                }
            }
        } else {
            for (int i = 0; i < characters.length; i++) {
                if (SavedInfoManager.isPlayerUnlocked(i)) {
                    characters[i].clearActions();
                    characters[i].getColor().a = 1f;
                }
            }
        }
    }

    public static boolean isTutorial() {
        return tutorial.isUp();
    }

    public static void hideTutorial() {
        tutorial.hide();
    }

    /**
     * Icon hits compare x and y to icon bounds directly, while the tutorial and reset label hits
     * use ViewConfigUi.h - y.
     */
    public void tap(float x, float y) {
        //reset mode: tapping an unlocked hero resets it
        if (isReset) {
            // The bounds checks are strict, so a tap exactly on an icon edge misses; locked heroes
            // are ignored in reset mode.
            for (int i = 0; i < characters.length; i++) {
                if (x > characters[i].getX() && x < characters[i].getX() + characters[i].getWidth()) {
                    if (y > characters[i].getY() && y < characters[i].getY() + characters[i].getHeight()) {
                        if (SavedInfoManager.isPlayerUnlocked(i)) {
                            //reset saves
                            PlayerStatus.resetPlayerInfo(i);
                            SavedInfoManager.resetPlayer(i);
                        }
                    }
                }
            }
            // Reset mode always ends after one tap, whether or not the tap hit an unlocked hero.
            setReset(false);
        } else {
            if (!tutorial.isUp()) {
                // Stays -1 unless an unlocked hero was hit. The game starts only after the
                // tutorial and reset labels are checked, so a hit on either label wins over a hero
                // tap.
                int selectedChar = -1;
                for (int i = 0; i < characters.length; i++) {
                    //select character
                    if (x > characters[i].getX() && x < characters[i].getX() + characters[i].getWidth()) {
                        if (y > characters[i].getY() && y < characters[i].getY() + characters[i].getHeight()) {
                            if (SavedInfoManager.isPlayerUnlocked(i)) {
                                selectedChar = i;
                            } else {
                                // The purchase needs enough gold: with 500 gold and a cost of 300
                                // it goes through, with 299 it is ignored. On success the slot is
                                // unlocked, the gold text is rebuilt and the gold row is recentred
                                // for its new width.
                                if (SavedInfoManager.getPlayerGold() >= GameCodes.CHARACTER_UNLOCK_COST[i]) {
                                    SavedInfoManager.goldMinus(GameCodes.CHARACTER_UNLOCK_COST[i]);
                                    SavedInfoManager.unlockPlayer(i);
                                    refresh();
                                    //set icon  X:
                                    goldIconY = characters[0].getY() - characters[0].getHeight() * 1.2f;
                                    goldIconX = (ViewConfigUi.w / 2f) - (goldIconSize
                                            + FontManager.getTextWidth(FontManager.getSkillBig(), " " + goldString) / 2);
                                    goldX = goldIconX + goldIconSize;
                                    goldY = goldIconY
                                            + (goldIconSize / 2)
                                            + (FontManager.getTextHeight(FontManager.getSkillBig(), "0") / 2);

                                    // Undoes the dimming applied in the constructor.
                                    characters[i].getColor().a = 1f;
                                }
                            }
                        }
                    }
                }
                // The hit box spans the label's width, since tutorialIconSize is half of it.
                // Vertically it accepts any flipped y below tutorialTextY plus the icon size, with
                // no lower limit.
                if (x > tutorialTextX && x < tutorialTextX + tutorialIconSize * 2) {
                    if (ViewConfigUi.h - y < tutorialTextY + tutorialIconSize) {
                        tutorial.show();
                        return;
                    }
                }
                //reset hero try
                if (x > resetX && x < resetX + resetW) {
                    // The same open-bottomed check is used for the reset label, with its measured
                    // width and the height of one digit.
                    if (ViewConfigUi.h - y < resetY + resetH) {
                        setReset(true);
                        return;
                    }
                }
                if (selectedChar != -1) {
                    // Reached only for an unlocked hero when neither label was hit.
                    DungeonCrawler.startGame(selectedChar);
                }
            } else {
                //check if tutorial wants to hide:
                if (!tutorial.tap(x, y)) {
                    // A tap the tutorial does not consume closes it.
                    tutorial.hide();
                }
            }
        }
    }

    @Override
    public void dispose() {
        // Only the batch belongs to this screen; its textures come from the texture managers and
        // are not disposed here.
        batch.dispose();
    }
}

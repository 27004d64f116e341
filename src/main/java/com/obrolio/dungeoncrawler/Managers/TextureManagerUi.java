/*
 * Gathers the drawables used by the interface, including turn-queue portraits, item icons and
 * achievement frames, and picks the right one for a character or item. create copies the arrays
 * out of AssetLoadingManager and must run before any lookup. getQueueIcon reads the selected hero
 * from Settings and the current stage from ModelMaster. getIconForItem picks an icon array by the
 * item's type code, and by weapon type for weapons, then indexes it by the item's id code.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class TextureManagerUi {

    private static TextureRegionDrawable[] playerQueueIcons;
    private static TextureRegionDrawable[][] enemiesQueueIcons;
    private static TextureRegionDrawable[] achievementsInnerBg;
    private static TextureRegionDrawable[] achievementsBorders;
    private static TextureRegionDrawable[] bossQueueIcons;

    //weapons
    private static TextureRegionDrawable[] meleIcons;
    private static TextureRegionDrawable[] bowIcons;
    private static TextureRegionDrawable[] magickalIcons;

    private static TextureRegionDrawable[] armorsIcons;
    private static TextureRegionDrawable[] othersIcons;
    private static Array<TextureRegion> uiTextures;
    private static Array<Texture> tutorialTextures;
    private static Array<Texture> openingTextures;

    /**
     * Reads uiTextures before building achievementsBorders, because the border drawables are made
     * from regions in that list.
     */
    public static void create(AssetLoadingManager manager)
    {
        playerQueueIcons = AssetLoadingManager.getPlayerQueueIcons();
        enemiesQueueIcons = AssetLoadingManager.getEnemiesQueueIcons();
        bossQueueIcons = AssetLoadingManager.getBossQueueIcons();
        achievementsInnerBg = AssetLoadingManager.getAchievementsInnerBg();
        meleIcons = AssetLoadingManager.getMeleIcons();
        bowIcons = AssetLoadingManager.getBowIcons();
        magickalIcons = AssetLoadingManager.getMagickaIcons();

        armorsIcons = AssetLoadingManager.getArmorsIcons();
        othersIcons = AssetLoadingManager.getOthersIcons();

        uiTextures = manager.getUiTextures();
        // Six entries in pairs. Indices 0 and 1 use the bronze border, 2 and 3 silver, and 4 and 5
        // gold, so an achievement index from 0 to 5 maps straight to its frame.
        achievementsBorders = new TextureRegionDrawable[] {new TextureRegionDrawable(uiTextures.get(TextureCodes.ACHIEVEMENT_BORDER_BRONZE)),
        new TextureRegionDrawable(uiTextures.get(TextureCodes.ACHIEVEMENT_BORDER_BRONZE)),
        new TextureRegionDrawable(uiTextures.get(TextureCodes.ACHIEVEMENT_BORDER_SILVER)),
        new TextureRegionDrawable(uiTextures.get(TextureCodes.ACHIEVEMENT_BORDER_SILVER)),
        new TextureRegionDrawable(uiTextures.get(TextureCodes.ACHIEVEMENT_BORDER_GOLD)),
        new TextureRegionDrawable(uiTextures.get(TextureCodes.ACHIEVEMENT_BORDER_GOLD))};

        tutorialTextures = AssetLoadingManager.getTutorial();
        // Opening images are fetched only when SavedInfoManager reports the opening has not been
        // seen yet. Otherwise openingTextures stays null.
        if (!SavedInfoManager.wasOpened())
        {
            openingTextures = AssetLoadingManager.getOpening();
        }
    }

    /**
     * A player gets the portrait for the hero index in Settings. Any other character with id below
     * 100 is an enemy, looked up by current stage and id. Ids of 100 or more give the single boss
     * icon for the stage. ModelMaster's stage is 1-based, so 1 is subtracted: stage 1 with enemy
     * id 3 reads enemiesQueueIcons[0][3].
     */
    public static TextureRegionDrawable getQueueIcon(OnMapCharacter object)
    {
        if (object.isPlayer())
        {
            return playerQueueIcons[Settings.getPlayerSelected()];
        }
        if (object.getId() < 100)
        {
            return enemiesQueueIcons[ModelMaster.getSTAGE() - 1][object.getId()];
        } else {
            return bossQueueIcons[ModelMaster.getSTAGE() - 1];
        }
    }

    /**
     * Returns null when the type code, or for weapons the weapon type, matches none of the cases.
     * The id code is used directly as an array index, so it must lie within the icon array for
     * that category.
     */
    public static TextureRegionDrawable getIconForItem(Item item)
    {
        TextureRegionDrawable tempDrawable = null;
        switch (item.getTypeCode())
        {
            case ItemCodes.ITEM_TYPE_WEAPON:
                switch (item.getWeaponType())
                {
                    case ItemCodes.WEAPON_TYPE_MELE:
                        tempDrawable = meleIcons[item.getIdCode()];
                        break;
                    case ItemCodes.WEAPON_TYPE_BOW:
                        tempDrawable = bowIcons[item.getIdCode()];
                        break;
                    case ItemCodes.WEAPON_TYPE_MAGICKA:
                        tempDrawable = magickalIcons[item.getIdCode()];
                        break;
                }
                break;
            case ItemCodes.ITEM_TYPE_ARMOR:
                tempDrawable = armorsIcons[item.getIdCode()];
                break;
            case ItemCodes.ITEM_TYPE_OTHER:
                tempDrawable = othersIcons[item.getIdCode()];
                break;
        }
        return tempDrawable;
    }

    public static Array<TextureRegion> getUiTextures() {
        return uiTextures;
    }

    public static TextureRegionDrawable[] getAchievementsInnerBg() {
        return achievementsInnerBg;
    }

    public static TextureRegionDrawable[] getAchievementsBorders() {
        return achievementsBorders;
    }
}

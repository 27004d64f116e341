/*
 * Collects the int codes that tag UI buttons, status bars, settings and menu actions, plus
 * achievement tier thresholds and rewards. Four static methods read the player's running totals
 * from PlayerStatus and turn each total into a tier by scanning the matching threshold array. They
 * hold no state of their own, so each call reflects the totals at that moment.
 */
package com.obrolio.dungeoncrawler.Global;

import com.obrolio.dungeoncrawler.Model.PlayerStatus;

public final class UiCodes {

    /**
     * Code groups share values, for example perk button 1 and SFX setting 1, so a code is only
     * meaningful within its own group.
     */
    public static final int CODE_PERK_BUTTON_STR = 1;
    public static final int CODE_PERK_BUTTON_AGI = 2;
    public static final int CODE_PERK_BUTTON_INT = 3;

    public static final int CODE_SKILLS_STR_PLUS = 100;
    public static final int CODE_SKILLS_INT_PLUS = 101;
    public static final int CODE_SKILLS_AGI_PLUS = 102;

    public static final int CODE_SKILL_STRENGTH = 111;
    public static final int CODE_SKILL_AGILITY = 333;
    public static final int CODE_SKILL_MAGICKA = 222;

    public static final int CODE_EQUIPMENT_SORT_POWER = 7001;
    public static final int CODE_EQUIPMENT_SORT_WEIGHT = 7002;
    public static final int CODE_EQUIPMENT_SORT_VALUE = 7003;

    public static final int CODE_EQUIPMENT_CATEGORY_WEAPON = 7011;
    public static final int CODE_EQUIPMENT_CATEGORY_ARMOR = 7012;
    public static final int CODE_EQUIPMENT_CATEGORY_OTHER = 7013;

    public static final int CODE_STATUS_BAR_HP = 2001;
    public static final int CODE_STATUS_BAR_MP = 2002;
    public static final int CODE_STATUS_BAR_EXP = 2003;

    public static final int CODE_SETTINGS_SFX = 1;
    public static final int CODE_SETTINGS_MUSIC = 2;
    public static final int CODE_SETTINGS_COMMUNICATES = 5;
    public static final int CODE_SETTINGS_LIGHTS = 6;

    public static final int CODE_ACHIEVEMENTS_KILLED_ENEMIES = 1001;
    public static final int CODE_ACHIEVEMENTS_DUNGEON_LVL = 1002;
    public static final int CODE_ACHIEVEMENTS_DMG_DEALT = 1003;
    public static final int CODE_ACHIEVEMENTS_DMG_GET = 1004;

    public static final int CODE_ITEMOPTION_DROP = 200;
    public static final int CODE_ITEMOPTION_USE = 201;

    public static final int SEGMENTS_OF_SOUND = 5;
    public static final int ITEMS_ON_EQUIP_PAGE = 5;

    public static final int   SHOP_VALUE_MULTIPLIER = 10;

    /**
     * Thresholds in each array must stay in ascending order, because the tier methods stop at the
     * first entry larger than the player's total.
     */
    public static final int[] ACHIEVEMENTS_KILLED_ENEMIES = {10, 100, 300, 1000, 2000, 5000, 10000};
    public static final int[] ACHIEVEMENTS_DUNGEON_LVLS = {2, 5, 15, 30, 60, 100};
    public static final long[] ACHIEVEMENTS_DMG_DEALT = {100L, 2500L, 10000L, 25000L, 50000L, 100000L};
    public static final long[] ACHIEVEMENTS_DMG_GET = {50L, 500L, 2000L, 5000L, 10000L, 50000L};

    public static final int[] ACHIEVEMENTS_KILLED_ENEMIES_REWARD = {100, 500, 1000, 2500, 5000, 15000};
    public static final int[] ACHIEVEMENTS_DUNGEON_LVLS_REWARD = {100, 500, 1000, 2500, 5000, 15000};
    public static final long[] ACHIEVEMENTS_DMG_DEALT_REWARD = {100L, 500L, 1000L, 2500L, 5000L, 15000L};
    public static final long[] ACHIEVEMENTS_DMG_GET_REWARD = {1L, 10L, 100L, 1000L, 10000L, 20000L};

    /**
     * Returns the index of the first kill threshold still above the player's total, which equals
     * the number of tiers already reached. For 150 kills the first larger entry is 300 at index 2,
     * so it returns 2. Past every threshold it returns length + 1, which is 8 for this seven-entry
     * array, not 7.
     */
    public static int getKilledEnemiesAchievementLvl () {
        int lvl = -1;
        boolean lock = false;
        for (int i = 0; i < ACHIEVEMENTS_KILLED_ENEMIES.length; i++) {
            // The lock keeps the first match: later, larger thresholds are still checked but
            // cannot overwrite lvl.
            if (ACHIEVEMENTS_KILLED_ENEMIES[i] > PlayerStatus.getTotalKilledEnemies() && !lock) {
                lvl = i;
                lock = true;
            }
        }
        // lvl stays -1 only when no threshold exceeds the total, that is, when every tier is
        // reached.
        if (lvl == -1) {
            lvl = ACHIEVEMENTS_KILLED_ENEMIES.length + 1;
        }
        return lvl;
    }

    /**
     * Same search over the deepest dungeon level reached. Level 5 gives index 2, since 15 is the
     * first larger entry, and level 100 or more gives 6 + 1 = 7.
     */
    public static int getDungeonLvlAchievementLvl () {
        int lvl = -1;
        boolean lock = false;
        for (int i = 0; i < ACHIEVEMENTS_DUNGEON_LVLS.length; i++) {
            if (ACHIEVEMENTS_DUNGEON_LVLS[i] > PlayerStatus.getMaxDungeonLvl() && !lock) {
                lvl = i;
                lock = true;
            }
        }
        if (lvl == -1) {
            lvl = ACHIEVEMENTS_DUNGEON_LVLS.length + 1;
        }
        return lvl;
    }

    /**
     * Same search over total dealt damage, compared against long thresholds.
     */
    public static int getDealDmgAchievementLvl () {
        int lvl = -1;
        boolean lock = false;
        for (int i = 0; i < ACHIEVEMENTS_DMG_DEALT.length; i++) {
            if (ACHIEVEMENTS_DMG_DEALT[i] > PlayerStatus.getDealtDmg() && !lock) {
                lvl = i;
                lock = true;
            }
        }
        if (lvl == -1) {
            lvl = ACHIEVEMENTS_DMG_DEALT.length + 1;
        }
        return lvl;
    }

    /**
     * Same search over total received damage; 0 received damage gives 0 because 50 is already
     * larger.
     */
    public static int getGetDmgAchievementLvl () {
        int lvl = -1;
        boolean lock = false;
        for (int i = 0; i < ACHIEVEMENTS_DMG_GET.length; i++) {
            if (ACHIEVEMENTS_DMG_GET[i] > PlayerStatus.getRecievedDmg() && !lock) {
                lvl = i;
                lock = true;
            }
        }
        if (lvl == -1) {
            lvl = ACHIEVEMENTS_DMG_GET.length + 1;
        }
        return lvl;
    }

}

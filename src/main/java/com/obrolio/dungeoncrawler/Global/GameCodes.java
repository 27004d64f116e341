/*
 * Holds tuning constants shared by the game: drop chances, speeds, animation and tile codes, map
 * counts and per-character tables indexed by player 0 to 2. The helpers are plain functions with
 * no state. doContain tests tile codes against lists such as TILEMAP_WALKABLE. Two helpers give
 * each character's starting hit points and capacity, and getNextLvlCap grows the experience cap by
 * a fixed factor.
 */
package com.obrolio.dungeoncrawler.Global;

public final class GameCodes {

    public static final float ITEM_DROP_CHANCE_TIER_1[] = {0.2f, 0.4f}; //chance to drop any item
    public static final float ITEM_DROP_CHANCE_TIER_2[] = {0.2f, 0.4f}; //chance to drop any item
    public static final float ITEM_DROP_CHANCE_BOSS[] = {1f, 1f}; //chance to drop any item
    public static final float CRITICAL_DMG_MULTIPLIER = 1.3f;
    public static final float MAGIC_FREEZE_CHANCE = 0.2f;
    public static final float GAME_TURN_AP_RESTORE_PERCENT = 0.05f;
    public static final float SELF_DMG_MULTIPLIER = 0.1f;
    public static final float MOVE_SPEED_NORMAL = 0.07f;
    public static final float MOVE_SPEED_COMBAT = 0.1f;
    public static final float ATTACK_SPEED = 0.08f;
    public static final float ATTACK_ANIM_SPEED = 0.05f;
    public static final float PROJECTILE_SPEED = 0.06f;
    public static final float ANIMATION_CODE_BONUS_STR = 1f;
    public static final float ANIMATION_CODE_BONUS_AGI = 2f;
    public static final float ANIMATION_CODE_BONUS_INT = 3f;
    public static final int ANIMATION_CODE_PROJECTILE_FIRE = 0;
    public static final int ANIMATION_CODE_PROJECTILE_ICE = 1;
    public static final int ANIMATION_CODE_PROJECTILE_GREEN = 2;
    public static final int ANIMATION_CODE_PROJECTILE_BROWN = 3;
    public static final int ANIMATION_CODE_PROJECTILE_ARROW = 4;
    public static final int ANIMATION_PROJECTILE_COUNT = 5;
    public static final int MAP_TYPE_INIT = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_BOSSFIGHT = 2;
    public static final int STAGE_ROOM_GRID_SIZE = 5;
    public static final int TILEMAP_GO_DEEPER = 93;
    public static final int TILEMAP_TORCH_TOP = 101;
    public static final int TILEMAP_TORCH_LEFT = 102;
    public static final int TILEMAP_TORCH_BOTTOM = 110;
    public static final int TILEMAP_TORCH_RIGHT = 109;
    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_DOWN = 2;
    public static final int DIRECTION_LEFT = 3;
    public static final int TILEMAP_ENEMY_MELE = 99;
    public static final int TILEMAP_ENEMY_DISTANCE = 100;
    public static final int MAPS_INIT_ON_STAGE_COUNT = 2;
    public static final int MAPS_NORMAL_ON_STAGE_COUNT = 16;
    public static final int MAPS_BOSS_ON_STAGE_COUNT = 2;
    public static final int GAME_STAGES_COUNT = 3;
    public static final int MAP_BORDER = 3;
    public static final int SKILL_POINTS_PER_LVL = 3;
    /**
     * These two are not final, so they can be changed at runtime, unlike the other constants.
     */
    public static int CAPACITY_PER_AGI_POINT = 10;
    public static int HP_PER_STR_POINT = 5;
    /**
     * One entry per stage, matching GAME_STAGES_COUNT of 3.
     */
    public static final int[] ENEMY_COUNT_STAGES = {5, 5, 4};
    /**
     * 48 and 34 appear twice, which is harmless because doContain reports only presence.
     */
    public static final int[] TILEMAP_WALKABLE = {61, 36, 48, 12, 32, 33, 34, 35, 52, 40, 41, 42, 43, 48, 49, 51, 34, 93};
    /**
     * Indexed by player; character 0 costs nothing.
     */
    public static final int[] CHARACTER_UNLOCK_COST = {0, 7500, 20000};

    /**
     * Linear scan with no early exit; an empty array gives false and a null array throws
     * NullPointerException.
     */
    public static boolean doContain(int[] array, int value) {
        boolean isContaining = false;
        for (int i : array) {
            if (i == value)
                isContaining = true;
        }
        return isContaining;
    }

    /**
     * Players 0, 1 and 2 get 100, 200 and 75; any other index falls back to 100.
     */
    public static int getInitPlayerHp(int playerSelected) {
        switch (playerSelected) {
            case 0: //warr
                return 100;
            case 1: //pall
                return 200;
            case 2: //wizz
                return 75;
        }
        return 100;
    }

    /**
     * Players 0, 1 and 2 get 250, 200 and 100; any other index falls back to 100.
     */
    public static int getInitPlayerCapacity(int playerSelected) {
        switch (playerSelected) {
            case 0: //warr
                return 250;
            case 1: //pall
                return 200;
            case 2: //wizz
                return 100;
        }
        return 100;
    }

    /**
     * Multiplies in float and truncates, so 1000 gives 1400 and 1001 gives 1401; above 2^24 the
     * float loses precision.
     */
    public static long getNextLvlCap(long currentLvlCap) {
        return (long) (currentLvlCap * 1.4f);
    }
}

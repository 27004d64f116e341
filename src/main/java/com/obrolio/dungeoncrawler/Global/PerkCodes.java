/*
 * Holds perk tables: costs for each of three perk levels and effect values per level. Each cost
 * table has three rows of PERKS_COUNT entries. Each effect array has PERKS_MAX_LVL entries, one
 * per perk level. The constants are grouped by strength, agility and intelligence perks.
 */
package com.obrolio.dungeoncrawler.Global;

public final class PerkCodes {
    public static final int PERKS_MAX_LVL = 3;
    public static final int PERKS_COUNT = 6;
    public static final int SKILL_COOLDOWN = 10;

    /**
     * All three rows are identical, so the row index does not change cost; perk 0 costs 5, 10 and
     * 20 across the three levels.
     */
    public static final int[][] PERKS_COST_LVL_1 = {{5,2,2,2,2,2},{5,2,2,2,2,2},{5,2,2,2,2,2}};
    public static final int[][] PERKS_COST_LVL_2 = {{10,5,5,5,5,5},{10,5,5,5,5,5},{10,5,5,5,5,5}};
    public static final int[][] PERKS_COST_LVL_3 = {{20,10,10,10,10,10},{20,10,10,10,10,10},{20,10,10,10,10,10}};

    /**
     * Each effect array below has three entries, one per perk level up to PERKS_MAX_LVL.
     */
    public static final float[] PERK_STR_FURY_DMG_MULTIPLIER = {2f, 2.5f, 3f};
    public static final float[] PERK_STR_FURY_DURATION = {3f, 4f, 5f};
    public static final float[] PERK_STR_WIDE_ATTACK_CHANCE = {0.15f, 0.25f, 0.4f};
    public static final float[] PERK_STR_KILL_HP_REGEN = {0.05f, 0.1f, 0.15f};
    public static final float[] PERK_STR_STUN_CHANCE = {0.05f, 0.1f, 0.15f};
    public static final float[] PERK_STR_DMG_MELE_MULTIPLIER = {1.15f, 1.3f, 1.5f};

    /**
     * Whole tiles and whole stun units rather than fractions, unlike the float tables.
     */
    public static final int[] PERK_AGI_KNOCKBACK_TILES = {2, 4, 8};
    public static final int[] PERK_AGI_KNOCKBACK_STUN_DURATION = {1, 2, 3};
    public static final float[] PERK_AGI_GOLD_MULTIPLIER = {1.2f, 1.5f, 2f};
    public static final float[] PERK_AGI_HP_REGEN_BY_DODGE = {0.04f, 0.08f, 0.15f};
    public static final float[] PERK_AGI_POISON_CHANCE = {0.05f, 0.1f, 0.15f};
    public static final float[] PERK_AGI_DMG_BOW_MULTIPLIER = {1.15f, 1.3f, 1.5f};

    public static final int[] PERK_INT_CHAIN_ENEMIES_COUNT = {3,5,8};
    public static final float[] PERK_INT_CHAIN_STUN_CHANCE = {0.05f, 0.1f, 0.15f};
    public static final float[] PERK_INT_FIRE_DMG_MULTIPLIER = {1.25f, 1.5f, 2f};
    public static final float[] PERK_INT_ICE_DMG_MULTIPLIER = {1.25f, 1.5f, 2f};
    public static final float[] PERK_INT_VAMPIRITY_CHANCE = {0.05f, 0.1f, 0.15f};
    public static final float[] PERK_INT_DMG_MAGIC_MULTIPLIER = {0.2f, 0.4f, 0.6f};

}

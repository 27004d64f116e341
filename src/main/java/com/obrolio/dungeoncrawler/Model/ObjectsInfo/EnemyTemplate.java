/*
 * Holds one enemy kind's stats, set once in the constructor and afterwards only read through
 * getters. InfoMaster builds its per-stage enemy and boss tables from instances of this class.
 */
package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

public final class EnemyTemplate {

    private String name;
    /**
     * Every stat is an int except name; in the shown tables, lightColor, attackType and
     * projectileType hold constants from ViewConfigGame, ItemCodes and GameCodes.
     */
    private int id, chance, tier, dmgMin, dmgMax, dmgLvl, dodgeChance, hp, hpLvl, speed, lightColor, lightDistance, exp, expLvl, gold, goldLvl, attackType, projectileType;

    /**
     * All arguments after name are positional ints in the same order as the fields, so a swapped
     * pair in a table compiles silently and mixes stats; the tables pass dmgMin before dmgMax, for
     * example 3 then 4.
     */
    public EnemyTemplate(String name, int id, int chance, int tier, int dmgMin, int dmgMax, int dmgLvl, int dodgeChance, int hp, int hpLvl, int speed, int lightColor, int lightDistance, int exp, int expLvl, int gold, int goldLvl, int attackType, int projectileType) {
        this.name = name;
        this.id = id;
        this.chance = chance;
        this.tier = tier;
        this.dmgMin = dmgMin;
        this.dmgMax = dmgMax;
        this.dmgLvl = dmgLvl;
        this.dodgeChance = dodgeChance;
        this.hp = hp;
        this.hpLvl = hpLvl;
        this.speed = speed;
        this.lightColor = lightColor;
        this.lightDistance = lightDistance;
        this.exp = exp;
        this.expLvl = expLvl;
        this.gold = gold;
        this.goldLvl = goldLvl;
        this.attackType = attackType;
        this.projectileType = projectileType;
    }

    public int getTier () {
        return tier;
    }

    public int getDodgeChance() {
        return dodgeChance;
    }

    public String getName () {
        return name;
    }

    public int getDmgLvl() {
        return dmgLvl;
    }

    public int getHpLvl() {
        return hpLvl;
    }

    public int getSpeed () {
        return speed;
    }

    public int getChance() {
        return chance;
    }

    public int getId() {
        return id;
    }

    public int getDmgMax() {
        return dmgMax;
    }

    public int getDmgMin() {
        return dmgMin;
    }

    public int getHp () {
        return hp;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getLightDistance() {
        return lightDistance;
    }

    public int getExp() {
        return exp;
    }
    public int getGold() {
        return gold;
    }

    public int getAttackType() {
        return attackType;
    }

    public int getProjectileType() {
        return projectileType;
    }
}

/*
 * Holds one enemy's combat stats, rewards, and light and attack settings as plain mutable fields
 * with accessors. EnemyFactory fills most of them through the setters, then sets HP to the
 * act-scaled maximum so a new enemy starts at full health. Game code reads the stats through the
 * getters and calls dead() to report the kill to ModelMaster.
 */
package com.obrolio.dungeoncrawler.Model.Enemies;

import com.obrolio.dungeoncrawler.Model.ModelMaster;

public final class Enemy {

    private String name;
    /**
     * EnemyFactory sets this to the same template id it stores in id, but only id has a getter.
     */
    private int idCode;


    private int DMG;

    /**
     * Current hit points; EnemyFactory sets this equal to maxHP as its last step, after act
     * scaling.
     */
    private int HP;
    private int maxHP;
    private int LVL;
    /**
     * EnemyFactory never sets this, so enemies it builds keep the default 0.
     */
    private int RNG;
    private int dodgeChance;
    private int speed;
    private int tier;

    private int id;

    private int exp;
    private int gold;
    private int lightColor;
    private int lightDistance;
    private int attackType;
    private int projectileType;


    public int getHP() {
        return HP;
    }

    public int getMaxHP() {
        return maxHP;
    }

    public int getLVL() {
        return LVL;
    }

    public int getRNG() {
        return RNG;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSpeed() {
        return speed;
    }

    public int getTier() {
        return tier;
    }

    public int getExp() {
        return exp;
    }

    public int getGold() {
        return gold;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public void setLightDistance(int lightDistance) {
        this.lightDistance = lightDistance;
    }

    public int getLightDistance() {
        return lightDistance;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDodgeChance() {
        return dodgeChance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCode(int idCode) {
        this.idCode = idCode;
    }



    public void setDMG(int DMG) {
        this.DMG = DMG;
    }

    public void setHP(int HP) {
        this.HP = HP;
    }

    public void setLVL(int LVL) {
        this.LVL = LVL;
    }

    public void setRNG(int RNG) {
        this.RNG = RNG;
    }

    public void setMaxHP(int maxHP) {
        this.maxHP = maxHP;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getProjectileType() {
        return projectileType;
    }

    public void setProjectileType(int projectileType) {
        this.projectileType = projectileType;
    }

    /**
     * Returns the damage that EnemyFactory rolled and scaled once at creation, so repeated calls
     * give the same value.
     */
    public int getDmg() {
        return DMG;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setDodgeChance(int dodgeChance) {
        this.dodgeChance = dodgeChance;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Only hands this enemy to ModelMaster.enemyKilled; it changes no field here.
     */
    public void dead() {
        ModelMaster.enemyKilled(this);
    }

    /**
     * Fixed 10% for every enemy, whatever its tier or level.
     */
    public float getCriticalChance() {
        return 0.1f;
    }
}

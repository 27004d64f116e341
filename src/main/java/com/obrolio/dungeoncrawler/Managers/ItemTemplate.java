/*
 * Immutable item blueprint built from one deserialized JSON entry plus the category codes chosen
 * by the loader.
 */
package com.obrolio.dungeoncrawler.Managers;

public final class ItemTemplate {
    private String name;
    private int weight;
    private int lvlPower;
    private int basePower;
    private int chance;
    private int weaponType;
    private int armorType;
    private int type;

    /**
     * The name is resolved to display text through StringManager once, here, so that lookup must
     * be ready before templates are built. weaponType or armorType is 0 when the category does not
     * use it, and the JSON id is not kept.
     */
    ItemTemplate (ItemTemplateJson itemTemplateJson, int type, int weaponType, int armorType) {
        name = StringManager.getItemText(itemTemplateJson.getName());
        this.type = type;
        this.weaponType = weaponType;
        this.armorType = armorType;
        lvlPower = itemTemplateJson.getLvlPower();
        basePower = itemTemplateJson.getBasePower();
        weight = itemTemplateJson.getWeight();
        chance = itemTemplateJson.getChance();
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public int getLvlPower() {
        return lvlPower;
    }

    public int getBasePower() {
        return basePower;
    }

    public int getChance() {
        return chance;
    }

    public int getWeaponType() {
        return weaponType;
    }

    public int getArmorType() {
        return armorType;
    }

    public int getType() {
        return type;
    }
}

/*
 * Plain field holder filled by libGDX Json reflection from item JSON entries, then read by the
 * ItemTemplate constructor.
 */
package com.obrolio.dungeoncrawler.Managers;

/**
 * data structure for deserialize JSON on template, used only at creating process
 */
final class ItemTemplateJson {
    private int id;
    private String name;
    private int weight;
    private int lvlPower;
    private int basePower;
    private int chance;

    /**
     * Json needs this no-argument constructor to instantiate entries before setting their fields.
     */
    ItemTemplateJson () { }

    public int getChance() {
        return chance;
    }

    public int getBasePower() {
        return basePower;
    }

    public int getId() {
        return id;
    }

    public int getLvlPower() {
        return lvlPower;
    }

    public int getWeight() {
        return weight;
    }

    public String getName() {
        return name;
    }
}

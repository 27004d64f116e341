package com.obrolio.dungeoncrawler.Managers;

/**
 * template of an item name prefix or suffix
 * with modifiers of power, weight and value
 */
public final class PrefixTemplate {
    /**
     * Filled by libGDX Json. There are no setters, and a key missing from the file leaves its
     * field at 0 or null.
     */
    private String name;
    private int chance;
    private int positiveRatio;
    private float powerModif;
    private float valueModif;
    private float weightModif;

    public String getName() {
        return name;
    }

    public int getChance() {
        return chance;
    }

    public float getPowerModif() {
        return powerModif;
    }

    public float getValueModif() {
        return valueModif;
    }

    public float getWeightModif() {
        return weightModif;
    }

    public int getPositiveRatio() {
        return positiveRatio;
    }
}

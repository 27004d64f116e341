/*
 * Represents one item's stats, optional prefix and suffix text, rarity and image. An item is
 * either built empty and filled through the package-level setters, or rebuilt from the
 * percent-separated string that serialize() produces. The PrefixTemplate setters store localized
 * text and add the template's positive ratio. The string constructor reads thirteen fields in the
 * same order serialize() writes them, then derives rarity from the restored ratio. Rarity is not
 * stored anywhere on its own, so setRarity must run again whenever the ratio changes.
 */
package com.obrolio.dungeoncrawler.Model.Items;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.PrefixTemplate;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Item {
    private String name;
    private int idCode;
    private int lvl;
    private int typeCode;
    private int positiveRatio;
    private int weaponType;
    private int armorType;
    private int value;
    private int power;
    private int weight;
    /**
     * Written as the last field of the serialized string and parsed back as a long.
     */
    private long ITEM_KEY;
    /**
     * Derived from positiveRatio by setRarity and not part of the serialized string.
     */
    private int rarityCode;

    private TextureRegionDrawable image;

    private String prefix;
    private String sufix;

    public Item() {
    }

    /**
     * Expects at least thirteen '%'-separated fields; fewer throw ArrayIndexOutOfBoundsException
     * and non-numeric numbers throw NumberFormatException. Text fields must not contain '%', or
     * every later field shifts.
     */
    public Item(String s) {
        String[] split = s.split("%");

        // The literal text "null" that serialize writes for a missing prefix or suffix is turned
        // back into a real null by the string setters.
        setPrefix(split[0]);
        setName(split[1]);
        setSufix(split[2]);
        setIdCode(Integer.parseInt(split[3]));
        setLvl(Integer.parseInt(split[4]));
        setTypeCode(Integer.parseInt(split[5]));
        setPositiveRatio(Integer.parseInt(split[6]));
        setWeaponType(Integer.parseInt(split[7]));
        setArmorType(Integer.parseInt(split[8]));
        setValue(Integer.parseInt(split[9]));
        setPower(Integer.parseInt(split[10]));
        setWeight(Integer.parseInt(split[11]));
        setITEM_KEY(Long.parseLong(split[12]));
        // Rarity is recomputed here because the string carries only the ratio, not the rarity
        // code.
        setRarity();

    }

    void setIdCode(int idCode) {
        this.idCode = idCode;
    }

    void setLvl(int lvl) {
        this.lvl = lvl;
    }

    void setWeaponType(int weaponType) {
        this.weaponType = weaponType;
    }

    void setArmorType(int armorType) {
        this.armorType = armorType;
    }

    void setName(String name) {
        this.name = name;
    }

    void setPower(int power) {
        this.power = power;
    }

    /**
     * Adds the template's ratio to the current total, so each call counts again. A null template
     * changes nothing, and rarity is only updated when setRarity runs afterwards.
     */
    void setPrefix(PrefixTemplate prefix) {
        if (prefix != null) {
            this.prefix = StringManager.getItemText(prefix.getName());
            this.positiveRatio += prefix.getPositiveRatio();
        }
    }
    private void setPrefix(String prefixName) {
        // matches tests the whole string, so only exactly "null" is treated as absent.
        if (prefixName.matches("null")) this.prefix = null;
        else this.prefix = prefixName;
    }

    void setITEM_KEY(long ITEM_KEY) {
        this.ITEM_KEY = ITEM_KEY;
    }

    public long getITEM_KEY() {
        return ITEM_KEY;
    }

    /**
     * Replaces the total outright, unlike the PrefixTemplate setters, which add to it.
     */
    private void setPositiveRatio(int positiveRatio) {
        this.positiveRatio = positiveRatio;
    }

    void setSufix(PrefixTemplate sufix) {
        if (sufix != null) {
            this.sufix = StringManager.getItemText(sufix.getName());
            this.positiveRatio += sufix.getPositiveRatio();
        }
    }

    private void setSufix(String sufix) {
        if (sufix.matches("null")) this.sufix = null;
        else this.sufix = sufix;
    }

    void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getValue() {
        return value;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getSufix() {
        return sufix;
    }

    public int getPositiveRatio() {
        return positiveRatio;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    public int getPower() {
        return power;
    }

    public int getIdCode() {
        return idCode;
    }

    public int getWeight() {
        return weight;
    }

    public int getWeaponType() {
        return weaponType;
    }

    public int getArmorType() {
        return armorType;
    }

    public int getLvl() {
        return lvl;
    }

    public int getRarityCode() {
        return rarityCode;
    }

    /**
     * Maps the ratio to a color: below 0 gray, 0 white, 1 green, 2 blue, 3 or more yellow.
     */
    public void setRarity() {
        if (positiveRatio < 0) rarityCode = ItemCodes.RARITY_GRAY;
        else if (positiveRatio == 0) rarityCode = ItemCodes.RARITY_WHITE;
        else if (positiveRatio == 1) rarityCode = ItemCodes.RARITY_GREEN;
        else if (positiveRatio == 2) rarityCode = ItemCodes.RARITY_BLUE;
        else rarityCode = ItemCodes.RARITY_YELLOW;
    }

    /**
     * Prints only the numeric stats and name; prefix, suffix, key and rarity are left out.
     */
    public void printInfo() {
        System.out.println("Name: " + this.name);
        System.out.println("IdCode: " + this.idCode);
        System.out.println("Lvl: " + this.lvl);
        System.out.println("TypeCode: " + this.typeCode);
        System.out.println("Positive ratio: " + this.positiveRatio);
        System.out.println("WeaponType: " + this.weaponType);
        System.out.println("ArmorType: " + this.armorType);
        System.out.println("Value: " + this.value);
        System.out.println("Power: " + this.power);
        System.out.println("Weight: " + this.weight);
    }

    /**
     * A null prefix or suffix is concatenated as the text "null", so an unprefixed item starts
     * "null%" plus its name, which the string constructor maps back to null.
     */
    public String serialize() {
        String toReturn = "";
        toReturn += prefix + "%";
        toReturn += name + "%";
        toReturn += sufix + "%";
        toReturn += idCode + "%";
        toReturn += lvl + "%";
        toReturn += typeCode + "%";
        toReturn += positiveRatio + "%";
        toReturn += weaponType + "%";
        toReturn += armorType + "%";
        toReturn += value + "%";
        toReturn += power + "%";
        toReturn += weight + "%";
        toReturn += ITEM_KEY;

        return toReturn;
    }

    public void drop() {
    }

    /**
     * The image is not serialized, so items rebuilt from a string have no image until this is
     * called.
     */
    public void setImage(TextureRegionDrawable image) {
        this.image = image;
    }

    public TextureRegionDrawable getImage() {
        return image;
    }
}

/*
 * Builds randomized loot items and fixed starting gear for the player. Each factory sets the
 * item's level and type code, and sometimes rolls a prefix and suffix by weighted chance. It then
 * picks a template array by type and weapon type, picks an index into it, and derives weight,
 * power and value in that order, since value reads the power and weight already stored on the
 * item. Rarity is set after the stats and the icon is looked up near the end, once type, id and
 * rarity are set. All randomness comes from the shared DungeonCrawler.random, and the level comes
 * from PlayerStatus.
 */
package com.obrolio.dungeoncrawler.Model.Items;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.ItemTemplate;
import com.obrolio.dungeoncrawler.Managers.ItemTemplatesManager;
import com.obrolio.dungeoncrawler.Managers.PrefixTemplate;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.Model.Settings;

/**
 * Creates items from templates.
 */
public class ItemFactory {
    /**
     * Method for creating item from templates
     *
     * @return Item item
     */
    public static Item createItem() {
        // Both affixes stay null unless rolled below, and the stat helpers skip a modifier whose
        // affix is null.
        PrefixTemplate prefix = null;
        PrefixTemplate sufix = null;
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        item.setTypeCode(ItemCodes.getRandomType());
        // ITEM_TYPE_OTHER items never get affixes, and a rolled affix can itself be null when the
        // roll falls past the summed chances.
        if (item.getTypeCode() != ItemCodes.ITEM_TYPE_OTHER) {
            prefix = getRandomPrefix();
            sufix = getRandomSufix();
            item.setPrefix(prefix);
            item.setSufix(sufix);
        }
        // Weapon type has to be set before findTemplateArray, which switches on it for weapons;
        // non-weapons get 0.
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        // findTemplateArray returns null for any type it does not handle, so the type code must be
        // weapon, armor or other before the array is indexed.
        ItemTemplate[] array = findTemplateArray(item);
        item.setIdCode(getIdForItem(array));
        ItemTemplate template = array[item.getIdCode()];
        // Weight and power must be stored before getValueForItem runs, because it reads both from
        // the item.
        item.setWeight(getWeightForItem(template, prefix, sufix));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, prefix, sufix));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, prefix, sufix));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        // Rarity is set only after all stats, and the icon lookup follows it.
        item.setRarity();
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }

    /**
     * Method for creating boss item (weapon or armor) from templates
     *
     * @return Item item
     */
    public static Item createItemBoss() {
        PrefixTemplate prefix = null;
        PrefixTemplate sufix = null;
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        // A coin flip between weapon and armor means the type is never OTHER, so the affix branch
        // below always runs.
        item.setTypeCode(DungeonCrawler.random.nextBoolean() ? ItemCodes.ITEM_TYPE_WEAPON : ItemCodes.ITEM_TYPE_ARMOR);
        if (item.getTypeCode() != ItemCodes.ITEM_TYPE_OTHER) {
            prefix = getRandomPrefix();
            sufix = getRandomSufix();
            item.setPrefix(prefix);
            item.setSufix(sufix);
        }
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        item.setIdCode(getIdForItem(array));
        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, prefix, sufix));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, prefix, sufix));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, prefix, sufix));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setRarity();
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }

    /**
     * icode is one-based: icode 1 selects template index 0. Affixes are never rolled, so the stats
     * come from the template and its random spread only.
     */
    public static Item createInitWeapon(int icode) {
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        item.setTypeCode(ItemCodes.ITEM_TYPE_WEAPON);

        // weapon type depends on the selected character
        switch (Settings.getPlayerSelected()) {
            // Selections 0, 1 and 2 map to bow, melee and magic; for any other selection no weapon
            // type is set here.
            case 0:
                item.setWeaponType(ItemCodes.WEAPON_TYPE_BOW);
                break;
            case 1:
                item.setWeaponType(ItemCodes.WEAPON_TYPE_MELE);
                break;
            case 2:
                item.setWeaponType(ItemCodes.WEAPON_TYPE_MAGICKA);
                break;
        }
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        item.setIdCode(icode-1);
        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, null, null));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, null, null));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, null, null));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setRarity();
        // Weight is halved after value and rarity were computed from the full weight: a weight of
        // 7 becomes (int)3.5 + 1 = 4.
        item.setWeight((int)(item.getWeight()*0.5f)+1);
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }

    public static Item createInitArmor(int select){
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        item.setTypeCode(ItemCodes.ITEM_TYPE_ARMOR);
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        // Selections 0 and 2 use armor template 0 and selection 1 uses template 1; any other
        // selection sets no id here.
        switch (Settings.getPlayerSelected()){
            case 0:
                item.setIdCode(0);
                break;
            case 1:
                item.setIdCode(1);
                break;
            case 2:
                item.setIdCode(0);
                break;
        }


        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, null, null));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, null, null));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, null, null));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setRarity();
        // Same halving as the starting weapon, applied after value and rarity.
        item.setWeight((int)(item.getWeight()*0.5f)+1);
        item.setImage(TextureManagerUi.getIconForItem(item));
        // The +3 power bonus for selection 2 comes after setRarity and the icon lookup, so neither
        // of them sees it.
        if(Settings.getPlayerSelected()==2) {
            item.setPower(item.getPower()+3);
        }
        return item;
    }

    public static Item createInitPotion(int n){
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        item.setTypeCode(ItemCodes.ITEM_TYPE_OTHER);
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        // n 1 selects other template 2, and n 2 or 3 selects template 0; any other n sets no id
        // here.
        switch (n) {
            case 1:
                item.setIdCode(2);
                break;
            case 2:
                item.setIdCode(0);
                break;
            case 3:
                item.setIdCode(0);
                break;
        }
        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, null, null));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, null, null));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, null, null));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setRarity();
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }

    /**
     * Method for creating weapon from templates
     *
     * @return Item item
     */
    public static Item createWeapon() {
        PrefixTemplate prefix = null;
        PrefixTemplate sufix = null;
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        // The type is fixed to weapon, so affixes are always rolled and getWeaponTypeForItem picks
        // a random weapon kind.
        item.setTypeCode(ItemCodes.ITEM_TYPE_WEAPON);
        if (item.getTypeCode() != ItemCodes.ITEM_TYPE_OTHER) {
            prefix = getRandomPrefix();
            sufix = getRandomSufix();
            item.setPrefix(prefix);
            item.setSufix(sufix);
        }
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        item.setIdCode(getIdForItem(array));
        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, prefix, sufix));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, prefix, sufix));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, prefix, sufix));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setRarity();
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }

    /**
     * Method for creating armor from templates
     *
     * @return Item item
     */
    public static Item createArmor() {
        PrefixTemplate prefix = null;
        PrefixTemplate sufix = null;
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        item.setTypeCode(ItemCodes.ITEM_TYPE_ARMOR);
        if (item.getTypeCode() != ItemCodes.ITEM_TYPE_OTHER) {
            prefix = getRandomPrefix();
            sufix = getRandomSufix();
            item.setPrefix(prefix);
            item.setSufix(sufix);
        }
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        item.setIdCode(getIdForItem(array));
        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, prefix, sufix));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, prefix, sufix));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, prefix, sufix));
        // Rarity must be set before the value scaling, because the switch below reads the rarity
        // code.
        item.setRarity();
        // Value is scaled by rarity: gray 0.3, white 0.6, green 1.2, blue 1.8, yellow 2.2, and
        // other codes leave it unchanged. For example a value of 10 becomes 18 on blue.
        switch (item.getRarityCode()){
            case ItemCodes.RARITY_GRAY:
                item.setValue((int)(item.getValue()*0.3f));
                break;

            case ItemCodes.RARITY_WHITE:
                item.setValue((int)(item.getValue()*0.6f));
                break;
            case ItemCodes.RARITY_GREEN:
                item.setValue((int)(item.getValue()*1.2f));
                break;
            case ItemCodes.RARITY_BLUE:
                item.setValue((int)(item.getValue()*1.8f));
                break;
            case ItemCodes.RARITY_YELLOW:
                item.setValue((int)(item.getValue()*2.2f));
                break;
        }
        // This clamp is needed after scaling: a gray value of 3 gives (int)0.9 = 0, which becomes
        // 1.
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }

    /**
     * Method for creating other from templates
     *
     * @return Item item
     */
    public static Item createOther() {
        PrefixTemplate prefix = null;
        PrefixTemplate sufix = null;
        Item item = new Item();
        item.setLvl(PlayerStatus.getLVL());
        // The type is fixed to OTHER, so the affix branch below never runs and prefix and suffix
        // stay null.
        item.setTypeCode(ItemCodes.ITEM_TYPE_OTHER);
        if (item.getTypeCode() != ItemCodes.ITEM_TYPE_OTHER) {
            prefix = getRandomPrefix();
            sufix = getRandomSufix();
            item.setPrefix(prefix);
            item.setSufix(sufix);
        }
        item.setWeaponType(getWeaponTypeForItem(item)); //set Weapon type
        item.setArmorType(ItemCodes.ARMOR_TYPE_ARMOR);
        ItemTemplate[] array = findTemplateArray(item);
        item.setIdCode(getIdForItem(array));
        ItemTemplate template = array[item.getIdCode()];
        item.setWeight(getWeightForItem(template, prefix, sufix));
        if (item.getWeight() == 0) {
            item.setWeight(1);
        }
        item.setPower(getPowerForItem(template, prefix, sufix));
        if (item.getPower() == 0) {
            item.setPower(1);
        }
        item.setValue(getValueForItem(item, prefix, sufix));
        if (item.getValue() == 0) {
            item.setValue(1);
        }
        item.setName(template.getName());
        item.setRarity();
        item.setImage(TextureManagerUi.getIconForItem(item));
        return item;
    }


    /**
     * Get prefix for item
     *
     * @return Prefix template
     */
    private static PrefixTemplate getRandomPrefix() {
        // Weighted pick: roll 0..699, add up each template's chance in order, and take the first
        // index whose running sum reaches the roll. With chances 100 and 300, a roll of 250 passes
        // index 0 (sum 100) and picks index 1 (sum 400).
        PrefixTemplate[] prefixtemplates = ItemTemplatesManager.getPrefixTemplates();
        int chance = Math.abs(DungeonCrawler.random.nextInt(700));
        int sum = 0;
        boolean found = false;
        int rchance = 0;
        for (int i = 0; i < prefixtemplates.length; i++) {
            sum += prefixtemplates[i].getChance();
            // The found flag keeps the first match even though the loop keeps adding; a roll above
            // the total of all chances leaves found false, so the item gets no prefix.
            if (chance <= sum) {
                if (!found) {
                    found = true;
                    rchance = i;
                }
            }
        }
        if (found) return prefixtemplates[rchance];
        return null;
    }

    /**
     * Get sufix for item
     *
     * @return SUFX template
     */
    private static PrefixTemplate getRandomSufix() {
        // Same weighted draw as getRandomPrefix but over the suffix templates, again against a
        // fixed roll range of 700 rather than the summed chances.
        PrefixTemplate[] sufxtemplates = ItemTemplatesManager.getSufixTemplates();
        int chance = Math.abs(DungeonCrawler.random.nextInt(700));
        int sum = 0;
        boolean found = false;
        int rchance = 0;
        for (int i = 0; i < sufxtemplates.length; i++) {
            sum += sufxtemplates[i].getChance();
            if (chance <= sum) {
                if (!found) {
                    found = true;
                    rchance = i;
                }
            }
        }
        if (found) return sufxtemplates[rchance];
        return null;
    }

    /**
     * Get weapon type for item int.
     *
     * @param item the item
     * @return the int
     */
    private static int getWeaponTypeForItem(Item item) {
        // Only weapons get a random weapon kind; every other type returns 0.
        if (item.getTypeCode() == ItemCodes.ITEM_TYPE_WEAPON) {
            return ItemCodes.getWeaponType();
        }
        return 0;
    }

    /**
     * Find template array for item item template [ ].
     *
     * @param item the item
     * @return the item template [ ]
     */
    private static ItemTemplate[] findTemplateArray(Item item) {
        // Weapons choose the bow, melee or magic list by weapon type, and armor returns a list
        // only when the armor type is ARMOR; any other combination returns null.
        ItemTemplate[] item_templates = null;
        switch (item.getTypeCode()) {
            case ItemCodes.ITEM_TYPE_WEAPON:
                switch (item.getWeaponType()) {
                    case ItemCodes.WEAPON_TYPE_BOW:
                        item_templates = ItemTemplatesManager.getBowTemplates();
                        break;
                    case ItemCodes.WEAPON_TYPE_MELE:
                        item_templates = ItemTemplatesManager.getMeleTemplates();
                        break;
                    case ItemCodes.WEAPON_TYPE_MAGICKA:
                        item_templates = ItemTemplatesManager.getMagicalTemplates();
                        break;
                }
                break;
            case ItemCodes.ITEM_TYPE_ARMOR:
                if (item.getArmorType() == ItemCodes.ARMOR_TYPE_ARMOR) {
                    item_templates = ItemTemplatesManager.getArmorTemplates();
                }
                break;
            case ItemCodes.ITEM_TYPE_OTHER:
                item_templates = ItemTemplatesManager.getOtherTemplates();
                break;
        }
        return item_templates;
    }

    /**
     * Getting ID for ITEM
     *
     * @param item_templates item templates
     * @return the id for item
     */
    private static int getIdForItem(ItemTemplate[] item_templates) {
        // Unlike the affix draws, the roll range here is the total chance of the given templates,
        // so a match is always found. A total of zero makes Random.nextInt throw
        // IllegalArgumentException.
        int chanceSum = 0;
        for (ItemTemplate item_template : item_templates) {
            chanceSum += item_template.getChance();
        }
        int sum = 0;
        int chance = Math.abs(DungeonCrawler.random.nextInt(chanceSum));
        boolean found = false;
        int rchance = 0;
        // Chances 5, 3 and 2 give a total of 10: a roll of 5 picks index 0 (5 <= 5), and a roll of
        // 6 picks index 1 (6 <= 8).
        for (int i = 0; i < item_templates.length; i++) {
            sum += item_templates[i].getChance();
            if (chance <= sum) {
                if (!found) {
                    found = true;
                    rchance = i;
                }
            }
        }
        return rchance;
    }

    /**
     * Getting Weight for ITEM
     *
     * @param template template
     * @param prefix   prefix item
     * @param sufix    sufix item
     * @return the weight for item
     */
    private static int getWeightForItem(ItemTemplate template, PrefixTemplate prefix, PrefixTemplate sufix) {
        // Starts from the template weight, moved down or up by up to a quarter. For example,
        // weight 10, the minus branch and a float of 0.4 give 10 - 10 * 0.1 = 9.
        int weight = (int) (DungeonCrawler.random.nextBoolean() ?
                template.getWeight() - ((template.getWeight() *
                        (DungeonCrawler.random.nextFloat() / 4f))) :
                template.getWeight() + ((template.getWeight() *
                        (DungeonCrawler.random.nextFloat() / 4f))));
        // Each affix multiplier is truncated to int separately, so the order of the casts affects
        // small weights.
        if (prefix != null) {
            weight = (int) (weight * prefix.getWeightModif());
        }
        if (sufix != null) {
            weight = (int) (weight * sufix.getWeightModif());
        }
        // After the affixes weight is scaled by 0.7 (9 becomes 6.3, truncated to 6) and then
        // clamped to at least 1.
        weight = (int) (weight * 0.7f);
        weight = weight == 0 ? 1 : weight;
        return weight;
    }

    /**
     * Getting POWER for ITEM
     *
     * @param template template
     * @param prefix   prefix item
     * @param sufix    sufix item
     * @return the power for item
     */

    private static int getPowerForItem(ItemTemplate template, PrefixTemplate prefix, PrefixTemplate sufix) {
        // power is an int, so every compound assignment below truncates toward zero. Example: base
        // 12 on the plus branch with a float of 0.2 gives 12.6, truncated to 12.
        int power = (int) (DungeonCrawler.random.nextBoolean() ?
                template.getBasePower() - ((template.getBasePower() *
                        (DungeonCrawler.random.nextFloat() / 4f))) :
                template.getBasePower() + ((template.getBasePower() *
                        (DungeonCrawler.random.nextFloat() / 4f))));
        // 12 / 1.5 gives 8.
        power /= 1.5f;
        // Level scaling adds lvlPower * level / 1.6: lvlPower 2 at level 4 adds 5, giving 13.
        power += template.getLvlPower() * PlayerStatus.getLVL() / 1.6f;
        // An affix power modifier of 1.5 turns 13 into 19.5, truncated to 19.
        if (prefix != null) {
            power *= prefix.getPowerModif();
        }
        if (sufix != null) {
            power *= sufix.getPowerModif();
        }
        // The flat +2 comes after all multipliers, so the 19 from the example ends at 21.
        power = power + 2;
        return power;
    }

    /**
     * Get value for item int.
     *
     * @param item   the item
     * @param prefix the prefix
     * @param sufix  the sufix
     * @return the int
     */
    private static int getValueForItem(Item item, PrefixTemplate prefix, PrefixTemplate sufix) {
        // Power counts for three times as much as weight: power 21 and weight 6 give 31.5 - 3 =
        // 28.5, truncated to 28. Values below 1 are raised to 1 before the affixes scale them.
        int value = (int) (item.getPower() * 1.5f - item.getWeight() * 0.5f);
        if (value < 1) {
            value = 1;
        }
        if (prefix != null) {
            value *= prefix.getValueModif();
        }
        if (sufix != null) {
            value *= sufix.getValueModif();
        }
        // A value modifier below 1 can truncate a small value to 0 (1 * 0.5 gives 0), so the clamp
        // is repeated here.
        if (value < 1) {
            value = 1;
        }
        return value;
    }
}

/*
 * Loads item and affix templates once from internal JSON files and keeps them in static arrays for
 * the rest of the game. create reads five item lists and wraps every entry in an ItemTemplate
 * tagged with its type and subtype codes. It then copies the prefix and suffix entries as they
 * were deserialized. The getters hand out the stored arrays themselves, so a change one caller
 * makes is seen by all others, and they return null until create has run.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

/**
 * daje dostęp do szablonów obiektów EquipmentItem
 */
public final class ItemTemplatesManager {
    private static ItemTemplate[] meleTemplates;
    private static ItemTemplate[] bowTemplates;
    private static ItemTemplate[] magicalTemplates;
    private static ItemTemplate[] armorTemplates;
    private static ItemTemplate[] otherTemplates;
    private static PrefixTemplate[] prefixTemplates;
    private static PrefixTemplate[] sufixTemplates;

    /**
     * create all templates
     */
    public static void create () {
        Json json = new Json();

        // Passing the raw Array class plus ItemTemplateJson as the element type makes Json build
        // each list element as that class. StringManager must already be loaded, since each
        // ItemTemplate constructor calls it.
        Array<ItemTemplateJson> deserializedTemplates = json.fromJson(
            Array.class,
            ItemTemplateJson.class,
            Gdx.files.internal("items/mele.json")
        );
        // Arrays are sized exactly to the entry count, so an empty JSON list gives an empty,
        // non-null array.
        meleTemplates = new ItemTemplate[deserializedTemplates.size];
        for (int i = 0; i < meleTemplates.length; i++) {
            meleTemplates[i] = new ItemTemplate(deserializedTemplates.get(i), ItemCodes.ITEM_TYPE_WEAPON, ItemCodes.WEAPON_TYPE_MELE, 0);
        }

        deserializedTemplates = json.fromJson(
            Array.class,
            ItemTemplateJson.class,
            Gdx.files.internal("items/bow.json")
        );
        bowTemplates = new ItemTemplate[deserializedTemplates.size];
        for (int i = 0; i < bowTemplates.length; i++) {
            bowTemplates[i] = new ItemTemplate(deserializedTemplates.get(i), ItemCodes.ITEM_TYPE_WEAPON, ItemCodes.WEAPON_TYPE_BOW, 0);
        }

        deserializedTemplates = json.fromJson(
            Array.class,
            ItemTemplateJson.class,
            Gdx.files.internal("items/magical.json")
        );
        magicalTemplates = new ItemTemplate[deserializedTemplates.size];
        for (int i = 0; i < magicalTemplates.length; i++) {
            magicalTemplates[i] = new ItemTemplate(deserializedTemplates.get(i), ItemCodes.ITEM_TYPE_WEAPON, ItemCodes.WEAPON_TYPE_MAGICKA, 0);
        }

        deserializedTemplates = json.fromJson(
            Array.class,
            ItemTemplateJson.class,
            Gdx.files.internal("items/armor.json")
        );
        armorTemplates = new ItemTemplate[deserializedTemplates.size];
        for (int i = 0; i < armorTemplates.length; i++) {
            // Armor has no weapon subtype, so 0 fills that slot; the melee, bow and magical
            // weapons above pass 0 for armor type in the same way.
            armorTemplates[i] = new ItemTemplate(deserializedTemplates.get(i), ItemCodes.ITEM_TYPE_ARMOR, 0, ItemCodes.ARMOR_TYPE_ARMOR);
        }

        deserializedTemplates = json.fromJson(
            Array.class,
            ItemTemplateJson.class,
            Gdx.files.internal("items/other.json")
        );
        otherTemplates = new ItemTemplate[deserializedTemplates.size];
        for (int i = 0; i < otherTemplates.length; i++) {
            // Other items get 0 for both subtypes.
            otherTemplates[i] = new ItemTemplate(deserializedTemplates.get(i), ItemCodes.ITEM_TYPE_OTHER, 0, 0);
        }

        Array<PrefixTemplate> prefixTemplatesDeserialized = json.fromJson(
            Array.class,
            PrefixTemplate.class,
            Gdx.files.internal("items/prefixes.json")
        );
        prefixTemplates = new PrefixTemplate[prefixTemplatesDeserialized.size];
        for (int i = 0; i < prefixTemplates.length; i++) {
            prefixTemplates[i] = prefixTemplatesDeserialized.get(i);
        }
        // Clearing the deserialized list leaves prefixTemplates intact, since its elements were
        // already copied by reference.
        prefixTemplatesDeserialized.clear();

        prefixTemplatesDeserialized = json.fromJson(
                Array.class,
                PrefixTemplate.class,
                Gdx.files.internal("items/sufixes.json")
            );
        // Suffixes reuse the PrefixTemplate shape and the same copying step.
        sufixTemplates = new PrefixTemplate[prefixTemplatesDeserialized.size];
        for (int i = 0; i < sufixTemplates.length; i++) {
            sufixTemplates[i] = prefixTemplatesDeserialized.get(i);
        }
    }

    public static ItemTemplate[] getMeleTemplates() {
        return meleTemplates;
    }

    public static ItemTemplate[] getBowTemplates() {
        return bowTemplates;
    }

    public static ItemTemplate[] getMagicalTemplates() {
        return magicalTemplates;
    }

    public static ItemTemplate[] getArmorTemplates() {
        return armorTemplates;
    }

    public static ItemTemplate[] getOtherTemplates() {
        return otherTemplates;
    }

    public static PrefixTemplate[] getPrefixTemplates() {
        return prefixTemplates;
    }

    public static PrefixTemplate[] getSufixTemplates() {
        return sufixTemplates;
    }
}

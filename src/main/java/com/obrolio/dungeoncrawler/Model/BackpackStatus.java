/*
 * Holds one character's or one trader's items in three lists split by item type, along with a
 * cached total weight. putItem and dropItem route an item to its list by type code and then
 * recompute the weight. createTradeItems replaces all contents with freshly generated stock.
 * Callers get the live lists from the getters.
 */
package com.obrolio.dungeoncrawler.Model;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Items.ItemFactory;
import com.badlogic.gdx.utils.Array;

public final class BackpackStatus {

    private int backpackCapacity, currentWeight;

    private Array<Item> weapons, armors, others;

    /**
     * currentWeight is a cached sum. Any change to the lists that skips putItem or dropItem leaves
     * it stale until this method is called.
     */
    public void refreshWeight()
    {
        currentWeight = calculateWeight();
    }

    public BackpackStatus()
    {
        weapons = new Array<>();
        armors = new Array<>();
        others = new Array<>();
    }

    /**
     * Clears all three lists and fills each with 10 new items from ItemFactory, 30 in total.
     * currentWeight keeps its old value until refreshWeight runs.
     */
    public void createTradeItems()
    {
        weapons.clear();
        armors.clear();
        others.clear();
        for (int i = 0; i < 10; i++) {
            weapons.add(ItemFactory.createWeapon());
            armors.add(ItemFactory.createArmor());
            others.add(ItemFactory.createOther());
        }
    }

    /**
     * The item must be in its list. indexOf compares by identity (the true argument), so an equal
     * but different Item object does not match. An unknown type code removes nothing, but the
     * weight is still recomputed.
     */
    public void dropItem(Item item)
    {
        switch (item.getTypeCode())
        {
            case ItemCodes.ITEM_TYPE_WEAPON:
                weapons.removeIndex(weapons.indexOf(item, true));
                break;
            case ItemCodes.ITEM_TYPE_ARMOR:
                armors.removeIndex(armors.indexOf(item, true));
                break;
            case ItemCodes.ITEM_TYPE_OTHER:
                others.removeIndex(others.indexOf(item, true));
                break;
        }

        refreshWeight();
    }

    /**
     * Searches all three lists without stopping early. If several items share the key, the one
     * found last wins, with others checked after armors and armors after weapons. Returns null
     * when no item matches.
     */
    Item findItemByKey(final long KEY)
    {
        Item tempItem = null;
        for (Item item : weapons)
        {
            if (item.getITEM_KEY() == KEY)
            {
                tempItem = item;
            }
        }
        for (Item item : armors)
        {
            if (item.getITEM_KEY() == KEY)
            {
                tempItem = item;
            }
        }
        for (Item item : others)
        {
            if (item.getITEM_KEY() == KEY)
            {
                tempItem = item;
            }
        }
        return tempItem;
    }

    public void putItem(Item item)
    {
        switch (item.getTypeCode())
        {
            case ItemCodes.ITEM_TYPE_WEAPON:
                weapons.add(item);
                break;
            case ItemCodes.ITEM_TYPE_ARMOR:
                armors.add(item);
                break;
            case ItemCodes.ITEM_TYPE_OTHER:
                others.add(item);
                break;
        }
        refreshWeight();
    }

    public void removeItem(Item item)
    {
    }


    public Array<Item> getWeapons() {
        return weapons;
    }

    public Array<Item> getArmors() {
        return armors;
    }

    public Array<Item> getOthers() {
        return others;
    }

    public int getBackpackCapacity() {
        return backpackCapacity;
    }

    public int getCurrentWeight() {
        return currentWeight;
    }

    /**
     * Adds the weight of every item in all three lists. An empty backpack gives 0.
     */
    int calculateWeight()
    {
        int weight = 0;
        for (Item item : weapons)
        {
            weight += item.getWeight();
        }
        for (Item item : armors)
        {
            weight += item.getWeight();
        }
        for (Item item : others)
        {
            weight += item.getWeight();
        }
        return weight;
    }
}

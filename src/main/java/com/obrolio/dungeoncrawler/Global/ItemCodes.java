/*
 * Defines numeric codes for item kinds, weapon kinds and rarities, plus two weighted random rolls.
 * getRandomType picks weapon, armor or other with fixed weights. getWeaponType picks melee, bow or
 * magic with weights taken from the selected character's column. Both rolls use the shared
 * DungeonCrawler.random.
 */
package com.obrolio.dungeoncrawler.Global;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Model.Settings;

public class ItemCodes {

    public static final int BACKPACK_PLAYER = 0;

    public static final int ITEM_TYPE_WEAPON = 10;
    public static final int ITEM_TYPE_ARMOR = 20;
    public static final int ITEM_TYPE_OTHER = 30;

    /**
     * Weights summing to 12, giving odds of 5/12, 4/12 and 3/12.
     */
    public static final int ITEM_TYPE_CHANCE_WEAPON = 5;
    public static final int ITEM_TYPE_CHANCE_ARMOR = 4;
    public static final int ITEM_TYPE_CHANCE_OTHER = 3;

    /**
     * Each array is indexed by player, so player 0 weighs melee, bow and magic as 3, 5 and 2.
     */
    public static final int[] WEAPON_TYPE_CHANCE_MELE = {3,5,2};
    public static final int[] WEAPON_TYPE_CHANCE_BOW = {5,4,2};
    public static final int[] WEAPON_TYPE_CHANCE_MAGICKA = {2,3,5};

    public static final int WEAPON_TYPE_MELE = 100;
    public static final int WEAPON_TYPE_BOW = 200;
    public static final int WEAPON_TYPE_MAGICKA = 300;

    public static final int ARMOR_TYPE_ARMOR = 600;

    public static final int RARITY_GRAY = 1000;     //trash
    public static final int RARITY_WHITE = 1001;    //garbage
    public static final int RARITY_GREEN = 1002;    //useful
    public static final int RARITY_BLUE = 1003;     //epic
    public static final int RARITY_YELLOW = 1004;   //artifact

    public static int getRandomType(){
        // nextInt(12)+1 yields 1 to 12, so Math.abs has no effect; 1–5 maps to weapon, 6–9 to
        // armor and 10–12 to other.
        int random = Math.abs(DungeonCrawler.random.nextInt(ITEM_TYPE_CHANCE_WEAPON + ITEM_TYPE_CHANCE_ARMOR + ITEM_TYPE_CHANCE_OTHER) + 1);
        if(random <= ITEM_TYPE_CHANCE_WEAPON)
            return ItemCodes.ITEM_TYPE_WEAPON;
        else if(random <= ITEM_TYPE_CHANCE_WEAPON + ITEM_TYPE_CHANCE_ARMOR)
            return ItemCodes.ITEM_TYPE_ARMOR;
        else
            return ItemCodes.ITEM_TYPE_OTHER;
    }

    public static  int getWeaponType(){
        // For player 1 the total is 5+4+3=12, so 1–5 gives melee, 6–9 bow and 10–12 magic; a
        // selected player outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        int random = Math.abs(DungeonCrawler.random.nextInt(WEAPON_TYPE_CHANCE_MELE[Settings.getPlayerSelected()] + WEAPON_TYPE_CHANCE_BOW[Settings.getPlayerSelected()] + WEAPON_TYPE_CHANCE_MAGICKA[Settings.getPlayerSelected()]) + 1);
        if(random <= WEAPON_TYPE_CHANCE_MELE[Settings.getPlayerSelected()])
            return ItemCodes.WEAPON_TYPE_MELE;
        else if(random <= WEAPON_TYPE_CHANCE_MELE[Settings.getPlayerSelected()] + WEAPON_TYPE_CHANCE_BOW[Settings.getPlayerSelected()])
            return ItemCodes.WEAPON_TYPE_BOW;
        else
            return ItemCodes.WEAPON_TYPE_MAGICKA;
    }


}

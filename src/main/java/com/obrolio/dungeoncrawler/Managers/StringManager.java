/*
 * Loads the game's localized text from six libGDX I18NBundle files under strings/, for the
 * device's default locale, and exposes it through static getters. create() must run once before
 * any getter. It reads most strings from the bundles into static fields, and the getters then
 * return those stored values. getItemText, getEnemyName, getTutorialElement and getPerkTitle
 * instead query their bundle on each call, with a key the caller supplies. Nothing is reloaded
 * later, so a change of default locale shows only if create() runs again.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class StringManager {

    /**
     * Four bundles serve lookups after create(): perks, items, enemies and tutorialBundle.
     * communicates and ui are read only inside create().
     */
    private static I18NBundle perks;
    private static I18NBundle items;
    private static I18NBundle communicates;
    private static I18NBundle ui;
    private static I18NBundle enemies;
    private static I18NBundle tutorialBundle;

    private static String[] sufixesList, prefixesList, secondChance;
    private static String[] prefixes, sufixes;
    /**
     * create() fills these arrays, and each getter hands out the same instance. A caller that
     * writes into one changes it for every later caller.
     */
    private static String[] communicateDmgGetted, communicateDmgHit, itemNameList, playerNames, happyEndingLines;

    /**
     * Each single string is stored in its own field from the key assigned in create(). Before
     * create() runs, the field and its getter give null.
     */
    private static String communicateLvlUp;
    private static String strength;
    private static String intellect;
    private static String agility;
    private static String skillLvl;
    private static String skillPoints;
    private static String temp_perksAfterExams;

    private static String youAreDead;
    private static String sfx;
    private static String music;
    private static String communicatesButton;
    private static String lightsButton;
    private static String fullscreen;
    private static String windowed;
    private static String tutorial;
    private static String killedEnemies;
    private static String goDeep;
    private static String dealDmg;
    private static String getDmg;
    private static String buy;
    private static String sell;
    private static String buying;
    private static String selling;
    private static String equipmentEmpty;
    private static String maxedOut;
    private static String back;
    private static String exit;
    private static String communicateHeal;
    private static String exitCommunicate;
    private static String adText;
    private static String useText;
    private static String dropText;
    private static String backpackCapacityText;
    private static String communicateSelfDmg;
    private static String dmg;
    private static String speed;
    private static String armor;
    private static String cost;
    private static String notEnoughMoney;
    private static String roomClear;
    private static String closeShop;
    private static String characterSelectTitle;
    private static String yourGoldText;
    private static String unlock;
    private static String exitTextDesktop;
    private static String runDmgDealt;
    private static String runDmgRecieved;
    private static String runKilledEnemies;
    private static String runGoldCollected;
    private static String runRoomsCleared;
    private static String tryAgain;
    private static String changeHero;
    private static String backpackTooHeavy;
    private static String notAvailableInCombat;
    private static String ending;
    private static String continueText;
    private static String resetHero;
    /**
     * A fixed set of the ten digits plus '%' and '/', returned by getStatusCharacters(). Unlike
     * the other strings here, it is not localized.
     */
    private final static String STATUS_CHARACTERS = "1234567890%/";
    /**
     * Punctuation, Latin letters in both cases, digits and a few symbols. The \' escape is a plain
     * apostrophe, since Java needs no escape for it inside double quotes.
     */
    private final static String CHARACTERS = "-,.()QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm1234567890!?:/+%;\'_";

    public static void create() {

        // Each bundle uses the properties file that matches Locale.getDefault() and falls back to
        // the base file. createBundle throws MissingResourceException when it finds no file, which
        // stops create() at that bundle.
        items = I18NBundle.createBundle(Gdx.files.internal("strings/items"), Locale.getDefault());
        communicates = I18NBundle.createBundle(Gdx.files.internal("strings/communicates"), Locale.getDefault());
        ui = I18NBundle.createBundle(Gdx.files.internal("strings/ui"), Locale.getDefault());
        perks = I18NBundle.createBundle(Gdx.files.internal("strings/perks"), Locale.getDefault());
        enemies = I18NBundle.createBundle(Gdx.files.internal("strings/enemies"), Locale.getDefault());
        tutorialBundle = I18NBundle.createBundle(Gdx.files.internal("strings/tutorial"), Locale.getDefault());

        // Only non-desktop builds get these two lines. On desktop, secondChance stays null, so
        // getSecondChance() returns null there and callers must not index it.
        if (!ViewConfigUi.isDesktop) secondChance = new String[]{ui.get("secondChance0"), ui.get("secondChance1")};

        // I18NBundle.get throws MissingResourceException for an absent key, so every key read from
        // here on must exist in the matching file for each locale.
        communicateLvlUp = communicates.get("lvlUp");
        // Variant lines go into arrays in key order, e.g. dmgHit0..dmgHit2 become indexes 0..2.
        // The array lengths (two and three) are fixed here, not by the bundle.
        communicateDmgGetted = new String[]{communicates.get("dmgGet0"), communicates.get("dmgGet1")};
        communicateDmgHit = new String[]{communicates.get("dmgHit0"), communicates.get("dmgHit1"), communicates.get("dmgHit2")};
        communicateHeal = communicates.get("healed");
        communicateSelfDmg = communicates.get("selfDmg");

        strength = ui.get("str");
        intellect = ui.get("int");
        agility = ui.get("agi");
        skillLvl = ui.get("lvl");
        skillPoints = ui.get("skillPoints");

        sfx = ui.get("sfx");
        music = ui.get("music");
        communicatesButton = ui.get("communicates");
        lightsButton = ui.get("lights");
        fullscreen = ui.get("fullscreen");
        windowed = ui.get("windowed");

        killedEnemies = ui.get("killedEnemies");
        // Field names do not always match keys: goDeep reads "reachDungeonLvl", equipmentEmpty
        // reads "eqEmpty" and notEnoughMoney reads "notEnoughGold". Search by key when editing a
        // bundle.
        goDeep = ui.get("reachDungeonLvl");
        dealDmg = ui.get("dealDmg");
        getDmg = ui.get("getDmg");

        buy = ui.get("buy");
        sell = ui.get("sell");
        buying = ui.get("buying");
        selling = ui.get("selling");
        equipmentEmpty = ui.get("eqEmpty");
        back = ui.get("back");
        exit = ui.get("exit");
        exitCommunicate = ui.get("exitCommunicate");
        adText = ui.get("adText");
        useText = ui.get("use");
        dropText = ui.get("drop");
        backpackCapacityText = ui.get("backpackCapacity");

        dmg = ui.get("dmg");
        armor = ui.get("armor");
        speed = ui.get("speed");
        cost = ui.get("cost");
        // This entry comes from the perks bundle, unlike its neighbours, which come from ui.
        maxedOut = perks.get("maxedOut");
        roomClear = ui.get("roomClear");
        // Hero names are held in slot order, so index 0 holds playerName1.
        playerNames = new String[]{ui.get("playerName1"), ui.get("playerName2"), ui.get("playerName3")};
        closeShop = ui.get("closeShop");
        characterSelectTitle = ui.get("characterSelectTitle");
        yourGoldText = ui.get("yourGoldText");
        unlock = ui.get("unlock");
        exitTextDesktop = ui.get("exitTextDesktop");
        youAreDead = ui.get("youAreDead");

        runDmgDealt = ui.get("runDmgDealt");
        runDmgRecieved = ui.get("runDmgRecieved");
        runKilledEnemies = ui.get("runKilledEnemies");
        runGoldCollected = ui.get("runGoldCollected");
        runRoomsCleared = ui.get("runRoomsCleared");
        tryAgain = ui.get("tryAgain");
        changeHero = ui.get("changeHero");

        temp_perksAfterExams = ui.get("temp_perksAfterExams");

        notAvailableInCombat = ui.get("notAvailableInCombat");
        backpackTooHeavy = ui.get("backpackTooHeavy");
        notEnoughMoney = ui.get("notEnoughGold");
        tutorial = ui.get("tutorial");
        // Stored as continueText because continue is a reserved word in Java.
        continueText = ui.get("continue");
        ending = ui.get("ending");

        // Exactly fourteen lines, keys happyEndingLine0 to happyEndingLine13, at the index of
        // their number. A new line in the bundle needs a matching entry here.
        happyEndingLines = new String[] { ui.get("happyEndingLine0"), ui.get("happyEndingLine1"), ui.get("happyEndingLine2"), ui.get("happyEndingLine3"),
                                          ui.get("happyEndingLine4"), ui.get("happyEndingLine5"), ui.get("happyEndingLine6"), ui.get("happyEndingLine7"),
                                          ui.get("happyEndingLine8"), ui.get("happyEndingLine9"), ui.get("happyEndingLine10"), ui.get("happyEndingLine11"),
                                          ui.get("happyEndingLine12"), ui.get("happyEndingLine13") };
        resetHero = ui.get("resetHero");
    }

    // UI ---------------------------------------------------------------------------------------
    public static String getTutorial() {
        return tutorial;
    }

    public static String getCommunicateLvlUp() {
        return communicateLvlUp;
    }

    public static String[] getCommunicateDmgGetted() {
        return communicateDmgGetted;
    }

    public static String[] getCommunicateDmgHit() {
        return communicateDmgHit;
    }

    public static String getStrength() {
        return strength;
    }

    public static String getIntellect() {
        return intellect;
    }

    public static String getAgility() {
        return agility;
    }

    public static String getYouAreDead() {
        return youAreDead;
    }

    public static String getSkillLvl() {
        return skillLvl;
    }

    public static String getSkillPoints() {
        return skillPoints;
    }

    public static String getEnding() {
        return ending;
    }

    public static String getResetHero() {
        return resetHero;
    }

    public static String getCommunicates() {
        return communicatesButton;
    }

    public static String getMusic() {
        return music;
    }

    public static String getFullscreen() {
        return fullscreen;
    }

    public static String getSfx() {
        return sfx;
    }

    public static String getLights() {
        return lightsButton;
    }

    public static String getWindowed() {
        return windowed;
    }

    public static String getDealDmg() { return dealDmg; }

    public static String getGetDmg() { return getDmg; }

    public static String getGoDeep() {
        return goDeep;
    }

    public static String getKilledEnemies() {
        return killedEnemies;
    }

    public static String getContinue() { return continueText; }

    public static String[] getHappyEndingLines() { return happyEndingLines; }

    // ITEMS STRINGS --------------------------------------------------------------------------

    public static String[] getPrefixes() {
        return prefixes;
    }

    public static String[] getSufixes() {
        return sufixes;
    }

    public static String getItemText(String type) {
        // Looks the key up on each call. type must name an entry in the items bundle, or get
        // throws MissingResourceException.
        return items.get(type);
    }

    public static String getNotEnoughMoney() {return notEnoughMoney;}

    public static String getCommunicateHeal() {
        return communicateHeal;
    }

    public static String getEnemyName(String type) {
        // Same on-demand lookup as getItemText, against the enemies bundle.
        return enemies.get(type);
    }

    public static String getCloseShop() {
        return closeShop;
    }

    public static String getBackpackTooHeavy() { return backpackTooHeavy; }

    // MENU STRINGS ----------------------------------------------------------------------------

    public static String getTemp_perksAfterExams() { return temp_perksAfterExams; }

    public static String getCharacterSelectTitle() {
        return characterSelectTitle;
    }

    public static String getSell() {
        return sell;
    }

    public static String getBuy() {
        return buy;
    }

    public static String getSelling() {
        return selling;
    }

    public static String getBuying() {
        return buying;
    }

    public static String getEquipmentEmpty() {
        return equipmentEmpty;
    }

    public static String getExit() {
        return exit;
    }

    public static String getBack() {
        return back;
    }

    // COMMUNICATES STRINGS --------------------------------------------------------------------

    public static String getSelfDmg() {
        return communicateSelfDmg;
    }

    // INVENTORY STRINGS ----------------------------------------------------------------------

    public static String getExitCommunicate() {
        return exitCommunicate;
    }

    public static String getAdText() {
        return adText;
    }

    public static String getUseText() {
        return useText;
    }

    public static String getDropText() {
        return dropText;
    }

    public static String getBackpackCapacityText() {
        return backpackCapacityText;
    }

    // PERK AND TUTORIAL STRINGS -------------------------------------------------------------

    public static String getPerkTitle(int skill, int lvl) {
        // Builds the key from the skill's prefix and the level, e.g. the strength code with lvl 2
        // reads "perkStrTitle2". An unknown skill code returns an empty string without a lookup,
        // while a level with no key throws from get. The UiCodes values serve as case labels, so
        // they must be compile-time constants.
        switch (skill) {
            case UiCodes.CODE_PERK_BUTTON_STR:
                return perks.get("perkStrTitle" + Integer.toString(lvl));
            case UiCodes.CODE_PERK_BUTTON_AGI:
                return perks.get("perkAgiTitle" + Integer.toString(lvl));
            case UiCodes.CODE_PERK_BUTTON_INT:
                return perks.get("perkIntTitle" + Integer.toString(lvl));
            default:
                return "";
        }
    }

    public static String getPerkDescription(int skill, int lvl) {
        return "0";
    }

    public static String getTutorialElement(String name) {
        // The caller supplies the raw key, and nothing is stored for tutorial text.
        return tutorialBundle.get(name);
    }

    public static String getExitTextDesktop() {
        return exitTextDesktop;
    }

    public static String getChangeHero() {
        return changeHero;
    }

    public static String getTryAgain() {
        return tryAgain;
    }

    public static String[] getPlayerNames() {
        return playerNames;
    }

    public static String getCost() {
        return cost;
    }

    public static String getMaxedOut() {
        return maxedOut;
    }

    public static String getRoomClear() {
        return roomClear;
    }

    public static String getYourGoldText() {
        return yourGoldText;
    }

    public static String getUnlock() {
        return unlock;
    }

    public static String getRunDmgDealt() {
        return runDmgDealt;
    }

    public static String getRunDmgRecieved() {
        return runDmgRecieved;
    }

    public static String getRunGoldCollected() {
        return runGoldCollected;
    }

    public static String getRunKilledEnemies() {
        return runKilledEnemies;
    }

    public static String getRunRoomsCleared() {
        return runRoomsCleared;
    }

    // STATS STRINGS -----------------------------------------------------

    public static String getDmg() {
        return dmg;
    }

    public static String getSpeed() {
        return speed;
    }

    public static String[] getSecondChance() {
        return secondChance;
    }

    public static String getArmor() {
        return armor;
    }

    public static String getNotAvailableInCombat() { return notAvailableInCombat; }

    // FONT CHARACTERS ---------------------------------------------------

    public static String getStatusCharacters() { return STATUS_CHARACTERS; }

    /**
     * Both character sets are compile-time constants, so their getters work even before create()
     * runs.
     */
    public static String getCharacters() { return CHARACTERS; }
}

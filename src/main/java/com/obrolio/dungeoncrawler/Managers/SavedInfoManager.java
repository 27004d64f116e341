/*
 * Keeps the game's persistent data in one libGDX Preferences store named "savedInfo": audio and
 * display settings, lifetime player statistics, gold, per-slot hero data and levels, unlocked hero
 * types and an ending flag. All state lives in static fields. create() must run before any other
 * method, because every accessor uses the preferences field and only create() assigns it. Each
 * save method writes its keys and then flushes. The getters read without writing, and most pass an
 * explicit default for an absent key.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class SavedInfoManager {

    /**
     * Null until create() runs; every method below uses it.
     */
    private static Preferences preferences;
    /**
     * Holds the "isSave" flag as read before create() sets it, so it is false on the first run on
     * a device and true afterwards.
     */
    private static boolean wasOpened;

    public static void create() {
        preferences = Gdx.app.getPreferences ("savedInfo");
        wasOpened = preferences.getBoolean("isSave", false);
        // This is written without a flush, so the true flag reaches storage only with the next
        // method here that flushes. If none runs before the app exits, the next launch again
        // reports wasOpened() as false.
        preferences.putBoolean("isSave", true);
    }

    public static boolean wasOpened() {
        return wasOpened;
    }

    public static void saveMusic(int musicVolume) {
        preferences.putInteger("musicVolume", musicVolume);
        preferences.flush();
    }

    public static void saveSfx(int sfxVolume) {
        preferences.putInteger("sfxVolume", sfxVolume);
        preferences.flush();
    }

    public static void saveLights(boolean value) {
        preferences.putBoolean("lights", value);
        preferences.flush();
    }

    public static void saveCommunicates(boolean value) {
        preferences.putBoolean("communicates", value);
        preferences.flush();
    }

    public static void goldMinus(int value) {
        // getInteger without a default yields 0 for an absent key. The difference is stored as is,
        // e.g. stored 100 and value 30 store 70, while value 130 stores -30.
        preferences.putInteger("playerGold", preferences.getInteger("playerGold") - value);
        preferences.flush();
    }

    public static void happyEnding() {
        preferences.putBoolean("happyEnding", true);
        preferences.flush();
    }

    public static void resetPlayer(int playerChoice) {
        // The slot index is zero-based while the keys are one-based: playerChoice 0 sets
        // "player1_lvl" back to 1 and removes "player1".
        preferences.putInteger("player" + Integer.toString(playerChoice + 1) + "_lvl", 1);
        preferences.remove("player" + Integer.toString(playerChoice + 1));
        preferences.flush();
    }

    public static boolean wasGameEverEnded() {
        return preferences.getBoolean("happyEnding", false);
    }

    public static void savePlayerStatus() {
        // Copies the current PlayerStatus totals over the stored values, replacing them rather
        // than adding to them.
        preferences.putInteger("playerGold", PlayerStatus.getGOLD());
        preferences.putInteger("playerTotalKilledEnemies", PlayerStatus.getTotalKilledEnemies());
        preferences.putInteger("playerMaxDungeonLvl", PlayerStatus.getMaxDungeonLvl());
        preferences.putLong("playerRecievedDmg", PlayerStatus.getRecievedDmg());
        preferences.putLong("playerDealtDmg", PlayerStatus.getDealtDmg());
        preferences.flush();
    }

    public static int getMusicVolume() {
        return preferences.getInteger("musicVolume", 2);
    }

    public static int getSfxVolume() {
        return preferences.getInteger("sfxVolume", 3);
    }

    public static boolean getLightSettings() {
        return preferences.getBoolean("lights", true);
    }

    public static boolean getCommunicatesSettings() {
        return preferences.getBoolean("communicates", true);
    }

    public static int getPlayerTotalKilledEnemies() {
        return preferences.getInteger("playerTotalKilledEnemies", 0);
    }

    public static String getPlayerInfo(int index) {
        // Maps slots 0..2 to keys player1..player3, and any other index falls back to slot 0's
        // key. A slot with nothing saved reads as the string "0".
        switch (index) {
            case 0:
                return preferences.getString("player1", "0");
            case 1:
                return preferences.getString("player2", "0");
            case 2:
                return preferences.getString("player3", "0");
            default:
                return preferences.getString("player1", "0");
        }
    }

    public static int getPlayerLvl(int index) {
        // A slot with no saved level reports 1. An index outside 0..2 returns 0 without reading
        // storage.
        switch (index) {
            case 0:
                return preferences.getInteger("player1_lvl", 1);
            case 1:
                return preferences.getInteger("player2_lvl", 1);
            case 2:
                return preferences.getInteger("player3_lvl", 1);
            default:
                return 0;
        }
    }

    public static void savePlayerLvl(int index, int value) {
        // Uses the same 0..2 to player1_lvl..player3_lvl mapping as getPlayerLvl; any other index
        // writes the key "player0".
        switch (index) {
            case 0:
                preferences.putInteger("player1_lvl", value);
                break;
            case 1:
                preferences.putInteger("player2_lvl", value);
                break;
            case 2:
                preferences.putInteger("player3_lvl", value);
                break;
            default:
                preferences.putInteger("player0", value);
                break;
        }
        preferences.flush();
    }

    public static void savePlayerInfo(int index, String info) {
        switch (index) {
            case 0:
                preferences.putString("player1", info);
                break;
            case 1:
                preferences.putString("player2", info);
                break;
            case 2:
                preferences.putString("player3", info);
                break;
            default:
                preferences.putString("player0", info);
                break;
        }
        preferences.flush();
    }

    public static int getPlayerMaxDungeonLvl() {
        return preferences.getInteger("playerMaxDungeonLvl", 0);
    }

    public static long getPlayerRecievedDmg() {
        return preferences.getLong("playerRecievedDmg", 0);
    }

    public static long getPlayerDealtDmg() {
        return preferences.getLong("playerDealtDmg", 0);
    }

    public static int getPlayerGold() {
        return preferences.getInteger("playerGold", 0);
    }

    public static int getPlayerBackpackCapacity() {
        // No method in this class writes "playerBackpackCapacity", so the 150 default applies
        // until other code stores that key.
        return preferences.getInteger("playerBackpackCapacity", 150);
    }

    public static void unlockPlayer(int playerTypeID) {
        // The key is the ID appended to "unlockedPlayer", e.g. ID 2 gives "unlockedPlayer2".
        // isPlayerUnlocked reads the same key and defaults to false.
        preferences.putBoolean("unlockedPlayer" + playerTypeID, true);
        preferences.flush();
    }

    public static boolean isPlayerUnlocked(int playerTypeID) { return preferences.getBoolean("unlockedPlayer" + playerTypeID, false); }
}

/*
 * Holds the game's options in static fields: the selected character index, the light and message
 * toggles, and the music and sound-effect volume steps. init loads the toggles and both volumes
 * from SavedInfoManager, but not playerSelected, which stays 0 until setPlayerSelected runs. The
 * up/down methods keep volumes between 0 and UiCodes.SEGMENTS_OF_SOUND.
 */
package com.obrolio.dungeoncrawler.Model;

import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;

public class Settings {
    /**
     * PlayerStatus uses this to index its three-entry PlayerInfo array, so it must stay between 0
     * and 2.
     */
    private static int playerSelected;

    private static boolean lights;
    private static boolean communicatesDisplay;

    private static int sfxVolume;
    private static int musicVolume;

    /**Hangerő szintek*/
    public static final float[] MUSIC_VOLUME_ARRAY = new float[] {0.0f,0.2f,0.4f,0.6f,0.8f,1.0f};
    /**
     * Six entries map a volume step to a float gain; for example, step 3 gives 0.6f.
     */
    public static final float[] SFX_VOLUME_ARRAY = new float[] {0.0f,0.2f,0.4f,0.6f,0.8f,1.0f};


    public static void init() {
        communicatesDisplay = SavedInfoManager.getCommunicatesSettings();
        /**Lámpás boolean beállítása*/
        lights = SavedInfoManager.getLightSettings();
        /**Hangerő beállítás, viszont ahol a hangerő intervallumértékben állítódik be jelenleg, ott float módosító
         * statikus tömbök érvényesek.*/
        sfxVolume = SavedInfoManager.getSfxVolume();
        musicVolume = SavedInfoManager.getMusicVolume();
    }


    /**
     * Stores the value without the range check that the up/down methods apply, so the caller must
     * keep it in range.
     */
    public static void setMusicVolume(int musicVolume) {
        Settings.musicVolume = musicVolume;
    }

    public static void setSfxVolume(int sfxVolume) {
        Settings.sfxVolume = sfxVolume;
    }

    public static void setPlayerSelected(int playerSelected) {
        Settings.playerSelected = playerSelected;
    }

    public static void toogleLights() {
        lights = !lights;
    }

    /**
     * Never goes below zero; a call at step 0 leaves it at 0.
     */
    public static void musicVolumeDown() {
        if(musicVolume > 0) musicVolume -= 1;
    }

    public static void musicVolumeUp() {
        if(musicVolume < UiCodes.SEGMENTS_OF_SOUND) musicVolume += 1;
    }

    public static void sfxVolumeDown() {
        if(sfxVolume > 0) sfxVolume -= 1;
    }

    public static void sfxVolumeUp() {
        if(sfxVolume < UiCodes.SEGMENTS_OF_SOUND) sfxVolume += 1;
    }

    public static int getPlayerSelected() {
        return playerSelected;
    }

    public static int getMusicVolume() {
        return musicVolume;
    }

    public static int getSfxVolume() {
        return sfxVolume;
    }

    public static boolean isLights() {
        return lights;
    }

    public static boolean isCommunicatesDisplay() {
        return communicatesDisplay;
    }

    public static void toogleCommunicatesDisplay() {
        communicatesDisplay = !communicatesDisplay;
    }
}

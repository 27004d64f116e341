/*
 * Holds the background music and sound effects in static fields, taken from an AssetLoadingManager
 * by create(), which must run before any other method. Every play method reads the current effects
 * volume from Settings at call time, so a volume change applies to the next sound with no extra
 * call. The looping music keeps its volume until refreshMusicVolume() is called.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Model.Settings;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class SoundManager {

    private static Music bgMusic;
    private static Sound swordHitSound, missSound, killSound, fireballSound, arrowSound, fireSound;
    private static Sound stepCombatSound, stepNormalSound, itemPickUpSound;

    public static void create(AssetLoadingManager assetLoadingManager) {
        bgMusic = assetLoadingManager.getBgMusic();
        bgMusic.setLooping(true);
        // The saved setting is an index into MUSIC_VOLUME_ARRAY, not a volume itself, so it must
        // stay within that array's bounds. The volume is set here before play() is called at the
        // end of this method.
        bgMusic.setVolume(Settings.MUSIC_VOLUME_ARRAY[Settings.getMusicVolume()]);
        swordHitSound = assetLoadingManager.getSwordHitSound();
        missSound = assetLoadingManager.getMissSound();
        killSound = assetLoadingManager.getKillSound();
        fireballSound = assetLoadingManager.getFireballSound();
        arrowSound = assetLoadingManager.getArrowSound();
        fireSound = assetLoadingManager.getFireSound();
        stepCombatSound = assetLoadingManager.getStepCombatSound();
        stepNormalSound = assetLoadingManager.getStepNormalSound();
        itemPickUpSound = assetLoadingManager.getItemPickUpSound();
        bgMusic.play();
    }

    public static void refreshMusicVolume() {
        bgMusic.setVolume(Settings.MUSIC_VOLUME_ARRAY[Settings.getMusicVolume()]);
    }

    public static void playSwordHitSound() {
        // Sound.play takes a volume from 0 to 1, looked up through the saved index in
        // SFX_VOLUME_ARRAY; the same index must stay within that array's bounds.
        swordHitSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playMissSound() {
        missSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playKillSound() {
        killSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playFireballSound() {
        fireballSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playArrowSound() {
        arrowSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playFireSound() {
        fireSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playStepNormalSound() {
        stepNormalSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playStepCombatSound() {
        stepCombatSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }

    public static void playItemPickUpSound() {
        itemPickUpSound.play(Settings.SFX_VOLUME_ARRAY[Settings.getSfxVolume()]);
    }
}

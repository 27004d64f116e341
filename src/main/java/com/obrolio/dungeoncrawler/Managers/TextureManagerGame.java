/*
 * Keeps game-world graphics in static fields so rendering code can reach them without holding an
 * AssetLoadingManager. create copies the already-loaded animations, sprites and overlay regions
 * from the loader once, and every getter after that returns those shared references. Map
 * background textures are the exception: they are read from disk only on the first request and
 * then cached per stage and map. create must run before any getter, since every field is null
 * until then.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public final class TextureManagerGame {

    private static Array<TextureRegion> mapTexturesStage1, mapTexturesStage2, mapTexturesStage3;
    private static Array<TextureRegionDrawable> mapElements;
    private static TextureRegion moveCoverage, attackPossibility, enemyRangeTexture;
    private static Texture[][] mapTextures;
    private static Array<Animation<SpriteDrawable>> bossesWalkAnimation, bossesIdleAnimation;
    private static Array<Array<Animation<SpriteDrawable>>> enemiesIdleAnimation, enemiesWalkAnimation;
    private static Animation<SpriteDrawable>[] playerIdleAnimation, playerWalkAnimation, projectilesAnimation;
    private static Animation<TextureRegion> iceAnimation, fireAnimation, torchAnimation;

    private static int
            MAP_COUNT_STAGE_1 = 1,
            MAP_COUNT_STAGE_2 = 0;

    /**
     * Must be called once the loader has finished, before anything reads from this class. Some
     * values come from instance getters on the manager and others from its static getters, so both
     * the instance and the loader's static state must already hold loaded assets.
     */
    public static void create(AssetLoadingManager manager) {
        //animations
        torchAnimation = manager.getTorchAnimation();
        //sprites
        playerIdleAnimation = manager.getPlayerIdleAnimation();
        playerWalkAnimation = manager.getPlayerWalkAnimation();

        projectilesAnimation = manager.getProjectilesAnimation();
        enemiesIdleAnimation = AssetLoadingManager.getEnemiesIdleAnimation();
        enemiesWalkAnimation = AssetLoadingManager.getEnemiesWalkAnimation();
        bossesIdleAnimation = AssetLoadingManager.getBossesIdleAnimation();
        bossesWalkAnimation = AssetLoadingManager.getBossesWalkAnimation();

        mapElements = manager.getMapElements();
        moveCoverage = manager.getMoveCoverage();
        attackPossibility = manager.getAttackPossibility();
        enemyRangeTexture = manager.getEnemyRange();

        //fire and ice
        fireAnimation = manager.getFireAnimation();
        iceAnimation = manager.getIceAnimation();

        // map textures are loaded lazily in getMapTexture
        mapTextures = new Texture[GameCodes.GAME_STAGES_COUNT][20];
    }

    /**
     * Wraps the cached map texture in a new TextureRegion on each call, so callers can change
     * their region without touching the shared Texture. Only stages 1, 2 and 3 give a region; any
     * other stage returns null.
     */
    public static TextureRegion getMap(int stage, int map_id) {
        switch (stage) {
            case 1:
                return new TextureRegion(getMapTexture(1, map_id));
            case 2:
                return new TextureRegion(getMapTexture(2, map_id));
            case 3:
                return new TextureRegion(getMapTexture(3, map_id));
        }

        return null;
    }

    public static Animation<TextureRegion> getTorchAnimation() {
        return torchAnimation;
    }

    public static Animation<SpriteDrawable>[] getPlayerIdleAnimation() {
        return playerIdleAnimation;
    }

    public static Animation<SpriteDrawable>[] getPlayerWalkAnimation() {
        return playerWalkAnimation;
    }

    public static Array<Array<Animation<SpriteDrawable>>> getEnemiesWalkAnimation() {
        return enemiesWalkAnimation;
    }

    public static Array<Array<Animation<SpriteDrawable>>> getEnemiesIdleAnimation() {
        return enemiesIdleAnimation;
    }

    public static Array<Animation<SpriteDrawable>> getBossesIdleAnimation() {
        return bossesIdleAnimation;
    }

    public static Array<Animation<SpriteDrawable>> getBossesWalkAnimation() {
        return bossesWalkAnimation;
    }

    public static Animation<SpriteDrawable>[] getProjectilesAnimation() {
        return projectilesAnimation;
    }

    public static TextureRegion getMoveCoverage() {
        return moveCoverage;
    }

    public static TextureRegion getAttackPossibility() {
        return attackPossibility;
    }

    public static Array<TextureRegionDrawable> getMapElements() {
        return mapElements;
    }

    public static TextureRegion getEnemyRangeTexture() {
        return enemyRangeTexture;
    }

    public static Animation<TextureRegion> getFireAnimation() {
        return fireAnimation;
    }

    public static Animation<TextureRegion> getIceAnimation() {
        return iceAnimation;
    }

    /**
     * stage is 1-based and map_id is 0-based, and both index the cache directly, so they must be
     * within the array's bounds. The file name adds one to map_id: for example stage 2 with map_id
     * 0 loads "images/maps/2_1.png". The first call for a slot builds a libGDX Texture, which
     * needs the GL context. Later calls return the same object.
     */
    public static Texture getMapTexture(int stage, int map_id) {
        if (mapTextures[stage - 1][map_id] == null)
        {
            mapTextures[stage - 1][map_id] = new Texture("images/maps/" +
                    Integer.toString(stage) + "_" + Integer.toString(map_id + 1) + ".png");
        }
        return mapTextures[stage - 1][map_id];
    }
}

/*
 * Central static store of game content, made of two parts. The first is per-stage tables of enemy
 * and boss templates, fixed at class load. The second is per-stage map template arrays that stay
 * empty until createMaps fills them from the AssetLoadingManager. Callers fetch a stage's enemy or
 * boss table, or ask getMapTemplate for a random map of a given stage and type, drawn with
 * DungeonCrawler.random. createMaps must run before any map lookup, because until then every array
 * slot is null and a lookup returns null. Stages are 1 to 3; other values fall back to stage 1 for
 * enemies and bosses but give null for maps.
 */
package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.AssetLoadingManager;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;

import java.util.HashMap;

public final class InfoMaster {

    private static HashMap<Integer, EnemyTemplate> enemyTemplates;
    private static ItemTemplate[] itemTemplates;

    /**
     * Arguments follow EnemyTemplate's constructor order. Ids in each normal table equal the array
     * index, 0 to 4 here, and the five entries match Config.enemiesCountStage1. Light distances
     * index ViewConfigGame.LIGHT_ENEMY_DISTANCE; stage 2 uses index 3, so that array needs at
     * least four entries.
     */
    private static final EnemyTemplate[] enemyTemplatesStage1 = {
            new EnemyTemplate("stage1_id_1", 0, 50, 1, 3, 4, 1, 10, 1, 2, 6, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 5, 3, 5, 5, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage1_id_2", 1, 35, 1, 5, 6, 2, 5, 3, 3, 3, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 8, 4, 10, 5, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage1_id_3", 2, 40, 2, 4, 5, 2, 5, 4, 2, 5, ViewConfigGame.LIGHT_COLOR_GREEN, ViewConfigGame.LIGHT_ENEMY_DISTANCE[1], 10, 4, 10, 3, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_GREEN),
            new EnemyTemplate("stage1_id_4", 3, 25, 1, 6, 7, 3, 0, 5, 3, 3, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 25, 5, 20, 5, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage1_id_5", 4, 35, 2, 4, 7, 2, 5, 4, 2, 5, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 15, 4, 15, 5, ItemCodes.WEAPON_TYPE_BOW, GameCodes.ANIMATION_CODE_PROJECTILE_ARROW),
    };

    /**
     * Boss ids follow stage times 100 plus index, here 100 and 101, which keeps them apart from
     * the normal ids 0 to 4.
     */
    private static final EnemyTemplate[] bossTemplatesStage1 = {
            new EnemyTemplate("stage1boss0", 100, 80, 3, 20, 25, 3, 10, 100, 3, 4, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 70, 5, 50, 10, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage1boss1", 101, 35, 3, 30, 35, 3, 5, 130, 3, 4, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 100, 5, 100, 15, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_GREEN),
    };

    /**
     * Five entries to match Config.enemiesCountStage2, with ids 0 to 4 again, so an id alone does
     * not identify a template across stages.
     */
    private static final EnemyTemplate[] enemyTemplatesStage2 = {
            new EnemyTemplate("stage2_id_1", 0, 50, 1, 11, 12, 2, 10, 10, 5, 8, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[1], 8, 8, 5, 5, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage2_id_2", 1, 25, 2, 13, 14, 3, 0, 15, 6, 4, ViewConfigGame.LIGHT_COLOR_GREEN, ViewConfigGame.LIGHT_ENEMY_DISTANCE[3], 12, 8, 20, 5, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_GREEN),
            new EnemyTemplate("stage2_id_3", 2, 20, 2, 13, 14, 4, 2, 6, 4, 6, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[2], 15, 8, 15, 4, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_ICE),
            new EnemyTemplate("stage2_id_4", 3, 15, 1, 14, 16, 4, 0, 23, 7, 4, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 35, 8, 50, 10, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage2_id_5", 4, 10, 2, 7, 8, 3, 0, 33, 8, 3, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 25, 7, 15, 5, ItemCodes.WEAPON_TYPE_BOW, GameCodes.ANIMATION_CODE_PROJECTILE_ARROW),
    };

    /**
     * Ids 200 and 201, under the same stage times 100 plus index pattern.
     */
    private static final EnemyTemplate[] bossTemplatesStage2 = {
            new EnemyTemplate("stage2boss0", 200, 80, 3, 45, 50, 6, 10, 400, 5, 8, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 150, 10, 125, 10, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage2boss1", 201, 35, 3, 60, 65, 6, 5, 700, 5, 8, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 200, 10, 250, 15, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_FIRE),
    };

    /**
     * Four entries, matching Config.enemiesCountStage3, with ids 0 to 3.
     */
    private static final EnemyTemplate[] enemyTemplatesStage3 = {
            new EnemyTemplate("stage3_id_1", 0, 40, 1, 23, 35, 4, 5, 50, 7, 7, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[2], 30, 10, 40, 10, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage3_id_2", 1, 30, 2, 24, 30, 4, 0, 60, 9, 4, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[1], 40, 9, 25, 8, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage3_id_3", 2, 25, 2, 17, 20, 4, 5, 10, 7, 5, ViewConfigGame.LIGHT_COLOR_BLUE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[2], 30, 14, 30, 10, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_ICE),
            new EnemyTemplate("stage3_id_4", 3, 10, 2, 27, 35, 4, 0, 30, 5, 8, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[2], 40, 14, 40, 10, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_FIRE),
    };

    /**
     * Ids 300 and 301 complete the stage times 100 plus index pattern.
     */
    private static final EnemyTemplate[] bossTemplatesStage3 = {
            new EnemyTemplate("stage3boss0", 300, 80, 3, 100, 130, 10, 10, 600, 20, 7, ViewConfigGame.LIGHT_COLOR_WHITE, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 300, 10, 1000, 20, ItemCodes.WEAPON_TYPE_MELE, GameCodes.ANIMATION_CODE_PROJECTILE_BROWN),
            new EnemyTemplate("stage3boss1", 301, 35, 3, 130, 200, 10, 5, 800, 30, 7, ViewConfigGame.LIGHT_COLOR_RED, ViewConfigGame.LIGHT_ENEMY_DISTANCE[0], 500, 10, 2000, 20, ItemCodes.WEAPON_TYPE_MAGICKA, GameCodes.ANIMATION_CODE_PROJECTILE_FIRE),
    };

    /**
     * Sized by GameCodes counts at class load; every slot is null until createMaps runs.
     */
    private static MapTemplate[] mapStage1Init = new MapTemplate[GameCodes.MAPS_INIT_ON_STAGE_COUNT],
            mapStage1BossFight = new MapTemplate[GameCodes.MAPS_BOSS_ON_STAGE_COUNT],
            mapStage1Normal = new MapTemplate[GameCodes.MAPS_NORMAL_ON_STAGE_COUNT],
            mapStage2Init = new MapTemplate[GameCodes.MAPS_INIT_ON_STAGE_COUNT],
            mapStage2BossFight = new MapTemplate[GameCodes.MAPS_BOSS_ON_STAGE_COUNT],
            mapStage2Normal = new MapTemplate[GameCodes.MAPS_NORMAL_ON_STAGE_COUNT],
            mapStage3Init = new MapTemplate[GameCodes.MAPS_INIT_ON_STAGE_COUNT],
            mapStage3BossFight = new MapTemplate[GameCodes.MAPS_BOSS_ON_STAGE_COUNT],
            mapStage3Normal = new MapTemplate[GameCodes.MAPS_NORMAL_ON_STAGE_COUNT];

    /**
     * Two-level switch: stage selects a group of three arrays, type selects one of them, and
     * getRandomMapTemplate draws from it. For example, getMapTemplate(2,
     * GameCodes.MAP_TYPE_NORMAL) returns a random entry of mapStage2Normal. A stage outside 1 to
     * 3, or a type matching none of the three codes, reaches the final return null, so callers
     * must handle null.
     */
    public static MapTemplate getMapTemplate(int stage, int type) {
        switch (stage) {
            case 1:
                switch (type) {
                    case GameCodes.MAP_TYPE_INIT:
                        return getRandomMapTemplate(mapStage1Init);
                    case GameCodes.MAP_TYPE_NORMAL:
                        return getRandomMapTemplate(mapStage1Normal);
                    case GameCodes.MAP_TYPE_BOSSFIGHT:
                        return getRandomMapTemplate(mapStage1BossFight);
                }
                // Reached only when type matched no case; leaving the outer switch leads to the
                // null return.
                break;
            case 2:
                switch (type) {
                    case GameCodes.MAP_TYPE_INIT:
                        return getRandomMapTemplate(mapStage2Init);
                    case GameCodes.MAP_TYPE_NORMAL:
                        return getRandomMapTemplate(mapStage2Normal);
                    case GameCodes.MAP_TYPE_BOSSFIGHT:
                        return getRandomMapTemplate(mapStage2BossFight);
                }
                break;
            case 3:
                switch (type) {
                    case GameCodes.MAP_TYPE_INIT:
                        return getRandomMapTemplate(mapStage3Init);
                    case GameCodes.MAP_TYPE_NORMAL:
                        return getRandomMapTemplate(mapStage3Normal);
                    case GameCodes.MAP_TYPE_BOSSFIGHT:
                        return getRandomMapTemplate(mapStage3BossFight);
                }
                break;

        }
        return null;
    }

    /**
     * Draws an index below the array length from the shared DungeonCrawler.random, so picks follow
     * that generator's sequence. The array must be non-empty, and the result is null if createMaps
     * has not yet filled the slot.
     */
    public static MapTemplate getRandomMapTemplate(MapTemplate[] mapTemplates) {
        return mapTemplates[DungeonCrawler.random.nextInt(mapTemplates.length)];
    }

    /**
     * Returns the shared static array itself, and final only fixes the reference, so writing an
     * element through the result changes the table for all later callers. Any stage outside 1 to 3
     * gets the stage 1 table.
     */
    public static EnemyTemplate[] getEnemyTemplatesStage(int stage) {
        switch (stage) {
            case 1:
                return enemyTemplatesStage1;
            case 2:
                return enemyTemplatesStage2;
            case 3:
                return enemyTemplatesStage3;
        }
        return enemyTemplatesStage1;
    }

    /**
     * Same sharing and stage 1 fallback as getEnemyTemplatesStage, applied to the two-entry boss
     * tables.
     */
    public static EnemyTemplate[] getBossTemplateStage(int stage) {
        switch (stage) {
            case 1:
                return bossTemplatesStage1;
            case 2:
                return bossTemplatesStage2;
            case 3:
                return bossTemplatesStage3;
        }
        return bossTemplatesStage1;
    }

    // Map indices per stage: 0-1 init, 2-3 boss fight, 4-19 normal
    public static void createMaps(AssetLoadingManager assetLoadingManager) {
        // Each MapTemplate gets the same stage and index that are passed to
        // assetLoadingManager.getMaps, which keeps a template paired with its asset; init maps use
        // indices 0 up to MAPS_INIT_ON_STAGE_COUNT - 1.
        for (int i = 0; i < GameCodes.MAPS_INIT_ON_STAGE_COUNT; i++) {
            mapStage1Init[i] = new MapTemplate(1, i, GameCodes.MAP_TYPE_INIT, assetLoadingManager.getMaps(1, i));
        }

        // The + 2 offset puts boss maps right after the init maps only while
        // MAPS_INIT_ON_STAGE_COUNT is 2; changing that count without this offset makes indices
        // overlap or leave gaps.
        for (int i = 0; i < GameCodes.MAPS_BOSS_ON_STAGE_COUNT; i++) {
            mapStage1BossFight[i] = new MapTemplate(1, i + 2, GameCodes.MAP_TYPE_BOSSFIGHT, assetLoadingManager.getMaps(1, i + 2));
        }

        // The + 4 offset likewise assumes two init maps and two boss maps come before the normal
        // ones, so i = 0 loads map index 4.
        for (int i = 0; i < GameCodes.MAPS_NORMAL_ON_STAGE_COUNT; i++) {
            mapStage1Normal[i] = new MapTemplate(1, i + 4, GameCodes.MAP_TYPE_NORMAL, assetLoadingManager.getMaps(1, i + 4));
        }


        // Stage 2 repeats the stage 1 layout with the same counts and the same starting indices 0,
        // 2 and 4; only the stage number passed to getMaps changes.
        for (int i = 0; i < GameCodes.MAPS_INIT_ON_STAGE_COUNT; i++) {
            mapStage2Init[i] = new MapTemplate(2, i, GameCodes.MAP_TYPE_INIT, assetLoadingManager.getMaps(2, i));
        }

        for (int i = 0; i < GameCodes.MAPS_BOSS_ON_STAGE_COUNT; i++) {
            mapStage2BossFight[i] = new MapTemplate(2, i + 2, GameCodes.MAP_TYPE_BOSSFIGHT, assetLoadingManager.getMaps(2, i + 2));
        }

        for (int i = 0; i < GameCodes.MAPS_NORMAL_ON_STAGE_COUNT; i++) {
            mapStage2Normal[i] = new MapTemplate(2, i + 4, GameCodes.MAP_TYPE_NORMAL, assetLoadingManager.getMaps(2, i + 4));
        }

        // Stage 3 uses the same layout; once these loops end, every slot of all nine arrays holds
        // a new MapTemplate.
        for (int i = 0; i < GameCodes.MAPS_INIT_ON_STAGE_COUNT; i++) {
            mapStage3Init[i] = new MapTemplate(3, i, GameCodes.MAP_TYPE_INIT, assetLoadingManager.getMaps(3, i));
        }

        for (int i = 0; i < GameCodes.MAPS_BOSS_ON_STAGE_COUNT; i++) {
            mapStage3BossFight[i] = new MapTemplate(3, i + 2, GameCodes.MAP_TYPE_BOSSFIGHT, assetLoadingManager.getMaps(3, i + 2));
        }

        for (int i = 0; i < GameCodes.MAPS_NORMAL_ON_STAGE_COUNT; i++) {
            mapStage3Normal[i] = new MapTemplate(3, i + 4, GameCodes.MAP_TYPE_NORMAL, assetLoadingManager.getMaps(3, i + 4));
        }
    }
}

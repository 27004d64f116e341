/*
 * Builds a room template from a Tiled map by scanning three layers once, in the constructor, over
 * a grid the size of the configured room. The results are a walkability grid, an enemy-code grid
 * and a torch-code grid, plus the go-deeper tile on boss-fight maps. Callers then read these grids
 * through getters that return the arrays themselves rather than copies, so any change a caller
 * makes alters the template for everyone else holding it.
 */
package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public final class MapTemplate {
    private int id;
    private int stage;
    private int type;
    private TiledMap map;
    private Texture mapTexture;
    /**
     * Indexed [x][y]; true only where the first layer holds a tile whose id GameCodes.doContain
     * accepts for TILEMAP_WALKABLE.
     */
    private boolean[][] walkableArray;
    private int[][] enemyArray;
    private int[][] torchArray;
    /**
     * Allocated only for boss-fight maps; on every other map type it stays null, so callers must
     * check the type first.
     */
    private int[] goDeeperCoords;

    public MapTemplate(int stage, int id, int type, TiledMap map){
        this.id = id;
        this.stage = stage;
        this.type = type;
        this.map = map;

        // All three grids take their size from ViewConfigGame rather than from the layer; getCell
        // returns null for empty or out-of-layer cells, and those cells take the else branches.
        walkableArray = new boolean[ViewConfigGame.getMapRoomSizeX()][ViewConfigGame.getMapRoomSizeY()];
        enemyArray = new int[ViewConfigGame.getMapRoomSizeX()][ViewConfigGame.getMapRoomSizeY()];
        torchArray = new int[ViewConfigGame.getMapRoomSizeX()][ViewConfigGame.getMapRoomSizeY()];

        if(type == GameCodes.MAP_TYPE_BOSSFIGHT) goDeeperCoords = new int[2];

        // The walkable layer is taken by position (the first layer), while the enemy and torch
        // layers below are looked up by name.
        TiledMapTileLayer walkableLayer = (TiledMapTileLayer) map.getLayers().get(0);

        for (int i = 0; i < walkableArray.length; i++) {
            for(int j = 0; j <walkableArray[0].length; j++){
                if(walkableLayer.getCell(i,j) != null) {
                    if (GameCodes.doContain(GameCodes.TILEMAP_WALKABLE, walkableLayer.getCell(i,j).getTile().getId())) {
                        walkableArray[i][j] = true;
                    }
                    // If several go-deeper tiles exist, the scan order (x outer, y inner) leaves
                    // the coordinates of the last one, the one with the highest x and then the
                    // highest y.
                    if(type == GameCodes.MAP_TYPE_BOSSFIGHT && walkableLayer.getCell(i,j).getTile().getId() == GameCodes.TILEMAP_GO_DEEPER){
                        goDeeperCoords[0] = i;
                        goDeeperCoords[1] = j;
                    }
                }
                else walkableArray[i][j] = false;
            }
        }

        TiledMapTileLayer enemyLayer = (TiledMapTileLayer) map.getLayers().get("enemies");

        for (int i = 0; i < enemyArray.length; i++) {
            for(int j = 0; j <enemyArray[0].length; j++){
                if(enemyLayer.getCell(i,j) != null) {
                    // Only the two enemy tile ids are kept. A cell holding any other tile keeps
                    // the array default of 0, the same as an empty cell.
                    if(enemyLayer.getCell(i, j).getTile().getId() == GameCodes.TILEMAP_ENEMY_MELE) enemyArray[i][j] = GameCodes.TILEMAP_ENEMY_MELE;
                    else if(enemyLayer.getCell(i, j).getTile().getId() == GameCodes.TILEMAP_ENEMY_DISTANCE) enemyArray[i][j] = GameCodes.TILEMAP_ENEMY_DISTANCE;
                }
                else enemyArray[i][j] = 0;
            }
        }

        TiledMapTileLayer torchLayer = (TiledMapTileLayer) map.getLayers().get("torches");

        for (int i = 0; i < torchArray.length; i++) {
            for(int j = 0; j <torchArray[0].length; j++){
                if(torchLayer.getCell(i,j) != null) {
                    // The stored value is the torch tile id itself, one of four codes, which a
                    // reader can map to a facing; unknown ids stay 0.
                    if(torchLayer.getCell(i,j).getTile().getId() == GameCodes.TILEMAP_TORCH_LEFT) torchArray[i][j] = GameCodes.TILEMAP_TORCH_LEFT;
                    else if(torchLayer.getCell(i,j).getTile().getId() == GameCodes.TILEMAP_TORCH_BOTTOM) torchArray[i][j] = GameCodes.TILEMAP_TORCH_BOTTOM;
                    else if(torchLayer.getCell(i,j).getTile().getId() == GameCodes.TILEMAP_TORCH_RIGHT) torchArray[i][j] = GameCodes.TILEMAP_TORCH_RIGHT;
                    else if(torchLayer.getCell(i,j).getTile().getId() == GameCodes.TILEMAP_TORCH_TOP) torchArray[i][j] = GameCodes.TILEMAP_TORCH_TOP;
                }
                else torchArray[i][j] = 0;
            }
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean[][] getWalkableArray() {
        return walkableArray;
    }

    public int[][] getEnemyArray() {
        return enemyArray;
    }

    public int[][] getTorchArray() {
        return torchArray;
    }

    /**
     * Looked up in TextureManagerGame by stage and id on each call, not read from a field.
     */
    public Texture getMap() {
        return TextureManagerGame.getMapTexture(stage,id);
    }

    public int[] getGoDeeperCoords() {
        return goDeeperCoords;
    }
}

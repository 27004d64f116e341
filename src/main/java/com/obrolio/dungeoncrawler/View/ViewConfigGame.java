/*
 * Holds screen-size-dependent layout values for the game map, plus fixed animation, light and
 * colour constants. create() fills in the room size, map origin, camera zoom and position limits,
 * and per-tile coordinate tables; until it runs, those getters return 0 or null. Desktop uses a
 * wide room of 22x14 tiles and other platforms a tall 14x22 room, both made of 16-pixel tiles
 * centred on the screen. getCenterSegmentX/Y pick tile start coordinates from the tables for the
 * four edge positions.
 */
package com.obrolio.dungeoncrawler.View;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public final class ViewConfigGame {
    /**
     * w, h and isDesktop are read from Gdx when the class loads, so the class must not be touched
     * before the application is running.
     */
    public static final boolean isDesktop = Gdx.app.getType() == Application.ApplicationType.Desktop;
    public static final float w = Gdx.graphics.getWidth();
    public static final float h = Gdx.graphics.getHeight();
    // Map room size in tiles
    private static int MAP_ROOM_SIZE_X;
    private static int MAP_ROOM_SIZE_Y;
    // Map Initial Position
    private static float mapInitX;
    private static float mapInitY;
    private static float mapSizeX;
    private static float mapSizeY;
    private static float initCameraZoom;
    private static float cameraZoomInLimit;
    private static float cameraZoomOutLimit;
    private static float cameraPositionLimitXmin;
    private static float cameraPositionLimitXmax;
    private static float cameraPositionLimitYmin;
    private static float cameraPositionLimitYmax;
    private static float[] textureMapPosX;
    private static float[] textureMapPosY;
    private static float[] bodyMapPosX;
    private static float[] bodyMapPosY;
    public static final int MAP_TILE_SIZE_PX = 16;
    /**
     * Placeholder value; create() replaces it with w/120 on desktop or w/40 elsewhere.
     */
    private static float mapItemFontSize = w/50;
    public static float ANIMATION_TORCH_SPEED = 0.15f;
    public static float ANIMATION_PLAYER_IDLE_SPEED = 0.15f;
    public static float ANIMATION_PLAYER_MOVE_SPEED = 0.09f;
    public static float ANIMATION_PROJECTILE_SPEED = 0.05f;
    public static final int LIGHT_TORCH_SOFT = 48;
    public static final int LIGHT_PLAYER_SOFT = 48;
    public static final int LIGHT_PLAYER_DISTANCE = 128;
    /**
     * 128 - 16 = 112 pixels.
     */
    public static final int LIGHT_TORCH_DISTANCE = LIGHT_PLAYER_DISTANCE-16;
    public static final int LIGHT_ENEMY_SOFT = 96;
    public static float MAP_ANIMATION_DURATION = 0.3f;
    public static final Color[] LIGHT_PLAYER_COLOR = {new Color(0.95f, 0.95f, 0.95f, 0.65f), new Color(0.85f, 0.65f, 0.65f, 0.65f), new Color(0.85f, 0.75f, 1f, 0.75f)};
    public static final Color LIGHT_TORCH_COLOR = new Color(1f, 0.7f, 0.5f, 1f);
    public static final Color[] LIGHT_ENEMY_COLOR = {new Color(0.2f, 0.95f, 0.2f, 0.35f), new Color(0.6f, 0.2f, 0.2f, 0.35f), new Color(0.2f, 0.2f, 0.6f, 0.35f),new Color(0.6f, 0.6f, 0.8f, 0.3f)};
    public static final int[] LIGHT_ENEMY_DISTANCE = {32, 64, 96, 128};
    /**
     * Index constants that match, in order, the four entries of LIGHT_ENEMY_COLOR.
     */
    public static final int LIGHT_COLOR_GREEN = 0;
    public static final int LIGHT_COLOR_RED = 1;
    public static final int LIGHT_COLOR_BLUE = 2;
    public static final int LIGHT_COLOR_WHITE = 3;
    public static void create(){
        if(isDesktop){
            mapItemFontSize = w/120;
            MAP_ROOM_SIZE_X = 22;
            MAP_ROOM_SIZE_Y = 14;
            // Zoom that makes the room's pixel width fill the screen width. For example, with w =
            // 1280: 22 * 16 / 1280 = 0.275.
            initCameraZoom = MAP_ROOM_SIZE_X * MAP_TILE_SIZE_PX / w  ;
            mapSizeX = MAP_ROOM_SIZE_X*MAP_TILE_SIZE_PX;
            mapSizeY = MAP_ROOM_SIZE_Y*MAP_TILE_SIZE_PX;
            // The map is centred. With w = 1280 and mapSizeX = 352, mapInitX = 640 - 176 = 464.
            mapInitX = w/2 - mapSizeX/2;
            mapInitY = h/2 - mapSizeY/2;
            // The camera centre is kept 64 pixels (four tiles) inside each map edge. With mapInitX
            // = 464, X stays between 528 and 752.
            cameraPositionLimitXmax = mapInitX +mapSizeX -64;
            cameraPositionLimitXmin = mapInitX +64;
            cameraPositionLimitYmax = mapInitY +mapSizeY-64;
            cameraPositionLimitYmin = mapInitY +64;
        } else {
            mapItemFontSize = w/40;
            MAP_ROOM_SIZE_X = 14;
            MAP_ROOM_SIZE_Y = 22;
            initCameraZoom = MAP_ROOM_SIZE_X * MAP_TILE_SIZE_PX / w  ;
            mapSizeX = MAP_ROOM_SIZE_X*MAP_TILE_SIZE_PX;
            mapSizeY = MAP_ROOM_SIZE_Y*MAP_TILE_SIZE_PX;
            mapInitX = w/2 - mapSizeX/2;
            mapInitY = h/2 - mapSizeY/2;
            cameraPositionLimitXmax = mapInitX +mapSizeX -64;
            cameraPositionLimitXmin = mapInitX +64;
            cameraPositionLimitYmax = mapInitY +mapSizeY-64;
            cameraPositionLimitYmin = mapInitY +64;
        }
        // Zooming out is capped at 1.2 times the initial zoom, and zooming in at 0.4 times.
        cameraZoomOutLimit = initCameraZoom*1.2f;
        cameraZoomInLimit = initCameraZoom*0.4f;
        textureMapPosX = new float[MAP_ROOM_SIZE_X];
        textureMapPosY = new float[MAP_ROOM_SIZE_Y];
        bodyMapPosX = new float[MAP_ROOM_SIZE_X];
        bodyMapPosY = new float[MAP_ROOM_SIZE_Y];
        // Texture tables hold each tile's left or bottom edge: mapInitX + i * 16.
        for( int i = 0; i < textureMapPosX.length; i++){
            textureMapPosX[i] = mapInitX + i*MAP_TILE_SIZE_PX;
        }
        for( int i = 0; i < textureMapPosY.length; i++){
            textureMapPosY[i] = mapInitY + i*MAP_TILE_SIZE_PX;
        }
        // Body tables hold tile centres. w/2 - mapSizeX/2 equals mapInitX, and 16/2 adds the exact
        // 8-pixel half tile.
        for( int i = 0; i < bodyMapPosX.length; i++){
            bodyMapPosX[i] = w/2 - mapSizeX/2 + i*MAP_TILE_SIZE_PX + MAP_TILE_SIZE_PX/2;
        }
        for( int i = 0; i < bodyMapPosY.length; i++){
            bodyMapPosY[i] = h/2 - mapSizeY/2 + i*MAP_TILE_SIZE_PX + MAP_TILE_SIZE_PX/2;
        }
    }
    public static float getMapItemFontSize(){
        return mapItemFontSize;
    }
    public static int getMapRoomSizeX(){
        return MAP_ROOM_SIZE_X;
    }
    public static int getMapRoomSizeY(){
        return MAP_ROOM_SIZE_Y;
    }
    public static float getMapInitX(){
        return mapInitX;
    }
    public static float getMapInitY(){
        return mapInitY;
    }
    public static float getMapSizeX(){
        return mapSizeX;
    }
    public static float getMapSizeY(){
        return mapSizeY;
    }
    public static float getInitCameraZoom(){
        return initCameraZoom;
    }
    public static float getCameraZoomInLimit(){
        return cameraZoomInLimit;
    }
    public static float getCameraZoomOutLimit(){
        return cameraZoomOutLimit;
    }
    public static float getCameraPositionLimitXmax(){
        return cameraPositionLimitXmax;
    }
    public static float getCameraPositionLimitXmin(){
        return cameraPositionLimitXmin;
    }
    public static float getCameraPositionLimitYmax(){
        return cameraPositionLimitYmax;
    }
    public static float getCameraPositionLimitYmin(){
        return cameraPositionLimitYmin;
    }
    public static float[] getBodyMapPosX(){
        return bodyMapPosX;
    }
    public static float[] getTextureMapPosX(){
        return textureMapPosX;
    }
    public static float[] getBodyMapPosY(){
        return bodyMapPosY;
    }
    public static float[] getTextureMapPosY(){
        return textureMapPosY;
    }
    /**
     * Returns 0 for any code not listed. For top and bottom the index is (int)(roomSizeX/2 - 2): 9
     * on desktop (22 tiles) and 5 otherwise (14 tiles). Right uses the third tile from the end (19
     * on desktop) and left uses tile 0.
     */
    public static float getCenterSegmentX(int segmentNumber){
        float centerX = 0;
        switch (segmentNumber){
            case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP: centerX = textureMapPosX[(int)(MAP_ROOM_SIZE_X/2f-2f)];break;
            case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN: centerX = textureMapPosX[(int)(MAP_ROOM_SIZE_X/2f-2f)];break;
            case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT: centerX = textureMapPosX[textureMapPosX.length - 3];break;
            case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT: centerX = textureMapPosX[0];break;
        }
        return centerX;
    }
    /**
     * Mirrors getCenterSegmentX on the Y table: top uses the third tile from the end, bottom uses
     * tile 0, and left and right use (int)(roomSizeY/2 - 2), which is 5 on desktop (14 tiles) and
     * 9 otherwise (22 tiles).
     */
    public static float getCenterSegmentY(int segmentNumber){
        float centerY = 0;
        switch (segmentNumber){
            case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP: centerY = textureMapPosY[textureMapPosY.length - 3];break;
            case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN: centerY = textureMapPosY[0];break;
            case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT: centerY = textureMapPosY[(int)(MAP_ROOM_SIZE_Y/2f-2f)];break;
            case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT: centerY = textureMapPosY[(int)(MAP_ROOM_SIZE_Y/2f-2f)];break;
        }
        return centerY;
    }
}

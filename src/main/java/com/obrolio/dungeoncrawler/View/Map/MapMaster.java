/*
 * Moves and zooms one shared orthographic camera, draws the map through it, and turns screen input
 * into map tile indices for the model. On desktop, when no window is open, each draw call moves
 * the camera using the keyboard and mouse-edge flags, clamps it to the configured limits and
 * updates it. It then passes three batches to ModelMaster, in order, for the map, the text and the
 * minimap. Taps and hovers are flipped in y, unprojected through the camera and mapped to tile
 * indices by scanning the texture position arrays. The camera is static but is assigned only in
 * the constructor, so the static methods need an instance to exist first.
 */
package com.obrolio.dungeoncrawler.View.Map;

import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/** Class handles camera input and raw drawings of the map. */
public class MapMaster {
    /**
     * Assigned only by the constructor; any static method called before a MapMaster exists
     * dereferences null.
     */
    private static OrthographicCamera camera;
    /**
     * Set by the scroll*On and scroll*Off methods and ORed with the matching mouse flag in draw.
     */
    private static boolean scrollingLeft, scrollingRight, scrollingUp, scrollingDown;
    private static boolean mouseScrollingLeft,mouseScrollingRight,mouseScrollingUp,mouseScrollingDown;
    /**
     * desktopMoveTick is in world units per second because draw multiplies it by frame time, so a
     * 1/60 s frame moves 2.5 units; desktopZoomTick is the zoom change per wheel unit.
     */
    private final float desktopZoomTick = 0.01f, desktopMoveTick = 150;
    /**
     * Baseline for pinch zoom, refreshed only in the constructor and in panStop.
     */
    private float currentZoom;
    /**
     * Only gameBatch gets the camera projection; textBatch and topBatch keep their own projection,
     * so the model draws text and the minimap in screen space.
     */
    private SpriteBatch gameBatch, textBatch, topBatch;

    public MapMaster() {
        camera = new OrthographicCamera(ViewConfigGame.getMapSizeX(), ViewConfigGame.getMapSizeY());
        camera.setToOrtho(false);
        camera.zoom = ViewConfigGame.getInitCameraZoom();
        currentZoom = camera.zoom;

        gameBatch = new SpriteBatch();
        textBatch = new SpriteBatch();
        topBatch = new SpriteBatch();
    }//MapMaster
   
    public void draw() {
        if (ViewConfigUi.isDesktop && !UiMaster.isAnyWindowUp())    {
            // Opposite flags held together cancel out, because both offsets are applied.
            if (scrollingDown || mouseScrollingDown) camera.position.y -= Gdx.graphics.getDeltaTime() * desktopMoveTick;
            if (scrollingUp || mouseScrollingUp) camera.position.y += Gdx.graphics.getDeltaTime() * desktopMoveTick;
            if (scrollingRight || mouseScrollingRight) camera.position.x += Gdx.graphics.getDeltaTime() * desktopMoveTick;
            if (scrollingLeft || mouseScrollingLeft) camera.position.x -= Gdx.graphics.getDeltaTime() * desktopMoveTick;

            // Clamping after the offsets keeps keyboard scrolling inside the configured bounds.
            if (camera.position.x > ViewConfigGame.getCameraPositionLimitXmax()) {
                camera.position.x = ViewConfigGame.getCameraPositionLimitXmax();
            }
            else if (camera.position.x < ViewConfigGame.getCameraPositionLimitXmin()) {
                camera.position.x = ViewConfigGame.getCameraPositionLimitXmin();
            }
            if (camera.position.y > ViewConfigGame.getCameraPositionLimitYmax()) {
                camera.position.y = ViewConfigGame.getCameraPositionLimitYmax();
            }
            else if (camera.position.y < ViewConfigGame.getCameraPositionLimitYmin()) {
                camera.position.y = ViewConfigGame.getCameraPositionLimitYmin();
            }
        }

        // Rebuilds the combined matrix so this frame's moves and zoom changes, including those
        // from input callbacks, reach gameBatch below.
        camera.update();


        gameBatch.setProjectionMatrix(camera.combined);
        ModelMaster.draw(gameBatch, camera);


        // Text and minimap are drawn after the map so they cover it.
        textBatch.begin();
        ModelMaster.drawText(textBatch);
        textBatch.end();

        topBatch.begin();
        ModelMaster.drawMinimap(topBatch);
        topBatch.end();
    }//draw


    public static void mapHover(float x, float y) {
        // Input y counts down from the top while world y counts up, so y is flipped before
        // unprojecting with the current position and zoom.
        Vector3 touch = new Vector3(x, ViewConfigGame.h - y, 0);
        camera.unproject(touch);

        MapHandler.enemySelecting(getTouchedX(touch.x), getTouchedY(touch.y));
    }//mapHover

    public static float getZoom() {
        return camera.zoom;
    }//getZoom

    /**
     * libGDX writes the screen coordinates into the given vector and returns that same vector.
     */
    public static Vector3 project(Vector3 xy) {
        return camera.project(xy, 0, 0, ViewConfigGame.w, ViewConfigGame.h);
    }//project

    public static void tap(float x, float y) {
        Vector3 touch = new Vector3(x, ViewConfigGame.h - y, 0);
        camera.unproject(touch);

        ModelMaster.mapTapped(getTouchedX(touch.x), getTouchedY(touch.y));
    }//tap

    public static Vector3 getCameraPos() {
        // Returns the live position vector, so a caller that changes it moves the camera.
        return camera.position;
    }//getCameraPos

    public void zoomCamera(float initialDistance, float distance) {
       // Scales from the zoom saved at gesture start, not the running zoom, so repeated calls
       // don't compound; fingers starting 200 apart and now 400 apart with currentZoom 1 give 0.5,
       // which is closer in.
       camera.zoom =  initialDistance / distance * currentZoom;
       if (camera.zoom < ViewConfigGame.getCameraZoomInLimit()) {
           camera.zoom = ViewConfigGame.getCameraZoomInLimit();
       }
       else if (camera.zoom > ViewConfigGame.getCameraZoomOutLimit()) {
           camera.zoom = ViewConfigGame.getCameraZoomOutLimit();
       }
    }//zoomCamera

    public void zoomCameraDesktop(int value) {
        // A positive value zooms out; a value of 3 adds 0.03 before clamping.
        camera.zoom += value * desktopZoomTick;
        if (camera.zoom < ViewConfigGame.getCameraZoomInLimit()) {
            camera.zoom = ViewConfigGame.getCameraZoomInLimit();
        }
        else if (camera.zoom > ViewConfigGame.getCameraZoomOutLimit()) {
            camera.zoom = ViewConfigGame.getCameraZoomOutLimit();
        }
    }

    public static void setMouseScrollingDown(boolean mouseScrollingDown) {
        MapMaster.mouseScrollingDown = mouseScrollingDown;
    }

    public static void setMouseScrollingLeft(boolean mouseScrollingLeft) {
        MapMaster.mouseScrollingLeft = mouseScrollingLeft;
    }

    public static void setMouseScrollingRight(boolean mouseScrollingRight) {
        MapMaster.mouseScrollingRight = mouseScrollingRight;
    }

    public static void setMouseScrollingUp(boolean mouseScrollingUp) {
        MapMaster.mouseScrollingUp = mouseScrollingUp;
    }

    public void panStop() {
        // Saves the zoom the gesture ended on as the baseline for the next pinch.
        currentZoom = camera.zoom;
    }//panStop

    public void moveCamera(float x,float y, float deltaX, float deltaY) {
        // Drag deltas are scaled by zoom so the map follows the finger at any zoom; x is
        // subtracted and y added because screen y grows downward.
        camera.position.set(camera.position.x - deltaX * camera.zoom, camera.position.y + deltaY * camera.zoom,1);

        if (camera.position.x > ViewConfigGame.getCameraPositionLimitXmax()) {
            camera.position.x = ViewConfigGame.getCameraPositionLimitXmax();
        }
        else if (camera.position.x < ViewConfigGame.getCameraPositionLimitXmin()) {
            camera.position.x = ViewConfigGame.getCameraPositionLimitXmin();
        }
        if (camera.position.y > ViewConfigGame.getCameraPositionLimitYmax()) {
            camera.position.y = ViewConfigGame.getCameraPositionLimitYmax();
        }
        else if (camera.position.y < ViewConfigGame.getCameraPositionLimitYmin()){
            camera.position.y = ViewConfigGame.getCameraPositionLimitYmin();
        }

    }//moveCamera

    /**
     * Returns i-1 for the first boundary i greater than x; with boundaries {0,32,64}, x=40 gives
     * 1, while x=-5 (i=0) and x=100 (no boundary greater) both give 0, so the boundaries are
     * expected to be ascending.
     */
    private static int getTouchedX(float x) {
        int found = 0;
        int res = 0;
        for (int i = 0; i < ViewConfigGame.getTextureMapPosX().length; i++) {
            // The found flag keeps the first match, but the loop still walks the whole array.
            if (found == 0 && x < ViewConfigGame.getTextureMapPosX()[i]) {
                if (i != 0) {
                    res = i - 1;
                }
                found = 1;
            }
        }

        return res;
    }//getTouchedX

    /**
     * Same scan as getTouchedX, on the y boundaries.
     */
    private static int getTouchedY(float y) {
        int found = 0;
        int res = 0;
        for (int i = 0; i < ViewConfigGame.getTextureMapPosY().length; i++) {
            if (found == 0 && y < ViewConfigGame.getTextureMapPosY()[i]) {
                if (i != 0) {
                    res = i-1;
                }
                found = 1;
            }
        }
        return res;
    }//getTouchedY

    public static void scrollDownOn() {
        scrollingDown = true;
    }//scrollDownOn

    public static void scrollUpOn() {
        scrollingUp = true;
    }//scrollUpOn

    public static void scrollRightOn() {
        scrollingRight = true;
    }//scrollRightOn

    public static void scrollLeftOn() {
        scrollingLeft = true;
    }//scrollLeftOn

    public static void scrollDownOff() {
        scrollingDown = false;
    }//scrollDownOff

    public static void scrollUpOff() {
        scrollingUp = false;
    }//scrollUpOff

    public static void scrollRightOff() {
        scrollingRight = false;
    }//scrollRightOff

    public static void scrollLeftOff() {
        scrollingLeft = false;
    }//scrollLeftOff


}

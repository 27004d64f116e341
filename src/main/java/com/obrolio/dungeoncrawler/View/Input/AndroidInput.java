/*
 * Receives touch gestures from a libGDX GestureDetector and forwards taps, long presses, pans, pan
 * ends and zoom distances to ViewMaster, each only while a DungeonCrawler flag reports the game as
 * displayed or started. Fling, pinch, pinchStop and touchDown do nothing. Every method returns
 * false, so no gesture is reported as consumed.
 */
package com.obrolio.dungeoncrawler.View.Input;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.View.ViewMaster;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class AndroidInput implements GestureDetector.GestureListener {
    @Override
    public boolean tap(float x, float y, int count, int button) {
        if (DungeonCrawler.isGameDisplay) {
            ViewMaster.tap(x, y);
        }
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        // A long press sends its point to the same mapHover call that the desktop mouse uses on
        // every move.
        if (DungeonCrawler.isGameStarted) {
            ViewMaster.mapHover(x, y);
        }
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if (DungeonCrawler.isGameStarted()) {
            // The camera does not move while an inner window is up, but panStop below is still
            // called when the pan ends.
            if (!ViewMaster.isInnerWindowUp()) {
                ViewMaster.moveCamera(x, y, deltaX, deltaY);
            }
        }
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        if (DungeonCrawler.isGameStarted()) {
            ViewMaster.panStop();
        }
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        if (DungeonCrawler.isGameStarted) {
            ViewMaster.zoomCamera(initialDistance, distance);
        }
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }
}

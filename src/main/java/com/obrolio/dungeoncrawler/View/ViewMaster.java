/*
 * Routes input and drawing to the map and UI layers. The constructor stores both layers in static
 * fields, and the static methods use them, so a ViewMaster must be constructed before any input
 * arrives. draw() paints the map first and the UI on top.
 */
package com.obrolio.dungeoncrawler.View;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.View.Map.MapMaster;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.badlogic.gdx.utils.Disposable;

import static com.obrolio.dungeoncrawler.View.ViewConfigUi.h;

public class ViewMaster implements Disposable {
    private static UiMaster uiMaster ;
    private static MapMaster mapMaster ;
    public ViewMaster(){
        mapMaster = new MapMaster();
        uiMaster = new UiMaster();
    }
    public void draw(){
        mapMaster.draw();
        uiMaster.draw();
    }
    public static void tap(float x, float y){
        if(DungeonCrawler.isGameStarted){
            // Y is flipped with h - y to convert from the input's top-down Y to the layers'
            // bottom-up Y. The UI gets the tap first, and the map receives it only when the UI
            // does not consume it.
            if(!UiMaster.tap(x, h-y)){
                MapMaster.tap(x,h-y);
            }
        } else if(DungeonCrawler.isGameDisplay){
            // Character selection receives the unflipped y.
            DungeonCrawler.tapSelectCharacter(x, y);
        }
    }
    public static void mapHover(float x, float y){
        MapMaster.mapHover(x,h-y);
    }
    public static void moveCamera(float x, float y, float deltaX, float deltaY){
        mapMaster.moveCamera(x, y, deltaX, deltaY);
    }
    public static void zoomCamera(float initialDistance, float distance){
        mapMaster.zoomCamera(initialDistance, distance);
    }
    public static void zoomCameraDesktop(int amount){
        mapMaster.zoomCameraDesktop(amount);
    }
    public static boolean isInnerWindowUp(){
        return uiMaster.isInnerWindowUp();
    }
    public static void panStop(){
        mapMaster.panStop();
    }
    /**
     * Key-down and key-up pairs start and stop map scrolling, one direction each for W, A, S and
     * D.
     */
    public static void desktopDownW(){
        MapMaster.scrollUpOn();
    }
    public static void desktopDownA(){
        MapMaster.scrollLeftOn();
    }
    public static void desktopDownS(){
        MapMaster.scrollDownOn();
    }
    public static void desktopDownD(){
        MapMaster.scrollRightOn();
    }
    public static void desktopUpW(){
        MapMaster.scrollUpOff();
    }
    public static void desktopUpA(){
        MapMaster.scrollLeftOff();
    }
    public static void desktopUpS(){
        MapMaster.scrollDownOff();
    }
    public static void desktopUpD(){
        MapMaster.scrollRightOff();
    }
    @Override
    public void dispose() {

    }
}

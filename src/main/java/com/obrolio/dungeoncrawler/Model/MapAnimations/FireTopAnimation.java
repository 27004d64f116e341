/*
 * Shows the fire frames from TextureManagerGame as a TopAnimation on one map cell and lights that
 * cell with a box2dLight PointLight. delete releases the light when the animation is removed.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;

final class FireTopAnimation extends TopAnimation {

    PointLight pointLight;

    public FireTopAnimation(RayHandler rayHandler, int posX, int posY){
        super(TextureManagerGame.getFireAnimation(), posX, posY);
        // Light uses 20 rays and sits 8 units past the cell's body-map position on each axis.
        pointLight = new PointLight(rayHandler, 20, ViewConfigGame.LIGHT_TORCH_COLOR, ViewConfigGame.LIGHT_ENEMY_DISTANCE[1], ViewConfigGame.getBodyMapPosX()[posX]+8, ViewConfigGame.getBodyMapPosY()[posY]+8);
        pointLight.setSoftnessLength(48f);
    }

    @Override
    void delete() {
        pointLight.remove(true);
    }
}

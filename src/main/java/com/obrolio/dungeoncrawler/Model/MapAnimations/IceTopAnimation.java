/*
 * Shows the ice frames from TextureManagerGame as a TopAnimation on one map cell, with a blue
 * PointLight on that cell. delete releases the light when the animation is removed.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;

final class IceTopAnimation extends TopAnimation {

    PointLight pointLight;

    public IceTopAnimation(RayHandler rayHandler, int posX, int posY){
        super(TextureManagerGame.getIceAnimation(), posX, posY);
        // Same placement as the fire light: 20 rays, 8 units past the cell's body-map position on
        // each axis.
        pointLight = new PointLight(rayHandler, 20, ViewConfigGame.LIGHT_ENEMY_COLOR[ViewConfigGame.LIGHT_COLOR_BLUE], ViewConfigGame.LIGHT_ENEMY_DISTANCE[1], ViewConfigGame.getBodyMapPosX()[posX]+8, ViewConfigGame.getBodyMapPosY()[posY]+8);
        pointLight.setSoftnessLength(48f);
    }

    @Override
    void delete() {
        pointLight.remove(true);
    }
}

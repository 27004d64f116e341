/*
 * Grass tile object whose fireUp asks the map animation handler to show fire on top of it; the
 * handler is fetched from ModelMaster once, when the object is created.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import com.obrolio.dungeoncrawler.Model.MapAnimations.MapAnimationHandler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;

public final class GrassOnMap implements Fireable {
    private MapAnimationHandler animationHandler = ModelMaster.getMapAnimationHandler();

    @Override
    public void fireUp() {
        animationHandler.displayFireTop(this);
    }
}

package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import com.obrolio.dungeoncrawler.Model.MapAnimations.MapAnimationHandler;

public final class GrassOnMap implements Fireable {
    private MapAnimationHandler animationHandler;

    @Override
    public void fireUp() {
        animationHandler.displayFireTop(this);
    }
}

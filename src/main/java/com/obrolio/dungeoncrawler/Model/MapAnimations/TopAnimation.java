/*
 * Base for one-shot animations drawn over a map cell. draw advances the clock and renders the
 * current frame until MAP_ANIMATION_DURATION passes, then asks MapHandler to delete the animation.
 * delete is a no-op hook that the fire and ice subclasses override to remove their lights.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class TopAnimation{

    boolean isEnded;
    protected Animation<TextureRegion> animation;
    protected float x;
    protected float y;
    protected float stateTime;

    //gridX and gridY are map cell coordinates
    public TopAnimation(Animation<TextureRegion> newAnimation, int gridX, int gridY){
        this.animation = newAnimation;
        this.x = ViewConfigGame.getTextureMapPosX()[gridX]-8f;
        this.y = ViewConfigGame.getTextureMapPosY()[gridY]-8f;
        this.stateTime = 0f;
        this.isEnded = false;
    }

    public void draw(SpriteBatch batch){
        // The check comes before the increment, so the last drawn frame can run up to one frame
        // past the duration.
        if(stateTime<=ViewConfigGame.MAP_ANIMATION_DURATION) {
            stateTime += Gdx.graphics.getDeltaTime();
            batch.draw(animation.getKeyFrame(stateTime), x, y);
        }else{
            MapHandler.deleteAnimation(this);
        }
    }

    void delete(){

    }

}

/*
 * Keeps the live projectiles and the over-cell animations for the map and draws them each frame.
 * showProjectile, showFire and showIce create their list on first use and append a new object.
 * draw advances and renders each entry, and deleteAnimation takes one out again; for a top
 * animation it first lets the entry release its light. Projectile and top-animation draws can ask
 * MapHandler to delete themselves while draw is still looping. The power-up and fire display
 * methods have empty bodies.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.Model.OnMapObjects.Fireable;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

// All map animations in single place where affects our character.

public final class MapAnimationHandler {

    /**
     * Null until the first showProjectile call, and draw skips it while null.
     */
    Array<Image> projectiles;
    /**
     * Null until the first showFire or showIce call.
     */
    Array<TopAnimation> topAnimations;


    //Show Attack animation and timing
    public void showProjectile(OnMapCharacter attacker, OnMapCharacter attacked, Animation<SpriteDrawable> projectileAnimation){
        //First create Objects
        if(projectiles ==null){
            projectiles = new Array<Image>();
        }
        projectiles.add(new ProjectileObject(attacker, attacked, projectileAnimation));
    }

    public void showStrPowerUp(OnMapCharacter onMapCharacter){

    }

    public void hideStrPowerUp(OnMapCharacter onMapCharacter){

    }

    public void showIntPowerUp(OnMapCharacter onMapCharacter){

    }

    public void hideIntPowerUp(OnMapCharacter onMapCharacter){

    }

    public void showAgiPowerUp(OnMapCharacter onMapCharacter){

    }

    public void hideAgiPowerUp(OnMapCharacter onMapCharacter){

    }

    //Animate fire above Object!
    public void showFire(RayHandler rayHandler, int gridX, int gridY){

        if(topAnimations==null){
            topAnimations = new Array<TopAnimation>();
        }

        topAnimations.add(new FireTopAnimation(rayHandler, gridX, gridY));
    }

    public void displayFireBottom(Fireable onMapFireable){

    }

    public void displayFireTop(Fireable onMapFreezeable){

    }

    //Animate ice above Object!
    public void showIce(RayHandler rayHandler, int gridX, int gridY){
        if(topAnimations ==null){
            topAnimations = new Array<TopAnimation>();
        }

        topAnimations.add(new IceTopAnimation(rayHandler, gridX, gridY));
    }



    //Render function for drawing objects
    public void draw(SpriteBatch batch){

        // PROJECTILES
        if(projectiles!=null) {
            // Counting down from the end means removing the entry at i during its own draw leaves
            // the lower, not yet visited, indices in place.
            for (int i = projectiles.size - 1; i >= 0; i--) {
                Image projectile = projectiles.get(i);
                // act runs the moveTo action queued in ProjectileObject, so the image moves toward
                // its target.
                projectile.act(Gdx.graphics.getDeltaTime());
                projectile.draw(batch, 1f);
            }
        }

        // TOP ANIMATION
        if(topAnimations!=null) {
            for (int i = topAnimations.size - 1; i >= 0; i--) {
                topAnimations.get(i).draw(batch);
            }
        }

    }

    //Delete animation
    public void deleteAnimation(ProjectileObject projectileObject){
        // The object must be in the list: otherwise indexOf returns -1 and removeIndex throws. A
        // call made before any projectile exists throws too, because the list is still null.
        projectiles.removeIndex(projectiles.indexOf(projectileObject, false));
    }

    public void deleteAnimation(TopAnimation topAnimation){
        // The light is released before the entry leaves the list.
        topAnimation.delete();
        topAnimations.removeIndex(topAnimations.indexOf(topAnimation, false));
    }



}

/*
 * An Image that flies a projectile animation from the attacker's cell to the attacked cell and
 * removes itself when its flight time runs out. The constructor sets that time from the cell
 * distance, places and rotates the image, and queues a moveTo action. MapAnimationHandler.draw
 * calls act to move it and draw to render it. Each draw advances the frame clock, swaps in the
 * current key frame and, once the clock passes the flight time, asks MapHandler to delete it.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class ProjectileObject extends Image {

    float statetime;
    float lifeTime;
    Animation<SpriteDrawable> animation;
    OnMapCharacter character;

    public ProjectileObject(OnMapCharacter attacker, OnMapCharacter attacked, Animation<SpriteDrawable> newAnimation){
        // The first key frame gives the Image a drawable before any draw runs.
        super(newAnimation.getKeyFrame(0f));
        statetime = 0f;
        animation = newAnimation;
        character = attacker;

        int posX = attacker.getPosX();
        int posY = attacker.getPosY();
        int toPosX = attacked.getPosX();
        int toPosY = attacked.getPosY();

        // flight time grows with the distance in cells
        lifeTime = (Math.abs(posX - toPosX)+ Math.abs(posY- toPosY)) * GameCodes.PROJECTILE_SPEED;

        setSize(16f, 16f);
        setPosition(ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY]);
        // A centred origin makes the rotation turn the 16×16 image in place.
        setOrigin(getWidth()/2f, getHeight()/2f);

        // Horizontal direction wins, so a diagonal shot points left or right. With no offset at
        // all, the rotation stays at its default of 0.
        if(toPosX < posX){
            setRotation(270f);
        }else if(toPosX > posX){
            setRotation(90f);
        }else if(toPosY < posY){
            setRotation(0f);
        }else if(toPosY > posY){
            setRotation(180f);
        }

        addAction(Actions.sequence(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[toPosX], ViewConfigGame.getTextureMapPosY()[toPosY], lifeTime)));

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        statetime +=Gdx.graphics.getDeltaTime();
        if(statetime>lifeTime) {

            //Delete visual object
            MapHandler.deleteAnimation(this);

        }

        // Runs even after deletion was requested, so the last frame still updates.
        this.setDrawable(animation.getKeyFrame(statetime));

    }
}

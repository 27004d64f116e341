/*
 * Wall torch drawn as a looping animation and lit by a box2d point light at its tile. The rotation
 * picks a 2-pixel nudge toward one side of the tile and also rotates the sprite around its centre.
 * The light is placed at a fixed spot with no body attached, and resetLights rebuilds it for a new
 * RayHandler.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Torch {
    private Animation<TextureRegion> animation;
    private int posX;
    private int posY;
    private float x;
    private float y;
    private PointLight torchLight;
    private int rotation;
    private float statetime = 0;

    public Torch(int posX, int posY, int rotation, RayHandler rayHandler){
        animation = TextureManagerGame.getTorchAnimation();

        this.posX = posX;
        this.posY = posY;
        this.rotation = rotation;

        // Only 0, 90, 180 and 270 set a position; any other rotation leaves x and y at 0.
        switch (this.rotation){
            case 0:
                x = ViewConfigGame.getTextureMapPosX()[posX];
                y = ViewConfigGame.getTextureMapPosY()[posY] + 2;
                break;
            case 90:
                x = ViewConfigGame.getTextureMapPosX()[posX] - 2;
                y = ViewConfigGame.getTextureMapPosY()[posY];
                break;
            case 180:
                x = ViewConfigGame.getTextureMapPosX()[posX];
                y = ViewConfigGame.getTextureMapPosY()[posY] - 2;
                break;
            case 270:
                x = ViewConfigGame.getTextureMapPosX()[posX] + 2;
                y = ViewConfigGame.getTextureMapPosY()[posY];
                break;

        }

        // 100 rays at the tile's body position offset by 8 on each axis. Unlike the player's
        // light, it is not attached to a body, so it stays where it is placed.
        torchLight = new PointLight(rayHandler, 100, ViewConfigGame.LIGHT_TORCH_COLOR, ViewConfigGame.LIGHT_TORCH_DISTANCE, ViewConfigGame.getBodyMapPosX()[this.posX] + 8f, ViewConfigGame.getBodyMapPosY()[this.posY] + 8f);
        torchLight.setSoftnessLength(ViewConfigGame.LIGHT_TORCH_SOFT);
    }

    public void draw(SpriteBatch batch){
        // Each torch keeps its own elapsed time, advanced by the frame delta, so its looping
        // animation runs independently of the other torches.
        statetime += Gdx.graphics.getDeltaTime();
        // Drawn 16x16 with origin (8, 8), the sprite's centre, so the rotation turns it in place
        // around its middle.
        batch.draw(animation.getKeyFrame(statetime,true),x,y,8f,8f,16f,16f,1,1,rotation);
    }

    public void resetLights(RayHandler rayHandler){
        // Creates a new light with the same settings as the constructor; the old torchLight
        // reference is replaced.
        torchLight = new PointLight(rayHandler, 100, ViewConfigGame.LIGHT_TORCH_COLOR, ViewConfigGame.LIGHT_TORCH_DISTANCE, ViewConfigGame.getBodyMapPosX()[posX] + 8f, ViewConfigGame.getBodyMapPosY()[posY] + 8f);
        torchLight.setSoftnessLength(ViewConfigGame.LIGHT_TORCH_SOFT);
    }
}

/*
 * Loading splash with its own batch and textures loaded straight from files: a background
 * stretched over the window and one of five progress images drawn above it. draw picks the image
 * from the progress value in steps of 0.2, and dispose frees everything the constructor created.
 */
package com.obrolio.dungeoncrawler.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public final class LoadingScreen implements Disposable {

    private SpriteBatch batch;
    private Texture bg;
    private Texture[] bar;

    private float barX, barY, barW, barH;

    public LoadingScreen() {
        //background
        batch = new SpriteBatch();
        bg = new Texture("images/loading/bg.jpg");

        //bars
        bar = new Texture[5];
        for (int i = 0; i < bar.length; i++) {
            bar[i] = new Texture("images/loading/" + Integer.toString(i) + ".png");
        }
        // The bar is square, a fifth of the shorter window side, so a 1080 by 1920 window gives
        // 216, centred horizontally at 45% of the height.
        barW = (Gdx.graphics.getWidth() < Gdx.graphics.getHeight() ? Gdx.graphics.getWidth() : Gdx.graphics.getHeight()) / 5f;
        barH = barW;
        barX = Gdx.graphics.getWidth() / 2f - barW / 2;
        barY = Gdx.graphics.getHeight() * 0.45f;
    }

    public void draw(float progress) {
        batch.begin();
        batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Progress 0.5 is not below 0.4 but is below 0.6, so bar[2] is drawn; negative values use
        // bar[0], and anything at or above 0.8, including values past 1, uses bar[4].
        if (progress < 0.2f) {
            batch.draw(bar[0], barX, barY, barW, barH);
        } else {
            if (progress < 0.4f) {
                batch.draw(bar[1], barX, barY, barW, barH);
            } else {
                if (progress < 0.6f) {
                    batch.draw(bar[2], barX, barY, barW, barH);
                } else {
                    if (progress < 0.8f) {
                        batch.draw(bar[3], barX, barY, barW, barH);
                    } else {
                        batch.draw(bar[4], barX, barY, barW, barH);
                    }
                }
            }
        }
        batch.end();
    }

    @Override
    public void dispose() {
        // Frees the background, the batch and all five bar textures.
        bg.dispose();
        batch.dispose();
        for (Texture tex : bar) {
            tex.dispose();
        }
    }
}

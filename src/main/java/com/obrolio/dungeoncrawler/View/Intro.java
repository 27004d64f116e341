/*
 * Full-screen paged overlay: draw paints a black backdrop over the whole UI and the current page
 * texture inside the main inner window. show rewinds to the first page and raises the visibility
 * flag, and hide lowers it. tap advances the page counter when it lands in a thin strip at the
 * window's edge.
 */
package com.obrolio.dungeoncrawler.View;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

final class Intro implements Disposable {
    private TextureRegion bg;
    private Array<Texture> screens;
    private boolean isUp;
    private int actualPage;

    public Intro() {
        bg = TextureManagerUi.getUiTextures().get(TextureCodes.BLACK_COLOR);
        isUp = false;
        actualPage = 0;
    }

    public void draw(SpriteBatch batch) {
        batch.draw(bg, 0, 0, ViewConfigUi.w, ViewConfigUi.h);
        batch.draw(screens.get(actualPage), ViewConfigUi.getMain_innerWindowX(),
                ViewConfigUi.getMain_innerWindowY(),
                ViewConfigUi.getMain_innerWindowW(),
                ViewConfigUi.getMain_innerWindowH());
    }

    public boolean tap(float x, float y) { //turn the page when tapping the first tenth of the inner window
        if (x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW()) {
            // The strip is a tenth of the window height measured from its y, so a 600-high window
            // at y 100 accepts y from 100 to 160, both ends excluded.
            if (y > ViewConfigUi.getMain_innerWindowY() && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH() / 10f) {
                actualPage++;
                return true;
            }
        }
        return false;
    }

    public boolean isUp(){
        return isUp;
    }

    public void show(){
        actualPage = 0;
        isUp = true;
        dispose();
    }

    public void hide(){
        isUp = false;
    }

    @Override
    public void dispose() {
        // The null guard lets dispose run more than once; the list is emptied and dropped after
        // each texture is freed.
        if (screens != null) {
            for (Texture tex : screens) {
                tex.dispose();
            }
            screens.clear();
            screens = null;
        }
    }
}

/*
 * Base row of the settings window. It keeps the type and offers empty draw, show, hide and tap
 * hooks for subclasses.
 */
package com.obrolio.dungeoncrawler.View.Ui.Settings;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

class SettingsLine {

    private int type;

    SettingsLine(int index, int type, Stage stage) {
        this.type = type;
    }

    public void draw(SpriteBatch batch) {

    }

    public void show() {

    }

    public void hide() {

    }

    public void tap(float x, float y) {

    }

}

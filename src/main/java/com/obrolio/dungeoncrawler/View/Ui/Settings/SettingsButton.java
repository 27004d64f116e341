/*
 * Image actor for the settings button on the main screen. It places and sizes itself from
 * ViewConfigUi, joins the stage, and turns taps inside its bounds into a
 * UiMaster.settingsButtonClicked call.
 */
package com.obrolio.dungeoncrawler.View.Ui.Settings;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class SettingsButton extends Image{

    /**
     * Only stored and read back through setDown and isDown; tap does not change it.
     */
    boolean isDown;

    public SettingsButton(Stage stage) {
        super(TextureManagerUi.getUiTextures().get(TextureCodes.SETTINGS_BUTTON));
        this.setSize(ViewConfigUi.getMain_settingButtonSize(),ViewConfigUi.getMain_settingButtonSize());
        this.setPosition(ViewConfigUi.getMain_settingButtonX(),ViewConfigUi.getMain_settingButtonY());
        stage.addActor(this);
        isDown = false;
    }

    public boolean tap(float x, float y) {
        // Bounds are strict, so a tap exactly on an edge returns false.
        if (x>this.getX()&&x<this.getX()+this.getWidth()&&y>this.getY()&&y<this.getY()+this.getHeight()) {
            UiMaster.settingsButtonClicked();
            return true;
        }
        return false;
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public boolean isDown() {
        return isDown;
    }
}

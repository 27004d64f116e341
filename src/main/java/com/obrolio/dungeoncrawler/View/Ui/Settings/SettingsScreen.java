/*
 * Settings window shown over the main screen: a background image plus four rows, two switches and
 * two sound rows. show and hide change the isUp flag, the background's visibility and every row
 * together. draw paints the rows, and tap sends a tap inside the window to one row.
 */
package com.obrolio.dungeoncrawler.View.Ui.Settings;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class SettingsScreen {

    private Image bgImage;
    private boolean isUp = false;
    private SettingsLine[] settingsLines;

    public  SettingsScreen(Stage stage) {
        bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.INNER_WINDOW));
        bgImage.setSize(
                ViewConfigUi.getMain_innerWindowW(),
                ViewConfigUi.getMain_innerWindowH()
        );
        bgImage.setPosition(
                ViewConfigUi.getMain_innerWindowX(),
                ViewConfigUi.getMain_innerWindowY()
        );
        stage.addActor(bgImage);
        bgImage.setVisible(false);
        // Slots 0 to 3 are filled below, so the configured count needs to be at least four.
        settingsLines = new SettingsLine[ViewConfigUi.getSettingsLinesCount()];
        settingsLines[0] = new SettingsLineSwitch(0,1,stage, UiCodes.CODE_SETTINGS_COMMUNICATES);
        settingsLines[1] = new SettingsLineSwitch(1,1,stage, UiCodes.CODE_SETTINGS_LIGHTS);
        settingsLines[2] = new SettingsSound(2,1,stage, UiCodes.CODE_SETTINGS_SFX);
        settingsLines[3] = new SettingsSound(3,1,stage, UiCodes.CODE_SETTINGS_MUSIC);
    }

    public void draw(SpriteBatch batch) {
        for (SettingsLine line : settingsLines) {
            line.draw(batch);
        }
    }

    public boolean isUp() {
        return isUp;
    }

    public void show() {
        isUp = true;
        bgImage.setVisible(true);
        for (SettingsLine line: settingsLines) {
            line.show();
        }
    }

    public void hide() {
        isUp = false;
        bgImage.setVisible(false);
        for (SettingsLine line : settingsLines) {
            line.hide();
        }
    }

    public boolean tap(float x, float y) {
        // Any tap inside the window rectangle returns true, even one that matches no row, so it is
        // never passed on to the screen behind.
        if (x>ViewConfigUi.getMain_innerWindowX()&&x<ViewConfigUi.getMain_innerWindowX()+ViewConfigUi.getMain_innerWindowW()
                &&y>ViewConfigUi.getMain_innerWindowY()&&y<ViewConfigUi.getMain_innerWindowY()+ViewConfigUi.getMain_innerWindowH()) {
            boolean isTappedAlready = false;
            for (int i=0;i<settingsLines.length;i++) {
                // Takes the first row whose Y plus height lies above the tap, and the flag stops
                // later rows. With rows at 100 and 200 and height 80, y 250 fails row 0 (180) and
                // goes to row 1 (280).
                if (y<ViewConfigUi.getSettingsLinesY()[i]+ViewConfigUi.getSettingsLineHeight()&&!isTappedAlready) {
                    isTappedAlready = true;
                    settingsLines[i].tap(x,y);
                }
            }
            return true;
        }
        return false;
    }
}

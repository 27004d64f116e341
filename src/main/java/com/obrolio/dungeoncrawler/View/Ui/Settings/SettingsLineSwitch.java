/*
 * Settings row for an on/off option, either message display or lights, chosen by code. The
 * constructor works out where to centre the option's label. draw paints the label green when the
 * option is on and red when it is off. tap flips the option in Settings and stores the new value
 * through SavedInfoManager.
 */
package com.obrolio.dungeoncrawler.View.Ui.Settings;

import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class SettingsLineSwitch extends SettingsLine {

    private int code;
    private float textX;
    private float textY;

    public SettingsLineSwitch(int index, int type, Stage stage, int code) {
        super(index, type, stage);
        this.code = code;
        // Takes the vertical centre of the row plus half the height of a 0 glyph, so the label is
        // centred on the row's middle.
        textY = ViewConfigUi.getSettingsLinesY()[index]+ViewConfigUi.getSettingsLineHeight()/2
                +FontManager.getTextHeight(FontManager.getSkillBig(),"0")/2;
        switch (this.code) {
            case UiCodes.CODE_SETTINGS_COMMUNICATES:
                // Centred on the same X as the skill screen's available points, with the label
                // width measured in the skill font.
                textX = ViewConfigUi.getSkillscreenAvailablePointsCenterX()
                        - FontManager.getTextWidth(FontManager.getSkillBig(),StringManager.getCommunicates())/2;
                break;
            case UiCodes.CODE_SETTINGS_LIGHTS:
                textX = ViewConfigUi.getSkillscreenAvailablePointsCenterX()
                        - FontManager.getTextWidth(FontManager.getSkillBig(),StringManager.getLights())/2;
                break;
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        switch (code) {
            case UiCodes.CODE_SETTINGS_COMMUNICATES:
                if (Settings.isCommunicatesDisplay()) {
                    FontManager.getGreenSettingsFont().draw(batch,StringManager.getCommunicates(),textX,textY);
                } else {
                    FontManager.getRedSettingsFont().draw(batch,StringManager.getCommunicates(),textX,textY);
                }
                break;
            case UiCodes.CODE_SETTINGS_LIGHTS:
                if (Settings.isLights()) {
                    FontManager.getGreenSettingsFont().draw(batch,StringManager.getLights(),textX,textY);
                } else {
                    FontManager.getRedSettingsFont().draw(batch,StringManager.getLights(),textX,textY);
                }
                break;
        }
    }

    @Override
    public void tap(float x, float y) {
        super.tap(x, y);
        switch (code) {
            case UiCodes.CODE_SETTINGS_COMMUNICATES:
                Settings.toogleCommunicatesDisplay();
                // Saves after the toggle, so the stored value is the new state.
                SavedInfoManager.saveCommunicates(Settings.isCommunicatesDisplay());
                break;
            case UiCodes.CODE_SETTINGS_LIGHTS:
                Settings.toogleLights();
                SavedInfoManager.saveLights(Settings.isLights());
                break;
        }
    }
}

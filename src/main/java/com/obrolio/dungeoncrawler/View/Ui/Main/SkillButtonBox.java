/*
 * Holds the three skill buttons of the main screen and passes taps and slide animations on to
 * them. The constructor builds the buttons in slots 0 to 2, each with its code and texture. tap
 * checks a tap against the buttons and sends the hit button's code to UiMaster. refreshTextPos,
 * moveUp and moveDown simply repeat the call on each button.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SkillButtonBox {

    /**
     * The order is fixed as magicka, agility, strength, and tap reads slots 0, 1 and 2 directly.
     */
    private SkillButton[] skillButtons;

    SkillButtonBox(Stage stage) {
        skillButtons = new SkillButton[] {
                new SkillButton(stage, 0, UiCodes.CODE_SKILL_MAGICKA,
                        TextureManagerUi.getUiTextures().get(TextureCodes.SKILL_BUTTON_INT)),
                new SkillButton(stage, 1, UiCodes.CODE_SKILL_AGILITY,
                        TextureManagerUi.getUiTextures().get(TextureCodes.SKILL_BUTTON_AGI)),
                new SkillButton(stage, 2, UiCodes.CODE_SKILL_STRENGTH,
                        TextureManagerUi.getUiTextures().get(TextureCodes.SKILL_BUTTON_STR))};
    }

    /**
     * The vertical test uses only button 0's Y, so all three buttons are taken to share one row.
     * Bounds are strict: with size 100 and a button at x 10, a tap at x 10 misses and x 11 hits.
     * Returns true only when a button was hit.
     */
    public boolean tap(float x, float y) {
        if (y>skillButtons[0].getY() && y<skillButtons[0].getY()+ViewConfigUi.getMain_skillButtonsSize()) {
            if (x>skillButtons[0].getX() && x<skillButtons[0].getX()+ViewConfigUi.getMain_skillButtonsSize()) {
                UiMaster.skillButtonClicked(skillButtons[0].getCode());
                return true;
            }
            if (x>skillButtons[1].getX() && x<skillButtons[1].getX()+ViewConfigUi.getMain_skillButtonsSize()) {
                UiMaster.skillButtonClicked(skillButtons[1].getCode());
                return true;
            }
            if (x>skillButtons[2].getX() && x<skillButtons[2].getX()+ViewConfigUi.getMain_skillButtonsSize()) {
                UiMaster.skillButtonClicked(skillButtons[2].getCode());
                return true;
            }
        }
        return false;
    }

    void refreshTextPos() {
        for (SkillButton button : skillButtons) {
            button.refreshTextPos();
        }
    }

    void moveUp() {
        for (SkillButton button : skillButtons) {
            // Each button slides up by the queue background height over 0.2 seconds, and moveDown
            // reverses this by the same amount.
            button.addAction(Actions.moveBy(0,ViewConfigUi.getMain_queueBgH(),0.2f));
        }
    }

    void moveDown() {
        for (SkillButton button : skillButtons) {
            button.addAction(Actions.moveBy(0,-ViewConfigUi.getMain_queueBgH(),0.2f));
        }
    }
}

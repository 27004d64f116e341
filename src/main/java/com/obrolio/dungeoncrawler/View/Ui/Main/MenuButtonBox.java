/*
 * Holds the two main menu buttons, skills and backpack, and hit-tests taps against their
 * configured squares, forwarding a hit to the UI controller.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class MenuButtonBox {
    private MenuButton[] menuButtons;

    MenuButtonBox(Stage stage) {
        // Index 0 is the skills button and index 1 is the backpack button, matching both their
        // layout slots and the getters below.
        menuButtons = new MenuButton[]{
                new MenuButton(stage, 0, TextureManagerUi.getUiTextures().get(TextureCodes.SKILL_SCREEN_BUTTON)),
                new MenuButton(stage, 1, TextureManagerUi.getUiTextures().get(TextureCodes.BACKPACK_BUTTON))
        };

    }

    public boolean tap(float clickX, float clickY) {
        // Both buttons are tested against button 0's row, so they must share a y position in the
        // layout; a tap in neither square returns false and is not consumed.
        if (clickY > ViewConfigUi.getMain_optionButtonsY()[0] && clickY < ViewConfigUi.getMain_optionButtonsY()[0] + ViewConfigUi.getMain_optionButtonSize()) {
            if (clickX > ViewConfigUi.getMain_optionButtonsX()[1] && clickX < ViewConfigUi.getMain_optionButtonsX()[1] + ViewConfigUi.getMain_optionButtonSize()) {
                UiMaster.equipmentButtonClicked();
            } else if (clickX > ViewConfigUi.getMain_optionButtonsX()[0] && clickX < ViewConfigUi.getMain_optionButtonsX()[0] + ViewConfigUi.getMain_optionButtonSize()) {
                UiMaster.skillscreenButtonClicked();

            } else return false;
        } else return false;
        return true;
    }

    MenuButton getEquipmentButton() {
        return menuButtons[1];
    }

    MenuButton getSkillsButton() {
        return menuButtons[0];
    }
}

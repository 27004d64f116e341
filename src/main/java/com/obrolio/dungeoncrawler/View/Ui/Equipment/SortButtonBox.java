/*
 * Creates three sort buttons for power, weight and value, adds them to the stage hidden, and lets
 * the equipment screen show them, hide them and forward taps to them. Each button is built with
 * the equipment screen and a sort code, so the tapped button handles the sorting itself; this box
 * only decides which button a point falls on.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class SortButtonBox {

    /**
     * tap treats these as lying left to right in array order.
     */
    private SortButton[] sortButtons;

    SortButtonBox(final Stage stage, EquipmentScreen equipmentScreen) {
        sortButtons = new SortButton[] {
                new SortButton(TextureManagerUi.getUiTextures().get(TextureCodes.POWER_ICON),0, UiCodes.CODE_EQUIPMENT_SORT_POWER, equipmentScreen),
                new SortButton(TextureManagerUi.getUiTextures().get(TextureCodes.WEIGHT_ICON), 1, UiCodes.CODE_EQUIPMENT_SORT_WEIGHT, equipmentScreen),
                new SortButton(TextureManagerUi.getUiTextures().get(TextureCodes.VALUE_ICON), 2, UiCodes.CODE_EQUIPMENT_SORT_VALUE, equipmentScreen)
        };

        // Buttons are added hidden, so they appear only once show is called.
        for (SortButton actor : sortButtons) {
            stage.addActor(actor);
            actor.setVisible(false);
        }
    }

    public void show() {
        for (SortButton actor : sortButtons) {
            actor.setVisible(true);
            // toFront keeps the buttons above any actors added to the stage after them.
            actor.toFront();
        }
    }

    public void hide() {
        for (SortButton c : sortButtons) {
            c.setVisible(false);
        }
    }

    /**
     * Only the first button's vertical span is tested, so all three are treated as one row. The x
     * checks compare right edges only, in order. With right edges at 100, 200 and 300, a tap at
     * x=150 goes to button 1, and a tap at x=350 hits nothing and returns false.
     */
    public boolean tap(float x, float y) {
        if (y > sortButtons[0].getY() && y < sortButtons[0].getY() + sortButtons[0].getHeight()) {
            if (x < sortButtons[0].getX() + sortButtons[0].getWidth()) {
                sortButtons[0].tap();
                return true;
            } else if (x < sortButtons[1].getX() + sortButtons[1].getWidth()) {
                sortButtons[1].tap();
                return true;
            } else if (x < sortButtons[2].getX() + sortButtons[2].getWidth()) {
                sortButtons[2].tap();
                return true;
            }
        }
        return false;
    }
}

/*
 * A sort button image placed at slot nr of the configured row of sort buttons. Tapping it asks the
 * owning EquipmentScreen to re-sort and rebuild its pages.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class SortButton extends Image {
    private int type;
    private EquipmentScreen parentScreen;


    SortButton(TextureRegion r, int nr, int type,  EquipmentScreen parentScreen) {
        super(r);

        this.type=type;
        this.parentScreen=parentScreen;

        setSize(ViewConfigUi.getEquipSortButtonWidth(),ViewConfigUi.getEquipSortButtonHeight());

        setPosition(ViewConfigUi.getEquipSortButtonX()[nr],ViewConfigUi.getEquipSortButtonY());


    }

    /**
     * Maps the type code to sortBy: 1 for power, 2 for weight, 3 for value, matching the order
     * EquipmentScreen reads; any other code does nothing.
     */
    public void tap(){
        switch (type) {
            case UiCodes.CODE_EQUIPMENT_SORT_POWER:
                parentScreen.sortBy(1);
                break;
            case UiCodes.CODE_EQUIPMENT_SORT_WEIGHT:
                parentScreen.sortBy(2);
                break;
            case UiCodes.CODE_EQUIPMENT_SORT_VALUE:
                parentScreen.sortBy(3);
                break;
        }
    }
}

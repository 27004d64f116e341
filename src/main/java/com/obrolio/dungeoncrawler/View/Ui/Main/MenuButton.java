/*
 * Creates a square image button that takes its size and its position, indexed by buttonNumber,
 * from the layout config and adds itself to the stage.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class MenuButton extends Image {
    MenuButton(Stage stage, int buttonNumber, TextureRegion textureRegion) {
        super(textureRegion);
        setSize(ViewConfigUi.getMain_optionButtonSize(), ViewConfigUi.getMain_optionButtonSize());
        // buttonNumber indexes the parallel X and Y arrays, so it must be a valid index for both.
        setPosition(ViewConfigUi.getMain_optionButtonsX()[buttonNumber], ViewConfigUi.getMain_optionButtonsY()[buttonNumber]);
        stage.addActor(this);
    }
}

/*
 * Places a hidden square button actor on the skill screen that opens the perks screen for its
 * branch code through UiMaster.showPerks when a tap lands inside it.
 */
package com.obrolio.dungeoncrawler.View.Ui.Skills;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class SkillTreeButton extends Image {
    private int code;

    SkillTreeButton(Stage stage, int num, int code) {
        super(TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON));
        this.code = code;
        setSize(ViewConfigUi.getSkillscreenTreeButtonsSize(),ViewConfigUi.getSkillscreenTreeButtonsSize());
        // All tree buttons share one y; num picks the x from getSkillscreenTreeButtonsX.
        setPosition(ViewConfigUi.getSkillscreenTreeButtonsX()[num], ViewConfigUi.getSkillscreenTreeButtonsY());
        stage.addActor(this);
        setVisible(false);
    }
    boolean tap(float x, float y){
            // Exclusive bounds on every side, with no enlarged touch area and no skill point
            // check.
            if (x > getX() && x < getX() + getWidth() && y > getY() && y < getY() + getHeight()) {
                UiMaster.showPerks(code);
                return true;
            }
        return false;
    }
}

/*
 * Shows the achievements toggle as an image on the stage and checks whether a tap point falls
 * inside it.
 */
package com.obrolio.dungeoncrawler.View.Ui.Achievements;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AchievementsButton extends Image {
    public AchievementsButton(Stage stage) {
        super(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENTS_BUTTON));
        setSize(ViewConfigUi.getMain_settingButtonSize(), ViewConfigUi.getMain_settingButtonSize());
        setPosition(ViewConfigUi.getMain_achievementButtonX(), ViewConfigUi.getMain_achievementButtonY());
        stage.addActor(this);
    }

    /**
     * Uses strict comparisons, so points exactly on the edge miss; a hit notifies UiMaster and
     * returns true so the caller knows the tap was consumed.
     */
    public boolean tap(float x, float y) {
        boolean tapped;
        if (x > getX() && x < getX() + getWidth() && y > getY() && y < getY() + getHeight()) {
            tapped = true;
            UiMaster.achievementsButtonClicked();
        } else {
            tapped = false;
        }
        return tapped;
    }
}

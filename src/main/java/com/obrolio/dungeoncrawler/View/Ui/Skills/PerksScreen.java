/*
 * Holds the perk rows of three skill branches and shows one branch at a time inside the main inner
 * window. The constructor adds three hidden background images to the stage and builds a grid of
 * PerkPosition rows, one grid row per branch with PerkCodes.PERKS_COUNT entries. show records the
 * branch code and reveals its background, tap forwards presses inside the window to that branch's
 * rows, and draw renders those rows with a sprite batch; hide clears isUp and hides every
 * background.
 */
package com.obrolio.dungeoncrawler.View.Ui.Skills;

import com.obrolio.dungeoncrawler.Global.PerkCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class PerksScreen {
    /**
     * Set by show and cleared by hide; draw does not read it, it is only exposed through isUp().
     */
    private boolean isUp;
    private PerkPosition[][] perkPositions;

    private Image[] bg;

    /**
     * Current branch code, one of UiCodes.CODE_PERK_BUTTON_STR, AGI or INT; tap and draw pick the
     * grid row from it.
     */
    private int mode;

    public PerksScreen(Stage stage){

        isUp = false;

        // Indexes 0, 1 and 2 belong to STR, AGI and INT, matching the cases in show.
        bg = new Image[3];

        bg[0] = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON));
        bg[1] = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON));
        bg[2] = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON));
        
        // Each background covers the main inner window exactly and starts hidden.
        for (Image image : bg) {
            image.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        image.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY());
        image.setVisible(false);
        stage.addActor(image);
        }

        // Grid row i is passed to PerkPosition as its branch index, which maps 0, 1 and 2 to STR,
        // AGI and INT, the same rows tap and draw choose for each mode.
        perkPositions = new PerkPosition[3][PerkCodes.PERKS_COUNT];
        for (int i = 0; i < perkPositions.length; i++) {
            for (int j = 0; j < perkPositions[0].length; j++) {
                perkPositions[i][j] = new PerkPosition(i,j);
            }
        }
    }

    public void show(int mode){
        isUp = true;
        this.mode = mode;
        // A mode outside the three codes still sets isUp but shows no background.
        switch (this.mode){
            case UiCodes.CODE_PERK_BUTTON_STR:
                bg[0].setVisible(true);
                break;
            case UiCodes.CODE_PERK_BUTTON_AGI:
                bg[1].setVisible(true);
                break;
            case UiCodes.CODE_PERK_BUTTON_INT:
                bg[2].setVisible(true);
                break;
        }
    }
    public void hide(){
        isUp = false;
        for (Image image : bg) {
            image.setVisible(false);
        }
    }

    public boolean tap(float x, float y){
        // Any press strictly inside the inner window returns true, even when no perk row accepts
        // it; presses outside return false.
        if(x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() && y > ViewConfigUi.getMain_innerWindowY() && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()){

            switch (mode){
                case UiCodes.CODE_PERK_BUTTON_STR:
                    for (PerkPosition perkPosition : perkPositions[0]) {
                        perkPosition.tap(x, y);
                    }
                    break;
                case UiCodes.CODE_PERK_BUTTON_AGI:
                    for (PerkPosition perkPosition : perkPositions[1]) {
                        perkPosition.tap(x, y);
                    }
                    break;
                case UiCodes.CODE_PERK_BUTTON_INT:
                    for (PerkPosition perkPosition : perkPositions[2]) {
                        perkPosition.tap(x, y);
                    }
                    break;
            }

            return true;
        }
        return false;
    }


    public boolean isUp(){return this.isUp;}
    /**
     * Draws only the rows of the current mode.
     */
    public void draw(SpriteBatch batch){
        switch (mode){
            case UiCodes.CODE_PERK_BUTTON_STR:
                for (PerkPosition perkPosition : perkPositions[0]) {
                    perkPosition.draw(batch);
                }
                break;
            case UiCodes.CODE_PERK_BUTTON_AGI:
                for (PerkPosition perkPosition : perkPositions[1]) {
                    perkPosition.draw(batch);
                }
                break;
            case UiCodes.CODE_PERK_BUTTON_INT:
                for (PerkPosition perkPosition : perkPositions[2]) {
                    perkPosition.draw(batch);
                }
                break;
        }
    }
}

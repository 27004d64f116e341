/*
 * Draws one player status bar, either HP or experience, as a fill image under a frame image plus a
 * number label. The constructor picks textures by code and places both images from the slot index
 * x. It then sizes the fill and sets the label through refreshUiPlayerStatus before adding both
 * images to the stage. draw renders the label with the batch, and moveUp and moveDown slide both
 * images by the queue background height.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class StatusBar {
    
    private Image bar;
    private Image bg;

    private float textX;
    private float textY;

    private String statusText;
    private int code;

    /**
     * code must be CODE_STATUS_BAR_HP or CODE_STATUS_BAR_EXP, because bar and bg are assigned only
     * in those cases. x indexes the per-slot X arrays in ViewConfigUi.
     */
    StatusBar(Stage stage, int x, int code) {
        this.code = code;
        switch (this.code) {
            case UiCodes.CODE_STATUS_BAR_HP:
                bar = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_HP));
                bg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_BG));
                bg.setSize(ViewConfigUi.getMain_statusBarsW(),ViewConfigUi.getMain_statusBarsH());
                bg.setPosition(ViewConfigUi.getMain_statusBarsBgX()[x],ViewConfigUi.getMain_statusBarsBgY());
                break;
            case UiCodes.CODE_STATUS_BAR_EXP:
                bar = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_EXP));
                bg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_BORDER_EXP));
                bg.setSize(ViewConfigUi.getMain_statusBarsW(),ViewConfigUi.getMain_statusBarsH());
                bg.setPosition(ViewConfigUi.getMain_statusBarsBgX()[x],ViewConfigUi.getMain_statusBarsBgY());
                break;
        }
        bar.setPosition(ViewConfigUi.getMain_statusBarsInnerX()[x],ViewConfigUi.getMain_statusBarsInnerY());
        refreshUiPlayerStatus();
        // This runs after refreshUiPlayerStatus has set the fill width, so the label sits below
        // the frame by a sixth of the inner bar width.
        textY = bar.getWidth()/6;
        // Adding bar before bg makes the stage draw the frame over the fill.
        stage.addActor(bar);
        stage.addActor(bg);
    }

    void draw(SpriteBatch batch) {
        switch (code) {
            case UiCodes.CODE_STATUS_BAR_HP:
                FontManager.getHpFont().draw(batch,statusText,textX,bg.getY()-textY);
                break;
            case UiCodes.CODE_STATUS_BAR_EXP:
                FontManager.getExpFont().draw(batch,statusText,textX,bg.getY()-textY);
                break;
        }
    }

    void moveUp() {
        bar.addAction(Actions.moveBy(0,ViewConfigUi.getMain_queueBgH(), 0.2f));
        bg.addAction(Actions.moveBy(0,ViewConfigUi.getMain_queueBgH(), 0.2f));
    }

    void moveDown() {
        bar.addAction(Actions.moveBy(0,-ViewConfigUi.getMain_queueBgH(), 0.2f));
        bg.addAction(Actions.moveBy(0,-ViewConfigUi.getMain_queueBgH(), 0.2f));
    }

    /**
     * The fill keeps its full width and scales its height by the ratio: HP 30 of 120 with an inner
     * height of 200 gives 50. EXP 45 of 60 gives the label 75%, and the int cast truncates any
     * fraction.
     */
    void refreshUiPlayerStatus() {
        switch (code) {
            case UiCodes.CODE_STATUS_BAR_HP:
                // At zero or below, the fill collapses to nothing instead of taking a negative
                // height.
                if (PlayerStatus.getHP()<=0) {
                    bar.setSize(0,0);
                } else {
                    bar.setSize(ViewConfigUi.getMain_statusBarsInnerW(),
                            (float) PlayerStatus.getHP()/PlayerStatus.getMaxHP()*ViewConfigUi.getMain_statusBarsInnerH());
                }
                statusText = Integer.toString(PlayerStatus.getHP());
                break;
            case UiCodes.CODE_STATUS_BAR_EXP:
                bar.setSize(ViewConfigUi.getMain_statusBarsInnerW(),
                        (float) PlayerStatus.getEXP()/PlayerStatus.getMaxEXP()*ViewConfigUi.getMain_statusBarsInnerH());
                statusText = Integer.toString((int) (((float) PlayerStatus.getEXP()/PlayerStatus.getMaxEXP())*100))+"%";
                break;
        }
        // Centres the label horizontally on the fill, measured with the HP font for either bar.
        textX = bar.getX()+bar.getWidth()/2-FontManager.getTextWidth(FontManager.getHpFont(),statusText)/2;
    }

    public float getX() {
        return bg.getX();
    }

    public float getY() {
        return bg.getY();
    }
}

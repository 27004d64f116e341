package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * GoldCounter is an extension of image that displays the PlayerStatus.GOLD.
 */
final class GoldCounter extends Image {

    /** temporaries for text position and content */
    private float textX, textY, textYmodif, textXmodif;
    /**
     * Cached text, updated only by refreshGold().
     */
    private String goldString;

    GoldCounter(TextureRegion region) {
        super (region);
        goldString = Integer.toString(PlayerStatus.getGOLD());
        // Offsets scale with the status bar width, e.g. width 40 and digit height 10 put the text
        // 60 right of and 25 above the image origin.
        textYmodif = ViewConfigUi.getMain_statusBarsW()/2 + FontManager.getTextHeight(FontManager.getSkillSmall(), "0")/2;
        textXmodif = ViewConfigUi.getMain_statusBarsW()*1.5f;
    }

    /**
     * Displays the gold amount
     * @param batch drawing batch
     * @param parentAlpha alpha
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Drawn after the image so the text appears on top.
        FontManager.getSkillSmall().draw(batch, goldString, getX()+textXmodif, getY()+textYmodif);
    }

    /**
     * Moves down.
     */
    void goDown (){
        // Relative move over 0.2 s; goUp() undoes it, and unbalanced calls add up.
        addAction(Actions.moveBy(0, -ViewConfigUi.getMain_queueBgH(), 0.2f));
    }

    /**
     * Moves up.
     */
    void goUp(){
        addAction(Actions.moveBy(0, ViewConfigUi.getMain_queueBgH(), 0.2f));
    }

    /**
     * Refreshes the amount of gold.
     */
    void refreshGold(){
        goldString = Integer.toString(PlayerStatus.getGOLD());
    }
}

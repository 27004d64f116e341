/*
 * Groups the HP and experience bars with the gold counter as one block of the main screen. It
 * places the counter under the HP bar and passes draw, refresh and slide calls on to every member.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class StatusBarBox {

    private StatusBar[] statusBars;
    private GoldCounter goldCounter;
    /**
     * Tracks which position the block is in, so moveUp and moveDown act only on a change. A second
     * moveDown in a row does nothing, which keeps the block from sliding twice.
     */
    private boolean isMovedDown = false;

    StatusBarBox(Stage stage) {
        statusBars = new StatusBar[] {
                new StatusBar(stage, 0, UiCodes.CODE_STATUS_BAR_HP),
                new StatusBar(stage, 1, UiCodes.CODE_STATUS_BAR_EXP)
        };
        goldCounter = new GoldCounter(TextureManagerUi.getUiTextures().get(TextureCodes.COIN));
        goldCounter.setSize(ViewConfigUi.getMain_statusBarsW(),ViewConfigUi.getMain_statusBarsW());
        // Dividing by 0.5 doubles the width, so the counter sits two of its widths below the HP
        // bar's frame.
        goldCounter.setPosition(statusBars[0].getX(),statusBars[0].getY()-goldCounter.getWidth()/0.5f);
        stage.addActor(goldCounter);
    }

    /**
     * Always returns false, so taps are never handled by this block.
     */
    public boolean tap(float x, float y) {
        return false;
    }

    public void draw(SpriteBatch batch) {
        for (StatusBar bar : statusBars) {
            bar.draw(batch);
        }
    }

    public void moveUp() {
        if (isMovedDown) {
            for (int i=0;i<statusBars.length;i++) {
                statusBars[i].moveUp();
            }
            goldCounter.goUp();
            isMovedDown = false;
        }
    }

    public void moveDown() {
        if (!isMovedDown) {
            for (int i=0;i<statusBars.length;i++) {
                statusBars[i].moveDown();
            }
            goldCounter.goDown();
            isMovedDown = true;
        }
    }

    public void refreshUiPlayerStatus() {
        for (int i=0;i<statusBars.length;i++) {
            statusBars[i].refreshUiPlayerStatus();
        }
        goldCounter.refreshGold();
    }
}

/*
 * Manages the achievements window, which is a blank inner-window background plus four
 * AchievementsLine rows, all added hidden to the given stage. show and hide switch every actor and
 * the isUp flag together. draw writes each row's text without checking visibility, so callers rely
 * on isUp. refreshUiPlayerStatus forwards to every row so that bars, caps and flash state follow
 * the player's stats.
 */
package com.obrolio.dungeoncrawler.View.Ui.Achievements;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AchievementsScreen {
    private Image bgImage;
    private boolean isUp = false;
    private AchievementsLine[] achievementsLines;

    public AchievementsScreen(Stage stage) {
        bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.INNER_WINDOW_BLANK));
        bgImage.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        bgImage.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY());
        bgImage.setVisible(false);
        stage.addActor(bgImage);

        // The background is added to the stage before the rows so the rows draw over it; the
        // second argument is each row's vertical slot index.
        achievementsLines = new AchievementsLine[4];
        achievementsLines[0] = new AchievementsLine(stage, 0, UiCodes.CODE_ACHIEVEMENTS_DMG_GET);
        achievementsLines[1] = new AchievementsLine(stage, 1, UiCodes.CODE_ACHIEVEMENTS_DMG_DEALT);
        achievementsLines[2] = new AchievementsLine(stage, 2, UiCodes.CODE_ACHIEVEMENTS_DUNGEON_LVL);
        achievementsLines[3] = new AchievementsLine(stage, 3, UiCodes.CODE_ACHIEVEMENTS_KILLED_ENEMIES);
    }

    public void show() {
        isUp = true;
        bgImage.setVisible(true);
        for (AchievementsLine line : achievementsLines) {
            line.show();
        }
    }

    public void hide() {
        isUp = false;
        bgImage.setVisible(false);
        for (AchievementsLine line : achievementsLines) {
            line.hide();
        }
    }

    public void draw(SpriteBatch batch){
        for(AchievementsLine line : achievementsLines) {
            line.draw(batch);
        }
    }

    public boolean isUp() {
        return isUp;
    }

    /**
     * Returns whether the point lies strictly inside the inner window. It reports the hit to the
     * caller but changes nothing itself.
     */
    public boolean tap(float x, float y) {
        return x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW()
                && y > ViewConfigUi.getMain_innerWindowY() && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH();
    }

    /**
     * Row order does not matter here; each row updates independently and may raise its own flash.
     */
    public void refreshUiPlayerStatus(){
        for (AchievementsLine line : achievementsLines) {
            line.refreshUiPlayerStatus();
        }
    }
}

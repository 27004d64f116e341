/*
 * Checks the kill achievement, with the saved kill count set to 9 before the run starts. One more
 * kill moves the achievement to level 1, raises the kills line's cap from 10 to 100 and starts
 * flashing actions on the main screen's button. Opening the achievement screen with R stops them.
 */
package com.obrolio.dungeoncrawler.View.Ui;

import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.toHeroSelection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Input.DesktopInput;

import org.junit.Test;

public class AchievementsTest {

    @Test
    public void killingTheTenthEnemyReachesTheNextTierAndFlashesTheButton() {
        toHeroSelection();
        run(() -> Gdx.app.getPreferences("savedInfo").putInteger("playerTotalKilledEnemies", 9).flush());
        startRun(0);
        Object killsLine = ((Object[]) read(UiMaster.class, "achievementsScreen", "achievementsLines"))[3];
        Actor button = (Actor) read(UiMaster.class, "mainScreen", "achievementsButton");
        run(UiMaster::refreshUiPlayerStatus);
        // Any flashing left from startup is switched off here, so the action count checked later
        // comes from the kill alone.
        run(() -> UiMaster.achievementFlashingOff());
        assertEquals(0, UiCodes.getKilledEnemiesAchievementLvl());
        assertEquals(10L, read(killsLine, "cap"));

        run(PlayerStatus::killEnemy);
        assertEquals(1, UiCodes.getKilledEnemiesAchievementLvl());
        assertEquals(100L, read(killsLine, "cap"));
        assertTrue(button.getActions().size > 0);

        // Keys go through DesktopInput directly, so R opens the achievement screen without any
        // real input.
        run(() -> new DesktopInput().keyDown(Input.Keys.R));
        assertTrue(UiMaster.isAchievementScreenUp());
        assertEquals(0, button.getActions().size);
    }
}

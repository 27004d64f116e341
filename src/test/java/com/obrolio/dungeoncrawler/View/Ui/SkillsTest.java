/*
 * Tests spending skill points on the skill screen opened with Q. Gaining one level's worth of
 * experience gives the points. One tap on each plus button raises STR, INT and AGI by one. STR
 * also raises max HP and AGI raises backpack capacity by their GameCodes amounts. Once the points
 * run out, further taps do nothing.
 */
package com.obrolio.dungeoncrawler.View.Ui;

import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapUi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Input.DesktopInput;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;

import org.junit.Test;

public class SkillsTest {

    /**
     * Taps the centre of the plus button on the given line: 0 is STR, 1 is INT and 2 is AGI.
     */
    private static void tapPlus(int line) {
        float size = ViewConfigUi.getSkillscreenPlusButtonSize();
        tapUi(ViewConfigUi.getSkillscreenPlusButtonX() + size / 2, ViewConfigUi.getSkillscreenPlusButtonY()[line] + size / 2);
    }

    @Test
    public void skillPointsOfALevelGoToStrengthIntellectAndAgility() {
        startRun(0);
        // Adding exactly the current cap must give at least one level's worth of skill points.
        run(() -> PlayerStatus.addExp((int) PlayerStatus.getMaxEXP()));
        int points = PlayerStatus.getSkillPoints();
        assertTrue(points >= GameCodes.SKILL_POINTS_PER_LVL);
        int str = PlayerStatus.getSTR(), intellect = PlayerStatus.getINT(), agi = PlayerStatus.getAGI();
        int maxHp = PlayerStatus.getMaxHP(), capacity = PlayerStatus.getBackpackCapacity();
        run(() -> new DesktopInput().keyDown(Input.Keys.Q));
        assertTrue(UiMaster.isSkillScreenUp());

        tapPlus(0);
        tapPlus(1);
        tapPlus(2);
        assertEquals(str + 1, PlayerStatus.getSTR());
        assertEquals(intellect + 1, PlayerStatus.getINT());
        assertEquals(agi + 1, PlayerStatus.getAGI());
        assertEquals(maxHp + GameCodes.HP_PER_STR_POINT, PlayerStatus.getMaxHP());
        assertEquals(capacity + GameCodes.CAPACITY_PER_AGI_POINT, PlayerStatus.getBackpackCapacity());
        assertEquals(points - 3, PlayerStatus.getSkillPoints());

        // These taps outnumber the points left (points - 3), so all points are spent and the extra
        // taps change nothing. STR ends at str + 1 + (points - 3) = str + points - 2.
        for (int i = 0; i < points; i++) tapPlus(0);
        assertEquals(0, PlayerStatus.getSkillPoints());
        assertEquals(str + points - 2, PlayerStatus.getSTR());
    }
}

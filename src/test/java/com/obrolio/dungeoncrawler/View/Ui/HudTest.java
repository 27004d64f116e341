/*
 * After 10 damage, 1 experience and 25 gold, the HP bar, EXP bar and gold counter texts on the
 * main screen must match PlayerStatus. The EXP bar shows a truncated percentage: for example, 1 of
 * a 140 cap gives (int) 0.71 = 0, shown as "0%".
 */
package com.obrolio.dungeoncrawler.View.Ui;

import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static org.junit.Assert.assertEquals;

import com.obrolio.dungeoncrawler.Model.PlayerStatus;

import org.junit.Test;

public class HudTest {

    @Test
    public void barsAndGoldFollowThePlayersStatus() {
        startRun(0);
        run(() -> {
            PlayerStatus.recieveDmg(10);
            PlayerStatus.addExp(1);
            PlayerStatus.addGold(25);
        });
        Object[] bars = (Object[]) read(UiMaster.class, "mainScreen", "statusBarsBox", "statusBars");
        assertEquals(Integer.toString(PlayerStatus.getHP()), read(bars[0], "statusText"));
        assertEquals((int) (100f * PlayerStatus.getEXP() / PlayerStatus.getMaxEXP()) + "%", read(bars[1], "statusText"));
        assertEquals(Integer.toString(PlayerStatus.getGOLD()), read(UiMaster.class, "mainScreen", "statusBarsBox", "goldCounter", "goldString"));
    }
}

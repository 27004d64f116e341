/*
 * Starts the real game through GameHarness on fresh preferences, checks the first-launch state on
 * the hero selection screen, then starts a run with hero 0 and checks its first stage and act, the
 * player's start tile and that combat mode is off.
 */
package com.obrolio.dungeoncrawler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.Settings;

import org.junit.Test;

public class GameStartTest {

    @Test
    public void loadingEndsOnHeroSelectionAndHeroZeroStartsARun() throws Exception {
        GameHarness.start();
        assertTrue(DungeonCrawler.isGameDisplay());
        // the harness starts on fresh preferences: a first launch, which leaves its mark for the next one
        assertFalse(SavedInfoManager.wasOpened());
        assertEquals("true", SavingTest.savedOnDisk().getProperty("isSave"));

        // Goes back to hero selection, taps icon 0 and waits until the player may act.
        GameHarness.startRun(0);

        assertTrue(DungeonCrawler.isGameStarted());
        assertEquals(0, Settings.getPlayerSelected());
        assertEquals(1, ModelMaster.getSTAGE());
        assertEquals(1, ModelMaster.getACT());
        // The run starts on tile (12, 8), the same tile MapTest expects after a restart.
        assertEquals(12, ModelMaster.getPlayerOnMap().getPosX());
        assertEquals(8, ModelMaster.getPlayerOnMap().getPosY());
        assertFalse(MapHandler.isCombatMode());
    }
}

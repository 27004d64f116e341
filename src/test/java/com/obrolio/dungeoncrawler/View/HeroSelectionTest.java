/*
 * Drives the hero selection screen with taps: buying locked heroes with saved gold, resetting a
 * hero's saved progress, and paging through the tutorial. Gold and locks are written straight into
 * the "savedInfo" preferences, so each check starts from a known state. Button positions are
 * private fields of the screen, read by reflection. Their y values are passed to tap as
 * ViewConfigUi.h minus the screen's own y.
 */
package com.obrolio.dungeoncrawler.View;

import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.tap;
import static com.obrolio.dungeoncrawler.GameHarness.tapHero;
import static com.obrolio.dungeoncrawler.GameHarness.toHeroSelection;
import static com.obrolio.dungeoncrawler.SavingTest.savedOnDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.Settings;

import org.junit.Test;

public class HeroSelectionTest {

    /**
     * The values are flushed inside run, so the SavedInfoManager calls that follow read them back.
     */
    private static void savedGoldAndLock(int gold, int hero) {
        run(() -> {
            Preferences prefs = Gdx.app.getPreferences("savedInfo");
            prefs.putInteger("playerGold", gold);
            prefs.putBoolean("unlockedPlayer" + hero, false);
            prefs.flush();
        });
    }

    @Test
    public void savedGoldUnlocksHeroesAtTheirCostAndASecondTapStarts() {
        toHeroSelection();
        // With 7499 gold, hero 1 stays locked and the gold is untouched. With 7500 the tap unlocks
        // it and spends all 7500, leaving 0. The tap that unlocks a hero does not start the game.
        savedGoldAndLock(7499, 1);
        tapHero(1);
        assertFalse(SavedInfoManager.isPlayerUnlocked(1));
        assertEquals(7499, SavedInfoManager.getPlayerGold());

        savedGoldAndLock(7500, 1);
        tapHero(1);
        assertTrue(SavedInfoManager.isPlayerUnlocked(1));
        assertEquals(0, SavedInfoManager.getPlayerGold());
        assertFalse(DungeonCrawler.isGameStarted());

        // Hero 2 has the same boundary at 20000: one gold short stays locked, and the exact amount
        // unlocks it and leaves 0.
        savedGoldAndLock(19999, 2);
        tapHero(2);
        assertFalse(SavedInfoManager.isPlayerUnlocked(2));
        savedGoldAndLock(20000, 2);
        tapHero(2);
        assertTrue(SavedInfoManager.isPlayerUnlocked(2));
        assertEquals(0, SavedInfoManager.getPlayerGold());

        // A tap on a hero that is already unlocked starts the game with that hero selected.
        tapHero(1);
        assertTrue(DungeonCrawler.isGameStarted());
        assertEquals(1, Settings.getPlayerSelected());
    }

    @Test
    public void resetHeroThenATapOnAHeroResetsItsSavedLevel() throws Exception {
        toHeroSelection();
        // Hero 0 is given a level and info string other than the defaults, so the reset can be
        // seen.
        run(() -> {
            SavedInfoManager.savePlayerLvl(0, 4);
            SavedInfoManager.savePlayerInfo(0, "4%5%5%5%0%100%3");
        });
        Object screen = read(DungeonCrawler.class, "characterSelectingScreen");
        float resetX = (float) read(screen, "resetX"), resetW = (float) read(screen, "resetW"), resetY = (float) read(screen, "resetY");
        // The tap on the centre of the reset button only arms isReset; the next hero tap uses it
        // up.
        tap(resetX + resetW / 2, ViewConfigUi.h - resetY);
        assertTrue((boolean) read(CharacterSelectingScreen.class, "isReset"));
        tapHero(0);

        assertFalse((boolean) read(CharacterSelectingScreen.class, "isReset"));
        // After the reset the hero is back at level 1 with info "0", and no player1 key is on
        // disk.
        assertEquals(1, SavedInfoManager.getPlayerLvl(0));
        assertEquals("0", SavedInfoManager.getPlayerInfo(0));
        assertNull(savedOnDisk().getProperty("player1"));
        assertFalse(DungeonCrawler.isGameStarted());
    }

    @Test
    public void tutorialTurnsItsNineteenPagesThenCloses() {
        toHeroSelection();
        Object screen = read(DungeonCrawler.class, "characterSelectingScreen");
        float tutorialX = (float) read(screen, "tutorialTextX"), tutorialY = (float) read(screen, "tutorialTextY");
        // Adding 2 to x puts the tap just inside the left edge of the tutorial text.
        tap(tutorialX + 2, ViewConfigUi.h - tutorialY);
        assertTrue(CharacterSelectingScreen.isTutorial());
        Object tutorial = read(CharacterSelectingScreen.class, "tutorial");

        // Pages are turned by taps just above the inner window's bottom edge: the right quarter
        // goes forward, the left quarter goes back. Two forward taps and one back tap leave
        // actualPage at 1.
        float pageY = ViewConfigUi.getMain_innerWindowY() + 1;
        float next = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.75f;
        float previous = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.25f;
        tap(next, pageY);
        tap(next, pageY);
        tap(previous, pageY);
        assertEquals(1, read(tutorial, "actualPage"));
        assertEquals(StringManager.getTutorialElement("1title"), read(tutorial, "pageTitle"));
        // Eighteen more forward taps from page 1 go past the last of the 19 pages, which closes
        // the tutorial.
        for (int page = 1; page < 19; page++) tap(next, pageY);
        assertFalse(CharacterSelectingScreen.isTutorial());
        assertEquals(19, ((com.badlogic.gdx.utils.Array<?>) read(tutorial, "screens")).size);
    }
}

/*
 * Tests the ways out of a run: dying brings up the end screen, whose left option starts over with
 * the same hero and whose right option leaves the run, and on desktop Escape opens and closes the
 * exit dialog while Enter there leaves the run. Taps go through GameHarness in screen coordinates,
 * and keys go straight to a new DesktopInput on the GL thread.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Input.DesktopInput;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;

import org.junit.Test;

public class EndingsTest {

    private static void die() {
        // Damage equal to the current HP, so the player dies at once and the end screen is
        // expected.
        run(() -> PlayerStatus.recieveDmg(PlayerStatus.getHP()));
        assertTrue(UiMaster.isEndScreenUp());
    }

    /** A tap on the end screen's bottom row, left or right half. */
    private static void tapEndScreenOption(boolean left) {
        // The left edge plus 5 or the right edge minus 5 of the inner window, on the row 10% of
        // its height above its bottom; that row's stage y is subtracted from the screen height to
        // give the y-down coordinate tap takes.
        float x = left ? ViewConfigUi.getMain_innerWindowX() + 5 : ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() - 5;
        tap(x, ViewConfigUi.h - (ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH() * 0.1f));
    }

    @Test
    public void deathShowsTheEndScreenThenTryAgainOrChangeHero() {
        startRun(0);
        die();
        tapEndScreenOption(true);
        assertTrue(DungeonCrawler.isGameStarted());
        assertFalse(UiMaster.isEndScreenUp());
        // Trying again is expected to leave the player alive.
        assertTrue(PlayerStatus.getHP() > 0);

        die();
        tapEndScreenOption(false);
        assertFalse(DungeonCrawler.isGameStarted());
    }

    @Test
    public void escapeOpensTheExitDialogEscapeClosesItEnterLeavesTheRun() {
        startRun(0);
        // A new DesktopInput gets the key events directly, without the window's input loop.
        DesktopInput input = new DesktopInput();
        run(() -> input.keyDown(Input.Keys.ESCAPE));
        assertTrue(UiMaster.isDesktopExitUp());
        run(() -> input.keyDown(Input.Keys.ESCAPE));
        assertFalse(UiMaster.isDesktopExitUp());
        assertTrue(DungeonCrawler.isGameStarted());

        // The dialog is opened again so Enter can confirm leaving the run.
        run(() -> input.keyDown(Input.Keys.ESCAPE));
        run(() -> input.keyDown(Input.Keys.ENTER));
        assertFalse(DungeonCrawler.isGameStarted());
    }
}

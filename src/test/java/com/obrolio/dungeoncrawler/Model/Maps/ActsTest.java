/*
 * Drives a run through its acts. One test steers the start room's top door into the boss room by
 * seeding the game's random, kills the boss with CombatTest's helpers and walks through the exit;
 * the other calls MapHandler.nextAct directly to reach the last act of stage 3 and checks both
 * options of the happy ending screen. Every game read and change goes through GameHarness, so it
 * happens on the GL thread.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import static com.obrolio.dungeoncrawler.GameHarness.call;
import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapTile;
import static com.obrolio.dungeoncrawler.GameHarness.tapUi;
import static com.obrolio.dungeoncrawler.GameHarness.waitForPlayer;
import static com.obrolio.dungeoncrawler.GameHarness.waitUntil;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enemies;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enterTopRoom;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.finishInMelee;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.Enemies.EnemyFactory;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;

import org.junit.Test;

import java.util.Random;

public class ActsTest {

    /** Walks through the start room's top door with the random set so that the new room is the boss room. */
    static void enterBossRoom() {
        // The loop stops at the first seed whose fresh Random yields a first nextFloat no greater
        // than 1/16.5; enterTopRoom sets that seed on the game's random just before the step
        // through the door.
        long seed = 0;
        while (new Random(seed).nextFloat() > 1f / 16.5f) seed++;
        enterTopRoom(seed);
    }

    /** Weakens the boss to 1 HP, then the player finishes it with a melee attack from its left. */
    static EnemyOnMap killBoss() {
        EnemyOnMap boss = null;
        // Keeps the last enemy in the room that is marked as boss.
        for (EnemyOnMap enemy : enemies()) if (enemy.isBoss()) boss = enemy;
        finishInMelee(boss);
        // The taps return before the kill shows, so the test polls until the boss counts as dead.
        waitUntil(() -> !MapHandler.isBossAlive(), 10);
        return boss;
    }

    @Test
    public void exitOfTheBossRoomLeadsToTheNextActOnceTheBossIsDead() {
        startRun(0);
        enterBossRoom();
        Room bossRoom = MapHandler.getSelectedRoom();
        assertTrue(bossRoom.isBoss());
        assertTrue(MapHandler.isBossAlive());
        // This exit tile is the one tapped later to leave for the next act.
        assertArrayEquals(new int[]{16, 9}, MapHandler.getGoDeeperCoords());
        Object minimap = read(MapHandler.class, "minimap");
        // Reads the private minimap by reflection to check that the current room's cell shows the
        // boss texture.
        assertSame(read(minimap, "bossTexture"), ((Image) read(minimap, "selectedRoom")).getDrawable());

        EnemyOnMap boss = killBoss();
        // Exactly one item is expected on the tile where the boss died.
        assertEquals(1, call(() -> MapHandler.getItemsOnSpace(boss.getPosX(), boss.getPosY()).size).intValue());
        waitForPlayer();
        // Cuts HP down to 10, so the heal on the act change can be checked exactly.
        run(() -> PlayerStatus.recieveDmg(PlayerStatus.getHP() - 10));

        tapTile(16, 9);
        waitUntil(() -> ModelMaster.getACT() == 2, 10);
        assertEquals(1, ModelMaster.getSTAGE());
        assertTrue(UiMaster.isTradeScreenUp());
        // The new act is expected to add half the maximum HP, in integer division, to the 10 left:
        // with a maximum of 45 that is 10 + 22 = 32.
        assertEquals(10 + PlayerStatus.getMaxHP() / 2, PlayerStatus.getHP());
        assertTrue(PlayerStatus.getMaxDungeonLvl() >= 1);
        assertFalse(MapHandler.getSelectedRoom().isBoss());
        assertEquals(12, call(() -> ModelMaster.getPlayerOnMap().getPosX()).intValue());
    }

    @Test
    public void lastActOfTheThirdStageShowsTheHappyEndingThenContinueOrChangeHero() {
        startRun(0);
        run(() -> {
            // Preferences persist across tests in the one JVM, since the harness clears them only
            // at its first start, so the happyEnding flag is reset here.
            Gdx.app.getPreferences("savedInfo").putBoolean("happyEnding", false);
            // Eight act changes from stage 1 act 1 pass through 1-2, 1-3, 2-1, 2-2, 2-3, 3-1 and
            // 3-2 to 3-3, which the next two assertions check.
            for (int i = 0; i < 8; i++) MapHandler.nextAct();
            // The test expects a trade screen after each act change; hiding it leaves the run in
            // play.
            UiMaster.hideTradeScreen();
        });
        assertEquals(3, ModelMaster.getSTAGE());
        assertEquals(3, ModelMaster.getACT());
        String boss = call(() -> EnemyFactory.createBoss().getName());
        // The boss's name is passed as the failure message, so a mismatch shows which boss was
        // created.
        assertTrue(boss, boss.equals(StringManager.getEnemyName("stage3boss0")) || boss.equals(StringManager.getEnemyName("stage3boss1")));

        run(MapHandler::nextAct);
        assertTrue(SavedInfoManager.wasGameEverEnded());
        assertTrue(UiMaster.isHappyEndingUp());
        // The options' row is 10% of the inner window's height above its bottom, in stage
        // coordinates; tapUi flips it to screen coordinates. The left edge plus 5 picks continue,
        // the right edge minus 5 picks change hero.
        float optionY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH() * 0.1f;
        tapUi(ViewConfigUi.getMain_innerWindowX() + 5, optionY);
        assertFalse(UiMaster.isHappyEndingUp());
        assertTrue(DungeonCrawler.isGameStarted());

        // Once the ending has been seen, another act change is expected to give the trade screen
        // and not the ending again.
        run(MapHandler::nextAct);
        assertFalse(UiMaster.isHappyEndingUp());
        assertTrue(UiMaster.isTradeScreenUp());
        run(() -> {
            UiMaster.hideTradeScreen();
            // The ending is shown by hand so the other option can be tapped.
            UiMaster.showHappyEndingScreen();
        });
        tapUi(ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() - 5, optionY);
        assertFalse(DungeonCrawler.isGameStarted());
    }
}

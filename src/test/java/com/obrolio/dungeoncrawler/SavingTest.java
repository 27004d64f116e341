/*
 * Checks that a run's progress reaches the XML preferences file under target/test-prefs, and that
 * the next run starts from it. savedOnDisk reads that file directly with Properties.loadFromXML,
 * so the asserts see what was flushed to disk, not in-memory values. HeroSelectionTest reuses the
 * same reader.
 */
package com.obrolio.dungeoncrawler;

import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.waitUntil;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enemies;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enterTopRoom;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.finishInMelee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.Model.Settings;

import org.junit.Test;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class SavingTest {

    /**
     * FileInputStream throws if the file is missing, so call this only after something has been
     * saved.
     */
    public static Properties savedOnDisk() throws Exception {
        Properties saved = new Properties();
        try (InputStream in = new FileInputStream("target/test-prefs/savedInfo")) {
            saved.loadFromXML(in);
        }
        return saved;
    }

    @Test
    public void progressOfARunIsOnDiskAndTheNextRunStartsFromIt() throws Exception {
        DungeonCrawler.random.setSeed(7);
        startRun(0);
        enterTopRoom();
        EnemyOnMap enemy = enemies().peek();
        int count = enemies().size;
        finishInMelee(enemy);
        // Waiting for the enemy count to drop makes sure the kill, and the saving that follows it,
        // have happened before the file is read.
        waitUntil(() -> enemies().size < count, 10);
        // The lights setting is toggled and saved so that one setting has a known changed value to
        // find on disk.
        run(() -> {
            Settings.toogleLights();
            SavedInfoManager.saveLights(Settings.isLights());
        });

        Properties saved = savedOnDisk();
        assertEquals(Integer.toString(PlayerStatus.getGOLD()), saved.getProperty("playerGold"));
        assertEquals(Integer.toString(PlayerStatus.getTotalKilledEnemies()), saved.getProperty("playerTotalKilledEnemies"));
        // The player1 entry is a %-separated string, and its first field must be "1".
        assertEquals("1", saved.getProperty("player1").split("%")[0]);
        assertEquals(Boolean.toString(Settings.isLights()), saved.getProperty("lights"));
        assertEquals("true", saved.getProperty("unlockedPlayer0"));
        assertTrue(PlayerStatus.getTotalKilledEnemies() > 0);

        int gold = PlayerStatus.getGOLD(), kills = PlayerStatus.getTotalKilledEnemies();
        // A second startRun must keep the saved gold and kill count, not reset them.
        startRun(0);
        assertEquals(gold, PlayerStatus.getGOLD());
        assertEquals(kills, PlayerStatus.getTotalKilledEnemies());
        assertEquals(Settings.isLights(), Boolean.parseBoolean(saved.getProperty("lights")));
    }
}

/*
 * Tests what a run hands out: gold, experience and kills when the last enemy of a room dies,
 * level-ups, the backpack weight limit on pickups, and loot drop rates. Each test starts a fresh
 * run with startRun(0). The combat tests seed DungeonCrawler.random first, so enterTopRoom gives
 * the same room and enemies every time. Game state is changed inside run or call, and private UI
 * fields are reached by reflection through read.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import static com.obrolio.dungeoncrawler.GameHarness.call;
import static com.obrolio.dungeoncrawler.GameHarness.pickUp;
import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapTile;
import static com.obrolio.dungeoncrawler.GameHarness.waitForPlayer;
import static com.obrolio.dungeoncrawler.GameHarness.waitUntil;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enemies;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enterTopRoom;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.finishInMelee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.Items.ItemFactory;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;

import org.junit.Test;

public class RewardsTest {

    @Test
    public void killingTheLastEnemyPaysAndClearsTheRoom() {
        // Seeding before startRun makes the map and enemies repeat on every run of this test.
        DungeonCrawler.random.setSeed(5);
        startRun(0);
        enterTopRoom();
        // These baselines are taken before any enemy dies, so the asserts below measure only what
        // the combat added.
        int gold = PlayerStatus.getGOLD();
        long exp = PlayerStatus.getEXP();
        int kills = PlayerStatus.getTotalKilledEnemies();
        EnemyOnMap enemy = enemies().peek();
        // Each other enemy is hit for its own full hp, which leaves the peeked enemy as the last
        // one alive; its kill is the one that should clear the room.
        for (EnemyOnMap other : enemies()) {
            if (other != enemy) run(() -> other.getAttacked(other, other.getHp(), false));
        }
        // The rewards are read from the enemy before the kill, so they can be compared with the
        // gains afterwards.
        int killGold = enemy.getGoldEnemy(), killExp = enemy.getExpEnemy();
        finishInMelee(enemy);
        waitUntil(() -> !MapHandler.isCombatMode(), 10);

        assertEquals(0, enemies().size);
        // The checks use >= because the other enemies died after the baseline and may have paid
        // out too. For experience, a level-up (see the next test) takes the cap away from EXP, so
        // a higher level also counts.
        assertTrue(PlayerStatus.getGOLD() >= gold + killGold);
        assertTrue(PlayerStatus.getEXP() >= exp + killExp || PlayerStatus.getLVL() > 1);
        assertTrue(PlayerStatus.getTotalKilledEnemies() >= kills + 1);
        // Gold must already be in the saved info, not only in memory.
        assertEquals(PlayerStatus.getGOLD(), SavedInfoManager.getPlayerGold());
        assertTrue(MapHandler.getWalkableArray()[11][2]);
        // The first line of the main screen's message printer must show the room-clear text.
        assertEquals(StringManager.getRoomClear(), ((String[]) read(UiMaster.class, "mainScreen", "communicatePrinter", "comTexts"))[0]);
    }

    @Test
    public void enoughExpLevelsUpWithSkillPoints() {
        startRun(0);
        int lvl = PlayerStatus.getLVL(), points = PlayerStatus.getSkillPoints();
        long cap = PlayerStatus.getMaxEXP(), exp = PlayerStatus.getEXP();
        // Adding cap + 1 crosses exactly one level. For example, with cap 100 and exp 0, LVL rises
        // by one, EXP becomes 1 and the new cap is (long) (100 * 1.4f) = 140. Skill points grow by
        // 3 plus INT / 5, so INT 10 gives 5 points.
        run(() -> PlayerStatus.addExp((int) cap + 1));

        assertEquals(lvl + 1, PlayerStatus.getLVL());
        assertEquals(points + 3 + PlayerStatus.getINT() / 5, PlayerStatus.getSkillPoints());
        assertEquals(exp + 1, PlayerStatus.getEXP());
        assertEquals((long) (cap * 1.4f), PlayerStatus.getMaxEXP());
        // The new level must also be saved for the selected hero.
        assertEquals(lvl + 1, SavedInfoManager.getPlayerLvl(Settings.getPlayerSelected()));
    }

    @Test
    public void itemsArePickedUpUntilTheBackpackIsTooHeavy() {
        startRun(0);
        pickUp(10, 6);
        // Backpack weight equals this one armory item's weight, so the backpack held nothing
        // before and the tile's item went to the armory list.
        assertEquals(PlayerStatus.getArmoryList().get(0).getWeight(), PlayerStatus.getBackpackWeight());
        assertEquals(0, call(() -> MapHandler.getItemsOnSpace(10, 6).size).intValue());

        // Random items are added until the weight reaches capacity; the last item may push it past
        // capacity.
        run(() -> {
            while (PlayerStatus.getBackpackWeight() < PlayerStatus.getBackpackCapacity()) PlayerStatus.pickItem(ItemFactory.createItem());
        });
        int weight = PlayerStatus.getBackpackWeight();
        // Walking onto a tile that holds an item must now be refused: the too-heavy timer starts,
        // the weight stays the same and the item is still on the floor.
        tapTile(9, 7);
        waitUntil(() -> (float) read(UiMaster.class, "mainScreen", "backpackTooHeavyTimer") > 0, 10);
        waitForPlayer();
        assertEquals(weight, PlayerStatus.getBackpackWeight());
        assertEquals(1, call(() -> MapHandler.getItemsOnSpace(9, 7).size).intValue());
    }

    @Test
    public void ordinaryEnemiesDropLootAtTheDesktopChance() {
        DungeonCrawler.random.setSeed(8);
        startRun(0);
        enterTopRoom();
        EnemyOnMap enemy = enemies().peek();
        // The expected rate below uses the tier 1 chance table, so it holds only for an enemy
        // below tier 3.
        assertTrue(enemy.getTier() < 3);
        Room room = MapHandler.getSelectedRoom();
        // dropItem is rolled 500 times on the enemy's tile inside call, and the new items on that
        // space are counted. The delta of 40 allows for randomness around the expected value of
        // chance times 500.
        int drops = call(() -> {
            int before = room.getItemsOnSpace(enemy.getPosX(), enemy.getPosY()).size;
            for (int i = 0; i < 500; i++) room.dropItem(enemy);
            return room.getItemsOnSpace(enemy.getPosX(), enemy.getPosY()).size - before;
        });
        assertEquals(GameCodes.ITEM_DROP_CHANCE_TIER_1[1] * 500, drops, 40);
    }
}

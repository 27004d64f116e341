/*
 * Tests enemy moves by calling makeMoveEnemy directly on the GL thread once the player has been
 * placed. A melee enemy in reach ends beside the player and hits it, one that cannot reach stops
 * two tiles away, and a ranged enemy ends in the player's row or column. Each test uses seed 6 so
 * the room entered through the top door holds the same enemies.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import static com.obrolio.dungeoncrawler.GameHarness.call;
import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.pickUp;
import static com.obrolio.dungeoncrawler.GameHarness.waitUntil;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enemies;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enterTopRoom;
import static com.obrolio.dungeoncrawler.Model.Maps.CombatTest.placePlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.PlayerOnMap;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;

import org.junit.Test;

public class EnemyAiTest {

    private static EnemyOnMap enemyWithAttack(boolean melee) {
        // Attack type 100 counts as melee; bosses are skipped, and the test fails if no enemy
        // matches.
        for (EnemyOnMap enemy : enemies()) if ((enemy.getAttackType() == 100) == melee && !enemy.isBoss()) return enemy;
        throw new AssertionError("no such enemy in the room");
    }

    private static int distance(EnemyOnMap enemy, PlayerOnMap player) {
        // Steps along rows and columns: (3, 4) to (6, 2) is 3 + 2 = 5.
        return Math.abs(enemy.getPosX() - player.getPosX()) + Math.abs(enemy.getPosY() - player.getPosY());
    }

    @Test
    public void meleeEnemyInReachStepsBesideThePlayerAndHitsIt() {
        DungeonCrawler.random.setSeed(6);
        startRun(0);
        // Picks up and equips the first armour so the player's armour is above zero, and the hit's
        // damage has something taken off it.
        pickUp(10, 6);
        run(() -> ModelMaster.getPlayerStatus().useItem(PlayerStatus.getArmoryList().get(0)));
        assertTrue(PlayerStatus.getArmor() > 0);
        enterTopRoom();
        EnemyOnMap enemy = enemyWithAttack(true);
        PlayerOnMap player = MapHandler.getSelectedRoom().getPlayer();
        // Two tiles to the enemy's right, one step short of being beside it.
        placePlayer(enemy.getPosX() + 2, enemy.getPosY());
        int hp = PlayerStatus.getHP();

        run(() -> enemy.makeMoveEnemy(player));
        assertEquals(1, distance(enemy, player));
        waitUntil(() -> PlayerStatus.getHP() < hp, 10);
        int dmg = (int) read(enemy, "dmg"), armor = PlayerStatus.getArmor();
        int loss = hp - PlayerStatus.getHP();
        // The loss is expected to be the enemy's damage, or 1.3 times it truncated, minus armour
        // and at least 1: damage 5 and armour 2 give 3 or 4.
        assertTrue(loss == Math.max(1, dmg - armor) || loss == Math.max(1, (int) (dmg * 1.3f) - armor));
        // The first line of the message printer is expected to start with the enemy's name and the
        // first damage-taken text.
        assertTrue(((String[]) read(UiMaster.class, "mainScreen", "communicatePrinter", "comTexts"))[0]
                .startsWith(enemy.getName() + " " + StringManager.getCommunicateDmgGetted()[0]));
    }

    @Test
    public void meleeEnemyThatCannotReachThePlayerWalksAsCloseAsItCan() {
        DungeonCrawler.random.setSeed(6);
        startRun(0);
        enterTopRoom();
        EnemyOnMap enemy = enemyWithAttack(true);
        PlayerOnMap player = MapHandler.getSelectedRoom().getPlayer();
        // Row 6 and x 5 or 16, on the side of the room away from the enemy.
        int x = enemy.getPosX() > 10 ? 5 : 16, y = 6;
        placePlayer(x, y);
        run(() -> {
            boolean[][] walkable = MapHandler.getWalkableArray();
            // All four tiles beside the player are made unwalkable, so the nearest tiles the enemy
            // can reach are two steps off.
            walkable[x - 1][y] = walkable[x + 1][y] = walkable[x][y - 1] = walkable[x][y + 1] = false;
            MapHandler.clearAttackPossible();
            enemy.makeMoveEnemy(player);
        });
        assertEquals(2, distance(enemy, player));
    }

    @Test
    public void rangedEnemyMovesIntoThePlayersRowOrColumn() {
        DungeonCrawler.random.setSeed(6);
        startRun(0);
        enterTopRoom();
        EnemyOnMap enemy = enemyWithAttack(false);
        PlayerOnMap player = MapHandler.getSelectedRoom().getPlayer();
        // One column and two rows off, toward the middle of the room, so at the start enemy and
        // player share neither row nor column.
        int x = enemy.getPosX() > 10 ? enemy.getPosX() - 1 : enemy.getPosX() + 1;
        int y = enemy.getPosY() > 6 ? enemy.getPosY() - 2 : enemy.getPosY() + 2;
        placePlayer(x, y);
        run(() -> {
            MapHandler.clearAttackPossible();
            enemy.makeMoveEnemy(player);
        });
        assertTrue(call(() -> enemy.getPosX() == player.getPosX() || enemy.getPosY() == player.getPosY()));
    }
}

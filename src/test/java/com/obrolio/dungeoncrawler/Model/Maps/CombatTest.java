/*
 * Tests melee, bow and fire-magic attacks, skipping a turn, enemy damage rolls and turn order in a
 * real run, and provides the helpers the other map tests use to enter a room, read its enemies,
 * move the player, finish an enemy and equip the starter weapon. Tests that depend on a room's
 * layout seed DungeonCrawler.random before startRun so the rooms come out the same each time.
 * Helpers that tap wait for the player's turn between taps, and all game reads run on the GL
 * thread through GameHarness.call.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import static com.obrolio.dungeoncrawler.GameHarness.call;
import static com.obrolio.dungeoncrawler.GameHarness.frames;
import static com.obrolio.dungeoncrawler.GameHarness.pickUp;
import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapTile;
import static com.obrolio.dungeoncrawler.GameHarness.waitForPlayer;
import static com.obrolio.dungeoncrawler.GameHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Model.Enemies.Enemy;
import com.obrolio.dungeoncrawler.Model.Enemies.EnemyFactory;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.MapAnimations.MapAnimationHandler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.PlayerOnMap;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class CombatTest {

    /** Walks from the start room through its top door into a new room. */
    public static void enterTopRoom() {
        enterTopRoom(null);
    }

    /** The same, with the random seeded just before the door when a seed is given. */
    static void enterTopRoom(Long seedAtTheDoor) {
        // Kept to tell, by reference, when the room has changed.
        Room start = MapHandler.getSelectedRoom();
        // A first step to the tile below the door, then a wait, so the tap on the door itself
        // lands when the player may act again.
        tapTile(11, 10);
        waitForPlayer();
        // Seeding right before the door step makes the draws from there on independent of how many
        // the game used earlier in the run.
        if (seedAtTheDoor != null) DungeonCrawler.random.setSeed(seedAtTheDoor);
        tapTile(11, 11);
        waitUntil(() -> MapHandler.getSelectedRoom() != start, 10);
        waitForPlayer();
    }

    @SuppressWarnings("unchecked")
    public static Array<EnemyOnMap> enemies() {
        return call(() -> {
            Field field = Room.class.getDeclaredField("enemiesInRoom");
            field.setAccessible(true);
            return new Array<>((Array<EnemyOnMap>) field.get(MapHandler.getSelectedRoom()));
        });
    }

    /** Sets the player down at (x, y) and lets the game work out its moves and attacks there. */
    public static void placePlayer(int x, int y) {
        run(() -> {
            // setPosition alone moves the player; refreshPlayer then has the game update for the
            // new tile, and two frames pass before any tap.
            MapHandler.getSelectedRoom().getPlayer().setPosition(x, y);
            MapHandler.refreshPlayer();
        });
        frames(2);
    }

    /** Weakens the enemy to 1 HP, then the player finishes it with a melee attack from its left. */
    public static void finishInMelee(EnemyOnMap enemy) {
        // Deals the enemy its HP minus one, leaving 1 HP: an enemy at 12 HP takes 11. The enemy
        // itself is passed as the attacker.
        run(() -> enemy.getAttacked(enemy, enemy.getHp() - 1, false));
        placePlayer(enemy.getPosX() - 1, enemy.getPosY());
        // The first tap selects the enemy, the second picks the side to attack from, the tile the
        // player already stands on.
        tapTile(enemy.getPosX(), enemy.getPosY());
        tapTile(enemy.getPosX() - 1, enemy.getPosY());
    }

    /** Picks up the starter weapon at (9, 7) and equips it, as the equipment screen's Use does. */
    static Item equipStarterWeapon() {
        // The starter weapon is expected at (9, 7), the tile MapTest finds one item on after a
        // restart.
        pickUp(9, 7);
        // The first weapon in the list is taken, so the backpack must hold no other weapon before
        // the pickup.
        Item weapon = PlayerStatus.getWeaponsList().get(0);
        run(() -> ModelMaster.getPlayerStatus().useItem(weapon));
        return weapon;
    }

    @Test
    public void meleeSelectsTheEnemyThenAttacksFromTheChosenSide() {
        DungeonCrawler.random.setSeed(1);
        startRun(0);
        enterTopRoom();
        assertTrue(MapHandler.isCombatMode());
        EnemyOnMap enemy = enemies().get(0);
        int x = enemy.getPosX() - 1, y = enemy.getPosY();
        placePlayer(x, y);
        int hp = enemy.getHp();

        tapTile(enemy.getPosX(), enemy.getPosY());
        tapTile(x, y);
        waitUntil(() -> enemy.getHp() < hp, 10);

        // The dealt damage may differ from getDmg by up to 30% of it plus one: with a damage of
        // 10, any loss from 6 to 14 passes.
        assertEquals(hp - PlayerStatus.getDmg(), enemy.getHp(), PlayerStatus.getDmg() * 0.3f + 1);
        assertTrue(PlayerStatus.getRunDmgDealt() > 0);
    }

    @Test
    public void bowShootsAnEnemyInTheSameRow() {
        DungeonCrawler.random.setSeed(2);
        startRun(0);
        Item bow = equipStarterWeapon();
        assertEquals(200, bow.getWeaponType());
        enterTopRoom();
        EnemyOnMap enemy = enemies().get(0);
        // Five tiles along the enemy's row, to whichever side keeps the player inside the room: an
        // enemy at x 12 puts the player at 7, one at x 9 puts the player at 14.
        int x = enemy.getPosX() > 9 ? enemy.getPosX() - 5 : enemy.getPosX() + 5;
        placePlayer(x, enemy.getPosY());
        int hp = enemy.getHp();

        tapTile(enemy.getPosX(), enemy.getPosY());
        waitUntil(() -> enemy.getHp() < hp, 10);
        assertTrue(hp - enemy.getHp() >= bow.getPower());
    }

    @Test
    public void fireMagicBurnsAroundTheTargetAndTheCasterBesideIt() {
        DungeonCrawler.random.setSeed(3);
        // Hero 2 is unlocked before startRun taps its icon.
        run(() -> SavedInfoManager.unlockPlayer(2));
        startRun(2);
        Item wand = equipStarterWeapon();
        assertEquals(300, wand.getWeaponType());
        assertTrue(PlayerStatus.isWeaponFireMagicka());
        enterTopRoom();
        EnemyOnMap enemy = enemies().get(0);
        placePlayer(enemy.getPosX() - 1, enemy.getPosY());
        PlayerOnMap player = MapHandler.getSelectedRoom().getPlayer();
        int playerHp = player.getHp(), hp = enemy.getHp();

        tapTile(enemy.getPosX(), enemy.getPosY());
        waitUntil(() -> enemy.getHp() < hp, 10);
        assertTrue(hp - enemy.getHp() >= wand.getPower());
        // The caster is expected to lose a tenth of INT, truncated: INT 25 costs 2 HP.
        assertEquals(playerHp - (int) (PlayerStatus.getINT() * 0.1f), player.getHp());
        // Reads the animation handler's private top animations, where the fires from the cast are
        // expected.
        Array<?> fires = call(() -> {
            Field field = MapAnimationHandler.class.getDeclaredField("topAnimations");
            field.setAccessible(true);
            return (Array<?>) field.get(ModelMaster.getMapAnimationHandler());
        });
        assertEquals(5, fires.size);
        assertEquals("FireTopAnimation", fires.get(0).getClass().getSimpleName());
    }

    /** The alpha of the pixel in the middle of the region, read from its texture's own data. */
    private static int centreAlpha(TextureRegion region) {
        // Prepares the texture data if needed, takes its pixmap and reads the centre pixel in
        // RGBA8888, whose lowest byte is alpha; the pixmap is disposed only when the data says the
        // caller owns it.
        TextureData data = region.getTexture().getTextureData();
        if (!data.isPrepared()) data.prepare();
        Pixmap pixmap = data.consumePixmap();
        int alpha = pixmap.getPixel(region.getRegionX() + region.getRegionWidth() / 2, region.getRegionY() + region.getRegionHeight() / 2) & 0xff;
        if (data.disposePixmap()) pixmap.dispose();
        return alpha;
    }

    @Test
    public void tappingOneselfSkipsTheTurn() {
        DungeonCrawler.random.setSeed(4);
        startRun(0);
        enterTopRoom();
        PlayerOnMap player = MapHandler.getSelectedRoom().getPlayer();
        // Entry 1 of the turn queue is the character expected to act next.
        OnMapCharacter next = MapHandler.getTurnQueue().get(1);
        // a queue icon's frame is drawn over its HP bar, so its middle must let the bar show through
        Object icon = ((Object[]) read(UiMaster.class, "mainScreen", "attackQueueDrawer", "attackQueuePositions"))[1];
        assertEquals(0, call(() -> centreAlpha((TextureRegion) read(icon, "barBg"))).intValue());

        // The player taps its own tile and is expected to hand the turn to the character that was
        // next in the queue.
        tapTile(player.getPosX(), player.getPosY());
        waitUntil(() -> MapHandler.getSelectedRoom().getTurnCharacter() != player, 5);
        assertEquals(next, MapHandler.getSelectedRoom().getTurnCharacter());
    }

    /** Stage 1's Giant Rat (id 0) hits for 3 to 4, plus 1 a player level. */
    @Test
    public void enemyDamageIsRolledFromTheTemplatesMinimumToItsMaximum() {
        startRun(0);
        Set<Integer> rolled = call(() -> {
            Set<Integer> seen = new TreeSet<>();
            // Two hundred stage 1 enemies give the Giant Rat (id 0) enough rolls to show both
            // ends; the player's level is taken off each roll, so at level 1 a roll of 4 or 5
            // counts as 3 or 4.
            for (int i = 0; i < 200; i++) {
                Enemy enemy = EnemyFactory.createEnemy(1);
                if (enemy.getId() == 0) seen.add(enemy.getDmg() - PlayerStatus.getLVL());
            }
            return seen;
        });
        assertEquals(new TreeSet<>(Arrays.asList(3, 4)), rolled);
    }

    @Test
    public void nextTurnGoesToTheMostActionPointsAndThePlayerWinsTies() {
        DungeonCrawler.random.setSeed(4);
        startRun(0);
        enterTopRoom();
        Room room = MapHandler.getSelectedRoom();
        PlayerOnMap player = room.getPlayer();
        EnemyOnMap slow = enemies().get(0), fast = enemies().get(1);
        // Each character's starting AP, read from a private field, is needed to check what the
        // turn choice adds or resets.
        float playerInit = (float) read(player, "initAp"), fastInit = (float) read(fast, "initAp");

        // With 10, 50 and 900 AP the fast enemy is expected to get the turn; its AP then drops to
        // a fifth of its starting AP, while the player's gains a fifth of its own: a player
        // starting at 50 goes from 10 to 20.
        OnMapCharacter next = call(() -> {
            player.setAp(10);
            slow.setAp(50);
            fast.setAp(900);
            return room.findNextTurnCharacter();
        });
        assertSame(fast, next);
        assertEquals(fastInit / 5, fast.getAp(), 0.01f);
        assertEquals(10 + playerInit * 0.2f, player.getAp(), 0.01f);

        // The player and the slow enemy tie at 300, and the player is expected to get the turn.
        next = call(() -> {
            player.setAp(300);
            slow.setAp(300);
            fast.setAp(0);
            return room.findNextTurnCharacter();
        });
        assertSame(player, next);
    }
}

/*
 * Holds the state of one dungeon room and runs its turn-based combat. The map texture and walkable
 * grid come from a MapTemplate. Four CenterSegment doors or walls share the grid and rewrite its
 * cells as they open or close. The room also keeps items, enemies, torches, the player and a
 * zero-gravity Box2D world. Callers build the room, then create torches and enemies and add the
 * player, then call init() to fill the action-point turn queue. After that, nextTurn() advances
 * play, and each kill is reported through characterKilled(), which reopens the doors once
 * MapHandler reports that combat has ended.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.SoundManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.Model.Enemies.EnemyFactory;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Items.ItemFactory;
import com.obrolio.dungeoncrawler.Model.ObjectsInfo.CenterSegment;
import com.obrolio.dungeoncrawler.Model.ObjectsInfo.MapTemplate;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.ItemOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.PlayerOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.Torch;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

final class Room {

    /**
     * Indexed 0 top, 1 right, 2 down, 3 left, as built by createCenterSegments; addPlayer,
     * movePlayer and resetCenterSegments rely on this order.
     */
    private CenterSegment[] centerSegments;
    private MapTemplate mapTemplate;
    private Texture map;
    /**
     * Indexed [x][y] and sized to the room; the same array object is handed to every CenterSegment
     * and returned by getWalkableArray, so changes made through setOpen are seen by all holders.
     */
    private boolean[][] walkableArray;
    private Array<ItemOnMap> itemsInRoom;
    private TextureRegion movePossibilityTexture;
    private TextureRegion enemyRangeTexture;
    private PointLight[] randomLights;
    private Array<Torch> torches;

    //objekty
    private World world;

    /**
     * Stays null until createEnemies runs; most combat and drawing methods iterate it, so they
     * need createEnemies first.
     */
    private Array<EnemyOnMap> enemiesInRoom;
    /**
     * Created by init(); nextTurn, deleteEnemyFromQueue and isEnemyInQueue need init() to have
     * run.
     */
    private Array<OnMapCharacter> turnQueue;
    private PlayerOnMap player;
    private OnMapCharacter turnCharacter;
    /**
     * Together with isEnemySelected, holds the first click of the two-click melee attack in
     * attackEnemy; nextTurn clears both.
     */
    private EnemyOnMap selectedEnemy;
    private boolean isEnemySelected;


    /**
     * A true entry in centerSegments makes that side a wall, and false makes it a door, in the
     * order top, right, down, left.
     */
    Room(boolean[] centerSegments, MapTemplate mapTemplate) {
        this.movePossibilityTexture = TextureManagerGame.getMoveCoverage();
        this.enemyRangeTexture = TextureManagerGame.getEnemyRangeTexture();
        this.mapTemplate = mapTemplate;
        map = mapTemplate.getMap();
        // The World constructor takes zero gravity and a flag that allows bodies to sleep.
        world = new World(new Vector2(0, 0), true);

        itemsInRoom = new Array<ItemOnMap>();
        this.centerSegments = new CenterSegment[4];
        walkableArray = new boolean[ViewConfigGame.getMapRoomSizeX()][ViewConfigGame.getMapRoomSizeY()];

        //zakladam si stredove segmenty s mapy
        createCenterSegments(centerSegments);

        //nakopiruju walkable array z temporary mapy
        boolean[][] tempWalk = mapTemplate.getWalkableArray();
        // Only true cells are copied into a fresh array, so opening or closing segments never
        // alters the template's own grid; cells the template lacks stay false. Every row is
        // assumed to be as long as row 0.
        for(int i = 0; i < tempWalk.length; i++) {
            for(int j = 0; j < tempWalk[0].length; j++) {
                if (tempWalk[i][j]) this.walkableArray[i][j] = true;
            }
        }

        //doplanim walkable array ked je zmenena

        switch (mapTemplate.getType()) {
            // The init room opens every door; the boss room closes them. Other map types keep the
            // open state each segment got in its constructor.
            case GameCodes.MAP_TYPE_INIT:
                for(CenterSegment segment : this.centerSegments) {
                    if (segment.getType() != TextureCodes.MAP_CENTER_TYPE_WALL) segment.setOpen(true, walkableArray);
                }
                break;
            case GameCodes.MAP_TYPE_BOSSFIGHT:
                for(CenterSegment segment : this.centerSegments) {
                    if (segment.getType() != TextureCodes.MAP_CENTER_TYPE_WALL) segment.setOpen(false, walkableArray);
                }
                break;
        }

    }


    World getWorld() {
        return world;
    }

    /**
     * Each non-zero cell of the torch grid becomes a Torch at (row, cell), with an angle chosen by
     * its code: top 0, left 90, right 270, bottom 180. Unknown codes are skipped, and a repeat
     * call replaces the whole list.
     */
    void createTorches(RayHandler handler) {
        torches = new Array<Torch>();
        int[][] temp = mapTemplate.getTorchArray();
        for (int row = 0; row < temp.length; row++) {
            for (int cell = 0; cell < temp[0].length; cell++) {
                if (temp[row][cell] == 0) continue;
                switch (temp[row][cell]) {
                    case GameCodes.TILEMAP_TORCH_TOP:
                        torches.add(new Torch(row, cell, 0, handler));
                        break;
                    case GameCodes.TILEMAP_TORCH_LEFT:
                        torches.add(new Torch(row, cell, 90, handler));
                        break;
                    case GameCodes.TILEMAP_TORCH_RIGHT:
                        torches.add(new Torch(row, cell, 270, handler));
                        break;
                    case GameCodes.TILEMAP_TORCH_BOTTOM:
                        torches.add(new Torch(row, cell, 180, handler));
                        break;
                }
            }
        }

    }

    /**
     * The null check builds the enemies only once, so a room entered again keeps its surviving
     * enemies. Melee cells get EnemyFactory.createEnemy(1) and distance cells createEnemy(2).
     */
    void createEnemies(RayHandler handler) {
        int[][] temp = mapTemplate.getEnemyArray();
        if (enemiesInRoom == null) {
            enemiesInRoom = new Array<EnemyOnMap>();
            for (int row = 0; row < temp.length; row++) {
                for (int cell = 0; cell < temp[0].length; cell++) {
                    if (temp[row][cell] == 0) continue;
                    switch (temp[row][cell]) {
                        case GameCodes.TILEMAP_ENEMY_MELE:
                            enemiesInRoom.add(new EnemyOnMap(world, row, cell, EnemyFactory.createEnemy(1), handler));
                            break;
                        case GameCodes.TILEMAP_ENEMY_DISTANCE:
                            enemiesInRoom.add(new EnemyOnMap(world, row, cell, EnemyFactory.createEnemy(2), handler));
                            break;
                    }
                }
            }

            // The boss is placed at the truncated centre: a 15 by 9 room gives (7, 4). Every
            // non-wall segment then closes, locking the player in.
            if (mapTemplate.getType() == GameCodes.MAP_TYPE_BOSSFIGHT) {
                enemiesInRoom.add(new EnemyOnMap(world, (int) (ViewConfigGame.getMapRoomSizeX() / 2f), (int) (ViewConfigGame.getMapRoomSizeY() / 2f), EnemyFactory.createBoss(), handler));
                for (CenterSegment segment : centerSegments) {
                    if (segment.getType() != TextureCodes.MAP_CENTER_TYPE_WALL) segment.setOpen(false, walkableArray);
                }
            }
        }
    }


    PlayerOnMap getPlayer() {
        return player;
    }

    /**
     * Places the player one tile up and right of the truncated centre: a 15 by 9 room gives (8,
     * 5), next to where a boss would be. The player becomes the turn character.
     */
    void addPlayer(RayHandler handler) {
        player = new PlayerOnMap(world, (int) (ViewConfigGame.getMapRoomSizeX() / 2f) + 1, (int) (ViewConfigGame.getMapRoomSizeY() / 2f) + 1, handler);
        turnCharacter = player;
    }

    /**
     * Puts the three starting items on a diagonal relative to the player at offsets (-3,-1),
     * (-2,-2) and (-1,-3), so addPlayer must run first; height is passed to ItemFactory.
     */
    void initRoomItems(int height) {
        addItem(player.getPosX() - 3, player.getPosY() - 1, ItemFactory.createInitWeapon(height));
        addItem(player.getPosX() - 2, player.getPosY() - 2, ItemFactory.createInitArmor(height));
        addItem(player.getPosX() - 1, player.getPosY() - 3, ItemFactory.createInitPotion(height));
    }

    /**
     * side is the direction of travel. Moving up places the player on row MAP_BORDER and closes
     * segment 2 (down), the door just used. Likewise right closes 3, down closes 0 and left closes
     * 1. An existing player is left in place, but the turn character is reset either way.
     */
    void addPlayer(RayHandler handler, int side) {
        if (player == null) {
            switch (side) {
                case GameCodes.DIRECTION_UP:
                    player = new PlayerOnMap(world, (int) (ViewConfigGame.getMapRoomSizeX() / 2f), GameCodes.MAP_BORDER, handler);
                    centerSegments[2].setOpen(false, walkableArray);
                    break;
                case GameCodes.DIRECTION_RIGHT:
                    player = new PlayerOnMap(world, GameCodes.MAP_BORDER, (int) (ViewConfigGame.getMapRoomSizeY() / 2f), handler);
                    centerSegments[3].setOpen(false, walkableArray);
                    break;
                case GameCodes.DIRECTION_DOWN:
                    player = new PlayerOnMap(world, (int) (ViewConfigGame.getMapRoomSizeX() / 2f), ViewConfigGame.getMapRoomSizeY() - GameCodes.MAP_BORDER - 1, handler);
                    centerSegments[0].setOpen(false, walkableArray);
                    break;
                case GameCodes.DIRECTION_LEFT:
                    player = new PlayerOnMap(world, ViewConfigGame.getMapRoomSizeX() - GameCodes.MAP_BORDER - 1, (int) (ViewConfigGame.getMapRoomSizeY() / 2f), handler);
                    centerSegments[1].setOpen(false, walkableArray);
                    break;
            }
        }
        turnCharacter = player;
    }

    void drawCenterSegments(SpriteBatch batch) {
        for (CenterSegment segment : centerSegments) {
            segment.draw(batch);
        }

    }

    /**
     * Besides answering the question, a call that finds no enemies also calls
     * PlayerStatus.restoreHp(0.2f), except in the init room, and passes true to setOpen on all
     * four segments. Each such call repeats both effects.
     */
    boolean isCombat() {
        if (enemiesInRoom.size > 0) return true;
        else {
            if (mapTemplate.getType() != GameCodes.MAP_TYPE_INIT) PlayerStatus.restoreHp(0.2f);
            for (CenterSegment segment : centerSegments) {
                segment.setOpen(true, walkableArray);
            }
            return false;
        }
    }

    /**
     * Uses the same entry tiles as addPlayer(handler, side) but moves the existing player, and
     * changes no segments.
     */
    void movePlayer(int side) {
        switch (side) {
            case GameCodes.DIRECTION_UP:
                player.setPosition((int) (ViewConfigGame.getMapRoomSizeX() / 2f), GameCodes.MAP_BORDER);
                break;
            case GameCodes.DIRECTION_RIGHT:
                player.setPosition(GameCodes.MAP_BORDER, (int) (ViewConfigGame.getMapRoomSizeY() / 2f));
                break;
            case GameCodes.DIRECTION_DOWN:
                player.setPosition((int) (ViewConfigGame.getMapRoomSizeX() / 2f), ViewConfigGame.getMapRoomSizeY() - GameCodes.MAP_BORDER - 1);
                break;
            case GameCodes.DIRECTION_LEFT:
                player.setPosition(ViewConfigGame.getMapRoomSizeX() - GameCodes.MAP_BORDER - 1, (int) (ViewConfigGame.getMapRoomSizeY() / 2f));
                break;
        }
    }

    /**
     * A wall is built closed and a door open, and each one gets the shared walkable grid so it can
     * mark its own cells.
     */
    private void createCenterSegments(boolean[] centerSegments) {
        this.centerSegments[0] = centerSegments[0] ? new CenterSegment(TextureCodes.MAP_CENTER_TYPE_WALL, TextureCodes.MAP_CENTER_SEGMENT_POS_TOP, false, walkableArray) : new CenterSegment(TextureCodes.MAP_CENTER_TYPE_DOOR, TextureCodes.MAP_CENTER_SEGMENT_POS_TOP, true, walkableArray);
        this.centerSegments[1] = centerSegments[1] ? new CenterSegment(TextureCodes.MAP_CENTER_TYPE_WALL, TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT, false, walkableArray) : new CenterSegment(TextureCodes.MAP_CENTER_TYPE_DOOR, TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT, true, walkableArray);
        this.centerSegments[2] = centerSegments[2] ? new CenterSegment(TextureCodes.MAP_CENTER_TYPE_WALL, TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN, false, walkableArray) : new CenterSegment(TextureCodes.MAP_CENTER_TYPE_DOOR, TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN, true, walkableArray);
        this.centerSegments[3] = centerSegments[3] ? new CenterSegment(TextureCodes.MAP_CENTER_TYPE_WALL, TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT, false, walkableArray) : new CenterSegment(TextureCodes.MAP_CENTER_TYPE_DOOR, TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT, true, walkableArray);

    }

    void drawMap(SpriteBatch batch) {
        batch.draw(map, ViewConfigGame.getMapInitX(), ViewConfigGame.getMapInitY());

    }

    void drawItems(SpriteBatch batch) {
        for (ItemOnMap item : itemsInRoom) {
            item.draw(batch);
        }

    }

    /**
     * Only an enemy standing exactly on (x, y) gets the hover flag; all others are cleared, so
     * moving the pointer away removes it.
     */
    void enemySelecting(int x, int y) {
        for (int i = 0; i < enemiesInRoom.size; i++) {
            if (enemiesInRoom.get(i).getPosX() == x && enemiesInRoom.get(i).getPosY() == y) {
                enemiesInRoom.get(i).setHover(true);
            } else {
                enemiesInRoom.get(i).setHover(false);
            }
        }
    }

    /**
     * The enemy whose turn it is does not show its range.
     */
    void drawEnemyRangeOnHover(SpriteBatch batch) {
        for (EnemyOnMap enemy : enemiesInRoom) {
            if (turnCharacter != enemy) enemy.drawMoveRange(batch);
        }
    }

    void drawText(SpriteBatch spriteBatch) {
        for (EnemyOnMap enemy : enemiesInRoom) {
            enemy.drawStatus(spriteBatch);
        }

        for (ItemOnMap item : itemsInRoom) {
            item.drawText(spriteBatch);
        }
    }

    void drawTorches(SpriteBatch spriteBatch) {
        for (Torch torch : torches) {
            torch.draw(spriteBatch);
        }
    }

    /**
     * The minimap flag is refreshed after every change to the item list, here and in dropItem,
     * itemPicked and playerDropItem.
     */
    void addItem(int x, int y, Item item) {
        itemsInRoom.add(new ItemOnMap(x, y, item));
        MapHandler.setItemOnMinimap(isItemInRoom());
    }

    void drawPlayer(SpriteBatch batch) {
        player.draw(batch);
    }

    void drawEnemies(SpriteBatch batch) {
        for (int i = 0; i < enemiesInRoom.size; i++) {
            // The selected enemy's attack tiles are drawn before its sprite, so the sprite stays
            // on top.
            if (isEnemySelected) {
                if (selectedEnemy == enemiesInRoom.get(i)) selectedEnemy.drawAttackPossiibilityPoses(batch);
            }
            enemiesInRoom.get(i).draw(batch);
        }
    }

    /**
     * x and y are grid indices turned into pixels through the ViewConfigGame lookup arrays, so
     * they must be inside those arrays.
     */
    void drawMoveCoverage(SpriteBatch batch, int x, int y) {
        batch.draw(movePossibilityTexture, ViewConfigGame.getTextureMapPosX()[x], ViewConfigGame.getTextureMapPosY()[y]);
    }

    void drawMoveRangeEnemy(SpriteBatch batch, int x, int y) {
        batch.draw(enemyRangeTexture, ViewConfigGame.getTextureMapPosX()[x], ViewConfigGame.getTextureMapPosY()[y]);
    }

    /**
     * Used for distance weapons: any enemy sharing the player's row or column is flagged as
     * attackable, with no check for range or blocking tiles. Flags are only set here;
     * clearAttackPossibilities resets them.
     */
    void setAttackPossibleDistance(int playerPosX, int playerPosY) {
        for (EnemyOnMap enemy : enemiesInRoom) {
            if ((enemy.getPosY() == playerPosY) || (enemy.getPosX() == playerPosX)) {
                enemy.setAttackPossible(true);
            }
        }
    }

    /**
     * Hits the four orthogonal neighbours of (x, y) but not (x, y) itself. The player, who counts
     * as the attacker for every hit, takes damage times SELF_DMG_MULTIPLIER, truncated: with a
     * multiplier of 0.5, damage 10 gives 5. Enemies take the full damage.
     */
    void aoeAttack(int x, int y, int damage) {
        if (player.getPosX() == x - 1 && player.getPosY() == y) player.getAttacked(player, (int) (damage * GameCodes.SELF_DMG_MULTIPLIER), false);
        else if (player.getPosX() == x + 1 && player.getPosY() == y) player.getAttacked(player, (int) (damage * GameCodes.SELF_DMG_MULTIPLIER), false);
        else if (player.getPosX() == x && player.getPosY() == y + 1) player.getAttacked(player, (int) (damage * GameCodes.SELF_DMG_MULTIPLIER), false);
        else if (player.getPosX() == x && player.getPosY() == y - 1) player.getAttacked(player, (int) (damage * GameCodes.SELF_DMG_MULTIPLIER), false);

        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy.getPosX() == x - 1 && enemy.getPosY() == y) enemy.getAttacked(player, damage, false);
            else if (enemy.getPosX() == x + 1 && enemy.getPosY() == y) enemy.getAttacked(player, damage, false);
            else if (enemy.getPosX() == x && enemy.getPosY() == y + 1) enemy.getAttacked(player, damage, false);
            else if (enemy.getPosX() == x && enemy.getPosY() == y - 1) enemy.getAttacked(player, damage, false);
        }

    }

    /**
     * Equipment may change only on the player's own turn and only once the player's action time
     * has run out.
     */
    public boolean isEqChangePossible() {
        boolean result = false;
        if (player.getActionTime() <= 0 && turnCharacter == player) {
            result = true;
        }
        return result;
    }

    /**
     * Returns a new list, in item-list order, of every item on that tile, so several items may
     * share one tile.
     */
    Array<ItemOnMap> getItemsOnSpace(int x, int y) {
        Array<ItemOnMap> items = new Array<ItemOnMap>();
        for (ItemOnMap item : itemsInRoom) {
            if (item.getPosX() == x && item.getPosY() == y) {
                items.add(item);
            }
        }
        return items;
    }

    void drawAttackPossibilities(SpriteBatch batch) {
        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy.isAttackPossible()) enemy.drawAttackPossiibility(batch);
        }
    }

    /**
     * Clears the player's flag and every enemy's flag and attack tiles; the overload below keeps
     * one enemy's flag and leaves the player and attack tiles alone.
     */
    void clearAttackPossibilities() {
        player.setAttackPossible(false);
        for (EnemyOnMap enemy : enemiesInRoom) {
            enemy.setAttackPossible(false);
            enemy.clearAttackPoses();
        }
    }

    void clearAttackPossibilities(OnMapCharacter character) {
        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy != character) enemy.setAttackPossible(false);
        }
    }

    OnMapCharacter getTurnCharacter() {
        return turnCharacter;
    }

    /**
     * True when the player or any enemy on (x, y) carries the attack flag.
     */
    boolean isAttackPossible(int x, int y) {
        boolean result = false;
        if (player.getPosX() == x && player.getPosY() == y) {
            if (player.isAttackPossible()) result = true;
        }

        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy.getPosX() == x && enemy.getPosY() == y) {
                if (enemy.isAttackPossible()) result = true;
            }
        }

        return result;
    }

    /**
     * Checks enemies only, against the flag recorded for the given approach tile.
     */
    boolean isAttackPossible(int x, int y, WalkPathPos position) {
        boolean result = false;
        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy.getPosX() == x && enemy.getPosY() == y) {
                if (enemy.isAttackPossible(position)) result = true;
            }
        }
        return result;
    }

    boolean[][] getWalkableArray() {
        return walkableArray;
    }

    /**
     * Records both the flag and the tile (posX, posY) from which the attack on (x, y) can be made.
     */
    void setAttackPossible(int x, int y, int posX, int posY) {
        if (player.getPosX() == x && player.getPosY() == y) player.setAttackPossible(true, posX, posY);
        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy.getPosX() == x && enemy.getPosY() == y) enemy.setAttackPossible(true, posX, posY);
        }

    }

    void setAttackPossible(int x, int y, WalkPathPos position) {
        for (EnemyOnMap enemy : enemiesInRoom) {
            if (enemy.getPosX() == x && enemy.getPosY() == y) enemy.setAttackPossible(true, position);
        }
    }

    /**
     * The enemy-side version of setAttackPossibleDistance: the player is flagged when sharing a
     * row or column with the given tile.
     */
    void setAttackPossibleDistanceEnemy(int playerPosX, int playerPosY) {
        if (player.getPosX() == playerPosX || player.getPosY() == playerPosY) {
            player.setAttackPossible(true);
        }
    }

    /**
     * Only enemies are handled. Rewards go to PlayerStatus, and AP is set to -1, below the -0.5
     * floor in findNextTurnCharacter, so the enemy is never chosen again. It is removed from the
     * enemy list by identity. Queue entries may remain; nextTurn skips them.
     */
    void characterKilled(OnMapCharacter character) {
        if (!character.isPlayer()) {
            PlayerStatus.killEnemy();
            PlayerStatus.addExp(character.getExpEnemy());
            PlayerStatus.addGold(character.getGoldEnemy());
            character.setAp(-1f);
            UiMaster.characterKilledQueue(character);
            enemiesInRoom.removeIndex(enemiesInRoom.indexOf((EnemyOnMap) character, false));
            character.destroy();
            dropItem((EnemyOnMap) character);

            SoundManager.playKillSound();
            MapHandler.refreshCombat();

            // When MapHandler reports that combat is over, all four segments open.
            if (!MapHandler.isCombatMode()) for (CenterSegment segment : centerSegments) segment.setOpen(true, walkableArray);

        }
    }

    /**
     * Desktop builds, or devices with an internet connection, use index 1 of the tier's
     * drop-chance pair; otherwise index 0 is used. Tier 3 uses the boss table, and any other tier
     * leaves the chance at 0.
     */
    void dropItem(EnemyOnMap enemy) {
        float dropChance = 0f;
        if (ViewConfigUi.isDesktop || DungeonCrawler.androidCommunication.checkInternetConnection()) {
            switch (enemy.getTier()) {
                case 1:
                    dropChance = GameCodes.ITEM_DROP_CHANCE_TIER_1[1];
                    break;
                case 2:
                    dropChance = GameCodes.ITEM_DROP_CHANCE_TIER_2[1];
                    break;
                case 3:
                    dropChance = GameCodes.ITEM_DROP_CHANCE_BOSS[1];
                    break;
            }
        } else {
            switch (enemy.getTier()) {
                case 1:
                    dropChance = GameCodes.ITEM_DROP_CHANCE_TIER_1[0];
                    break;
                case 2:
                    dropChance = GameCodes.ITEM_DROP_CHANCE_TIER_2[0];
                    break;
                case 3:
                    dropChance = GameCodes.ITEM_DROP_CHANCE_BOSS[0];
                    break;
            }
        }

        // nextFloat lies in [0, 1), so a chance of 0.3 drops an item when the roll is below 0.3,
        // and a chance of 0 never drops. Bosses drop a boss item.
        if (DungeonCrawler.random.nextFloat() < dropChance) {
            if (enemy.getTier() == 3) addItem(enemy.getPosX(), enemy.getPosY(), ItemFactory.createItemBoss());
            else addItem(enemy.getPosX(), enemy.getPosY(), ItemFactory.createItem());
        }

        MapHandler.setItemOnMinimap(isItemInRoom());
    }

    /**
     * Melee takes two clicks. The first click selects a flagged enemy on (x, y) and returns true.
     * The second click must hit one of that enemy's attack tiles: a player already standing there
     * attacks if adjacent, otherwise the player moves there and attacks. The selection is cleared
     * and the method returns false. Other weapon types attack a flagged enemy on (x, y) at once.
     */
    boolean attackEnemy(int x, int y) {
        boolean result = false;
        if (player.getAttackType() == ItemCodes.WEAPON_TYPE_MELE) {
            if (isEnemySelected) {
                boolean isThere = false;
                for (WalkPathPos pos : selectedEnemy.getAttackPoses()) {
                    if (pos.getX() == x && pos.getY() == y) {
                        if (player.getPosX() == pos.getX() && player.getPosY() == pos.getY()) {
                            // Vertical neighbours attack without changing facing; an enemy to the
                            // right sets flip false, and one to the left sets flip true.
                            if ((player.getPosX() == selectedEnemy.getPosX() && player.getPosY() + 1 == selectedEnemy.getPosY()) ||
                                    (player.getPosX() == selectedEnemy.getPosX() && player.getPosY() - 1 == selectedEnemy.getPosY())) {
                                player.setAttack(selectedEnemy);
                            } else if (player.getPosX() + 1 == selectedEnemy.getPosX() && player.getPosY() == selectedEnemy.getPosY()) {
                                player.setFlip(false);
                                player.setAttack(selectedEnemy);
                            } else if (player.getPosX() - 1 == selectedEnemy.getPosX() && player.getPosY() == selectedEnemy.getPosY()) {
                                player.setFlip(true);
                                player.setAttack(selectedEnemy);
                            }
                        } else if (player.getAttackType() == ItemCodes.WEAPON_TYPE_MELE) {
                            player.moveTo(pos.getX(), pos.getY());
                            player.setAttack(selectedEnemy);
                        }
                        isEnemySelected = false;
                        selectedEnemy = null;
                        isThere = true;
                    }
                }
                // A second click on a tile that is not an attack tile only cancels the selection.
                if (!isThere) {
                    isEnemySelected = false;
                    selectedEnemy = null;
                }
            } else {
                // If several flagged enemies share the tile, the last one in the list is selected.
                for (int i = 0; i < enemiesInRoom.size; i++) {
                    if (enemiesInRoom.get(i).isAttackPossible() && enemiesInRoom.get(i).getPosX() == x && enemiesInRoom.get(i).getPosY() == y) {
                        isEnemySelected = true;
                        selectedEnemy = enemiesInRoom.get(i);
                        result = true;
                    }
                }
            }
        } else {
            for (EnemyOnMap enemy : enemiesInRoom) {
                if (enemy.isAttackPossible() && enemy.getPosX() == x && enemy.getPosY() == y) {
                    player.setAttack(enemy);
                    if ((player.getPosX() == enemy.getPosX() && player.getPosY() + 1 == enemy.getPosY()) ||
                            (player.getPosX() == enemy.getPosX() && player.getPosY() - 1 == enemy.getPosY())) {
                    } else if (player.getPosX() + 1 == enemy.getPosX() && player.getPosY() == enemy.getPosY()) {
                        player.setFlip(false);
                    } else if (player.getPosX() - 1 == enemy.getPosX() && player.getPosY() == enemy.getPosY()) {
                        player.setFlip(true);
                    }
                    result = true; //kliklo na nepriatela
                }
            }
        }
        return result;
    }

    /**
     * The head is dropped and one newly predicted character appended, so the queue keeps its
     * length. The new head becomes the turn character: the player gets move options and a turn
     * reset, and an enemy makes its move.
     */
    void nextTurn() {
        clearAttackPossibilities();
        isEnemySelected = false;
        selectedEnemy = null;
        turnQueue.removeIndex(0);
        turnQueue.add(findNextTurnCharacter());
        this.turnCharacter = turnQueue.get(0);

        if (turnCharacter == player) {
            player.getMovePossibility();
            player.nextTurnInit();
        } else turnCharacter.makeMoveEnemy(player);
        UiMaster.moveQueue();
        // A head that is an enemy no longer in the room, such as one killed after being queued, is
        // skipped by recursing to the next turn.
        if (!this.turnCharacter.isPlayer() && !enemiesInRoom.contains((EnemyOnMap) this.turnCharacter, false)) {
            nextTurn();
        }

    }

    /**
     * Chooses whoever has the highest AP above -0.5. The player is checked first and enemies
     * replace the choice only with strictly more AP, so ties favour the player, then earlier
     * enemies: with player 0.4 and enemies 0.7 and 0.7, the first enemy wins. Then every character
     * gains AP, and the chosen one's AP is cleared.
     */
    OnMapCharacter findNextTurnCharacter() {
        float playersAP = -0.5f;
        OnMapCharacter nextTurnCharacter = null;
        if (player.getAp() > -0.5f) {
            nextTurnCharacter = player;
            playersAP = player.getAp();
        }

        for (OnMapCharacter onMapCharacter : enemiesInRoom) {
            if (onMapCharacter.getAp() > playersAP) {
                playersAP = onMapCharacter.getAp();
                nextTurnCharacter = onMapCharacter;
            }
        }
        apUp();
        nextTurnCharacter.clearAp();
        return nextTurnCharacter;
    }

    void resetLights(RayHandler rayHandler) {
        player.resetLights(rayHandler);
        for (EnemyOnMap enemyOnMap : enemiesInRoom) {
            enemyOnMap.resetLights(rayHandler);
        }
        for (Torch torch : torches) {
            torch.resetLights(rayHandler);
        }
    }

    /**
     * The player is queued first, and after one AP gain the player's AP is cleared as if that turn
     * were taken. Five predicted turns follow, giving a queue of six. The head is the player added
     * above.
     */
    void init() {
        turnQueue = new Array<OnMapCharacter>();
        turnQueue.add(player);
        apUp();
        player.clearAp();
        for (int i = 0; i < 5; i++) {
            turnQueue.add(findNextTurnCharacter());
        }

        this.turnCharacter = turnQueue.get(0);
        MapHandler.refreshCombatNoQueue();

        if (turnCharacter == player) {
            player.getMovePossibility();
        } else {
            turnCharacter.makeMoveEnemy(player);
        }
        player.nextTurnInit();
    }

    /**
     * Removes every entry for this character by identity; i-- re-checks the index that the next
     * entry shifts into.
     */
    public void deleteEnemyFromQueue(OnMapCharacter character) {
        for (int i = 0; i < turnQueue.size; i++) {
            if (turnQueue.get(i) == character) {
                turnQueue.removeIndex(i);
                i--;
            }
        }
    }

    /**
     * Compares by identity, so only this exact character object counts.
     */
    public boolean isEnemyInQueue(OnMapCharacter character) {
        boolean isThere = false;
        for (OnMapCharacter onMapCharacter : turnQueue) {
            if (onMapCharacter == character) isThere = true;
        }
        return isThere;
    }

    /**
     * Returns the live queue, so callers see later changes and can alter it.
     */
    public Array<OnMapCharacter> getTurnQueue() {
        return turnQueue;
    }

    private void apUp() {
        player.apUp();
        for (OnMapCharacter enemy : enemiesInRoom) {
            enemy.apUp();
        }
    }

    void playerRefresh() {
        clearAttackPossibilities();
        player.refresh();
        player.getMovePossibility();
    }

    /**
     * Works only while the player can still move and (x, y) is in range. Of the items there, the
     * lightest is chosen and the first of equal weights is kept: weights 3, 1, 1 pick the second.
     * The player walks there, and the item is removed later in itemPicked.
     */
    boolean pickItem(int x, int y) {
        boolean result = false;

        if (player.isMovePossibleYet() && player.isInRange(x, y)) {
            Array<ItemOnMap> items = getItemsOnSpace(x, y);
            if (items.size > 0) {
                ItemOnMap minWeightItem = items.get(0);
                for (ItemOnMap item : items) {
                    if (item.getItem().getWeight() < minWeightItem.getItem().getWeight()) minWeightItem = item;
                }
                result = true;

                player.moveTo(minWeightItem.getPosX(), minWeightItem.getPosY());
                player.setItemPick(minWeightItem);
            }
        }
        return result;
    }

    void skipTurn() {
        player.skipTurn();
    }

    /**
     * If PlayerStatus refuses the item, for example because the backpack is too heavy, it stays on
     * the map and a message is shown.
     */
    void itemPicked(ItemOnMap item) {
        if (PlayerStatus.canItemBePicked(item.getItem())) {
            itemsInRoom.removeIndex(itemsInRoom.indexOf(item, false));
            PlayerStatus.pickItem(item.getItem());
            SoundManager.playItemPickUpSound();
        } else {
            UiMaster.displayBackpackTooHeavy();
        }

        MapHandler.setItemOnMinimap(isItemInRoom());
    }

    /**
     * The item is placed on the player's current tile.
     */
    void playerDropItem(Item item) {
        itemsInRoom.add(new ItemOnMap(player.getPosX(), player.getPosY(), item));
        MapHandler.setItemOnMinimap(isItemInRoom());

    }

    boolean isItemInRoom() {
        if (itemsInRoom.size > 0) return true;
        else return false;
    }

    public int[] getGoDeeperCoords() {
        return mapTemplate.getGoDeeperCoords();
    }

    /**
     * True only when the template has go-deeper coordinates and both are non-zero; (0, 5) counts
     * as no exit.
     */
    public boolean isBoss() {
        boolean result = false;
        if (getGoDeeperCoords() != null) {
            if (getGoDeeperCoords()[0] != 0 && getGoDeeperCoords()[1] != 0) {
                result = true;
            }
        }
        return result;
    }

    public boolean isBossAlive() {
        boolean isThere = false;
        for (EnemyOnMap enemy : enemiesInRoom) if (enemy.isBoss()) isThere = true;
        return isThere;
    }

    /**
     * Tiles inside the MAP_BORDER margin are always clickable. Margin tiles are clickable only at
     * the two door tiles of an open segment, at size/2 - 1 and size/2 along the edge and row or
     * column 2 or size - 3 across it. With a width of 16, the top door tiles are x 7 and 8.
     */
    boolean canBeClicked(int x, int y) {
        boolean result = false;
        if (x < GameCodes.MAP_BORDER || x >= ViewConfigGame.getMapRoomSizeX() - GameCodes.MAP_BORDER || y < GameCodes.MAP_BORDER || y >= ViewConfigGame.getMapRoomSizeY() - GameCodes.MAP_BORDER) {
            for (CenterSegment segment : centerSegments) {
                if (segment.isOpen()) {
                    switch (segment.getPos()) {
                        case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP:
                            if ((x == ViewConfigGame.getMapRoomSizeX() / 2f - 1 || x == ViewConfigGame.getMapRoomSizeX() / 2f) && y == ViewConfigGame.getMapRoomSizeY() - 3) result = true;
                            break;
                        case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN:
                            if ((x == ViewConfigGame.getMapRoomSizeX() / 2f - 1 || x == ViewConfigGame.getMapRoomSizeX() / 2f) && y == 2) result = true;
                            break;
                        case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT:
                            if ((y == ViewConfigGame.getMapRoomSizeY() / 2f - 1 || y == ViewConfigGame.getMapRoomSizeY() / 2f) && x == ViewConfigGame.getMapRoomSizeX() - 3) result = true;
                            break;
                        case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT:
                            if ((y == ViewConfigGame.getMapRoomSizeY() / 2f - 1 || y == ViewConfigGame.getMapRoomSizeY() / 2f) && x == 2) result = true;
                            break;
                    }
                }
            }
        }
        else result = true;
        return result;
    }

    /**
     * Through isCombat, an empty room opens all segments, heals the player and changes nothing
     * more. With enemies present, every segment opens and then the door the player came through
     * closes, using the same direction mapping as addPlayer(handler, side), with walls skipped.
     */
    public void resetCenterSegments(int comingFrom) {
        if (isCombat()) {
            for (CenterSegment segment : centerSegments) {
                segment.setOpen(true, walkableArray);
            }

            switch (comingFrom) {
                case GameCodes.DIRECTION_UP:
                    if (centerSegments[2].getType() != TextureCodes.MAP_CENTER_TYPE_WALL) centerSegments[2].setOpen(false, walkableArray);
                    break;
                case GameCodes.DIRECTION_RIGHT:
                    if (centerSegments[3].getType() != TextureCodes.MAP_CENTER_TYPE_WALL) centerSegments[3].setOpen(false, walkableArray);
                    break;
                case GameCodes.DIRECTION_DOWN:
                    if (centerSegments[0].getType() != TextureCodes.MAP_CENTER_TYPE_WALL) centerSegments[0].setOpen(false, walkableArray);
                    break;
                case GameCodes.DIRECTION_LEFT:
                    if (centerSegments[1].getType() != TextureCodes.MAP_CENTER_TYPE_WALL) centerSegments[1].setOpen(false, walkableArray);
                    break;
            }
        }
    }

    void createRandomLights(RayHandler rayHandler) {
    }
}

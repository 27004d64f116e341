/*
 * Keeps the current dungeon stage as a grid of rooms in static fields, tracks which room the
 * player is in, and passes many game queries and actions on to that room. The constructor and
 * nextAct build the starting room at [2][2], bind one shared RayHandler to its physics world and
 * fill the room with lights, player and enemies before calling init. switchRoom moves through the
 * grid, creating a room on first entry, boss or normal by a chance that rises as rooms are found,
 * then rebinds the lights and updates the minimap. draw renders the room each frame and also runs
 * the short delay that nextTurn starts before the room advances its turn.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.MapAnimations.MapAnimationHandler;
import com.obrolio.dungeoncrawler.Model.MapAnimations.ProjectileObject;
import com.obrolio.dungeoncrawler.Model.MapAnimations.TopAnimation;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.ObjectsInfo.InfoMaster;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.ItemOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.PlayerOnMap;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public final class MapHandler {
    /**
     * Grid indexed [x][y]; a cell stays null until the player first enters it, which is how
     * switchRoom tells new rooms from revisited ones.
     */
    private static Room[][] rooms;
    private static boolean isCombatMode;
    /**
     * The room that every static delegate below acts on; it is null until the constructor runs, so
     * those methods need a MapHandler to exist first.
     */
    private static Room selectedRoom;
    private int mapSizeX, mapSizeY;
    private static int roomX;
    private static int roomY;
    /**
     * Set by nextTurn; draw counts nextTurnCounter down in seconds and passes the turn on when it
     * reaches zero.
     */
    private static boolean isNextTurnWaiting;
    private static float nextTurnCounter;
    /**
     * Lowered only when a normal room is created, and read by isBossFight to raise the boss
     * chance.
     */
    private static int undiscoveredRooms;
    private static boolean isBossDiscovered;
    /**
     * Set by useSecondChance; the constructor clears it but nextAct does not, so it carries across
     * acts.
     */
    private static boolean isSecondChanceYet;
    private static MapAnimationHandler mapAnimationHandler;
    private static Minimap minimap;

    /**
     * One light handler for the stage; switchRoom rebinds it to each room's world, and only
     * nextAct disposes it and makes a new one.
     */
    private static RayHandler rayHandler;
    private static OrthogonalTiledMapRenderer tiledMapRenderer;
    private static Box2DDebugRenderer debugRenderer;

    public MapHandler(MapAnimationHandler mapAnimationHandler) {
        MapHandler.mapAnimationHandler = mapAnimationHandler;
        minimap = new Minimap();
        isSecondChanceYet = false;
        rooms = new Room[GameCodes.STAGE_ROOM_GRID_SIZE][GameCodes.STAGE_ROOM_GRID_SIZE];
        mapSizeX = ViewConfigGame.getMapRoomSizeX();
        mapSizeY = ViewConfigGame.getMapRoomSizeY();
        roomX = 2;
        roomY = 2;
        debugRenderer = new Box2DDebugRenderer();
        // The starting room has all four door flags false and uses the act's initial template.
        rooms[roomX][roomY] = new Room(
                new boolean[]{false, false, false, false}, InfoMaster.getMapTemplate(ModelMaster.getACT(), GameCodes.MAP_TYPE_INIT));
        selectedRoom = rooms[roomX][roomY];
        minimap.selectRoom(selectedRoom.isBoss(), roomX, roomY);
        RayHandler.useDiffuseLight(true);
        // The handler must exist before the steps below, since each of them registers lights with
        // it.
        rayHandler = new RayHandler(selectedRoom.getWorld());
        rayHandler.setAmbientLight(0.26f, 0.18f, 0.32f, 0.24f);

        selectedRoom.createTorches(rayHandler);
        selectedRoom.addPlayer(rayHandler);
        selectedRoom.createEnemies(rayHandler);
        selectedRoom.createRandomLights(rayHandler);
        // Starting-room items are seeded with 1 here, while nextAct passes the current act.
        selectedRoom.initRoomItems(1);

        // init runs last, once torches, player, enemies, lights and items are in place.
        selectedRoom.init();

        undiscoveredRooms = 24;
        isBossDiscovered = false;
    }

    public static boolean isMovePossibleYet() {
        return selectedRoom.getPlayer().isMovePossibleYet();
    }

    /**
     * Later calls draw on top: map, then move and attack highlights, center segments, items, hover
     * ranges, torches, enemies, player and finally animations.
     */
    public void draw(SpriteBatch batch, OrthographicCamera gameCamera) {
        batch.begin();
        selectedRoom.drawMap(batch);
        // Highlights appear only in combat on the player's turn; getClass() equality matches an
        // exact PlayerOnMap, not a subclass.
        if (isCombatMode() && selectedRoom.getTurnCharacter().getClass() == PlayerOnMap.class) {
            selectedRoom.getTurnCharacter().drawMovePossibility(batch);
            selectedRoom.drawAttackPossibilities(batch);
        }
        selectedRoom.drawCenterSegments(batch);
        selectedRoom.drawItems(batch);
        selectedRoom.drawEnemyRangeOnHover(batch);
        selectedRoom.drawTorches(batch);
        selectedRoom.drawEnemies(batch);
        selectedRoom.drawPlayer(batch);
        mapAnimationHandler.draw(batch);
        batch.end();
        // The countdown is advanced by frame time here, so nextTurn's 0.3 s wait lasts about 18
        // frames at 60 fps; while an end screen is up the counter keeps dropping but the turn is
        // held.
        if (isNextTurnWaiting) {
            nextTurnCounter -= Gdx.graphics.getDeltaTime();
            if (nextTurnCounter <= 0 && !UiMaster.isEndScreenUp()) {
                isNextTurnWaiting = false;
                selectedRoom.nextTurn();
            }
        }
        // Lights render after batch.end because RayHandler draws in its own pass, using the
        // camera's combined matrix.
        if (Settings.isLights()) {
            rayHandler.setCombinedMatrix(gameCamera);
            rayHandler.updateAndRender();
        }
    }

    public static boolean isBossAlive() {
        return selectedRoom.isBossAlive();
    }

    public static void useSecondChance() {
        isSecondChanceYet = true;
    }

    public boolean skipTurn(int posX, int posY) {
        // A skip is accepted only in combat, on the player's own turn, and when the clicked cell
        // is the player's cell; otherwise nothing changes and false is returned.
        if (isCombatMode() && selectedRoom.getPlayer().getPosX() == posX && selectedRoom.getPlayer().getPosY() == posY &&
                selectedRoom.getTurnCharacter() == selectedRoom.getPlayer()) {
            selectedRoom.skipTurn();
            return true;
        }
        return false;
    }

    public static boolean isIsSecondChanceYet() {
        return isSecondChanceYet;
    }

    public static void nextAct() {
        roomX = 2;
        roomY = 2;
        undiscoveredRooms = 24;
        isBossDiscovered = false;

        // ModelMaster.nextAct runs before the new room is built, so getACT already returns the new
        // act when the template is chosen.
        ModelMaster.nextAct();
        rooms = new Room[GameCodes.STAGE_ROOM_GRID_SIZE][GameCodes.STAGE_ROOM_GRID_SIZE];
        rooms[roomX][roomY] = new Room(
                new boolean[]{false, false, false, false}, InfoMaster.getMapTemplate(ModelMaster.getACT(), GameCodes.MAP_TYPE_INIT));
        selectedRoom = rooms[roomX][roomY];
        minimap.selectRoom(selectedRoom.isBoss(), roomX, roomY);
        RayHandler.useDiffuseLight(true);
        // The old handler is disposed before a new one is bound to the new room's world.
        rayHandler.dispose();
        rayHandler = new RayHandler(selectedRoom.getWorld());
        rayHandler.setAmbientLight(0.26f, 0.18f, 0.32f, 0.24f);

        selectedRoom.createTorches(rayHandler);
        selectedRoom.addPlayer(rayHandler);
        selectedRoom.createEnemies(rayHandler);
        selectedRoom.createRandomLights(rayHandler);
        // restart swaps in fresh hidden cells, so the current room is selected again afterwards on
        // the new grid, this time as a non-boss cell.
        minimap.restart();
        minimap.selectRoom(false, roomX, roomY);
        // Items are seeded only in stage 1.
        if(ModelMaster.getSTAGE() == 1) {
            selectedRoom.initRoomItems(ModelMaster.getACT());
        }

        selectedRoom.init();
    }

    public boolean canBeClicked(int x, int y) {
        return selectedRoom.canBeClicked(x, y);
    }

    public static boolean isEqChangePossible() {
        return selectedRoom.isEqChangePossible();
    }

    public static void enemySelecting(int x, int y) {
        selectedRoom.enemySelecting(x, y);
    }

    public static void deleteAnimation(ProjectileObject projectileObject) {
        mapAnimationHandler.deleteAnimation(projectileObject);
    }

    public static void deleteAnimation(TopAnimation topAnimation) {
        mapAnimationHandler.deleteAnimation(topAnimation);
    }

    public static void setAttackPossibleDistance(int x, int y, int i) {
        selectedRoom.setAttackPossibleDistance(x, y);
    }

    public void drawText(SpriteBatch batch) {
        selectedRoom.drawText(batch);
    }

    public void drawMinimap(SpriteBatch batch) {
        minimap.draw(batch);
    }

    public static int[] getGoDeeperCoords() {
        return selectedRoom.getGoDeeperCoords();
    }

    // Boss chance grows as fewer undiscovered rooms remain
    private static boolean isBossFight() {
        // The chance is 1/(undiscoveredRooms - 7.5): at 24 it is 1/16.5, about 6 %; at 9 it is
        // 1/1.5, about 67 %; at 8 the bound is 2, so nextFloat always passes.
        if (!isBossDiscovered) {
            if (DungeonCrawler.random.nextFloat() <= 1f / (undiscoveredRooms - 7.5f)) {
                return true;
            }
        }
        return false;
    }

    public void initMap() {
        // Acts only when the room is in combat: it sets the flag, shows the turn queue and has the
        // turn character compute its move options.
        if (selectedRoom.isCombat()) {
            isCombatMode = true;
            UiMaster.showQueue();
            if(isCombatMode()) {
                selectedRoom.getTurnCharacter().getMovePossibility();

            }else {
                selectedRoom.getTurnCharacter().getMovePossibility();
            }
        }
    }

    public static void playerDropItem(Item item) {
        selectedRoom.playerDropItem(item);
    }

    public static void showProjectile(OnMapCharacter source, OnMapCharacter target, Animation<SpriteDrawable> projectile) {
        mapAnimationHandler.showProjectile(source, target, projectile);
    }

    private static void endGame() {
        //FIXME end of game
    }

    public static void nextTurn() {
        // The turn is not advanced here; draw does that once the 0.3 s countdown ends.
        isNextTurnWaiting = true;
        nextTurnCounter = 0.3f;
    }

    public static boolean[][] getWalkableArray() {
        return selectedRoom.getWalkableArray();
    }

    public static Room getSelectedRoom() {
        return selectedRoom;
    }

    public boolean attackEnemy(int x, int y) {
        return selectedRoom.attackEnemy(x, y);
    }

    public static void refreshPlayer() {
        selectedRoom.playerRefresh();
    }

    public boolean pickItem(int x, int y) {
        return selectedRoom.pickItem(x, y);
    }

    public static Array<OnMapCharacter> getTurnQueue() {
        return selectedRoom.getTurnQueue();
    }

    public static void clearAttackPossible() {
        selectedRoom.clearAttackPossibilities();
    }

    public static void clearAttackPossible(OnMapCharacter owner) {
        selectedRoom.clearAttackPossibilities(owner);
    }

    public static void refreshQueue() {
    }

    public PlayerOnMap getPlayerOnMap() {
        return selectedRoom.getPlayer();
    }

    public static boolean isIsNextTurnWaiting() {
        return isNextTurnWaiting;
    }

    public static void setAttackPossibleDistanceEnemy(int distance, int owningPlayer) {
        selectedRoom.setAttackPossibleDistanceEnemy(distance, owningPlayer);
    }

    public static boolean isAttackPossible(int x, int y) {
        return selectedRoom.isAttackPossible(x, y);
    }

    public static boolean isAttackPossible(int x, int y, WalkPathPos walkPath) {
        return selectedRoom.isAttackPossible(x, y, walkPath);
    }

    /**
     * Compares the turn character with the room's player by reference.
     */
    public static boolean isPlayerTurn() {return selectedRoom.getTurnCharacter() == selectedRoom.getPlayer();}

    public static void setAttackPossible(int x, int y, int range, int power) {
        selectedRoom.setAttackPossible(x, y, range, power);
    }

    public static void setAttackPossible(int x, int y, WalkPathPos walkPath) {
        selectedRoom.setAttackPossible(x, y, walkPath);
    }

    public static void characterKilled(OnMapCharacter target) {
        // A dead player goes to endGame instead of being removed from the room.
        if (target.isPlayer()) {
            endGame();
        } else {
            selectedRoom.characterKilled(target);
        }
    }

    public static boolean isPlayerHere(int x, int y) {
        return selectedRoom.getPlayer().getPosX() == x && selectedRoom.getPlayer().getPosY() == y;
    }

    public static void drawMoveCoverage(SpriteBatch batch, int offSetX, int offSetY) {
        // Coverage is drawn only on the player's turn and only when the player's
        // shouldDrawMoveCoverage allows it.
        if(selectedRoom.getTurnCharacter().isPlayer()) {
            if (selectedRoom.getPlayer().shouldDrawMoveCoverage()) {
                selectedRoom.drawMoveCoverage(batch, offSetX, offSetY);
            }
        }
    }

    public static void drawMoveEnemy(SpriteBatch batch, int offSetX, int offSetY) {
        selectedRoom.drawMoveRangeEnemy(batch, offSetX, offSetY);
    }

    public static Array<ItemOnMap> getItemsOnSpace(int x, int i) {
        return selectedRoom.getItemsOnSpace(x, i);
    }

    public static void aoeAttack(int x, int y, int power) {
        // Effects cover a plus shape of five cells, fire if the weapon is fire magic and ice
        // otherwise; for (3,3) that is (3,3), (2,3), (4,3), (3,2) and (3,4). The room's aoeAttack
        // then applies the damage.
        if (PlayerStatus.isWeaponFireMagicka()) {
            mapAnimationHandler.showFire(rayHandler, x, y);
            mapAnimationHandler.showFire(rayHandler, x - 1, y);
            mapAnimationHandler.showFire(rayHandler, x + 1, y);
            mapAnimationHandler.showFire(rayHandler, x, y - 1);
            mapAnimationHandler.showFire(rayHandler, x, y + 1);
        } else {
            mapAnimationHandler.showIce(rayHandler, x, y);
            mapAnimationHandler.showIce(rayHandler, x - 1, y);
            mapAnimationHandler.showIce(rayHandler, x + 1, y);
            mapAnimationHandler.showIce(rayHandler, x, y - 1);
            mapAnimationHandler.showIce(rayHandler, x, y + 1);
        }
        selectedRoom.aoeAttack(x, y, power);
    }

    public static boolean isCombatMode() {
        return isCombatMode;
    }

    public static void refreshCombat() {
        // Leaving combat hides the queue, clears messages and calls PlayerStatus.roomCleared; this
        // happens on every call where the room is not in combat, including entry to a revisited
        // room from switchRoom.
        if (!selectedRoom.isCombat()) {
            isCombatMode = false;
            UiMaster.hideQueue();
            UiMaster.clearCommunicates();
            PlayerStatus.roomCleared();
        } else {
            isCombatMode = true;
            UiMaster.showQueue();
        }
    }

    public static void refreshCombatNoQueue(){
        // Updates only the flag, with no change to the queue, the messages or the player status.
        isCombatMode = selectedRoom.isCombat();
    }

    public static void itemPicked(ItemOnMap item) {
        selectedRoom.itemPicked(item);
    }

    public static void playerRefresh() {
        selectedRoom.playerRefresh();
    }

    public static void switchRoom(int direction) {
        boolean newRoom = false;
        boolean[] doors = new boolean[]{false, false, false, false};
        // UP raises roomY and DOWN lowers it; the coordinates change before any check, and an
        // index outside the grid throws ArrayIndexOutOfBoundsException at the lookup below.
        switch (direction) {
            case GameCodes.DIRECTION_UP:
                roomY++;
                break;
            case GameCodes.DIRECTION_RIGHT:
                roomX++;
                break;
            case GameCodes.DIRECTION_DOWN:
                roomY--;
                break;
            case GameCodes.DIRECTION_LEFT:
                roomX--;
                break;
        }

        if (rooms[roomX][roomY] == null) {
            newRoom = true;
            // Door flags follow the up, right, down, left order and are set for each side where
            // roomY or roomX has reached 4 or 0; entering (4,0), for example, sets flags 1 and 2.
            if (roomY == 4) {
                doors[0] = true;
            }
            if (roomX == 4) {
                doors[1] = true;
            }
            if (roomY == 0) {
                doors[2] = true;
            }
            if (roomX == 0) {
                doors[3] = true;
            }
            // The boss room does not lower undiscoveredRooms; once isBossDiscovered is set, every
            // later room is normal.
            if (!isBossDiscovered && isBossFight()) {
                isBossDiscovered = true;
                rooms[roomX][roomY] = new Room(doors, InfoMaster.getMapTemplate(ModelMaster.getACT(), GameCodes.MAP_TYPE_BOSSFIGHT));
            } else {
                rooms[roomX][roomY] = new Room(doors, InfoMaster.getMapTemplate(ModelMaster.getACT(), GameCodes.MAP_TYPE_NORMAL));
                undiscoveredRooms--;
            }
        }
        selectedRoom = rooms[roomX][roomY];
        // All lights are removed and the handler is moved to the new world, so a revisited room
        // rebuilds its lights with resetLights, while a new room creates torches, player and
        // enemies afresh.
        rayHandler.removeAll();
        rayHandler.setWorld(selectedRoom.getWorld());
        if (newRoom) {
            selectedRoom.createTorches(rayHandler);
            selectedRoom.addPlayer(rayHandler, direction);
            selectedRoom.createEnemies(rayHandler);
        } else {
            selectedRoom.movePlayer(direction);
            selectedRoom.resetLights(rayHandler);
        }
        // Boss rooms skip the center-segment reset.
        if(!selectedRoom.isBoss()) {
            selectedRoom.resetCenterSegments(direction);
        }
        // Combat state is settled before init, the UI room change and the player refresh run.
        refreshCombat();
        selectedRoom.init();
        UiMaster.roomChanged();
        refreshPlayer();
        minimap.selectRoom(selectedRoom.isBoss(), roomX, roomY);
    }

    /**
     * Package-private, so only classes in this package can mark the current minimap cell as
     * holding items.
     */
    static void setItemOnMinimap(boolean isItem) {
        minimap.setItem(isItem);
    }

    public void showArrow(int spawnX, int spawnY, int targetX, int targetY) {
    }
}

/*
 * Holds the game model's state in static fields, so the UI and map code can call it without a
 * reference. Those fields are stage and act progress, the player status, the map handler and its
 * animation handler, and a shared Random. Creating an instance resets that state, and init must
 * follow to build the first map. Taps reach mapTapped, which filters them and hands them to the
 * map handler as an attack, a pickup, a move or a skipped turn. nextAct moves progress forward and
 * tells UiMaster which screen to show.
 */
package com.obrolio.dungeoncrawler.Model;

import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Model.Enemies.Enemy;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Items.ItemFactory;
import com.obrolio.dungeoncrawler.Model.MapAnimations.MapAnimationHandler;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.ItemOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.PlayerOnMap;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

public class ModelMaster {


    private static int STAGE, ACT;

    private static Random random;
    private static PlayerStatus playerStatus;

    private static MapHandler mapHandler;
    private static MapAnimationHandler mapAnimationHandler;

    private static float mapTileSize;
    private static float[] mapX, mapY;

    /**
     * Drawing is passed straight to the map handler, so the constructor must have run first.
     */
    public static void draw(SpriteBatch batch, OrthographicCamera camera)
    {
        mapHandler.draw(batch, camera);
    }

    public static void drawText(SpriteBatch batch)
    {
        mapHandler.drawText(batch);
    }

    public static void drawMinimap(SpriteBatch batch)
    {
        mapHandler.drawMinimap(batch);
    }

    private static float mapScreenTileSize;
    private static float[] mapScreenX, mapScreenY;

    public static PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public static int getSTAGE() {
        return STAGE;
    }

    /**
     * Clamped for display and scaling: an ACT of 5 reads as 3. getACTtrue gives the raw count,
     * which only keeps growing after the final stage is done.
     */
    public static int getACT()
    {
        return ACT > 3 ? 3 : ACT;
    }

    public static int getACTtrue()
    {
        return ACT;
    }

    public static void enemyKilled(Enemy enemy)
    {
    }

    public static void dropEnemyItem(Enemy enemy)
    {
    }

    public static void itemDropped(Item item)
    {
        playerStatus.dropItem(item);
    }

    /**
     * nextFloat returns a value in [0, 1), so a chance of 0 or less never succeeds, 1 or more
     * always succeeds, and 0.25 succeeds about a quarter of the time.
     */
    public static boolean checkChance(float chance)
    {
        return random.nextFloat() < chance;
    }

    public static void tap(float screenX, float screenY)
    {
    }

    public static float[] getMapX() {
        return mapX;
    }

    public static float[] getMapY() {
        return mapY;
    }

    public static float getMapTileSize() {
        return mapTileSize;
    }

    public static float[] getMapScreenX() {
        return mapScreenX;
    }

    public static float[] getMapScreenY() {
        return mapScreenY;
    }

    public static float getMapScreenTileSize() {
        return mapScreenTileSize;
    }

    public static MapAnimationHandler getMapAnimationHandler()
    {
        return mapAnimationHandler;
    }

    /**
     * Assigns the static fields, so each new instance starts again from stage 1, act 1 with a new
     * PlayerStatus. The map handler is built with the same animation handler that
     * getMapAnimationHandler returns.
     */
    public ModelMaster()
    {
        random = new Random();
        playerStatus = new PlayerStatus();
        STAGE = 1;
        ACT = 1;
        mapAnimationHandler = new MapAnimationHandler();
        mapHandler = new MapHandler(mapAnimationHandler);
    }

    public void init()
    {
        mapHandler.initMap();
    }

    public static EnemyOnMap createEnemyForMap(final World world, final String data, RayHandler rayHandler)
    {
        String[] numbers = data.split("%");
        int[] dataNumbers = new int[numbers.length];
        for (int i = 0; i < dataNumbers.length; i++)
        {
            dataNumbers[i] = Integer.parseInt(numbers[i]);
        }

        return null;
    }

    /**
     * data is a '%'-separated list of integers, for example "3%5". The first two numbers go to
     * ItemOnMap, and the item itself is a new random one from ItemFactory. Text that is not an
     * integer throws NumberFormatException, and fewer than two fields throws an index error.
     */
    public static ItemOnMap createItemForMap(final String data)
    {
        String[] numbers = data.split("%");
        int[] dataNumbers = new int[numbers.length];
        for (int i = 0; i < dataNumbers.length; i++)
        {
            dataNumbers[i] = Integer.parseInt(numbers[i]);
        }
        return new ItemOnMap(dataNumbers[0], dataNumbers[1], ItemFactory.createItem());
    }

    public static PlayerOnMap getPlayerOnMap() {
        return mapHandler.getPlayerOnMap();
    }

    /**
     * Ignores taps when it is not the player's turn or a move is not yet allowed. Tiles on the
     * outer two rows and columns are also ignored: with a room 20 tiles wide, only x from 2 to 17
     * passes.
     */
    public static void mapTapped(int screenX, int screenY)
    {
        if (!MapHandler.isPlayerTurn() || !MapHandler.isMovePossibleYet()) return;
        if (screenX <= 1 || screenX >=  ViewConfigGame.getMapRoomSizeX() - 2 ||
          screenY <= 1 || screenY >= ViewConfigGame.getMapRoomSizeY() - 2) return;

        if (!MapHandler.isMovePossibleYet()) return;

        if (!mapHandler.canBeClicked(screenX, screenY))
            {
                return;
            }

        // first matching action wins: attack, pick up, move, otherwise skip the turn
        if (attackEnemy(screenX, screenY)) return;
        if (pickItem(screenX, screenY)) return;
        if (movePlayer(screenX, screenY)) return;
        if (skipTurn(screenX, screenY)) return;
    }

    private static boolean movePlayer(int screenX, int screenY)
    {
        return mapHandler.getPlayerOnMap().moveTo(screenX, screenY);
    }

    private static boolean attackEnemy(int screenX, int screenY)
    {
        return mapHandler.attackEnemy(screenX, screenY);
    }

    private static boolean pickItem(int screenX, int screenY)
    {
        return mapHandler.pickItem(screenX, screenY);
    }

    private static boolean skipTurn(int screenX, int screenY)
    {
        return mapHandler.skipTurn(screenX, screenY);
    }

    /**
     * After act 3, a later stage starts at act 1 if one exists. On the last stage, the happy
     * ending is shown and recorded only the first time. After that, ACT is not reset, so it keeps
     * counting past 3. In every case the queue is hidden and the player goes deeper before the
     * status and stage-text UI is refreshed, so those refreshes see the new stage and act.
     */
    public static void nextAct()
    {
        ACT++;
        if (ACT > 3)
        {
            if (STAGE < GameCodes.GAME_STAGES_COUNT)
            {
                STAGE++;
                ACT = 1;
                UiMaster.showTradeScreen();
            } else {
                if (!SavedInfoManager.wasGameEverEnded())
                {
                    UiMaster.showHappyEndingScreen();
                    SavedInfoManager.happyEnding();
                } else {
                    UiMaster.showTradeScreen();
                }
            }
        } else {
            UiMaster.showTradeScreen();
        }
        UiMaster.hideQueue();
        PlayerStatus.goDeeper();
        UiMaster.refreshUiPlayerStatus();
        UiMaster.refreshStageTextPos();
    }

}

/*
 * Tests moving around a run: walking and restarting, camera scroll and zoom from desktop input,
 * walking through the start room's top door with the minimap and wall taps that follow, and the
 * lights in the start room. Private map state is read by reflection, and every game read and
 * change goes through GameHarness on the GL thread.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import static com.obrolio.dungeoncrawler.GameHarness.call;
import static com.obrolio.dungeoncrawler.GameHarness.frames;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapTile;
import static com.obrolio.dungeoncrawler.GameHarness.waitForPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Input.DesktopInput;
import com.obrolio.dungeoncrawler.View.Map.MapMaster;

import org.junit.Test;

import java.lang.reflect.Field;

public class MapTest {

    @Test
    public void restartGivesAFreshRunInTheStartRoom() {
        startRun(0);
        // A walk away from the start tile, so the restart has something to undo.
        tapTile(5, 5);
        waitForPlayer();
        assertEquals(5, call(() -> ModelMaster.getPlayerOnMap().getPosX()).intValue());

        // After the restart the player is expected back on (12, 8) with full HP and the starter
        // item back on (9, 7).
        run(DungeonCrawler::restartGame);
        waitForPlayer();

        assertEquals(12, call(() -> ModelMaster.getPlayerOnMap().getPosX()).intValue());
        assertEquals(8, call(() -> ModelMaster.getPlayerOnMap().getPosY()).intValue());
        assertEquals(PlayerStatus.getMaxHP(), PlayerStatus.getHP());
        assertEquals(1, call(() -> MapHandler.getItemsOnSpace(9, 7).size).intValue());
    }

    @Test
    public void keysScrollAndWheelZoomsTheCamera() {
        startRun(0);
        DesktopInput input = new DesktopInput();
        float startX = call(() -> MapMaster.getCameraPos().x);
        // D is held for ten frames, then released, and the camera is expected to move right.
        run(() -> input.keyDown(Input.Keys.D));
        frames(10);
        run(() -> input.keyUp(Input.Keys.D));
        assertTrue(call(() -> MapMaster.getCameraPos().x) > startX);
        float startY = call(() -> MapMaster.getCameraPos().y);
        // The mouse stays at screen y 0, the top edge in y-down coordinates, for ten frames, then
        // moves off the edge; the camera is expected to move up.
        run(() -> input.mouseMoved(640, 0));
        frames(10);
        run(() -> input.mouseMoved(640, 360));
        assertTrue(call(() -> MapMaster.getCameraPos().y) > startY);

        float zoom = call(MapMaster::getZoom);
        // One wheel step is expected to add 0.01 to the zoom.
        run(() -> input.scrolled(0, 1));
        assertEquals(zoom + 0.01f, call(MapMaster::getZoom), 0.0001f);
    }

    @Test
    public void playerWalksThroughTheTopDoorIntoTheNextRoom() throws Exception {
        startRun(0);
        Room start = MapHandler.getSelectedRoom();
        CombatTest.enterTopRoom();

        assertNotSame(start, MapHandler.getSelectedRoom());
        // the right and top wall rows, like the left and bottom ones, take taps on their doors only
        Room room = MapHandler.getSelectedRoom();
        // Taps on a right-wall tile and a top-wall tile that are not doors are expected to be
        // refused.
        assertFalse(call(() -> room.canBeClicked(19, 4)));
        assertFalse(call(() -> room.canBeClicked(5, 11)));
        // The player comes out of the top door at (11, 3) in the new room.
        assertEquals(11, call(() -> ModelMaster.getPlayerOnMap().getPosX()).intValue());
        assertEquals(3, call(() -> ModelMaster.getPlayerOnMap().getPosY()).intValue());
        Field minimapField = MapHandler.class.getDeclaredField("minimap");
        minimapField.setAccessible(true);
        Field roomsField = Minimap.class.getDeclaredField("rooms");
        roomsField.setAccessible(true);
        // Reads the minimap's private grid of room images through the static MapHandler field.
        com.badlogic.gdx.scenes.scene2d.ui.Image[][] rooms = (com.badlogic.gdx.scenes.scene2d.ui.Image[][]) roomsField.get(minimapField.get(null));
        // The new room's cell is shown at alpha 0.5; the start room's cell, now left behind, at
        // 0.2 with the item texture.
        assertTrue(rooms[2][3].isVisible());
        assertEquals(0.5f, rooms[2][3].getColor().a, 0.001f);
        assertEquals(0.2f, rooms[2][2].getColor().a, 0.001f);
        assertSame(com.obrolio.dungeoncrawler.GameHarness.read(minimapField.get(null), "itemTexture"), rooms[2][2].getDrawable());
    }

    @Test
    public void torchesAndThePlayerLightTheStartRoom() {
        startRun(0);
        Object rayHandler = com.obrolio.dungeoncrawler.GameHarness.read(MapHandler.class, "rayHandler");
        // The start room is expected to hold seven lights in the ray handler's private list.
        assertEquals(7, ((com.badlogic.gdx.utils.Array<?>) com.obrolio.dungeoncrawler.GameHarness.read(rayHandler, "lightList")).size);
    }
}

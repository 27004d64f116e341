/*
 * Draws a grid of small room markers, one Image per grid cell, each hidden until its room is first
 * selected. selectRoom dims the previous marker, shows and highlights the new one and picks its
 * texture, while setItem switches a non-boss marker between the item and normal textures; restart
 * rebuilds every marker as hidden for a new act.
 */
package com.obrolio.dungeoncrawler.Model.Maps;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.ViewConfigs.ViewConfigMinimap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class Minimap {

    private Image[][] rooms;
    private Image selectedRoom;
    private TextureRegionDrawable normalTexture, bossTexture, itemTexture;

    Minimap() {
        normalTexture = new TextureRegionDrawable(TextureManagerUi.getUiTextures().get(TextureCodes.MINIMAP_NORMAL));
        bossTexture = new TextureRegionDrawable(TextureManagerUi.getUiTextures().get(TextureCodes.MINIMAP_GOLD));
        itemTexture = new TextureRegionDrawable(TextureManagerUi.getUiTextures().get(TextureCodes.MINIMAP_VIOLET));
        rooms = new Image[GameCodes.STAGE_ROOM_GRID_SIZE][GameCodes.STAGE_ROOM_GRID_SIZE];
        for (int x = 0; x < rooms.length; x++) {
            for (int y = 0; y < rooms[0].length; y++) {
                rooms[x][y] = new Image(normalTexture);
                rooms[x][y].setSize(ViewConfigMinimap.getMinimapRoomSize(), ViewConfigMinimap.getMinimapRoomSize());
                rooms[x][y].setPosition(ViewConfigMinimap.getPosesX()[x], ViewConfigMinimap.getPosesY()[y]);
                rooms[x][y].setVisible(false);
            }
        }
    }

    void selectRoom(boolean isBoss, int x, int y) {
        // The previous marker drops to alpha 0.2 and the current one is set to 0.5; draw passes
        // parent alpha 1, so these alphas alone decide how faint each marker looks.
        if (selectedRoom != null) {
            selectedRoom.getColor().a = .2f;
        }
        selectedRoom = rooms[x][y];
        selectedRoom.setVisible(true);
        selectedRoom.getColor().a = .5f;
        // The boss texture always wins; otherwise an item marker set earlier is kept, and any
        // other marker becomes normal.
        if (isBoss) {
            selectedRoom.setDrawable(bossTexture);
        } else if (selectedRoom.getDrawable() != itemTexture) {
            selectedRoom.setDrawable(normalTexture);
        }
    }

    void setItem(boolean isItem) {
        // Boss markers are never replaced by the item or normal texture.
        if (selectedRoom.getDrawable() != bossTexture) {
            if (isItem) {
                selectedRoom.setDrawable(itemTexture);
            } else {
                selectedRoom.setDrawable(normalTexture);
            }
        }
    }

    /**
     * After this, selectedRoom still points at an old marker until selectRoom is called again.
     */
    void restart() {
        for (int x = 0; x < rooms.length; x++) {
            for (int y = 0; y < rooms[0].length; y++) {
                rooms[x][y] = new Image(normalTexture);
                rooms[x][y].setSize(ViewConfigMinimap.getMinimapRoomSize(), ViewConfigMinimap.getMinimapRoomSize());
                rooms[x][y].setPosition(ViewConfigMinimap.getPosesX()[x], ViewConfigMinimap.getPosesY()[y]);
                rooms[x][y].setVisible(false);
            }
        }
    }

    void draw(SpriteBatch batch) {
        for (int x = 0; x < rooms.length; x++) {
            for (int y = 0; y < rooms[0].length; y++) {
                if (rooms[x][y].isVisible()) {
                    rooms[x][y].draw(batch, 1);
                }
            }
        }
    }
}

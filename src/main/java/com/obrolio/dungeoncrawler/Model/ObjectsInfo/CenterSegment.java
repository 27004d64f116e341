/*
 * Models one of the four centre segments on a room's edges, which is either a solid wall or a door
 * that can be opened and closed. The constructor picks a texture from TextureManagerGame by type,
 * open state and position, and takes its screen position from ViewConfigGame. For walls it also
 * marks two cells of the caller's passable grid as blocked. setOpen later swaps a door's texture
 * and writes the new state into those same two cells, so the grid given to the constructor and to
 * setOpen should be the same room grid. draw renders the chosen texture at the stored position and
 * size.
 */
package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CenterSegment {

    /**
     * Position comes from ViewConfigGame for this pos; w and h are set at the end of the
     * constructor from the segment's orientation.
     */
    private float x, y, rotation, w, h;
    /**
     * Any value other than MAP_CENTER_TYPE_WALL is handled as a door throughout this class.
     */
    int type;
    private int pos;

    /**
     * Raw open flag; for walls it keeps the constructor's value, but isOpen() ignores it.
     */
    boolean isOpen;

    /**
     * Stays null if pos matches none of the four position codes, so draw needs pos to be one of
     * them.
     */
    private TextureRegionDrawable texture;


    /**
     * passable is indexed [x][y] over the room's cell grid and is written in place; here only the
     * wall branch touches it.
     */
    public CenterSegment(int type, int pos, boolean isOpen, boolean[][] passable) {
        this.pos = pos;
        this.type = type;
        this.isOpen = isOpen;
        x = ViewConfigGame.getCenterSegmentX(pos);
        y = ViewConfigGame.getCenterSegmentY(pos);

        // A wall blocks the two middle cells of its edge line, which is the third line in from
        // that side of the room.
        if (type == TextureCodes.MAP_CENTER_TYPE_WALL) {
            switch (pos) {
                case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP:
                    texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_WALL_TOP);
                    // Example with a 20 by 15 room: (int)(20/2f) is 10 and 15 - 3 is 12, so cells
                    // [10][12] and [9][12] become impassable; a 21-wide room gives (int)10.5 = 10
                    // and the same two columns.
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][ViewConfigGame.getMapRoomSizeY() - 3] = false;
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][ViewConfigGame.getMapRoomSizeY() - 3] = false;
                    break;
                case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN:
                    texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_WALL_DOWN);
                    // Row 2 is the third row from the bottom, mirroring getMapRoomSizeY() - 3 at
                    // the top.
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][2] = false;
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][2] = false;
                    break;
                case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT:
                    texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_WALL_RIGHT);
                    // Right and left walls use the same pattern turned sideways: a fixed column,
                    // here sizeX - 3, and the two middle rows mid and mid - 1.
                    passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = false;
                    passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = false;
                    break;
                case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT:
                    texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_WALL_LEFT);
                    // Column 2 mirrors getMapRoomSizeX() - 3 on the right side.
                    passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = false;
                    passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = false;
                    break;
            }
        } else {
            // Doors only get a texture here; their cells in passable stay as the caller set them
            // until setOpen writes them.
            if (this.isOpen) {
                switch (pos) {
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_TOP);
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_DOWN);
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_RIGHT);
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_LEFT);
                        break;
                }
            } else {
                switch (pos) {
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_TOP);
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_DOWN);
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_RIGHT);
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_LEFT);
                        break;
                }
            }
        }

        // Top and bottom segments lie flat at 64 by 48, and left and right ones are the same shape
        // turned, 48 by 64; for a given pos, wall, open and closed textures all share that size.
        if (pos == TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN || pos == TextureCodes.MAP_CENTER_SEGMENT_POS_TOP) {
            w = 64f;
            h = 48f;
        } else {
            w = 48f;
            h = 64f;
        }
    }

    public int getPos() {
        return pos;
    }

    /**
     * Both branches write isOpen into the same two cells that the constructor blocks for a wall at
     * this pos, so texture and walkability change together; for example, closing the LEFT door
     * sets passable[2][mid] and passable[2][mid - 1] to false, where mid is
     * (int)(getMapRoomSizeY() / 2f).
     */
    public void setOpen(boolean isOpen, boolean[][] passable) {
        // Walls ignore the call entirely, so the flag, texture and grid all stay unchanged.
        if (type != TextureCodes.MAP_CENTER_TYPE_WALL) {
            this.isOpen = isOpen;
            if (this.isOpen) {
                switch (pos) {
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_TOP);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_DOWN);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][2] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][2] = isOpen;
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_RIGHT);
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_OPEN_LEFT);
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                }
            } else {
                // Same cells as the open branch and only the texture differs; isOpen is false
                // here, so the cells become blocked.
                switch (pos) {
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_TOP:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_TOP);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_DOWN:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_DOWN);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][2] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][2] = isOpen;
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_RIGHT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_RIGHT);
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                    case TextureCodes.MAP_CENTER_SEGMENT_POS_LEFT:
                        texture = TextureManagerGame.getMapElements().get(TextureCodes.MAP_ELEMENT_TEXTURE_MAP_CENTER_DOOR_CLOSED_LEFT);
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                }
            }
        }
    }

    /**
     * Walls always report closed, whatever the stored flag holds.
     */
    public boolean isOpen() {
        return type != TextureCodes.MAP_CENTER_TYPE_WALL && isOpen;
    }

    /**
     * Stretches the region to w by h at x, y instead of using the region's own pixel size.
     */
    public void draw(SpriteBatch batch) {
        texture.draw(batch, x, y, w, h);
    }

    /**
     * Raw type code; callers tell walls from doors by comparing it with MAP_CENTER_TYPE_WALL.
     */
    public int getType() {
        return type;
    }
}

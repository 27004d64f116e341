package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CenterSegment {

    private float x, y, rotation, w, h;
    int type;
    private int pos;

    boolean isOpen;

    private TextureRegionDrawable texture;


    public CenterSegment(int type, int pos, boolean isOpen, boolean[][] passable) {
        this.pos = pos;
        this.type = type;
        this.isOpen = isOpen;
        x = ViewConfigGame.getCenterSegmentX(pos);
        y = ViewConfigGame.getCenterSegmentY(pos);

        if (type == 0) {
            switch (pos) {
                case 0:
                    texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(8);
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][ViewConfigGame.getMapRoomSizeY() - 3] = false;
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][ViewConfigGame.getMapRoomSizeY() - 3] = false;
                    break;
                case 1:
                    texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(10);
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][2] = false;
                    passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][2] = false;
                    break;
                case 2:
                    texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(9);
                    passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = false;
                    passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = false;
                    break;
                case 3:
                    texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(11);
                    passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = false;
                    passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = false;
                    break;
            }
        } else {
            if (this.isOpen) {
                switch (pos) {
                    case 0:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(4);
                        break;
                    case 1:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(6);
                        break;
                    case 2:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(5);
                        break;
                    case 3:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(7);
                        break;
                }
            } else {
                switch (pos) {
                    case 0:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(0);
                        break;
                    case 1:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(2);
                        break;
                    case 2:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(1);
                        break;
                    case 3:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(3);
                        break;
                }
            }
        }

        if (pos == 1 || pos == 0) {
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

    public void setOpen(boolean isOpen, boolean[][] passable) {
        if (type != 0) {
            this.isOpen = isOpen;
            if (this.isOpen) {
                switch (pos) {
                    case 0:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(4);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        break;
                    case 1:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(6);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][2] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][2] = isOpen;
                        break;
                    case 2:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(5);
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                    case 3:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(7);
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                }
            } else {
                switch (pos) {
                    case 0:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(0);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][ViewConfigGame.getMapRoomSizeY() - 3] = isOpen;
                        break;
                    case 1:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(2);
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f)][2] = isOpen;
                        passable[(int) (ViewConfigGame.getMapRoomSizeX() / 2f) - 1][2] = isOpen;
                        break;
                    case 2:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(1);
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[ViewConfigGame.getMapRoomSizeX() - 3][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                    case 3:
                        texture = (TextureRegionDrawable) TextureManagerGame.getMapElements().get(3);
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f)] = isOpen;
                        passable[2][(int) (ViewConfigGame.getMapRoomSizeY() / 2f) - 1] = isOpen;
                        break;
                }
            }
        }
    }

    public boolean isOpen() {
        return type != 0 && isOpen;
    }

    public void draw(SpriteBatch batch) {
        texture.draw(batch, x, y, w, h);
    }

    public int getType() {
        return type;
    }
}

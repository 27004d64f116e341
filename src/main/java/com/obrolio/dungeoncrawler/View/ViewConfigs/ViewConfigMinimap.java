/*
 * Computes, once per create call, the screen coordinates of the minimap's square grid of room
 * cells and exposes them through static getters. The platform check runs in the static
 * initializer, so Gdx.app must exist before the class is first used. create must run after
 * ViewConfigUi's layout values are set; until then the getters return null arrays and zero.
 */
package com.obrolio.dungeoncrawler.View.ViewConfigs;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public final class ViewConfigMinimap {

    private static float minimapRoomSize;
    private static float[] posesX, posesY;
    public static final boolean isDesktop;

    static {
        isDesktop = Gdx.app.getType() == Application.ApplicationType.Desktop;
    }

    public static void create() {
        posesX = new float[GameCodes.STAGE_ROOM_GRID_SIZE];
        posesY = new float[GameCodes.STAGE_ROOM_GRID_SIZE];

        if(isDesktop) {
            // On desktop the map spans from the second option button's x to the right edge of the
            // first, and sits at the top of the screen.
            float size = ViewConfigUi.getMain_optionButtonsX()[0] - ViewConfigUi.getMain_optionButtonsX()[1] + ViewConfigUi.getMain_optionButtonSize();
            float margin = size / 28, startX = ViewConfigUi.getMain_optionButtonsX()[1],
                    startY = ViewConfigUi.h - ViewConfigUi.getMain_screenMargin() - size;
            // N cells share the size after N margins and one extra unit are removed: size 280,
            // margin 10 and N 5 give (280 - 51) / 5 = 45.8.
            minimapRoomSize = (size - (margin * GameCodes.STAGE_ROOM_GRID_SIZE + 1)) / GameCodes.STAGE_ROOM_GRID_SIZE;

            for (int i = 0; i < posesX.length; i++) {
                // X and Y use one formula, so column i and row i start at the same offset and the
                // cells are square.
                posesX[i] = startX + margin + (minimapRoomSize + margin) * i;
                posesY[i] = startY + margin + (minimapRoomSize + margin) * i;
            }
        }
        else {
            // Elsewhere the map is one option button wide and sits above the first option button,
            // separated from it by the screen margin.
            float size = ViewConfigUi.getMain_optionButtonSize();
            float margin = size / 28, startX = ViewConfigUi.getMain_optionButtonsX()[0],
                    startY = ViewConfigUi.getMain_optionButtonsY()[0] + ViewConfigUi.getMain_optionButtonSize() + ViewConfigUi.getMain_screenMargin();
            minimapRoomSize = (size - (margin * GameCodes.STAGE_ROOM_GRID_SIZE + 1)) / GameCodes.STAGE_ROOM_GRID_SIZE;

            for (int i = 0; i < posesX.length; i++) {
                posesX[i] = startX + margin + (minimapRoomSize + margin) * i;
                posesY[i] = startY + margin + (minimapRoomSize + margin) * i;
            }
        }
    }

    public static float[] getPosesX() {
        return posesX;
    }

    public static float[] getPosesY() {
        return posesY;
    }

    public static float getMinimapRoomSize() {
        return minimapRoomSize;
    }
}

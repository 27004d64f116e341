/*
 * Maps keyboard and mouse events to game actions while DungeonCrawler.isGameStarted is set. WASD
 * and arrow keys send press and release calls to ViewMaster for movement, letter keys open, close
 * or switch UI screens through UiMaster, the mouse wheel zooms, and a pointer at a window edge
 * sets MapMaster scroll flags. Before the game starts, only Escape, which exits the process, and
 * mouse clicks are acted on. Each handler returns false, leaving events unmarked as handled.
 */
package com.obrolio.dungeoncrawler.View.Input;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.View.Map.MapMaster;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.obrolio.dungeoncrawler.View.ViewMaster;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class DesktopInput implements InputProcessor {

    @Override
    public boolean keyDown(int keycode) {
        if (DungeonCrawler.isGameStarted) {
            // Letter and arrow keys for the same direction reach the same ViewMaster call here and
            // in keyUp, so either key can start and stop that move.
            switch (keycode) {
                case Input.Keys.A:
                    ViewMaster.desktopDownA();
                    break;
                case Input.Keys.D:
                    ViewMaster.desktopDownD();
                    break;
                case Input.Keys.DPAD_DOWN:
                    ViewMaster.desktopDownS();
                    break;
                case Input.Keys.DPAD_LEFT:
                    ViewMaster.desktopDownA();
                    break;
                case Input.Keys.DPAD_RIGHT:
                    ViewMaster.desktopDownD();
                    break;
                case Input.Keys.DPAD_UP:
                    ViewMaster.desktopDownW();
                    break;
                case Input.Keys.S:
                    ViewMaster.desktopDownS();
                    break;
                case Input.Keys.W:
                    ViewMaster.desktopDownW();
                    break;
                case Input.Keys.Q:
                    // Q first closes one other open screen, checked in this order; the skill
                    // screen is left out of this chain because the toggle below handles it.
                    if (UiMaster.isAchievementScreenUp()) {
                        UiMaster.hideAchievementScreen();
                    } else if (UiMaster.isSettingsUp()) {
                        UiMaster.hideSettingsScreen();
                    } else if (UiMaster.isEquipmentUp()) {
                        UiMaster.hideEquipmentScreen();
                    } else if (UiMaster.isTradeScreenUp()) {
                        UiMaster.hideTradeScreen();
                    } else if (UiMaster.isDesktopExitUp()) {
                        UiMaster.hideDesktopExit();
                    } else if (UiMaster.isHappyEndingUp()) {
                        UiMaster.hideHappyEnding();
                    } else if (UiMaster.isEndScreenUp()) {
                        DungeonCrawler.backToCharacterSelecting();
                    }
                    // This runs whether or not the chain above closed something, so Q from the
                    // equipment screen hides it and then opens the skill screen, while Q with the
                    // skill screen up just hides it.
                    if (UiMaster.isSkillScreenUp()) {
                        UiMaster.hideSkillScreen();
                    } else {
                        UiMaster.skillscreenButtonClicked();
                    }
                    break;
                case Input.Keys.C:
                    // C, Z and X pass a skill code to skillButtonClicked without closing any open
                    // screen first.
                    UiMaster.skillButtonClicked(UiCodes.CODE_SKILL_MAGICKA);
                    break;
                case Input.Keys.Z:
                    UiMaster.skillButtonClicked(UiCodes.CODE_SKILL_STRENGTH);
                    break;
                case Input.Keys.R:
                    // R, T and E follow the same pattern as Q: close the first other open screen
                    // in the listed order, then toggle their own screen (achievements, settings,
                    // equipment).
                    if (UiMaster.isDesktopExitUp()) {
                        UiMaster.hideDesktopExit();
                    } else if (UiMaster.isSettingsUp()) {
                        UiMaster.hideSettingsScreen();
                    } else if (UiMaster.isEquipmentUp()) {
                        UiMaster.hideEquipmentScreen();
                    } else if (UiMaster.isTradeScreenUp()) {
                        UiMaster.hideTradeScreen();
                    } else if (UiMaster.isSkillScreenUp()) {
                        UiMaster.hideSkillScreen();
                    } else if (UiMaster.isHappyEndingUp()) {
                        UiMaster.hideHappyEnding();
                    } else if (UiMaster.isEndScreenUp()) {
                        DungeonCrawler.backToCharacterSelecting();
                    }
                    if (UiMaster.isAchievementScreenUp()) {
                        UiMaster.hideAchievementScreen();
                    } else {
                        UiMaster.achievementsButtonClicked();
                    }
                    break;
                case Input.Keys.T:
                    if (UiMaster.isDesktopExitUp()) {
                        UiMaster.hideDesktopExit();
                    } else if (UiMaster.isAchievementScreenUp()) {
                        UiMaster.hideAchievementScreen();
                    } else if (UiMaster.isEquipmentUp()) {
                        UiMaster.hideEquipmentScreen();
                    } else if (UiMaster.isTradeScreenUp()) {
                        UiMaster.hideTradeScreen();
                    } else if (UiMaster.isSkillScreenUp()) {
                        UiMaster.hideSkillScreen();
                    } else if (UiMaster.isHappyEndingUp()) {
                        UiMaster.hideHappyEnding();
                    } else if (UiMaster.isEndScreenUp()) {
                        DungeonCrawler.backToCharacterSelecting();
                    }
                    if (UiMaster.isSettingsUp()) {
                        UiMaster.hideSettingsScreen();
                    } else {
                        UiMaster.settingsButtonClicked();
                    }
                    break;
                case Input.Keys.X:
                    UiMaster.skillButtonClicked(UiCodes.CODE_SKILL_AGILITY);
                    break;
                case Input.Keys.E:
                    if (UiMaster.isAchievementScreenUp()) {
                        UiMaster.hideAchievementScreen();
                    } else if (UiMaster.isSettingsUp()) {
                        UiMaster.hideSettingsScreen();
                    } else if (UiMaster.isSkillScreenUp()) {
                        UiMaster.hideSkillScreen();
                    } else if (UiMaster.isTradeScreenUp()) {
                        UiMaster.hideTradeScreen();
                    } else if (UiMaster.isDesktopExitUp()) {
                        UiMaster.hideDesktopExit();
                    } else if (UiMaster.isHappyEndingUp()) {
                        UiMaster.hideHappyEnding();
                    } else if (UiMaster.isEndScreenUp()) {
                        DungeonCrawler.backToCharacterSelecting();
                    }
                    if(UiMaster.isEquipmentUp()){
                        UiMaster.hideEquipmentScreen();
                    } else {
                        UiMaster.equipmentButtonClicked();
                    }
                    break;
                case Input.Keys.ENTER:
                    // Enter only confirms the exit dialog; with that dialog closed the key is
                    // ignored.
                    if (UiMaster.isDesktopExitUp()) {
                        DungeonCrawler.backToCharacterSelecting();
                    }
                    break;
                case Input.Keys.ESCAPE:
                    // Escape shares the back-button logic in InputMaster, which closes one screen
                    // or toggles the exit dialog.
                    InputMaster.backClicked();
                    break;
            }
        } else {
            // With no game started, Escape ends the process at once.
            if (keycode == Input.Keys.ESCAPE) {
                System.exit(0);
            }
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (DungeonCrawler.isGameStarted) {
            // Only movement releases are handled; the screen keys act on press alone.
            switch (keycode) {
                case Input.Keys.A:
                case Input.Keys.DPAD_LEFT:
                    ViewMaster.desktopUpA();
                    break;
                case Input.Keys.D:
                case Input.Keys.DPAD_RIGHT:
                    ViewMaster.desktopUpD();
                    break;
                case Input.Keys.DPAD_UP:
                case Input.Keys.W:
                    ViewMaster.desktopUpW();
                    break;
                case Input.Keys.DPAD_DOWN:
                case Input.Keys.S:
                    ViewMaster.desktopUpS();
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // There is no game-started check here, so every mouse button press on any screen,
        // including before the game starts, is forwarded as a tap; the button number is ignored.
        ViewMaster.tap(screenX, screenY);
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        if (DungeonCrawler.isGameStarted) {
            // Each edge flag is set or cleared on every move, so scrolling stops as soon as the
            // pointer leaves the 2-pixel band; for example, with ViewConfigUi.w of 800, screenX 0
            // or 1 scrolls left and 799 scrolls right, while 798 does neither.
            if (screenX < 2) {
                MapMaster.setMouseScrollingLeft(true);
            } else {
                MapMaster.setMouseScrollingLeft(false);
            }
            if (screenY < 2) {
                MapMaster.setMouseScrollingUp(true);
            } else {
                MapMaster.setMouseScrollingUp(false);
            }
            if (screenX > ViewConfigUi.w - 2) {
                MapMaster.setMouseScrollingRight(true);
            } else {
                MapMaster.setMouseScrollingRight(false);
            }
            if (screenY > ViewConfigUi.h - 2) {
                MapMaster.setMouseScrollingDown(true);
            } else {
                MapMaster.setMouseScrollingDown(false);
            }
            // Hover is updated on every move, after the scroll flags, whether or not the pointer
            // is at an edge.
            ViewMaster.mapHover(screenX, screenY);
        }
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        if (DungeonCrawler.isGameStarted) {
            // The vertical wheel amount is truncated toward zero, so a smooth-scroll value of 0.6
            // becomes 0 and zooms nothing, while 1.0 and -1.0 pass as 1 and -1.
            ViewMaster.zoomCameraDesktop((int) amountY);
        }
        return false;
    }
}

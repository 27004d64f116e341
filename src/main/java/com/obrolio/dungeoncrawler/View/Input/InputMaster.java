/*
 * Installs the platform's input handler and holds the shared back and escape logic. create picks
 * DesktopInput, or AndroidInput wrapped in a GestureDetector, by ViewConfigUi.isDesktop;
 * backClicked closes at most one UI screen per call.
 */
package com.obrolio.dungeoncrawler.View.Input;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;

public final class InputMaster {

    public static void create() {
        if (ViewConfigUi.isDesktop) {
            Gdx.input.setInputProcessor(new DesktopInput());
        } else {
            Gdx.input.setInputProcessor(new GestureDetector(new AndroidInput()));
            // Keeps the Android back key from going to the system, so the app receives the key
            // press instead.
            Gdx.input.setCatchBackKey(true);
        }
    }

    public static void backClicked() {
        // Screens are checked in a fixed priority, so with two open only the earlier one here is
        // closed; if none is open, the exit dialog is toggled instead.
        boolean handled = true;
        if (UiMaster.isAchievementScreenUp()) {
            UiMaster.hideAchievementScreen();
        } else if (UiMaster.isSettingsUp()) {
            UiMaster.hideSettingsScreen();
        } else if (UiMaster.isTradeScreenUp()) {
            UiMaster.hideTradeScreen();
        } else if (UiMaster.isEquipmentUp()) {
            UiMaster.hideEquipmentScreen();
        } else if (UiMaster.isPerksScreenUp()) {
            UiMaster.hidePerksScreen();
        } else if (UiMaster.isSkillScreenUp()) {
            UiMaster.hideSkillScreen();
        } else if (UiMaster.isEndScreenUp()) {
            DungeonCrawler.backToCharacterSelecting();
        } else if (UiMaster.isHappyEndingUp()) {
            UiMaster.hideHappyEnding();
        } else {
            handled = false;
        }
        if (!handled) {
            if (UiMaster.isDesktopExitUp()) {
                UiMaster.hideDesktopExit();
            } else {
                UiMaster.desktopEscClicked();
            }
        }
    }
}

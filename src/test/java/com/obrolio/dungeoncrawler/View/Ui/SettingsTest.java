package com.obrolio.dungeoncrawler.View.Ui;

import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapUi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.Input.DesktopInput;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;

import org.junit.Test;

public class SettingsTest {

    /**
     * Gives the vertical centre of the inner part of a settings line.
     */
    private static float lineY(int line) {
        return ViewConfigUi.getSettingsLinesY()[line] + ViewConfigUi.getSettingsLineInnerHeight() / 2;
    }

    /** Taps the sound line: -1 left of the segments, 5 right of them, else segment n. */
    private static void tapVolume(int line, int segment) {
        Image[] segments = (Image[]) read(((Object[]) read(UiMaster.class, "settingsScreen", "settingsLines"))[line], "segments");
        float width = segments[0].getWidth();
        // Off to the left is half a segment width before the first segment. Off to the right is
        // one and a half widths past the fifth segment's x, that is half a width beyond its right
        // edge. Otherwise the tap goes to the centre of segment n.
        float x = segment < 0 ? segments[0].getX() - width / 2 : segment > 4 ? segments[4].getX() + width * 1.5f : segments[segment].getX() + width / 2;
        tapUi(x, lineY(line));
    }

    @Test
    public void settingsSwitchMessagesAndLightsAndSetBothVolumesWithinBounds() {
        startRun(0);
        run(() -> new DesktopInput().keyDown(Input.Keys.T));
        assertTrue(UiMaster.isSettingsUp());
        boolean messages = Settings.isCommunicatesDisplay(), lights = Settings.isLights();
        float x = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() / 2;

        // One tap in the middle of each line flips that setting, and the flipped value must also
        // be in the saved info.
        tapUi(x, lineY(0));
        tapUi(x, lineY(1));
        assertEquals(!messages, Settings.isCommunicatesDisplay());
        assertEquals(!messages, SavedInfoManager.getCommunicatesSettings());
        assertEquals(!lights, Settings.isLights());
        assertEquals(!lights, SavedInfoManager.getLightSettings());

        // Seven taps past either end show that the volume stays within 0 to 5. Tapping segment n
        // sets the volume to n + 1, so segment 1 gives 2 and segment 3 gives 4.
        for (int i = 0; i < 7; i++) tapVolume(2, 5);
        assertEquals(5, Settings.getSfxVolume());
        for (int i = 0; i < 7; i++) tapVolume(3, -1);
        assertEquals(0, Settings.getMusicVolume());
        tapVolume(2, 1);
        tapVolume(3, 3);
        assertEquals(2, Settings.getSfxVolume());
        assertEquals(4, Settings.getMusicVolume());
        assertEquals(2, SavedInfoManager.getSfxVolume());
        assertEquals(4, SavedInfoManager.getMusicVolume());

        // the segments are drawn over the bar
        Object line = ((Object[]) read(UiMaster.class, "settingsScreen", "settingsLines"))[2];
        assertTrue(((Image) read(line, "bgImage")).getZIndex() < ((Image[]) read(line, "segments"))[0].getZIndex());

        // A tap near the screen corner, outside the settings window, closes it.
        tapUi(5, 5);
        assertFalse(UiMaster.isSettingsUp());
    }
}

/*
 * Launches the game in an LWJGL3 desktop window; unlike the Android launcher, DungeonCrawler is
 * built here with no CommunicationApi.
 */
package com.obrolio.dungeoncrawler.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obrolio.dungeoncrawler.DungeonCrawler;

public class DesktopLauncher {

    public static Lwjgl3ApplicationConfiguration createConfiguration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dungeon Crawler");
        // Windowed at 1280 by 720, a 16:9 size, rather than fullscreen.
        config.setWindowedMode(1280, 720);
        return config;
    }

    public static void main(String[] args) {
        new Lwjgl3Application(new DungeonCrawler(), createConfiguration());
    }
}

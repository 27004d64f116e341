package com.obrolio.dungeoncrawler;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector3;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.View.Map.MapMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.obrolio.dungeoncrawler.View.ViewMaster;
import com.obrolio.dungeoncrawler.desktop.DesktopLauncher;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the real game once per test JVM, as DesktopLauncher does, in an LWJGL3 window; tests act on its GL thread. */
public final class GameHarness {
    /**
     * The thread that runs the Lwjgl3Application and so is the game's GL thread; null until the
     * first start.
     */
    private static Thread gameThread;

    private GameHarness() {
    }

    /** Starts the game (once) and waits for the hero selection screen. */
    public static synchronized void start() {
        // The game is created once per JVM; later calls only wait for hero selection again.
        if (gameThread == null) {
            Lwjgl3ApplicationConfiguration config = DesktopLauncher.createConfiguration();
            // Preferences go to a fresh directory under target, emptied before launch, so every
            // test JVM begins as a first launch.
            File prefs = new File("target/test-prefs");
            deleteAll(prefs);
            config.setPreferencesConfig(prefs.getAbsolutePath() + "/", Files.FileType.Absolute);
            // The Lwjgl3Application constructor runs the game loop and returns only when the game
            // exits, so it needs its own thread.
            gameThread = new Thread(() -> new Lwjgl3Application(new DungeonCrawler(), config), "game");
            // A daemon thread lets the JVM end when the tests are done, though the window is still
            // open.
            gameThread.setDaemon(true);
            gameThread.start();
        }
        // The long limit leaves room for the first launch's loading.
        waitUntil(DungeonCrawler::isGameDisplay, 120);
        // Two more frames let the screen render after the flag turns.
        frames(2);
    }

    /**
     * Children go first, since a directory is deleted only when empty; a missing path has no
     * children, and a failed delete is ignored.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        file.delete();
    }

    /** Runs on the game's GL thread, between frames, and returns the result. */
    public static <T> T call(Callable<T> task) {
        CompletableFuture<T> result = new CompletableFuture<>();
        // On the GL thread, posting and waiting would block the frame that has to run the task, so
        // the task runs at once.
        if (Thread.currentThread() == gameThread) {
            try {
                return task.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            // A game that stops rendering fails the test after 60 s instead of blocking it.
            return result.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            // ExecutionException wraps what the task threw; the cause is reported instead.
            throw new AssertionError(e.getCause() != null ? e.getCause() : e);
        }
    }

    public static void run(Runnable task) {
        call(() -> {
            task.run();
            return null;
        });
    }

    /** Lets the game render n more frames. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) run(() -> { });
    }

    /** Waits, frame by frame, until the condition (read on the GL thread) holds. */
    public static void waitUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        // Gdx.app stays null until the game thread has built the application; the condition is
        // only read after that.
        while (Gdx.app == null || !call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the game");
            try {
                // Each check also waits for a frame, so this pause only spaces out the polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap as DesktopInput.touchDown hands it on: screen coordinates, y down. */
    public static void tap(float x, float y) {
        run(() -> ViewMaster.tap(x, y));
    }

    /** Reads a private field, following the path of names from owner (a Class for a static field). */
    public static Object read(Object owner, String... path) {
        try {
            for (String name : path) {
                Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
                while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) type = type.getSuperclass();
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // A Class owner means a static field, read with a null receiver.
                owner = field.get(owner instanceof Class ? null : owner);
            }
            return owner;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on the UI, in the stage's coordinates (y up). */
    public static void tapUi(float x, float yUp) {
        // The stage has y up and taps have y down: with h 720, yUp 100 becomes 620.
        tap(x, ViewConfigUi.h - yUp);
    }

    /** Back to the hero selection screen, as after a run. */
    public static void toHeroSelection() {
        start();
        run(() -> {
            // Leaves the run only if one is going, so a call from hero selection does nothing
            // more.
            if (DungeonCrawler.isGameStarted()) DungeonCrawler.backToCharacterSelecting();
        });
    }

    /** Taps hero i on the hero selection screen. */
    public static void tapHero(int i) {
        float size = ViewConfigUi.getCharacterSelectingIconSize();
        // Adds half the icon size on both axes to hit the icon's centre.
        tap(ViewConfigUi.getCharacterSelectingIconX()[i] + size / 2, ViewConfigUi.getCharacterSelectingIconY() + size / 2);
    }

    /** Taps the centre of map tile (x, y), projected through the game's camera to the screen. */
    public static void tapTile(int x, int y) {
        run(() -> {
            // Adding 8 to the tile's texture position aims at the tile's centre.
            Vector3 screen = MapMaster.project(new Vector3(ViewConfigGame.getTextureMapPosX()[x] + 8, ViewConfigGame.getTextureMapPosY()[y] + 8, 0));
            // project gives y up, while taps take y down, so y is flipped against the UI height.
            ViewMaster.tap(screen.x, ViewConfigUi.h - screen.y);
        });
    }

    /** Waits until it is the player's turn and the player may act. */
    public static void waitForPlayer() {
        // All three must hold: no turn change pending, the player's turn, and moves allowed yet.
        waitUntil(() -> !MapHandler.isIsNextTurnWaiting() && MapHandler.isPlayerTurn() && MapHandler.isMovePossibleYet(), 30);
    }

    /** Taps the item at (x, y) and waits until the player has picked it up. */
    public static void pickUp(int x, int y) {
        // Weight is read before the tap; its rise marks the pickup, so an item adding no weight
        // would time out the wait.
        int weight = call(com.obrolio.dungeoncrawler.Model.PlayerStatus::getBackpackWeight);
        tapTile(x, y);
        waitUntil(() -> com.obrolio.dungeoncrawler.Model.PlayerStatus.getBackpackWeight() > weight, 10);
        waitForPlayer();
    }

    /** From hero selection, starts a run with hero i and waits until the player can act. */
    public static void startRun(int i) {
        toHeroSelection();
        tapHero(i);
        waitForPlayer();
    }
}

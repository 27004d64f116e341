/*
 * Launches AndroidLauncher under Robolectric with a shadowed connectivity service and checks what
 * the launch wires up: the launcher becomes Gdx.app as an Android application, its listener is a
 * DungeonCrawler, and DungeonCrawler.androidCommunication answers internet checks from the active
 * network. Launcher and game share state through static fields, which the per-test reset clears.
 */
package com.obrolio.dungeoncrawler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * Static fields outlive each test in the one JVM, so every test starts from a cleared launcher
     * and game state.
     */
    @Before
    public void reset() {
        AndroidLauncher.isInternetConnectionUp = false;
        AndroidLauncher.isAdWanted = false;
        DungeonCrawler.androidCommunication = null;
        // With Gdx.app cleared, assertSame can only pass if this launch set it.
        Gdx.app = null;
    }

    /**
     * The active network is set before the activity is built, so the launcher already sees it
     * while it sets up; online means a connected Wi-Fi network, offline means no active network at
     * all.
     */
    private AndroidLauncher launch(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadow.extract(connectivity);
        shadow.setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // setup() takes the activity through its lifecycle up to resumed and visible.
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    @Test
    public void launcherStartsTheGameWithItsCommunicationOnline() {
        AndroidLauncher launcher = launch(true);

        assertSame(launcher, Gdx.app);
        assertEquals(Application.ApplicationType.Android, Gdx.app.getType());
        assertTrue(launcher.getApplicationListener() instanceof DungeonCrawler);
        assertTrue(DungeonCrawler.androidCommunication.checkInternetConnection());

        // The test expects this static game call to reach the launcher by setting isAdWanted.
        DungeonCrawler.showAndroidAd();
        assertTrue(AndroidLauncher.isAdWanted);
    }

    @Test
    public void offlineDeviceReportsNoInternet() {
        launch(false);

        assertFalse(DungeonCrawler.androidCommunication.checkInternetConnection());
        // Nothing asked for an ad, so the flag stays as the reset left it.
        assertFalse(AndroidLauncher.isAdWanted);
    }
}

/*
 * Launches the game on Android with DungeonCrawler built around a new CommunicationApi, and
 * rechecks connectivity on each resume so a static flag follows network changes made while the app
 * was away.
 */
package com.obrolio.dungeoncrawler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
    public static boolean isInternetConnectionUp;
    public static boolean isAdWanted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(new DungeonCrawler(new CommunicationApi()), new AndroidApplicationConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means none is available, so it counts as offline.
        isInternetConnectionUp = network != null && network.isConnected();
    }
}

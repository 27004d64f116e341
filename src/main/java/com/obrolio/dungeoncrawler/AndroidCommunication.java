/*
 * Declares the platform hooks the game core calls for connectivity checks and interstitial ads.
 */
package com.obrolio.dungeoncrawler;

public interface AndroidCommunication {
    boolean checkInternetConnection();
    void generateInterstitialAd();
}

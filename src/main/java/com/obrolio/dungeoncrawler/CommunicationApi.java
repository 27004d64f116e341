/*
 * Implements the platform hooks by reading or setting static flags on AndroidLauncher instead of
 * doing the work itself.
 */
package com.obrolio.dungeoncrawler;

final class CommunicationApi implements AndroidCommunication {
    //Android method
    public boolean checkInternetConnection(){
        return AndroidLauncher.isInternetConnectionUp;
    }

    //Android method
    public void generateInterstitialAd(){
        // Only raises the flag; no ad is shown inside this call.
        AndroidLauncher.isAdWanted=true;
        System.out.println("dsvbskjdbvhjksd");
    }
}

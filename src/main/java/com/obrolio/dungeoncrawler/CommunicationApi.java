package com.obrolio.dungeoncrawler;

final class CommunicationApi {
    //Android method
    public boolean checkNetworkConnection(){
        return AndroidLauncher.isInternetConnectionUp;
    }

    //Android method
    public void generateInterstitialAd(){
        AndroidLauncher.isAdWanted=true;
        System.out.println("dsvbskjdbvhjksd");
    }
}

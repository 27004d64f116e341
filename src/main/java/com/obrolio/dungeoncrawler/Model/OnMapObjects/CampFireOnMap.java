/*
 * Declares an on-map campfire object that holds no state and has no behaviour yet.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

public final class CampFireOnMap {

    public CampFireOnMap(){

    }


}

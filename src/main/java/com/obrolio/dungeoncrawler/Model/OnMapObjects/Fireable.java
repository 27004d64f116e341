/*
 * Declares a single operation, fireUp, which GrassOnMap implements by showing fire.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

public interface Fireable {

    public void fireUp();
}

/*
 * Static count constants for this package, declared abstract so it cannot be instantiated
 * directly.
 */
package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

abstract class Config {

    public static final int itemsCount = 0,
            enemiesCountStage1 = 5,
            enemiesCountStage2 = 5,
            enemiesCountStage3 = 4,
            mapsCountStage1 = 0,
            mapsCountStage2 = 0,
            mapsCountStage3 = 0;

}

/*
 * Package-private final class with only an empty public constructor and no state.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

final class BonusStrAnimation {

    public BonusStrAnimation(){
    }

}

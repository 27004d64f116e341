/*
 * Offers show, taking a character and a sequence number, and hide; both bodies and the
 * constructor's are empty.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;

final class ConstantBottomAnimation {

    public ConstantBottomAnimation(){

    }


    public void show(OnMapCharacter onMapCharacter, int sequnece){

    }

    public void hide(){

    }


}

/*
 * Final subclass of BottomAnimation that declares nothing of its own.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

final class FireBottomAnimation extends BottomAnimation{

}

/*
 * Abstract base with no members; FireBottomAnimation extends it without adding any.
 */
package com.obrolio.dungeoncrawler.Model.MapAnimations;

abstract class BottomAnimation {

}

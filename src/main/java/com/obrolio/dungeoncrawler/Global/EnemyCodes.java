/*
 * Declares no members; an empty holder class in the Global package.
 */
package com.obrolio.dungeoncrawler.Global;

public class EnemyCodes {
}

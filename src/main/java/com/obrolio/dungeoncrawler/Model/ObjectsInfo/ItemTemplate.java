/*
 * Item template made from an id, with no fields or methods of its own.
 */
package com.obrolio.dungeoncrawler.Model.ObjectsInfo;

public final class ItemTemplate {

    public ItemTemplate(int id) {
    }

}

/*
 * Represents a dropped item lying on a map tile. The constructor places a faded 8x8 icon inside
 * the tile and precomputes where the item's name label goes. The label is centred horizontally on
 * the tile and raised by how many items already share that space, so stacked items do not overlap.
 * Each frame, draw renders the icon and drawText renders the name in the font of the item's
 * rarity. Picking up is handed to MapHandler.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.View.Map.MapMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ItemOnMap {
    private TextureRegionDrawable itemImage;
    private Image image;
    private int posX;
    private int posY;
    private Item item;
    private Vector3 textPos;
    private float nameXmodif;
    private float nameYmodif;

    public ItemOnMap(int posX, int posY, Item item){
        this.item = item;
        this.itemImage = TextureManagerUi.getIconForItem(this.item);
        image = new Image(TextureManagerUi.getIconForItem(item));
        // Inset by 4 on both axes from the tile's texture position; together with the 8x8 size and
        // an alpha of 0.6, the icon reads as a small, translucent marker.
        image.setPosition(ViewConfigGame.getTextureMapPosX()[posX]+4,ViewConfigGame.getTextureMapPosY()[posY]+4);
        image.getColor().a = 0.6f;
        image.setSize(8,8);
        this.posX = posX;
        this.posY = posY;
        this.textPos = new Vector3();
        textPos.x = ViewConfigGame.getTextureMapPosX()[posX] + 8;
        textPos.y = ViewConfigGame.getTextureMapPosY()[posY] + 13;
        // Half the text width; subtracting it from the label x in drawText centres the name on
        // textPos.x.
        this.nameXmodif = FontManager.getTextWidth(FontManager.getMapItemFontWhite(),this.item.getName())/2f;
        // Uses the item count on this space at construction time. For example, with 2 items there
        // and a "0" glyph 10 high, the label is lifted by 10 * 0.9 * 2 = 18.
        this.nameYmodif = FontManager.getTextHeight(FontManager.getMapItemFontWhite(),"0")*0.9f* MapHandler.getItemsOnSpace(posX,posY).size;
    }

    public void draw(SpriteBatch batch){
        // Parent alpha 1 leaves the image's own 0.6 alpha as the only fading.
        image.draw(batch,1);
    }

    public void drawText(SpriteBatch batch){
        // The stored world position is projected through MapMaster on every call, so the label
        // follows the camera; a new Vector3 is built so textPos itself stays unchanged.
        Vector3 textPosProjected = MapMaster.project(new Vector3(textPos.x,textPos.y,0));
        switch (item.getRarityCode()) {
            case ItemCodes.RARITY_GRAY:
                FontManager.getMapItemFontGray().draw(batch,item.getName(),textPosProjected.x - nameXmodif, textPosProjected.y + nameYmodif);
                break;
            case ItemCodes.RARITY_WHITE:
                FontManager.getMapItemFontWhite().draw(batch,item.getName(),textPosProjected.x - nameXmodif, textPosProjected.y + nameYmodif);
                break;
            case ItemCodes.RARITY_GREEN:
                FontManager.getMapItemFontGreen().draw(batch,item.getName(),textPosProjected.x - nameXmodif, textPosProjected.y + nameYmodif);
                break;
            case ItemCodes.RARITY_BLUE:
                FontManager.getMapItemFontBlue().draw(batch,item.getName(),textPosProjected.x - nameXmodif, textPosProjected.y + nameYmodif);
                break;
            case ItemCodes.RARITY_YELLOW:
                FontManager.getMapItemFontYellow().draw(batch,item.getName(),textPosProjected.x - nameXmodif, textPosProjected.y + nameYmodif);
                break;
            // A rarity code outside the five handled ones draws no label at all.
            default:
                break;
        }

    }

    public void getPicked(){
        MapHandler.itemPicked(this);
    }

    public Item getItem() {
        return item;
    }

    public int getPosY() {
        return posY;
    }

    public int getPosX() {
        return posX;
    }
}

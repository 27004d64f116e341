/*
 * A square use or drop button drawn beside the inventory window. Its horizontal place and label
 * are fixed by its code at construction, while show() sets its height from a tapped row and stores
 * that row's item. It is drawn and hit-tested only between show() and hide(), and getItem()
 * returns the item from the last show().
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

final class ItemOptionButton {
    private float posx;
    private float posy;
    private float size;
    private int code;
    private boolean isUp=false;
    private Item item;
    private float textX;
    private float textY;


    ItemOptionButton(int code) {
        this.code = code;

        size= ViewConfigUi.getEquipItemImageSize();


        // The label is centered on the button by taking half the text width off the button's
        // middle; a code other than use or drop leaves posx and textX at 0.
        switch (code){
            // use button, left of the window
            case UiCodes.CODE_ITEMOPTION_USE:

                posx = ViewConfigUi.getMain_innerWindowX()-size-ViewConfigUi.getMain_innerWindowMargin();
                textX = posx + size / 2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getUseText()) / 2;
                break;

            // drop button, right of the window
            case UiCodes.CODE_ITEMOPTION_DROP:
                posx = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() + ViewConfigUi.getMain_innerWindowMargin();
                textX = posx + size / 2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getDropText()) / 2;
                break;

        }

    }

    Item getItem() {
        return item;
    }

    void show(EquipmentPosition ep){
        isUp=true;
        posy=ep.getPosY();
        // Puts the label's top one text line plus a margin above the button's bottom edge, because
        // the font draws downward from the given y.
        textY=posy+ViewConfigUi.getMain_innerWindowMargin()+FontManager.getTextHeight(FontManager.getItemFontWhite(), "0");
        item=ep.getItem();
    }

    void draw(SpriteBatch batch){
        if(isUp) {
            batch.draw(TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON), posx, posy, size, size);
            switch (code){
                case UiCodes.CODE_ITEMOPTION_USE:
                    FontManager.getItemFontWhite().draw(batch, StringManager.getUseText(),textX,textY);
                    break;
                case UiCodes.CODE_ITEMOPTION_DROP:
                    FontManager.getItemFontWhite().draw(batch, StringManager.getDropText(),textX,textY);
                    break;

            }
        }
    }

    void hide(){
        isUp=false;
    }

    public boolean isUp() {
        return isUp;
    }

    /**
     * The bounds are strict, so a tap exactly on an edge misses.
     */
    boolean tap(float x, float y){
        if(isUp){
            if(x>posx && x<posx+size && y>posy && y<posy+size){
                return true;
            }
            return false;
        }
        return false;
    }
}

/*
 * Lays out and draws one perk row on the perks screen: a perk image at the left of the main inner
 * window, a buy button at the right, and a title and description centred between them, all
 * positioned once in the constructor from ViewConfigUi and the row index. draw chooses between a
 * maxed-out label, an affordable button with white cost text, and an unaffordable button with gray
 * cost text by comparing cost with the skill points in PlayerStatus. tap accepts a press on the
 * button side of an affordable row, then re-reads the cost and re-centres the text that depends on
 * it.
 */
package com.obrolio.dungeoncrawler.View.Ui.Skills;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class PerkPosition {
    private TextureRegion image;
    private TextureRegion button;
    private TextureRegion buttonNot;


    private float titleX;
    private float descX;
    private float costX;
    private float costTextX;
    private float maxX;
    private float titleY;
    private float descY;
    private float maxY;

    private float imageX;
    private float imageY;
    private float imageSize;

    private float buttonX;
    private float buttonY;
    private float buttonSize;

    private float lvlX;

    private int type;
    private int pos;
    /**
     * Perk branch code (UiCodes.CODE_PERK_BUTTON_STR, AGI or INT), passed with pos to
     * StringManager to pick the title and description.
     */
    private int mode;

    /**
     * Bottom y of this row, taken from ViewConfigUi.getPerksPosesY by row index.
     */
    private float posY;

    private String title;
    private String desc;
    /**
     * A cost of zero is read by both draw and tap as maxed out.
     */
    private int cost;


    PerkPosition(int mode, int pos){
        this.type = this.mode;
        this.pos = pos;

        // The parameter is a branch index 0, 1 or 2, mapped here to the matching UiCodes perk
        // code; any other index leaves this.mode at its default 0.
        switch (mode){
            case 0:
                this.mode = UiCodes.CODE_PERK_BUTTON_STR;
                break;
            case 1:
                this.mode = UiCodes.CODE_PERK_BUTTON_AGI;
                break;
            case 2:
                this.mode = UiCodes.CODE_PERK_BUTTON_INT;
                break;
        }

        this.image = TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON);
        this.button = TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON);
        this.buttonNot = TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON);

        // pos must be a valid index into getPerksPosesY.
        this.posY = ViewConfigUi.getPerksPosesY()[this.pos];

        this.imageX = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowMargin();
        this.imageY = posY+ ViewConfigUi.getMain_innerWindowMargin();
        this.imageSize = ViewConfigUi.getPerksImageSize();
        // The button is as large as the image, on the same y, and right-aligned inside the inner
        // window margin.
        this.buttonSize = imageSize;
        this.buttonY = posY+ ViewConfigUi.getMain_innerWindowMargin();
        this.buttonX = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() - ViewConfigUi.getMain_innerWindowMargin() - buttonSize;

        // Title and description sit at two thirds and one third of the row height; adding half the
        // height of a "0" glyph centres the text on those lines, because BitmapFont draws downward
        // from the given y.
        this.titleY = posY + ViewConfigUi.getPerksPosH() * 0.66f + FontManager.getTextHeight(FontManager.getItemFontWhite(), "0")/2;
        this.descY = posY + ViewConfigUi.getPerksPosH() * 0.33f +  FontManager.getTextHeight(FontManager.getItemFontWhite(), "0")/2;


        // Both lines are centred on the same x as the skill screen's points text by subtracting
        // half their measured width.
        this.titleX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getPerkTitle(this.mode,this.pos)) / 2;
        this.descX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getPerkDescription(this.mode,this.pos)) / 2;

        this.cost = getCost();

        // The cost number and the cost label are centred on the button's middle; draw puts the
        // label on the title line and the number on the description line.
        this.costX = buttonX+buttonSize/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), Integer.toString(cost))/2;
        this.costTextX = buttonX+buttonSize/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getCost())/2;

        // The maxed-out text replaces both cost lines and is centred vertically in the row.
        this.maxY = posY + ViewConfigUi.getPerksPosH() /  2 + FontManager.getTextHeight(FontManager.getItemFontWhite(), "0")/2;
        this.maxX = buttonX+buttonSize/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getMaxedOut())/2;
    }

    void draw(SpriteBatch batch){
        batch.draw(image, imageX, imageY, imageSize,imageSize);
        // Three states: zero cost shows only the maxed-out text; enough skill points draws button
        // with white cost text; otherwise buttonNot with gray cost text.
        if(cost==0){

            FontManager.getItemFontWhite().draw(batch, StringManager.getMaxedOut(), maxX, maxY);

        }  else {
            if(PlayerStatus.getSkillPoints()>=cost){

                batch.draw(button,buttonX,buttonY, buttonSize,buttonSize);
                FontManager.getItemFontWhite().draw(batch, StringManager.getCost(), costTextX, titleY);
                FontManager.getItemFontWhite().draw(batch, Integer.toString(cost), costX, descY);
            } else {
                batch.draw(buttonNot,buttonX,buttonY, buttonSize,buttonSize);
                FontManager.getItemFontGray().draw(batch, StringManager.getCost(), costTextX, titleY);
                FontManager.getItemFontGray().draw(batch, Integer.toString(cost), costX, descY);
            }
        }

        // Title and description are drawn in every state.
        FontManager.getItemFontWhite().draw(batch, StringManager.getPerkTitle(mode,pos), titleX, titleY);
        FontManager.getItemFontWhite().draw(batch, StringManager.getPerkDescription(mode,pos), descX, descY);
    }

    boolean tap(float x, float y){
        // A tap counts only on a row with a nonzero cost that the current skill points cover.
        if(cost != 0) {
            if (PlayerStatus.getSkillPoints() >= cost) {
                // x only has to be past the button's left edge, while y may be anywhere within the
                // row's height.
                if (x > buttonX && y > posY && y < posY + ViewConfigUi.getPerksPosH()) {
                    // After an accepted tap the cost is re-read and the text around it
                    // re-measured, since a new cost can have a different digit count, for example
                    // 9 to 10.
                    this.cost = getCost();
                    this.costX = buttonX + buttonSize / 2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), Integer.toString(cost)) / 2;
                    this.costTextX = buttonX + buttonSize / 2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getCost()) / 2;
                    descX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getPerkDescription(mode,pos)) / 2;
                    // true tells the caller the tap was taken by this row.
                    return true;
                }
            }
        }
        return false;
    }

    private int getCost(){
        return 0;
    }

}

/*
 * Shows the end-of-game panel, which consists of a background image on the stage and text drawn at
 * positions that the constructor computes once from the layout config and font metrics. The image
 * starts hidden, and show() and hide() toggle it together with the isUp flag. draw() renders the
 * title, the description lines and two option labels at the cached positions, and it does not
 * check isUp itself. tap() consumes any click inside the inner window. A click in the low option
 * band either hides the panel, which opens the trade screen, or returns to character selection,
 * depending on which half of the screen was hit.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class HappyEndingScreen {
    /**
     * Kept in step with the background's visibility, because show() and hide() are the only code
     * here that change either one.
     */
    private boolean isUp;

    private Image bgImage;

    /**
     * Fetched once in the constructor, and descX and descY are parallel arrays of the same length,
     * so later changes to the ending lines will not show until a new instance is built.
     */
    String[] descs;

    float titleX;
    float titleY;
    float[] descX;
    float[] descY;
    float statsX;
    float[] optionsX;
    float optionsY;

    public HappyEndingScreen(Stage stage) {
        this.isUp = false;

        // Added to the stage first and then hidden, so the actor is in place from the start and
        // only becomes visible through show().
        this.bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ENDSCREEN_WINDOW));
        bgImage.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        bgImage.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY());
        stage.addActor(bgImage);
        bgImage.setVisible(false);

        // Centres the title on the full screen width, not on the inner window; for example, with w
        // = 800 and a text width of 200, titleX = 400 - 100 = 300.
        this.titleX = ViewConfigUi.w / 2f - FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getEnding()) / 2f;
        this.titleY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH() - FontManager.getTextHeight(FontManager.getSkillBig(), "0") * 1.5f;

        this.descs = StringManager.getHappyEndingLines();
        this.descX = new float[descs.length];
        this.descY = new float[descs.length];
        for (int i = 0; i < descs.length; i++) {
            descX[i] = ViewConfigUi.w / 2f - FontManager.getTextWidth(FontManager.getItemFontWhite(), descs[i]) / 2f;
            descY[i] = titleY - FontManager.getTextHeight(FontManager.getSkillBig(), "0") * 2f - FontManager.getTextHeight(FontManager.getItemFontWhite(), descs[i]) * 2f * i;
        }
        this.statsX = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.7f + ViewConfigUi.getMain_innerWindowMargin() / 2f;
        // The option row's y is 15% of the inner window height above the window's bottom edge.
        this.optionsY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH() * 0.15f;
        // Index 0 is the continue label, centred at 30% of the inner window width, and index 1 is
        // the change-hero label, centred at 70%; draw() relies on this order.
        this.optionsX = new float[]{ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.3f - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getContinue()) / 2f,
                ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.7f - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getChangeHero()) / 2f
        };
    }

    public void draw(SpriteBatch batch) {
        FontManager.getSkillBig().draw(batch, StringManager.getEnding(), titleX, titleY);
        for (int i = 0; i < descs.length; i++) {
            FontManager.getItemFontWhite().draw(batch, descs[i], descX[i], descY[i]);
        }
        FontManager.getItemFontWhite().draw(batch, StringManager.getContinue(), optionsX[0], optionsY);
        FontManager.getItemFontWhite().draw(batch, StringManager.getChangeHero(), optionsX[1], optionsY);
    }

    public boolean isUp() {
        return isUp;
    }

    public void show() {
        isUp = true;
        bgImage.setVisible(true);
    }

    public void hide() {
        isUp = false;
        bgImage.setVisible(false);
        // Leaving the ending through hide() always brings up the trade screen as well.
        UiMaster.showTradeScreen();
    }

    /**
     * Returns true for every click inside the inner window, even one that misses both options, so
     * the click goes no further; a click outside returns false.
     */
    public boolean tap(float clickX, float clickY) {
        if (clickX > ViewConfigUi.getMain_innerWindowX() && clickX < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() && clickY > ViewConfigUi.getMain_innerWindowY() && clickY < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()) {

            // The option band is everything from the window bottom up to optionsY plus 5% of the
            // window height; for example, with windowY = 100 and H = 400, optionsY is 160 and the
            // band reaches y = 180.
            if (clickY < (optionsY) + (ViewConfigUi.getMain_innerWindowH() * 0.05)) {
                // Left and right are split at the screen centre, not at the inner window's centre,
                // which matches the 30%/70% labels only when the window is centred.
                if(clickX<ViewConfigUi.w/2f){
                    hide();
                }else{
                    DungeonCrawler.backToCharacterSelecting();
                }
            }
            return true;
        } else return false;
    }
}

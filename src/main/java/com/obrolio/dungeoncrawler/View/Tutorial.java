/*
 * Shows a full-screen, paged tutorial: each page has a screen image, a page counter, a title and
 * two description lines. draw() paints the current page. tap() reads taps on a strip along the
 * inner window's bottom edge to move back or forward. show() and hide() set the isUp flag that
 * callers can read. Text and its centred X positions depend on actualPage, so every page change
 * recomputes pageTextX and calls refreshText() before the next draw. Page textures are created in
 * draw() and released in dispose().
 */
package com.obrolio.dungeoncrawler.View;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import static com.obrolio.dungeoncrawler.View.ViewConfigUi.h;
import static com.obrolio.dungeoncrawler.View.ViewConfigUi.isDesktop;
import static com.obrolio.dungeoncrawler.View.ViewConfigUi.w;

final class Tutorial implements Disposable {
    /**
     * Total page count; moving forward from the last index (18) hides the tutorial.
     */
    private int tutorialLegth = 19 ;
    private TextureRegion bg = TextureManagerUi.getUiTextures().get(TextureCodes.BLACK_COLOR);
    private boolean isUp = false;
    private int actualPage = 0;
    private Array<Texture> screens = new Array<Texture>();
    /**
     * These initializers use page 0 at construction time; show() recomputes them, so reopening
     * always starts from page 0.
     */
    private float pageTextX = w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(actualPage+1) +  " / " + Integer.toString(tutorialLegth))/2;
    private float pageTextY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()*0.9390244f + FontManager.getTextHeight(FontManager.getSkillSmall(), "0")/2;
    private float titleY = pageTextY - FontManager.getTextHeight(FontManager.getSkillSmall(), "0") * 3;
    /**
     * Index 0 sits two text heights above the inner window bottom and index 1 one height above, so
     * desc0 is drawn above desc1.
     */
    private float[] descriptionY = {ViewConfigUi.getMain_innerWindowY()+ FontManager.getTextHeight(FontManager.getSkillSmall(), "0")*2, ViewConfigUi.getMain_innerWindowY()+FontManager.getTextHeight(FontManager.getSkillSmall(), "0")};
    private String pageTitle = StringManager.getTutorialElement(Integer.toString(actualPage) + "title");
    private String[] descriptionLines = {StringManager.getTutorialElement(Integer.toString(actualPage) + "desc0"), StringManager.getTutorialElement(Integer.toString(actualPage) + "desc1")};
    private float titleX = w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), pageTitle)/2;
    private float[] descriptionX = {w/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), descriptionLines[0])/2, w/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), descriptionLines[1])/2};

    public Tutorial(){}

    public void draw(SpriteBatch batch){
        batch.draw(bg, 0, 0, w, h);
        // page screens are loaded lazily on first display
        if(screens.size<=actualPage){
            // Pages only move one step at a time from 0, so at most one texture is missing here,
            // and screens.size equals actualPage; the file name is that page index, for example
            // page 3 loads images/tutorial/3.png.
            screens.add(new Texture("images/tutorial/" + Integer.toString(screens.size) + ".png"));
        }
        batch.draw(screens.get(actualPage), ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY(), ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        FontManager.getSkillSmall().draw(batch, Integer.toString(actualPage+1) +  " / " + Integer.toString(tutorialLegth), pageTextX, pageTextY);
        FontManager.getSkillSmall().draw(batch, pageTitle, titleX, titleY);
        for(int i = 0; i <2 ; i++){
            FontManager.getItemFontWhite().draw(batch, descriptionLines[i], descriptionX[i], descriptionY[i]);
        }
    }
    public boolean tap(float x, float y){
        // The accepted area is the inner window; off desktop it reaches a tenth of the window
        // height below its bottom edge. A tap anywhere in it is consumed (returns true), even if
        // it does not turn a page.
        if((isDesktop && x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() && y > ViewConfigUi.getMain_innerWindowY() && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()) ||
                (!isDesktop && x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() && y > ViewConfigUi.getMain_innerWindowY()-ViewConfigUi.getMain_innerWindowH()/10 && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH())){
            // Only taps within a tenth of the window height above or below its bottom edge turn
            // pages: the left half of the screen goes back, the right half goes forward.
            if(y > ViewConfigUi.getMain_innerWindowY()-ViewConfigUi.getMain_innerWindowH()/10 && y < ViewConfigUi.getMain_innerWindowY()+ ViewConfigUi.getMain_innerWindowH()/10){
                if(x < w/2){
                    // Going back stops at page 0.
                    if(actualPage > 0){
                        actualPage--;
                        pageTextX = w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(actualPage+1) +  " / " + Integer.toString(tutorialLegth))/2;
                        refreshText();
                    }
                } else {
                    actualPage++;
                    // The counter is re-centred because its width changes with the digit count,
                    // for example "9 / 19" against "10 / 19".
                    pageTextX = w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(actualPage+1) +  " / " + Integer.toString(tutorialLegth))/2;
                    // Going past the last page closes the tutorial without loading text for the
                    // missing index 19.
                    if(actualPage >= tutorialLegth){
                        hide();
                    } else {
                        refreshText();
                    }
                }
            }
            return true;
        } else return false;
    }
    /**
     * Loads the title and both description lines for actualPage, then re-centres each one on the
     * screen width using the font that draws it.
     */
    private void refreshText(){
        pageTitle = StringManager.getTutorialElement(Integer.toString(actualPage) + "title");
        descriptionLines = new String[]{StringManager.getTutorialElement(Integer.toString(actualPage) + "desc0"), StringManager.getTutorialElement(Integer.toString(actualPage) + "desc1")};
        titleX = w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), pageTitle)/2;
        descriptionX = new float[]{w/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), descriptionLines[0])/2, w/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), descriptionLines[1])/2};
    }
    public boolean isUp(){
        return isUp;
    }
    /**
     * Resets to the first page so each opening starts from the beginning.
     */
    public void show(){
        actualPage = 0;
        pageTextX = w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(actualPage+1) +  " / " + Integer.toString(tutorialLegth))/2;
        refreshText();
        isUp = true;
    }
    public void hide(){
        isUp = false;
    }
    @Override
    public void dispose() {
        for(Texture t : screens){
            t.dispose();
        }
        screens.clear();
        // After this the instance cannot be drawn again, because draw() uses screens.
        screens = null;
    }
}

package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Handler for the desktop version exit subwindow.
 */
public final class DesktopExit {

    /** exit option text's x (screen) coordinate */
    private float exitX;
    /** back option text's x (screen) coordinate */
    private float backX;
    /** drawing temporaries for the text position */
    private float textY, comX, comY;

    /** true if the exit window is shown */
    private boolean isUp;

    /** display the exit confirmation*/
    private Image bg;

    public DesktopExit(Stage stage) {
        isUp = false;
        bg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.DESKTOP_EXIT_WINDOW));
        // Height is a third of the width, e.g. width 600 gives height 200.
        bg.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowW()/3);
        // Centres the window vertically on the screen.
        bg.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.h/2 - bg.getHeight()/2);
        bg.setVisible(false);
        stage.addActor(bg);
        // Each option is centred on a point of the window width by subtracting half its text
        // width: Back at 30% and Exit at 70%. With x 0 and width 600 these are 180 and 420.
        backX = bg.getX() + bg.getWidth()*0.30f - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getBack())/2;
        exitX = bg.getX() + bg.getWidth()*0.70f - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getExit())/2;
        textY = bg.getY() + bg.getHeight()*0.25f + FontManager.getTextHeight(FontManager.getSkillBig(), "")/2;
        comX = bg.getX() + bg.getWidth()/2 - FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getExitCommunicate())/2;
        comY = bg.getY() + bg.getHeight()*0.75f + FontManager.getTextHeight(FontManager.getSkillBig(), StringManager.getExitCommunicate())/2;
    }

    /**
     * Displays the Exit or Back options.
     */
    public void show() {
        isUp = true;
        bg.setVisible(true);
    }

    /**
     * Hides the Exit or Back options.
     */
    public void hide() {
        isUp = false;
        bg.setVisible(false);
    }

    /**
     * Draws the exit window texts.
     */
    public void draw (SpriteBatch batch) {
            // Does not check isUp; the caller decides when to draw.
            FontManager.getSkillBig().draw(batch, StringManager.getExitCommunicate(), comX, comY);
            FontManager.getSkillSmall().draw(batch, StringManager.getBack(), backX, textY);
            FontManager.getSkillSmall().draw(batch, StringManager.getExit(), exitX, textY);
    }

    /**
     * @return true if the exit window is shown
     */
    public boolean isUp (){
        return isUp;
    }

    /**
     * Handles the tap input when the exit option is open.
     *
     * @param x x coordinate of the tap input
     * @param y y coordinate of the tap input
     * @return true - if the tap is inside the exit window
     *  false - otherwise
     */
    public boolean tap (float x, float y){
        // Edges are excluded. Any tap inside the window returns true, even one in the upper half
        // that does nothing.
        if (x > bg.getX() && x < bg.getX() + bg.getWidth() && y > bg.getY() && y < bg.getY() + bg.getHeight()) {
            // Only the lower half reacts, where the options are drawn at 25% height. The left half
            // goes back and the right half exits, matching the text at 30% and 70%.
            if (y < bg.getY() + bg.getHeight() / 2) {
                if (x < bg.getX() + bg.getWidth() / 2){
                    hide();
                } else DungeonCrawler.backToCharacterSelecting();
            }
            return true;
        } else return false;
    }
}

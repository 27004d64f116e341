/*
 * Shows the skill window: a background image and two rows of three buttons are added to the given
 * stage, and draw writes the level, the three stats, the available points and a perk note straight
 * to a sprite batch. show and hide flip the isUp flag together with actor visibility. tap returns
 * true for any touch inside the inner window and passes it to the plus buttons. Every line except
 * the perk note is positioned from ViewConfigUi and PlayerStatus values read on each draw; the
 * perk note's position is fixed once in the constructor.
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SkillsScreen {

    /**
     * Position of the perk note, computed once in the constructor, so a later change to that
     * string's width will not move it.
     */
    private float temp_perktextX, temp_perktextY;

    private boolean isUp = false;
    private Image bgImage;

    private SkillPlusButton[] skillPlusButtons;
    private SkillTreeButton[] skillTreeButtons;

    public SkillsScreen(Stage stage) {
        bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.INNER_WINDOW));
        bgImage.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        bgImage.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY());
        stage.addActor(bgImage);
        // The background starts hidden; show is what reveals it.
        bgImage.setVisible(false);

        // The order strength, intellect, agility matches the rows draw places at plus-button Y
        // entries 0, 1 and 2.
        skillPlusButtons = new SkillPlusButton[] {
                new SkillPlusButton(stage, 0, UiCodes.CODE_SKILLS_STR_PLUS),
                new SkillPlusButton(stage, 1, UiCodes.CODE_SKILLS_INT_PLUS),
                new SkillPlusButton(stage, 2, UiCodes.CODE_SKILLS_AGI_PLUS)
        };

        skillTreeButtons = new SkillTreeButton[] {
                new SkillTreeButton(stage, 0, UiCodes.CODE_PERK_BUTTON_STR),
                new SkillTreeButton(stage, 1, UiCodes.CODE_PERK_BUTTON_AGI),
                new SkillTreeButton(stage, 2, UiCodes.CODE_PERK_BUTTON_INT)
        };

        // Centered on the screen width: with w 800 and a text width of 200, x is 400 - 100 = 300.
        temp_perktextX = ViewConfigUi.w/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getTemp_perksAfterExams())/2;
        // Aligned to the vertical middle of the first tree button, raised by half the height of a
        // digit because the font draws downward from y.
        temp_perktextY = skillTreeButtons[0].getY() + skillTreeButtons[0].getHeight()/2 + FontManager.getTextHeight(FontManager.getSkillSmall(), "0")/2;
    }

    public void draw(SpriteBatch batch) {
        // The level line is centered on the points column by subtracting half its measured width;
        // the same string is built twice, once to draw and once to measure.
        FontManager.getSkillBig().draw(batch,
                StringManager.getSkillLvl() + ": " + Integer.toString(PlayerStatus.getLVL()),
                ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillBig(),
                        StringManager.getSkillLvl() + ": " + Integer.toString(PlayerStatus.getLVL())) / 2,
                ViewConfigUi.getSkillLvlTextY());

        // Each stat line sits at its plus button's Y, raised by the big text size.
        FontManager.getSkillBig().draw(batch,
                StringManager.getStrength() + ": " + Integer.toString(PlayerStatus.getSTR()), ViewConfigUi.getSkillscreenStatX(),
                ViewConfigUi.getSkillscreenPlusButtonY()[0] + ViewConfigUi.getSkillscreenTextSizeBig());
        FontManager.getSkillBig().draw(batch,
                StringManager.getIntellect() + ": " + Integer.toString(PlayerStatus.getINT()), ViewConfigUi.getSkillscreenStatX(),
                ViewConfigUi.getSkillscreenPlusButtonY()[1] + ViewConfigUi.getSkillscreenTextSizeBig());
        FontManager.getSkillBig().draw(batch,
                StringManager.getAgility() + ": " + Integer.toString(PlayerStatus.getAGI()), ViewConfigUi.getSkillscreenStatX(),
                ViewConfigUi.getSkillscreenPlusButtonY()[2] + ViewConfigUi.getSkillscreenTextSizeBig());

        FontManager.getSkillSmall().draw(batch,
                StringManager.getSkillPoints() + ": " + Integer.toString(PlayerStatus.getSkillPoints()),
                ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(),
                        StringManager.getSkillPoints() + ": " + Integer.toString(PlayerStatus.getSkillPoints())) / 2,
                ViewConfigUi.getSkillscreenAvailablePointsY());

        FontManager.getSkillSmall().draw(batch, StringManager.getTemp_perksAfterExams(), temp_perktextX, temp_perktextY);
    }

    public boolean isUp() {
        return isUp;
    }

    public void show() {
        isUp = true;
        bgImage.setVisible(true);
        // Plus buttons appear only while there are points to spend; tree buttons always appear.
        if(PlayerStatus.getSkillPoints() > 0) {
            for (SkillPlusButton plusbutton : skillPlusButtons)
                plusbutton.setVisible(true);
        }
        for(SkillTreeButton skillbutton : skillTreeButtons)
            skillbutton.setVisible(true);
    }

    public void hide() {
        // Everything is hidden regardless of points, so the next show decides plus-button
        // visibility again.
        isUp = false;
        bgImage.setVisible(false);
        for(SkillPlusButton plusbutton : skillPlusButtons)
            plusbutton.setVisible(false);
        for(SkillTreeButton skillbutton : skillTreeButtons)
            skillbutton.setVisible(false);
    }

    public boolean tap(float x, float y) {
        // Strict bounds: a tap exactly on the window edge falls outside and returns false.
        if( x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() &&
            y > ViewConfigUi.getMain_innerWindowY() && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()) {
            boolean isAnyClicked = false;
            // Every plus button is offered the tap, not just the first that hits it; tree buttons
            // are not given taps here.
            for(SkillPlusButton plusbutton : skillPlusButtons) {
                if(plusbutton.tap(x, y))
                    isAnyClicked = true;
            }
            // hide the plus buttons once the last point has been spent
            if(PlayerStatus.getSkillPoints() == 0 && isAnyClicked)
                for(SkillPlusButton plusbutton : skillPlusButtons)
                    plusbutton.setVisible(false);
            // Any tap inside the window is reported as handled, even one that hit no button.
            return true;
        }
        return false;
    }
}

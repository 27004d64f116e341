/*
 * Implements a skill button that shows a skill icon, and whose code picks one of three
 * PlayerStatus cooldowns. While that cooldown is positive, draw() dims the button to half alpha
 * and overlays the cached cooldown number; when the cooldown reaches zero, full alpha is restored.
 * The text and its x position are cached, and refreshTextPos() re-reads the cooldown and recentres
 * the text, so it must be called whenever the cooldown or the button's x changes. Until it first
 * runs, textX stays 0.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class SkillButton extends Image {
    //cooldown number shown on the button
    private String counterString;
    private float textX;
    private int code;
    private float textY;

    SkillButton(Stage stage, int buttonPositionNumber, int buttonCode, TextureRegion textureRegion) {
        super(textureRegion);
        this.code = buttonCode;
        setSize(ViewConfigUi.getMain_skillButtonsSize(), ViewConfigUi.getMain_skillButtonsSize());
        setPosition(ViewConfigUi.getMain_skillButtonsX()[buttonPositionNumber], ViewConfigUi.getMain_skillButtonsY()[buttonPositionNumber]);
        // textY is relative to the button's bottom, at half the height plus half a digit height,
        // and draw() adds the current getY() so the text follows vertical moves; for example, a
        // size of 80 and a digit height of 20 give 50.
        textY = getHeight() / 2f + FontManager.getTextHeight(FontManager.getItemFontWhite(), "0") / 2f;
        stage.addActor(this);


        // set cooldown text
        switch (this.code) {
            // A code matching none of the three cases leaves counterString null, and draw() never
            // shows text for such a button.
            case UiCodes.CODE_SKILL_STRENGTH:
                counterString = Integer.toString(PlayerStatus.getSkillStrCooldown());
                break;
            case UiCodes.CODE_SKILL_MAGICKA:
                counterString = Integer.toString(PlayerStatus.getSkillIntCooldown());
                break;
            case UiCodes.CODE_SKILL_AGILITY:
                counterString = Integer.toString(PlayerStatus.getSkillAgiCooldown());
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The icon is drawn before the alpha is adjusted, so a change to dimmed or undimmed shows
        // from the next frame.
        super.draw(batch, parentAlpha);
        // dim the button and show the cooldown while the skill is not ready
        switch (this.code) {
            case UiCodes.CODE_SKILL_STRENGTH:
                if (PlayerStatus.getSkillStrCooldown() > 0) {
                    // Alpha is written only when it differs, so a steady state costs no writes per
                    // frame.
                    if (this.getColor().a != 0.5f) {
                        this.getColor().a = 0.5f;
                    }
                    // The text uses the cached string and textX, so it shows the value from the
                    // last refreshTextPos call rather than the live cooldown.
                    FontManager.getItemFontGray().draw(batch, counterString, textX, getY() + textY);
                } else if (this.getColor().a != 1f) {
                    this.getColor().a = 1f;
                }
                break;
            case UiCodes.CODE_SKILL_MAGICKA:
                if (PlayerStatus.getSkillIntCooldown() > 0) {
                    if (this.getColor().a != 0.5f) {
                        this.getColor().a = 0.5f;
                    }
                    FontManager.getItemFontGray().draw(batch, counterString, textX, getY() + textY);
                } else if (this.getColor().a != 1f) {
                    this.getColor().a = 1f;
                }
                break;
            case UiCodes.CODE_SKILL_AGILITY:
                if (PlayerStatus.getSkillAgiCooldown() > 0) {
                    if (this.getColor().a != 0.5f) {
                        this.getColor().a = 0.5f;
                    }
                    FontManager.getItemFontGray().draw(batch, counterString, textX, getY() + textY);
                } else if (this.getColor().a != 1f) {
                    this.getColor().a = 1f;
                }
                break;

        }
    }

    public int getCode() {
        return code;
    }

    public void refreshTextPos() {
        switch (this.code) {
            case UiCodes.CODE_SKILL_STRENGTH:
                counterString = Integer.toString(PlayerStatus.getSkillStrCooldown());
                // Centres the number on the button using its current x; for example, with x = 100,
                // width 80 and a text width of 10, textX = 100 + 40 - 5 = 135.
                textX = getX() + getWidth() / 2f - FontManager.getTextWidth(FontManager.getItemFontWhite(), counterString) / 2f;
                break;
            case UiCodes.CODE_SKILL_MAGICKA:
                counterString = Integer.toString(PlayerStatus.getSkillIntCooldown());
                textX = getX() + getWidth() / 2f - FontManager.getTextWidth(FontManager.getItemFontWhite(), counterString) / 2f;
                break;
            case UiCodes.CODE_SKILL_AGILITY:
                counterString = Integer.toString(PlayerStatus.getSkillAgiCooldown());
                textX = getX() + getWidth() / 2f - FontManager.getTextWidth(FontManager.getItemFontWhite(), counterString) / 2f;
                break;
        }
    }
}

/*
 * Places a hidden plus button actor on the skill screen that, when tapped while the player has
 * skill points, calls the PlayerStatus method for strength, intelligence or agility chosen by its
 * code. Desktop taps must land on the button itself, while other platforms get a larger touch
 * area.
 */
package com.obrolio.dungeoncrawler.View.Ui.Skills;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class SkillPlusButton extends Image {
    /**
     * One of UiCodes.CODE_SKILLS_STR_PLUS, INT_PLUS or AGI_PLUS; selects which PlayerStatus method
     * tap calls.
     */
    private int code;

    public SkillPlusButton(Stage stage,int num, int code){
        super(TextureManagerUi.getUiTextures().get(TextureCodes.PLUS_BUTTON));
        setSize(ViewConfigUi.getSkillscreenPlusButtonSize(),ViewConfigUi.getSkillscreenPlusButtonSize());
        // All plus buttons share one x; num picks the row's y from getSkillscreenPlusButtonY.
        setPosition(ViewConfigUi.getSkillscreenPlusButtonX(),ViewConfigUi.getSkillscreenPlusButtonY()[num]);
        this.code = code;
        stage.addActor(this);
        setVisible(false);
    }

    public boolean tap(float x, float y) {
        // With zero skill points every tap is refused and false is returned.
        if(PlayerStatus.getSkillPoints()>0) {
            if (ViewConfigUi.isDesktop) {
                // Desktop uses the exact bounds, exclusive on every edge.
                if (x > getX() && x < getX() + getWidth() && y > getY() && y < getY() + getHeight()) {
                    switch (code){
                    case UiCodes.CODE_SKILLS_STR_PLUS:
                        PlayerStatus.addSTR();
                        break;
                    case UiCodes.CODE_SKILLS_INT_PLUS:
                        PlayerStatus.addINT();
                        break;
                    case UiCodes.CODE_SKILLS_AGI_PLUS:
                        PlayerStatus.addAGI();
                        break;
                    }
                    // true is returned for any hit, even if code matches none of the three cases.
                    return true;
                }
            } else {
                // touch target is enlarged by half the button width on each side
                if (x > getX() - getWidth() / 2 && x < getX() + getWidth() + getWidth() / 2 && y > getY() - getWidth() / 2 && y < getY() + getHeight() + getWidth() / 2) {
                    // For example a 40-wide button at x=100 accepts x from 80 to 160 on touch,
                    // against 100 to 140 on desktop; the vertical margin also uses half the width
                    // rather than the height.
                    switch (code){
                        case UiCodes.CODE_SKILLS_STR_PLUS:
                            PlayerStatus.addSTR();
                            break;
                        case UiCodes.CODE_SKILLS_INT_PLUS:
                            PlayerStatus.addINT();
                            break;
                        case UiCodes.CODE_SKILLS_AGI_PLUS:
                            PlayerStatus.addAGI();
                            break;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}

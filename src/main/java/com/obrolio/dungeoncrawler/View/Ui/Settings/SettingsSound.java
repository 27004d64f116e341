/*
 * Builds one settings row for a sound volume, either sound effects or music as chosen by code,
 * made of a bar background and a row of segment images added to the stage, plus a text label drawn
 * directly with a sprite batch. The actors start hidden; show and hide switch them together with
 * the row, and show lights the first N segments, where N is the current volume read from Settings.
 * A tap steps the volume down or up or sets it from the segment hit, saves it through
 * SavedInfoManager and then redraws the segments through refreshSegments. The label is drawn red
 * when the volume is zero and green otherwise.
 */
package com.obrolio.dungeoncrawler.View.Ui.Settings;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.SoundManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class SettingsSound extends SettingsLine {
    /**
     * Either UiCodes.CODE_SETTINGS_SFX or UiCodes.CODE_SETTINGS_MUSIC; every switch in the class
     * branches on it, so any other value leaves bgImage null and the constructor fails at setSize.
     */
    private int code;
    /**
     * One image per volume step: segment i is visible exactly when the volume is at least i+1.
     */
    private Image[] segments;

    private Image bgImage;

    /**
     * Label origin, computed once in the constructor; the label text is not measured again
     * afterwards.
     */
    private float textX;
    private float textY;


    public SettingsSound(int num, int type, Stage stage, int code) {
        super(num, type, stage);
        this.code = code;

        switch (code) {
            case UiCodes.CODE_SETTINGS_SFX:
                bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.SETTINGS_BAR_BORDER));
                // Centres the label on the same x as the skill screen's points text by subtracting
                // half the measured width of the label, trailing colon and space included.
                textX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(), (StringManager.getSfx() + ": ")) / 2;

                // The text line sits 90% of the row height above the row's y on desktop and 80% on
                // other platforms.
                if (ViewConfigUi.isDesktop) {
                    textY = ViewConfigUi.getSettingsLinesY()[num] + ViewConfigUi.getSettingsLineHeight() * 0.9f;
                } else {
                    textY = ViewConfigUi.getSettingsLinesY()[num] + ViewConfigUi.getSettingsLineHeight() * 0.8f;
                }
                break;
            case UiCodes.CODE_SETTINGS_MUSIC:
                bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.SETTINGS_BAR_BORDER));
                textX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(), (StringManager.getMusic() + ": ")) / 2;

                if (ViewConfigUi.isDesktop) {
                    textY = ViewConfigUi.getSettingsLinesY()[num] + ViewConfigUi.getSettingsLineHeight() * 0.9f;
                } else {
                    textY = ViewConfigUi.getSettingsLinesY()[num] + ViewConfigUi.getSettingsLineHeight() * 0.8f;
                }
                break;
        }

        // The bar takes the inner line size and is centred horizontally in the main inner window:
        // its left edge is the window x plus half the leftover width, at the row's y.
        bgImage.setSize(ViewConfigUi.getSettingsLineInnerWidth(), ViewConfigUi.getSettingsLineInnerHeight());
        bgImage.setPosition(ViewConfigUi.getMain_innerWindowX() + (ViewConfigUi.getMain_innerWindowW() - ViewConfigUi.getSettingsLineInnerWidth()) / 2, ViewConfigUi.getSettingsLinesY()[num]);

        stage.addActor(bgImage);

        //segments//
        segments = new Image[UiCodes.SEGMENTS_OF_SOUND];

        // Each segment is one seventh of the bar wide and as tall as the bar, and segment i starts
        // one segment width in from the bar's left edge plus i widths. For a 700-wide bar at x=50,
        // segments are 100 wide, segment 0 starts at 150 and segment 1 at 250. The layout reads
        // the bar's size and position, so the bar must already be placed.
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.SOUND_VOLUME_SEGMENT));
            stage.addActor(segments[i]);
            segments[i].setSize((bgImage.getWidth()/7), bgImage.getHeight());
            segments[i].setPosition((bgImage.getX()+segments[i].getWidth())+i*segments[i].getWidth(), bgImage.getY());
            // Every actor of the row starts hidden; only show makes them visible.
            segments[i].setVisible(false);
        }

        //segments//

        bgImage.setVisible(false);

    }
    @Override
    public void show(){
        // The volume from Settings is used directly as the loop bound into segments, so it must
        // lie between 0 and segments.length.
        super.show();
        switch (code){
            case UiCodes.CODE_SETTINGS_SFX:
                for (int i = 0; i < Settings.getSfxVolume(); i++) {
                    segments[i].setVisible(true);
                }
                break;
            case UiCodes.CODE_SETTINGS_MUSIC:
                for (int i = 0; i < Settings.getMusicVolume(); i++) {
                    segments[i].setVisible(true);
                }
                break;
        }
        bgImage.setVisible(true);
    }
    @Override
    public void hide(){
        super.hide();
        for (Image segment : segments) {
            segment.setVisible(false);
        }
        bgImage.setVisible(false);
    }
    @Override
    public void tap(float x, float y) {
        super.tap(x,y);
        // Only taps below the top edge of the bar change the volume; the segments are redrawn
        // afterwards in either case.
        if(y < bgImage.getY() + bgImage.getHeight()){
            // left of the segments lowers, right of them raises, a segment sets the volume directly
            switch (code){
                case UiCodes.CODE_SETTINGS_SFX:
                    // Segments are equal width, so segments[0]'s width also gives the right edge
                    // of the last one. A tap inside segment i sets volume i+1, for example the
                    // third segment gives 3; the bounds are exclusive on both sides.
                    if(x < segments[0].getX()){
                        Settings.sfxVolumeDown();
                    } else if(x > segments[segments.length-1].getX() + segments[0].getWidth()){
                        Settings.sfxVolumeUp();
                    } else {
                        for (int i = 0; i < segments.length; i++) {
                            if(x > segments[i].getX() && x < segments[i].getX() + segments[i].getWidth()){
                                Settings.setSfxVolume(i+1);
                            }
                        }
                    }
                    // Saved on every tap handled in this branch, whichever of the three paths ran.
                    SavedInfoManager.saveSfx(Settings.getSfxVolume());
                    break;
                case UiCodes.CODE_SETTINGS_MUSIC:
                    if(x < segments[0].getX()){
                        Settings.musicVolumeDown();
                    } else if(x > segments[segments.length-1].getX() + segments[0].getWidth()){
                        Settings.musicVolumeUp();
                    } else {
                        for (int i = 0; i < segments.length; i++) {
                            if(x > segments[i].getX() && x < segments[i].getX() + segments[i].getWidth()){
                                Settings.setMusicVolume(i+1);
                            }
                        }
                    }
                    // Only the music branch tells SoundManager to refresh its volume; the value is
                    // then saved the same way as for sound effects.
                    SoundManager.refreshMusicVolume();
                    SavedInfoManager.saveMusic(Settings.getMusicVolume());
                    break;
            }
        }
        // Segments are redrawn from the value held in Settings, not from the tap position, so they
        // match whatever level the Settings methods settled on.
        refreshSegments();
    }
    /**
     * Hides every segment first and then shows the first volume ones, so lowering the volume turns
     * off segments that show alone would leave on.
     */
    private void refreshSegments() {

        for (Image segment : segments) {
            segment.setVisible(false);
        }
        switch (code) {
            case UiCodes.CODE_SETTINGS_SFX:
                for (int i = 0; i < Settings.getSfxVolume(); i++) {
                    segments[i].setVisible(true);
                }
                break;
            case UiCodes.CODE_SETTINGS_MUSIC:
                for (int i = 0; i < Settings.getMusicVolume(); i++) {
                    segments[i].setVisible(true);
                }
                break;

        }
    }
    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        switch (code) {
            case UiCodes.CODE_SETTINGS_SFX:
                // Zero volume marks the row as muted with the red font; any other value uses
                // green.
                if (Settings.getSfxVolume()!=0) {
                    FontManager.getGreenSettingsFont().draw(batch, StringManager.getSfx() + ": " , textX, textY);
                } else {
                    FontManager.getRedSettingsFont().draw(batch, StringManager.getSfx() + ": ", textX, textY);
                }
                break;
            case UiCodes.CODE_SETTINGS_MUSIC:
                if (Settings.getMusicVolume()!=0) {
                    FontManager.getGreenSettingsFont().draw(batch, StringManager.getMusic() + ": " , textX, textY);
                } else {
                    FontManager.getRedSettingsFont().draw(batch, StringManager.getMusic() + ": ", textX, textY);
                }
                break;
        }
    }
}

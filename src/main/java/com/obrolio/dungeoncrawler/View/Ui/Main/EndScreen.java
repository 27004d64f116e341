/*
 * Shows the death screen after a run: a full-screen black image and a window image are added to
 * the stage hidden, and the constructor works out every text position once. Calling show() fades
 * the black image in, reveals the window and takes a snapshot of the run statistics. Calling
 * draw() prints the title, the label and value rows and two options, and off desktop a
 * second-chance prompt or countdown bar. Calling tap() sends taps to restart, hero change or the
 * ad request. The stats array is filled only by show(), so show() must run before the first
 * draw().
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class EndScreen {

    /**
     * Set by show() and hide() and read through isUp().
     */
    private boolean isUp;

    private Image bgBlack, bgImage;

    float  titleX, titleY;

    String [] descs;
    float [] descX, descY;

    /**
     * Countdown length in seconds once an ad is requested. The bar width is
     * secondChanceTimer/secondChanceTimer0*secondChanceBarInitW, so with 2.5 s left the bar is
     * half the text width.
     */
    final float secondChanceTimer0 = 5f;
    /**
     * secondChanceFlashing is a blink clock. It is reset to 0.8 when it runs out, and the prompt
     * is drawn only while it is above 0.4, so the text is on and off for about 0.4 s each.
     */
    float secondChanceFlashing, secondChanceTimer, secondChanceBarH, secondChanceBarInitW, secondChanceY;
    float [] secondChanceX;
    boolean isAdLoading;

    float statsX, optionsY;
    float [] optionsX;
    String [] stats;

    public EndScreen (Stage stage) {
        isUp = false;

        bgBlack = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.BLACK_COLOR));
        bgBlack.setSize(ViewConfigUi.w, ViewConfigUi.h);
        bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ENDSCREEN_WINDOW));
        bgImage.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        bgImage.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY());
        stage.addActor(bgBlack);
        stage.addActor(bgImage);
        bgImage.setVisible(false);
        bgBlack.setVisible(false);

        titleX = ViewConfigUi.w/2 - FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getYouAreDead())/2;
        // Places the title one and a half digit heights below the top of the inner window.
        titleY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH() - FontManager.getTextHeight(FontManager.getSkillBig(), "0")*1.5f;
        descs = new String [] {StringManager.getRunRoomsCleared(), StringManager.getRunKilledEnemies(),
                               StringManager.getRunDmgDealt(), StringManager.getRunDmgRecieved(),
                               StringManager.getRunGoldCollected()};
        descX = new float[descs.length];
        descY = new float[descs.length];
        for (int i=0; i< descs.length; i++) {
            // Right-aligns each label so it ends half a margin left of the 70% column. statsX puts
            // the values half a margin right of that same column, so labels and numbers sit on
            // either side of one gap.
            descX[i] = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW()*0.7f - ViewConfigUi.getMain_innerWindowMargin()/2 - FontManager.getTextWidth(FontManager.getSkillSmall(), descs[i]);
            // The first row starts 3.5 big-font heights under the title, and each later row is 2.8
            // small-font heights lower.
            descY[i] = titleY-FontManager.getTextHeight(FontManager.getSkillBig(), "0")*3.5f - FontManager.getTextHeight(FontManager.getSkillSmall(), descs[i])*2.8f*i;
        }

        // The second-chance fields are set only on non-desktop builds. The draw() and tap()
        // methods test the same flag before using them.
        if (!ViewConfigUi.isDesktop) {
            secondChanceFlashing = 0;
            secondChanceTimer = secondChanceTimer0;
            isAdLoading = false;
            // The prompt sits one row step below the last statistics row.
            secondChanceY = descY[descY.length-1]- FontManager.getTextHeight(FontManager.getSkillSmall(), "0")*2.8f;
            secondChanceX = new float[] {ViewConfigUi.w/2 - FontManager.getTextWidth(FontManager.getRedSettingsFont(), StringManager.getSecondChance()[0])/2,
                    ViewConfigUi.w/2 - FontManager.getTextWidth(FontManager.getRedSettingsFont(), StringManager.getSecondChance()[1])/2};
            // The bar starts as wide as the second prompt string, so it spans the text above it.
            secondChanceBarInitW = FontManager.getTextWidth(FontManager.getRedSettingsFont(), StringManager.getSecondChance()[1]) ;
            secondChanceBarH = FontManager.getTextHeight(FontManager.getRedSettingsFont(), "0");
        }

        statsX = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW()*0.7f + ViewConfigUi.getMain_innerWindowMargin()/2;
        optionsY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()*0.15f;
        optionsX = new float[]{ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW()*0.3f - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getTryAgain())/2,
                         ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW()*0.7f - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getChangeHero())/2};

    }

    public void draw (SpriteBatch batch){
        FontManager.getSkillBig().draw(batch, StringManager.getYouAreDead(), titleX, titleY);
        for (int i=0; i<descs.length; i++) {
            FontManager.getSkillSmall().draw(batch, descs[i], descX[i], descY[i]);
            FontManager.getSkillSmall().draw(batch, stats[i], statsX, descY[i]);
        }

        FontManager.getItemFontWhite().draw(batch, StringManager.getTryAgain(), optionsX[0], optionsY);
        FontManager.getItemFontWhite().draw(batch, StringManager.getChangeHero(), optionsX[1], optionsY);

        if (!ViewConfigUi.isDesktop) {
            if (isAdLoading){
                // The countdown advances only while draw() is called, by the frame's delta time.
                secondChanceTimer -= Gdx.graphics.getDeltaTime();
                // When time runs out, the player is revived, the second chance is marked as used,
                // and the screen closes.
                if (secondChanceTimer < 0) {
                    PlayerStatus.revive();
                    MapHandler.useSecondChance();
                    hide();
                    isAdLoading=false;
                } else
                batch.draw(TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_HP), secondChanceX[1], secondChanceY-secondChanceBarH*0.75f, secondChanceTimer/secondChanceTimer0*secondChanceBarInitW, secondChanceBarH/2);
            } else if (!MapHandler.isIsSecondChanceYet()) {
                // Flashing starts at 0 after construction, so the first draw() only sets it to
                // 0.8. Blinking starts on the next frame.
                if (secondChanceFlashing > 0) {
                    secondChanceFlashing -= Gdx.graphics.getDeltaTime();

                    // With a connection the ad prompt blinks. Without one, the other string is
                    // drawn on every frame while the clock is above zero.
                    if (DungeonCrawler.androidCommunication.checkInternetConnection()) {
                        if (secondChanceFlashing > 0.4f)
                        FontManager.getRedSettingsFont().draw(batch, StringManager.getSecondChance()[1], secondChanceX[1],
                                secondChanceY);
                    } else FontManager.getRedSettingsFont().draw(batch, StringManager.getSecondChance()[0],
                            secondChanceX[0], secondChanceY);

                } else secondChanceFlashing = 0.8f;
            }
        }

    }

    public boolean isUp() {
        return isUp;}

    public void show() {
        isUp = true;
        // Alpha is reset to 0 so that each show() fades in from fully transparent, over one
        // second.
        bgBlack.getColor().a = 0;
        bgBlack.setVisible(true);
        bgBlack.addAction(Actions.fadeIn(1));
        bgImage.setVisible(true);
        // The values are a snapshot, in the same order as descs. Changes during the screen appear
        // only on the next show().
        stats = new String[]{Integer.toString(PlayerStatus.getRunRoomsCleared()),
                Integer.toString(PlayerStatus.getRunEnemiesKilled()),
                 Integer.toString(PlayerStatus.getRunDmgDealt()),
                 Integer.toString(PlayerStatus.getRunDmgRecieved()),
                 Integer.toString(PlayerStatus.getRunGoldCollected())};
    }

    public void hide() {
        isUp = false;
        bgImage.setVisible(false);
        bgBlack.setVisible(false);
    }


    /**
     * Any tap inside the inner window returns true, even one that hits no option.
     */
    public boolean tap(float x, float y) {
        if (x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX()+ViewConfigUi.getMain_innerWindowW() &&
                y > ViewConfigUi.getMain_innerWindowY() && y < ViewConfigUi.getMain_innerWindowY()+ViewConfigUi.getMain_innerWindowH()) {
            // The bottom strip runs up to 5% of the window height above optionsY. Its left half of
            // the screen (not of the window) restarts the game, and its right half returns to
            // character selection.
            if (y < optionsY + ViewConfigUi.getMain_innerWindowH() * 0.05) {
                if (x < ViewConfigUi.w / 2) DungeonCrawler.restartGame();
                else DungeonCrawler.backToCharacterSelecting();
            } else {
                if (!ViewConfigUi.isDesktop) {
                    if (DungeonCrawler.androidCommunication.checkInternetConnection()) {
                        // Only an unused second chance with a connection reacts. A tap above the
                        // options strip but under secondChanceY plus 5% requests the ad and starts
                        // the countdown in draw().
                        if (!MapHandler.isIsSecondChanceYet())
                            if (y < secondChanceY + ViewConfigUi.getMain_innerWindowH() * 0.05) {
                                DungeonCrawler.showAndroidAd();
                                isAdLoading = true;
                            }
                    }
                }
            }
            return true;
        } else return false;
    }

}

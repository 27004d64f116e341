package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * This class prints communication messages on screen during the in-game.
 * Messages are written with different colors, based on the message content.
 */
final class CommunicatePrinter {

    /** font used to print content with white color */
    private BitmapFont comFontWhite;
    /** font used to print content with yellow color */
    private BitmapFont comFontYellow;
    /** font used to print content with red color */
    private BitmapFont comFontRed;
    /** x (canvas) coordinate of the printing */
    private float comX;
/** y (canvas) coordinates of the printing */
    private float comY[];
    /** texts to print on the screen (currently shown list) */
    private String[] comTexts;
    /** text's color codes */ // 0: white, 1: yellow, 2: red
    private int comColor[];

    /**
     * Any colour code other than these three matches no case in draw(), so that line is stored but
     * never drawn.
     */
    private final int
            COLOR_WHITE = 0,
            COLOR_YELLOW = 1,
            COLOR_RED = 2;

    /** initiates means of communication display */
    public CommunicatePrinter(){

        comFontWhite = FontManager.getCommunicateFontWhite();
        comFontYellow = FontManager.getCommunicateFontYellow();
        comFontRed = FontManager.getCommunicateFontRed();

        comX = ViewConfigUi.getMain_communicatesX();
        comY = new float[ViewConfigUi.getMain_communicateLimit()];

        // Slot 0 sits one line above the base and each later slot one line further, e.g. base 100
        // and line size 20 give 120, 140, 160.
        for (int i=0; i < comY.length; i++){
            comY[i] = ViewConfigUi.getMain_communicatesY() + ViewConfigUi.getMain_communicateLineSize() * (i+1);
        }

        // comTexts, comColor and comY must keep the same length, since draw() and print() index
        // all three together.
        comTexts = new String[ViewConfigUi.getMain_communicateLimit()];
        comColor = new int[ViewConfigUi.getMain_communicateLimit()];
    }

    /**
     * Draws the communication lines.
     *
     * @param batch the batch used for drawing
     */
    public void draw(SpriteBatch batch){
        // With display off, messages are still recorded; only drawing is skipped.
        if (Settings.isCommunicatesDisplay()) {
            for (int i = 0; i < comTexts.length; i++) {
                // Unfilled or cleared slots are null and leave a blank line.
                if (comTexts[i] != null){
                    switch (comColor[i]) {
                        case COLOR_WHITE:
                            comFontWhite.draw(batch, comTexts[i], comX, comY[i]);
                            break;
                        case COLOR_YELLOW:
                            comFontYellow.draw(batch, comTexts[i], comX, comY[i]);
                            break;
                        case COLOR_RED:
                            comFontRed.draw(batch, comTexts[i], comX, comY[i]);
                            break;
                    }
                 }
            }
        }
    }

    /**
     * Generates a message for a healing action
     *
     * @param amount healed amount
     */
    public void printHealCommunicate(int amount){
        print(COLOR_WHITE, StringManager.getCommunicateHeal() + " ("+ Integer.toString(amount) +")");
    }

    /**
     * Clears the messages by making every line of the message array empty (null).
     */
    public void deleteCommunicates(){
        // Colours are left as they are; they are ignored while the text is null.
        for (int i = 0; i < comTexts.length; i++) {
            comTexts[i] = null;
        }
    }

    /**
     * Clears all messages and prints the room cleared message.
     */
    public void printClearRoom (){
        for (int i = 0; i < comTexts.length; i++) {
            comTexts[i] = null;
        }
        // Needs a message limit of at least 1, or this index is out of range.
        comTexts[0] = StringManager.getRoomClear();
        comColor[0] = COLOR_WHITE;
    }

    /**
     * Adds new message to the beginning of the message array, while the other elements are moved 1 rows lower
     *
     * @param color color ID of the message (int)
     * @param s the message string (String)
     */
    private void print(int color, String s){
        // Copies from the end backwards so each entry is moved before it is overwritten; the entry
        // in the last slot is dropped. With a limit of 1 the loop does not run and slot 0 is just
        // replaced.
        for (int i = comTexts.length-2; i >= 0; i--) {
            comTexts[i+1] = comTexts[i];
            comColor[i+1] = comColor[i];
        }
        comTexts[0] = s;
        comColor[0] = color;
    }

    /**
     * Prints a level up message. Color YELLOW.
     */
    public void printLvlUp(){
        print(COLOR_YELLOW, StringManager.getCommunicateLvlUp());
    }

    /**
     * Prints a self attack message. Color RED.
     */
    public void printSelfAttack(int dmg){
        print(COLOR_RED, StringManager.getSelfDmg() + " ("+ dmg +")!");
    }

    /**
     * Prints a received critical damage message. Color RED.
     */
    public void printDmgGetCrit(String s, int dmg) {
        // The two parts of getCommunicateDmgGetted() go before and after the number; the critical
        // version only adds " !".
        print(COLOR_RED, (s +" "+ StringManager.getCommunicateDmgGetted()[0] + Integer.toString(dmg) + StringManager.getCommunicateDmgGetted()[1])+" !");
    }

    /**
     * Prints a received damage message. Color RED.
     */
    public void printDmgGet (String s, int dmg){
        // A null attacker name adds no line.
        if (s!= null) {
            print(COLOR_RED, (s + " " + StringManager.getCommunicateDmgGetted()[0] + Integer.toString(dmg) +
                    StringManager.getCommunicateDmgGetted()[1]));
        }
    }
    /**
     * Prints a dealt damage message. Color WHITE.
     */
    public void printDmgDealed (String s, int dmg) {
        print(COLOR_WHITE, (StringManager.getCommunicateDmgHit()[0] + " " + s + " " + StringManager.getCommunicateDmgHit()[1] + Integer.toString(dmg) + StringManager.getCommunicateDmgHit()[2]));
    }
    /**
     * Prints a dealt critical damage message. Color WHITE.
     */
    public void printDmgDealedCrit (String s, int dmg) {
        print(COLOR_WHITE, (StringManager.getCommunicateDmgHit()[0] + " " + s + " " + StringManager.getCommunicateDmgHit()[1] + Integer.toString(dmg) + StringManager.getCommunicateDmgHit()[2] + " !"));
    }

    /**
     * Prints a damage message.
     */
    public void printDmg(OnMapCharacter target, OnMapCharacter attacker, int dmg, boolean isCrit) {
        // This does not return, so a self attack adds the self-damage line and then the regular
        // damage line below it.
        if (target == attacker) printSelfAttack(dmg);
        if (isCrit) {
            // A player target gives a "received" line naming the attacker; any other target gives
            // a "dealt" line naming the target.
            if (target.isPlayer()) {
                printDmgGetCrit(attacker.getName(), dmg);
            } else printDmgDealedCrit(target.getName(), dmg);
        } else {
            if (target.isPlayer()) {
                printDmgGet(attacker.getName(), dmg);
            } else printDmgDealed(target.getName(), dmg);
        }
    }
}

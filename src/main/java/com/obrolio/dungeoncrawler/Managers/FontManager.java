/*
 * Keeps static references to the game's bitmap fonts, copied once from an AssetLoadingManager, and
 * offers static getters plus text measuring. create must run before any other call. Until then
 * every getter returns null, and the measuring methods throw a NullPointerException because the
 * shared GlyphLayout does not exist yet. Both measuring methods lay text out in that one
 * GlyphLayout, so they are not meant for concurrent use from several threads.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class FontManager {
    /**
     * The asset loader supplies these fonts; this class only stores the references and never
     * creates or disposes them.
     */
    private static BitmapFont itemFontGray,
    itemFontGreen,
    itemFontBlue,
    itemFontYellow,
    itemFontWhite,
    hpFont,
    expFont,
    communicateFontWhite,
    communicateFontYellow,
    communicateFontRed,
    greenSettingsFont,
    redSettingsFont,
    skillBig,
    skillSmall,
    mapItemFontGray,
    mapItemFontWhite,
    mapItemFontBlue,
    mapItemFontYellow,
    mapItemFontGreen,
    mapFontRed;
    /**
     * A single layout is reused by every measuring call, so measuring allocates no new layout; its
     * contents are overwritten on each call.
     */
    private static GlyphLayout glyphLayout;

    /**
     * Calling it again replaces every reference with what the given loader returns at that time,
     * and creates a fresh GlyphLayout.
     */
    public static void create (AssetLoadingManager assetLoadingManager) {
        glyphLayout = new GlyphLayout();
        hpFont = assetLoadingManager.getHpFont();
        expFont = assetLoadingManager.getExpFont();
        communicateFontWhite = assetLoadingManager.getFontCommunicateWhite();
        communicateFontYellow = assetLoadingManager.getFontCommunicateYellow();
        communicateFontRed = assetLoadingManager.getFontCommunicateRed();
        greenSettingsFont = assetLoadingManager.getGreenSettingsFont();
        redSettingsFont = assetLoadingManager.getRedSettingsFont();
        skillBig = assetLoadingManager.getFontSkillBig();
        skillSmall = assetLoadingManager.getFontSkillSmall();
        itemFontGray = assetLoadingManager.getItemFontGray();
        itemFontWhite = assetLoadingManager.getItemFontWhite();
        itemFontGreen = assetLoadingManager.getItemFontGreen();
        itemFontBlue = assetLoadingManager.getItemFontBlue();
        itemFontYellow = assetLoadingManager.getItemFontYellow();
        mapItemFontGray = assetLoadingManager.getMapItemFontGray();
        mapItemFontWhite = assetLoadingManager.getMapItemFontWhite();
        mapItemFontGreen = assetLoadingManager.getMapItemFontGreen();
        mapItemFontBlue = assetLoadingManager.getMapItemFontBlue();
        mapItemFontYellow = assetLoadingManager.getMapItemFontYellow();
        mapFontRed = assetLoadingManager.getMapFontRed();
    }

    /**
     * Width of the text laid out in the given font at that font's current scale. For text with
     * newlines this is the width of the widest line.
     */
    public static float getTextWidth (BitmapFont font, String text) {
        glyphLayout.setText(font, text);
        return glyphLayout.width;
    }

    /**
     * Height of the laid-out text, which spans all lines for multi-line text. Measuring both width
     * and height of the same string lays it out twice.
     */
    public static float getTextHeight (BitmapFont font, String text) {
        glyphLayout.setText(font, text);
        return glyphLayout.height;
    }

    public static BitmapFont getCommunicateFontWhite() {
        return communicateFontWhite;
    }

    public static BitmapFont getCommunicateFontYellow() {
        return communicateFontYellow;
    }

    public static BitmapFont getCommunicateFontRed() {
        return communicateFontRed;
    }

    public static BitmapFont getSkillBig() {
        return skillBig;
    }

    public static BitmapFont getSkillSmall() {
        return skillSmall;
    }

    public static BitmapFont getRedSettingsFont () {
        return redSettingsFont;
    }

    public static BitmapFont getGreenSettingsFont () {
        return greenSettingsFont;
    }

    public static BitmapFont getItemFontGray() {
        return itemFontGray;
    }

    public static BitmapFont getItemFontWhite() {
        return itemFontWhite;
    }

    public static BitmapFont getItemFontGreen() {
        return itemFontGreen;
    }

    public static BitmapFont getItemFontBlue() {
        return itemFontBlue;
    }

    public static BitmapFont getItemFontYellow() {
        return itemFontYellow;
    }

    public static BitmapFont getMapItemFontGray() {
        return mapItemFontGray;
    }

    public static BitmapFont getMapItemFontWhite() {
        return mapItemFontWhite;
    }

    public static BitmapFont getMapItemFontGreen() {
        return mapItemFontGreen;
    }

    public static BitmapFont getMapItemFontBlue() {
        return mapItemFontBlue;
    }

    public static BitmapFont getMapItemFontYellow() {
        return mapItemFontYellow;
    }

    public static BitmapFont getMapFontRed() {
        return mapFontRed;
    }

    public static BitmapFont getHpFont() {
        return hpFont;
    }

    public static BitmapFont getExpFont() {
        return expFont;
    }
}

/*
 * Computes the pixel positions and sizes of the game's on-screen widgets and keeps them in static
 * fields that the getters below return. The screen size is read when the class loads. create()
 * fills every layout field in one pass and takes one of two branches depending on whether the app
 * runs on desktop. The desktop branch sizes the central window from screen width and puts the
 * queue bar at the bottom edge. The other branch sizes it from screen height, puts the queue bar
 * across the top and keeps a bottom strip clear. Within a branch most values are built from ones
 * assigned earlier, so statement order matters, and getters return zero or null until create() has
 * run.
 */
package com.obrolio.dungeoncrawler.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/**
 * All state is static and shared app-wide. A repeated create() call overwrites the scalar fields
 * and allocates fresh arrays, so a caller still holding an array from an earlier call keeps the
 * old values.
 */
public final class ViewConfigUi
{
    public static final float UI_MOVESPEED = 0.2f;
    /**
     * Evaluated once when the class is first loaded, so Gdx.app must already be set by then.
     * Because it is final, every call to create() takes the same branch.
     */
    public static final boolean isDesktop = Gdx.app.getType() == Application.ApplicationType.Desktop;
    /**
     * Screen size is captured once at class load together with h below. create() always works from
     * these values, so calling it again after a window resize reproduces the old layout.
     */
    public static final float w = Gdx.graphics.getWidth();
    public static final float h = Gdx.graphics.getHeight();

    //------------------------- MAIN SCREEN------------------------

    // MAIN WINDOW
    private static float main_adHeight, main_innerWindowW,main_innerWindowH, main_innerWindowX, main_innerWindowY, main_screenMargin, main_innerWindowMargin;
    /**
     * Queue bar: a strip holding five equal tiles. Its width is fixed first, and tile size and bar
     * height are derived from it inside create().
     */
    private static float main_queueBgY, main_queueBgX, main_queueBgW, main_queueBgH;
    private static float main_queueTileSize;
    /**
     * Two vertical tile positions. Index 0 lies just outside the screen edge next to the bar, and
     * index 1 lies inside the bar.
     */
    private static float[] main_queueTilesY;
    private static float[] main_queueTilesX;
    private static float main_statusBarsBgY, main_statusBarsH, main_statusBarsInnerY;
    private static float main_statusBarsW;
    /**
     * One entry per status bar, both with the same width and height; index 0 is the leftmost.
     */
    private static float[] main_statusBarsBgX;
    private static float[] main_statusBarsInnerX;
    private static float main_statusBarsInnerW, main_statusBarsInnerH;
    private static float main_skillButtonsSize;
    /**
     * Three skill buttons sharing one size; index 0 is the rightmost, and the rest step leftwards.
     */
    private static float[] main_skillButtonsX, main_skillButtonsY;
    private static float main_communicatesX, main_communicatesY, main_communicateLineSize;
    /**
     * Set to 5 in both branches.
     */
    private static int main_communicateLimit;
    private static float main_optionButtonSize;
    /**
     * Two option buttons; index 0 sits against the right screen margin.
     */
    private static float[] main_optionButtonsX, main_optionButtonsY;
    private static float main_settingButtonSize, main_settingButtonX, main_settingButtonY, main_achievementButtonX, main_achievementButtonY;

    // EQUIP WINDOW
    private static float equipTabSelectorHeight, equipTabSelectorWidth, equipTabSelectorY, equipValuePowerWidth;
    /**
     * Three tab positions laid left to right, each one tab width apart.
     */
    private static float[] equipTabSelectorX;
    private static float equipItemHeight, equipPageChangeSegmentHeight,equipItemImageSize, equipItemTitleCenter,equipPageChangeTextCenter, equipPowerTextCenter,
            itemFontSize, equipValueTextCenter, equipWeightTextCenter;
    private static float equipItemTextYmodif;
    /**
     * Five item rows; index 0 is the top row, and the values descend by one item height.
     */
    private static float[] equipItemPosY;

    private static float equipCategoryButtonWidth, equipCategoryButtonHeight, equipCategoryButtonY;
    /**
     * Three category buttons, left to right, together exactly one tab width wide.
     */
    private static float[] equipCategoryButtonX;
    private static float equipSortButtonWidth, equipSortButtonHeight, equipSortButtonY;
    /**
     * Three square sort buttons packed against the right side of the inner window; index 0 is the
     * leftmost.
     */
    private static float[] equipSortButtonX;

//-----------------------------SKILLSCREEN-----------------------------
    //SkillWindow
    private static float skillscreenAvailablePointsY,skillscreenAvailablePointsCenterX, skillscreenTreeButtonsSize, skillscreenTreeButtonsY, skillscreenPlusButtonY[], skillscreenTreeButtonsX[],
            skillscreenPlusButtonX, skillscreenStatX , skillscreenPlusButtonSize, skillscreenTextSizeBig, skillscreenTextSizeSmall, skillLvlTextY;

    //-----------------------------SETTINGS--------------------------------------------
    private static float settingsLinesX, settingsLinesY[], settingsLineWidth, settingsLineInnerWidth, settingsLineInnerHeight, settingsLineHeight;
    private static int settingsLinesCount;

//-----------------------------ACHIEVEMENTS-----------------------------
    private static float achievementsLinesX,achievementsLinesY[], achievementsLineHeight, achievementsLineWidth, achievementsInnerWidth, achievementsInnerHeight, achievementsIconSize,achievementsBarBgWidth,achievementsBarBgHeight,achievementsBarBorder;

//----------------------------GAMEVIEW
    //-----------------------------PERKS----
        private static float[] perksPosesY;
        /**
         * Perk rows are one sixth of the inner window height each, stacked from the top.
         */
        private static float perksPosH, perksImageSize;
        /**
         * Only the desktop branch assigns this, so on other platforms it stays zero.
         */
        private static float stageTextY;


    //----------------------------CHARACTER SELECTING-----
        private static float characterSelectingIconSize, characterSelectingBgH, characterSelectingIconY, characterSelectingIconX[];

    /**
     * Must be called after the libGDX backend is up and before any getter is used. It reads no
     * parameters, only w, h and isDesktop, so repeated calls give identical numbers.
     */
    static public void create()
    {
        // Base spacing of 2% of the screen width. The non-desktop branch replaces it with 5% after
        // sizing its inner window, which does not depend on this value.
        main_screenMargin = w * 0.02f;
        // half_margin is derived here and must be recomputed whenever main_screenMargin changes,
        // as the other branch does.
        float half_margin = main_screenMargin / 2f;
        if(isDesktop) {
            // Inner window is a third of the screen width and 1.2 times as tall as it is wide.
            // With w=1500 that gives W=500, H=600 and an inner margin of 30.
            main_innerWindowW = w / 3f;

            //---------------------------------Main window----------

            main_innerWindowH = main_innerWindowW * 1.2f;
            main_innerWindowY = main_queueBgH + ((h - main_queueBgH) / 2f) - main_innerWindowH / 2f;
            main_innerWindowX = w / 2f - main_innerWindowW / 2f;
            main_innerWindowMargin = main_innerWindowW * 0.06f;

            //------------queue window
            //Queue tiles own properties
            main_queueBgW = h / 2f;
            // Tile size is first taken as 1/25 of the bar width only to derive the gap. The gap is
            // two of those units, and the real tile size is then (bgW - gap)/5. Example with
            // h=1000: bgW=500, provisional tile 20, gap 40, tile (500-40)/5=92, bar height 132.
            main_queueTileSize = (main_queueBgW / 25f);
            float gapSize = main_queueTileSize * 2f;
            main_queueTileSize = (main_queueBgW-gapSize) / 5f;
            main_queueBgH = main_queueTileSize + gapSize;

            // Bar is centred horizontally and rests on the bottom of the screen.
            main_queueBgX = w / 2f - main_queueBgW / 2f;
            main_queueBgY = 0f;
            //queueTilesX
            main_queueTilesX = new float[5];
            // Tiles start half a gap in from the bar's left edge and are laid edge to edge. With
            // bgX=500 and gap 40 the x values are 520, 612, 704, 796 and 888, leaving 20 px at
            // each end.
            main_queueTilesX[0] = main_queueBgX+gapSize/2f;
            main_queueTilesX[1] = main_queueBgX+gapSize/2f+main_queueTileSize;
            main_queueTilesX[2] = main_queueBgX+gapSize/2f+main_queueTileSize*2f;
            main_queueTilesX[3] = main_queueBgX+gapSize/2f+main_queueTileSize*3f;
            main_queueTilesX[4] = main_queueBgX+gapSize/2f+main_queueTileSize*4f;
            //queueTilesY
            main_queueTilesY = new float[2];
            // Evaluates to -(tile+gap), -132 in the example, so a tile placed here lies entirely
            // below the screen.
            main_queueTilesY[0] = main_queueBgY-gapSize-main_queueTileSize;
            main_queueTilesY[1] = main_queueBgY+gapSize/2f;

            //------------status bars
            main_statusBarsH = main_screenMargin * 4f;
            main_statusBarsW = main_screenMargin;

            main_statusBarsBgX = new float[]{main_screenMargin, main_screenMargin + main_statusBarsW + half_margin};
            // Anchored from the top: the bar's top edge sits one margin below the top of the
            // screen.
            main_statusBarsBgY = h - main_screenMargin - main_statusBarsH;

            // One inset of 9% of bar width is used for x, for y and twice for each of width and
            // height. With width 30 the inset is 2.7, giving an inner box of 24.6 by 114.6.
            float inner_margin_y = main_statusBarsW * 0.09f;
            main_statusBarsInnerX = new float[]{main_statusBarsBgX[0]+inner_margin_y, main_statusBarsBgX[1]+inner_margin_y};
            main_statusBarsInnerY = main_statusBarsBgY +inner_margin_y;
            main_statusBarsInnerW = main_statusBarsW -inner_margin_y*2f;
            main_statusBarsInnerH = main_statusBarsH -inner_margin_y*2f;

            //------------skills
            main_skillButtonsSize = (main_statusBarsH-main_screenMargin)/2f;

            // Buttons are laid right to left with half a margin between them. Example: x = 1425,
            // 1365 and 1305, so index 1 ends at 1410, 15 px before index 0.
            main_skillButtonsX = new float[]{w-main_screenMargin-main_skillButtonsSize, w-main_screenMargin-main_skillButtonsSize*2f-half_margin,  w-main_screenMargin-main_skillButtonsSize*3f-half_margin*2f};
            // All three share a y that aligns their top edge with the top of the status bars.
            main_skillButtonsY = new float[]{main_statusBarsBgY+main_statusBarsH-main_skillButtonsSize,main_statusBarsBgY+main_statusBarsH-main_skillButtonsSize,main_statusBarsBgY+main_statusBarsH-main_skillButtonsSize};

            //------------communicateLines
            main_communicatesX = main_screenMargin;
            // On desktop main_adHeight is always zero here, since only the other branch assigns
            // it, so messages start one margin above the bottom.
            main_communicatesY = main_adHeight + main_screenMargin;
            main_communicateLineSize = main_screenMargin;
            main_communicateLimit = 5;

            //------------optionButtons
            main_optionButtonSize = main_skillButtonsSize*2f;
            main_optionButtonsX = new float[]{w-main_screenMargin-main_optionButtonSize, w-main_screenMargin-main_optionButtonSize*2f-main_screenMargin};
            main_optionButtonsY = new float[]{main_adHeight + main_screenMargin,main_adHeight + main_screenMargin};
            //------------settingButton
            main_settingButtonSize = main_skillButtonsSize;
            // Setting button sits one margin to the right of the second status bar. The
            // achievement button below reuses its x and sits one button height plus one margin
            // lower.
            main_settingButtonX = main_statusBarsBgX[1]+main_statusBarsW+main_screenMargin;
            main_settingButtonY = h-main_screenMargin-main_settingButtonSize;
            main_achievementButtonX = main_settingButtonX;
            main_achievementButtonY = h-main_screenMargin*2f-main_settingButtonSize*2f;

    //---------------------------------Equip window----------
            equipTabSelectorHeight = main_innerWindowH*0.05f;
            equipTabSelectorWidth = main_innerWindowW/2.2f;
            equipTabSelectorY = main_innerWindowY+main_innerWindowH-equipTabSelectorHeight*2f;
            equipTabSelectorX = new float[]{main_innerWindowMargin+main_innerWindowX, main_innerWindowMargin+main_innerWindowX+equipTabSelectorWidth, main_innerWindowMargin+main_innerWindowX+equipTabSelectorWidth*2f};

            equipPageChangeSegmentHeight = main_innerWindowH*0.1f;
            // The subtracted bracket simplifies to 2*tabH = 0.1H, so the item height is (H - 0.1H
            // - 0.1H)/5 = 0.16H. That is 96 px for H=600: five rows fill what is left after the
            // page-change strip and the tab area.
            equipItemHeight = (main_innerWindowH-equipPageChangeSegmentHeight-((main_innerWindowH-equipTabSelectorY+main_innerWindowY)))/5f;
            // Font size is a fifth of the row height (19.2 px in the example), and the image below
            // is the row height less one inner margin (66 px).
            itemFontSize = equipItemHeight/5f;
            equipPageChangeTextCenter = main_innerWindowW/2f + main_innerWindowX;
            equipItemImageSize = equipItemHeight-main_innerWindowMargin;
            equipValuePowerWidth = main_innerWindowX*0.1f;

            equipItemTextYmodif = equipItemHeight/2f;
            // Each row's value adds half an item height to a base 0.7 inner margins above the
            // window bottom, so it marks a row's vertical middle. The rows are listed from top
            // (offset 4 heights) to bottom.
            equipItemPosY = new float[]{main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight*4f,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight*3,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight*2f,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif};


            // Sort buttons are squares with the tab row's height.
            equipSortButtonWidth = equipTabSelectorHeight;
            equipSortButtonHeight = equipTabSelectorHeight;
            equipCategoryButtonWidth = equipTabSelectorWidth/3f;
            equipCategoryButtonHeight = equipTabSelectorHeight;
            equipCategoryButtonX = new float[]{main_innerWindowX+main_innerWindowMargin, main_innerWindowX+main_innerWindowMargin+equipCategoryButtonWidth, main_innerWindowX+main_innerWindowMargin+equipCategoryButtonWidth*2f};
            // The rightmost button ends one inner margin inside the window's right edge. Each step
            // left adds one button width and one margin, so the three are separated by a margin
            // each.
            equipSortButtonX = new float[]{main_innerWindowX+main_innerWindowW-main_innerWindowMargin*3f-equipSortButtonWidth*3, main_innerWindowX+main_innerWindowW-main_innerWindowMargin*2f-equipSortButtonWidth*2, main_innerWindowX+main_innerWindowW-main_innerWindowMargin-equipSortButtonWidth};
            // Title text is centred midway between the right edge of the item image and the left
            // edge of the first sort button. The getters used here return the same fields assigned
            // above, so this line must follow them.
            equipItemTitleCenter = (getMain_innerWindowX()+getMain_innerWindowMargin()+equipItemImageSize+equipSortButtonX[0])/2f;
            // Column text centres sit over the sort buttons: index 2 for value, index 1 for
            // weight, index 0 for power.
            equipValueTextCenter = equipSortButtonX[2]+equipSortButtonWidth/2f;
            equipWeightTextCenter = equipSortButtonX[1]+equipSortButtonWidth/2f;
            equipPowerTextCenter = equipSortButtonX[0]+equipSortButtonWidth/2f;
            // Category and sort buttons share the tab row's y, so this must run after
            // equipTabSelectorY is set.
            equipCategoryButtonY = equipTabSelectorY;
            equipSortButtonY = equipCategoryButtonY;

            //-------------SKILLSCREEN
            skillscreenPlusButtonSize = main_innerWindowW*0.1f;
            skillscreenTextSizeBig = skillscreenPlusButtonSize;
            skillscreenTextSizeSmall = skillscreenTextSizeBig*0.7f;
            // Level text sits two inner margins below the window top. The plus rows below are
            // measured down from here.
            skillLvlTextY = main_innerWindowY+main_innerWindowH-main_innerWindowMargin*2f;
            skillscreenAvailablePointsCenterX = main_innerWindowX + main_innerWindowW / 2f;
            // On desktop the plus button column is two screen margins in from the window's right
            // edge; the other branch uses one.
            skillscreenPlusButtonX = main_innerWindowX + main_innerWindowW - main_screenMargin * 2f - skillscreenPlusButtonSize;
            // Row n (0..2) sits at lvlY - (n+1)*big - (n+3)*screenMargin, so each row is one
            // big-text height plus one margin below the last. Example with lvlY=Y+540, big=50,
            // m=30: Y+400, Y+320, Y+240.
            skillscreenPlusButtonY = new float[]{skillLvlTextY - skillscreenTextSizeBig - main_screenMargin * 3f, skillLvlTextY - skillscreenTextSizeBig * 2f - main_screenMargin * 4f, skillLvlTextY - skillscreenTextSizeBig * 3f - main_screenMargin * 5f};
            skillscreenAvailablePointsY = skillscreenPlusButtonY[2]- main_screenMargin;
            // Four button widths plus four margins fill the width, but only three buttons are
            // placed. Example: (500-120)/4 = 95.
            skillscreenTreeButtonsSize = (main_innerWindowW-main_innerWindowMargin*4f)/4f;
            skillscreenTreeButtonsY = main_innerWindowY+main_innerWindowMargin*3f;
            // The middle button is centred on the window. The outer two sit one inner margin away
            // on each side.
            skillscreenTreeButtonsX = new float[]{main_innerWindowW/2f+main_innerWindowX-skillscreenTreeButtonsSize/2f-main_innerWindowMargin-skillscreenTreeButtonsSize, main_innerWindowW/2f+main_innerWindowX-skillscreenTreeButtonsSize/2f, main_innerWindowW/2f+main_innerWindowX+skillscreenTreeButtonsSize/2f+main_innerWindowMargin};
            // Simplifies to (plusY[2] + treeY + treeSize)/2 + small/2. This places the points text
            // halfway between the lowest plus row and the top of the tree buttons, lifted by half
            // the small text height. It replaces the value assigned a few lines earlier.
            skillscreenAvailablePointsY = skillscreenPlusButtonY[2]-(skillscreenPlusButtonY[2]-(skillscreenTreeButtonsY+skillscreenTreeButtonsSize))/2f+skillscreenTextSizeSmall/2f;
            skillscreenStatX = main_innerWindowX+main_screenMargin*2f;

            //--------------SETTINGS WINDOW-------------------
            settingsLinesCount = 4;
            // Lines and margins exactly fill the window height: (H - 5m)/4. Example H=600, m=30:
            // 112.5 px per line.
            settingsLineHeight = (main_innerWindowH- (settingsLinesCount+1)*main_innerWindowMargin)/settingsLinesCount;
            settingsLineWidth = main_innerWindowW- main_innerWindowMargin*2f;
            settingsLineInnerWidth = settingsLineWidth-main_innerWindowMargin*2f;
            settingsLineInnerHeight = settingsLineHeight/2f;
            settingsLinesX = main_innerWindowX + main_innerWindowMargin;
            settingsLinesY = new float[settingsLinesCount];
            // Lines ascend from the bottom, so index 0 is the lowest. Example: Y+30, Y+172.5,
            // Y+315, Y+457.5; the top line ends at Y+570, one margin below the top.
            for (int i = 0; i < settingsLinesY.length; i++) settingsLinesY[i] = main_innerWindowY+main_innerWindowMargin + i*(settingsLineHeight+main_innerWindowMargin);

            //--------------ACHIEVEMENTS WINDOW--------------
            achievementsLineHeight = ((main_innerWindowH- 5*main_innerWindowMargin)/4);
            achievementsLineWidth = main_innerWindowW- main_innerWindowMargin*2f;
            achievementsLinesX = main_innerWindowX + main_innerWindowMargin;
            achievementsLinesY = new float[4];
            for (int i = 0; i < achievementsLinesY.length; i++) achievementsLinesY[i] = main_innerWindowY+main_innerWindowMargin + i*(achievementsLineHeight+main_innerWindowMargin);//Y ASC ->
            achievementsInnerWidth = achievementsLineWidth-main_innerWindowMargin*2f;
            achievementsInnerHeight = achievementsLineHeight -main_innerWindowMargin*2f;
            // The icon is a square filling the line's inner height (112.5-60=52.5 in the example).
            achievementsIconSize = achievementsInnerHeight;
            // The progress bar takes the window width less three margins and the icon
            // (500-90-52.5=357.5). Its height is 10% of that (35.75), and the border is 5% of the
            // height (about 1.79).
            achievementsBarBgWidth = (main_innerWindowW-main_innerWindowMargin*3f-achievementsIconSize);
            achievementsBarBgHeight = (achievementsBarBgWidth*0.1f);

            achievementsBarBorder = achievementsBarBgHeight*0.05f;
         //--------------PERKS
                perksPosH = main_innerWindowH/6f;
                perksPosesY = new float[6];
                for (int i = 0; i < perksPosesY.length; i++) perksPosesY[i] = (main_innerWindowY+main_innerWindowH)-perksPosH*(i+1);
                perksImageSize = perksPosH-main_innerWindowMargin*2f;
                stageTextY = h- main_screenMargin;

            //Characterselecting
            characterSelectingIconSize = h/5f;
            characterSelectingIconX = new float[]{w/2f-characterSelectingIconSize/2f-characterSelectingIconSize-(characterSelectingIconSize*0.5f), w/2f-characterSelectingIconSize/2f, w/2f+characterSelectingIconSize/2f+(characterSelectingIconSize*0.5f)};
            characterSelectingIconY = h/2f-characterSelectingIconSize/2f;
            // Background height is scaled from the screen width by a branch-specific factor.
            characterSelectingBgH = w*1.5f;

        }
        else{
            // Here the window is sized from the screen height: H=0.5h, W=0.7H. Example h=1000:
            // H=500, W=350, Y≈272.7, so the window sits about 22.7 px higher than exact centring.
            main_innerWindowH = h*0.5f;
            main_innerWindowW = main_innerWindowH*0.7f;
            main_innerWindowY = h/2f-main_innerWindowH/2.2f;//middle, but a gap between up
            main_innerWindowX = w/2f-main_innerWindowW/2f;
            main_innerWindowMargin = main_innerWindowW*0.06f;
            //----------admob
            main_adHeight = h*0.07f;

            //------------queue window
            //Queue window
            //Queue tiles own properties
            main_screenMargin = w * 0.05f;
            half_margin = main_screenMargin / 2f;
            // Queue spans the full screen width, with the same tile/gap derivation as desktop.
            // Example w=600: provisional 24, gap 48, tile 110.4, bar height 158.4.
            main_queueBgW = w;
            main_queueTileSize = (main_queueBgW / 25f);
            float gapSize = main_queueTileSize * 2f;
            main_queueTileSize = (w-gapSize) / 5f;
            main_queueBgH = main_queueTileSize + gapSize;

            main_queueBgX = 0f;
            // Bar is anchored to the top of the screen.
            main_queueBgY = h - main_queueBgH;
            //queueTilesX
            main_queueTilesX = new float[5];
            main_queueTilesX[0] = main_queueBgX+gapSize/2f;
            main_queueTilesX[1] = main_queueBgX+gapSize/2f+main_queueTileSize;
            main_queueTilesX[2] = main_queueBgX+gapSize/2f+main_queueTileSize*2f;
            main_queueTilesX[3] = main_queueBgX+gapSize/2f+main_queueTileSize*3f;
            main_queueTilesX[4] = main_queueBgX+gapSize/2f+main_queueTileSize*4f;
            //queueTilesY
            main_queueTilesY = new float[2];
            // bgY + gap + tile equals h exactly, so a tile placed at index 0 lies entirely above
            // the screen.
            main_queueTilesY[0] = main_queueBgY+gapSize+main_queueTileSize;
            main_queueTilesY[1] = main_queueBgY+gapSize/2f;

            //------------status bars
            main_statusBarsH = (main_screenMargin * 3f)+half_margin*2f;
            main_statusBarsW = main_screenMargin;

            main_statusBarsBgX = new float[]{main_screenMargin, main_screenMargin + main_statusBarsW + half_margin};
            main_statusBarsBgY = h - main_screenMargin - main_statusBarsH;

            float inner_margin_y = main_statusBarsW * 0.09f;
            main_statusBarsInnerX = new float[]{main_statusBarsBgX[0]+inner_margin_y, main_statusBarsBgX[1]+inner_margin_y};
            main_statusBarsInnerY = main_statusBarsBgY +inner_margin_y;
            main_statusBarsInnerW = main_statusBarsW -inner_margin_y*2f;
            main_statusBarsInnerH = main_statusBarsH -inner_margin_y*2f;

            //------------skills
            main_skillButtonsSize = main_statusBarsH/2f;

            main_skillButtonsX = new float[]{w-main_screenMargin-main_skillButtonsSize, w-main_screenMargin-main_skillButtonsSize*2f-half_margin,  w-main_screenMargin-main_skillButtonsSize*3f-half_margin*2f};
            main_skillButtonsY = new float[]{main_statusBarsBgY+main_statusBarsH-main_skillButtonsSize,main_statusBarsBgY+main_statusBarsH-main_skillButtonsSize,main_statusBarsBgY+main_statusBarsH-main_skillButtonsSize};

            //------------communicateLines
            main_communicatesX = main_screenMargin;
            main_communicatesY = main_adHeight + main_screenMargin;
            main_communicateLineSize = main_screenMargin*0.8f;
            main_communicateLimit = 5;

            //------------optionButtons
            main_optionButtonSize = main_skillButtonsSize*2f;
            // Unlike desktop, no margin separates the two option buttons.
            main_optionButtonsX = new float[]{w-main_screenMargin-main_optionButtonSize, w-main_screenMargin-main_optionButtonSize*2f};
            main_optionButtonsY = new float[]{main_adHeight + main_screenMargin,main_adHeight + main_screenMargin};

            //------------settingButton
            main_settingButtonSize = (main_statusBarsH-main_screenMargin)/2f;
            main_settingButtonX = main_statusBarsBgX[1]+main_statusBarsW+main_screenMargin;
            main_settingButtonY = h-main_screenMargin-main_settingButtonSize;
            main_achievementButtonX = main_settingButtonX;
            main_achievementButtonY = h-main_screenMargin*2f-main_settingButtonSize*2f;

    //---------------------------------Equip window----------
            equipTabSelectorHeight = main_innerWindowH*0.05f;
            equipTabSelectorWidth = main_innerWindowW/2.2f;
            equipTabSelectorY = main_innerWindowY+main_innerWindowH-equipTabSelectorHeight*2f;
            equipTabSelectorX = new float[]{main_innerWindowMargin+main_innerWindowX, main_innerWindowMargin+main_innerWindowX+equipTabSelectorWidth, main_innerWindowMargin+main_innerWindowX+equipTabSelectorWidth*2f};

            equipPageChangeSegmentHeight = main_innerWindowH*0.1f;
            // Same derivation as desktop: the item height works out to 0.16 of the inner window
            // height.
            equipItemHeight = (main_innerWindowH-equipPageChangeSegmentHeight-((main_innerWindowH-equipTabSelectorY+main_innerWindowY)))/5f;
            itemFontSize = equipItemHeight/5f;
            equipItemImageSize = equipItemHeight-main_innerWindowMargin;
            equipPageChangeTextCenter = main_innerWindowW/2f + main_innerWindowX;
            equipValuePowerWidth = main_innerWindowX*0.1f;

            equipItemTextYmodif = equipItemHeight/2f;
            equipItemPosY = new float[]{main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight*4f,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight*3,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight*2f,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif + equipItemHeight,
                    main_innerWindowY + main_innerWindowMargin*0.7f+equipItemTextYmodif};


            equipSortButtonWidth = equipTabSelectorHeight;
            equipSortButtonHeight = equipTabSelectorHeight;
            equipCategoryButtonWidth = equipTabSelectorWidth/3f;
            equipCategoryButtonHeight = equipTabSelectorHeight;
            equipCategoryButtonX = new float[]{main_innerWindowX+main_innerWindowMargin, main_innerWindowX+main_innerWindowMargin+equipCategoryButtonWidth, main_innerWindowX+main_innerWindowMargin+equipCategoryButtonWidth*2f};
            equipSortButtonX = new float[]{main_innerWindowX+main_innerWindowW-main_innerWindowMargin*3f-equipSortButtonWidth*3, main_innerWindowX+main_innerWindowW-main_innerWindowMargin*2f-equipSortButtonWidth*2, main_innerWindowX+main_innerWindowW-main_innerWindowMargin-equipSortButtonWidth};
            equipItemTitleCenter = (getMain_innerWindowX()+getMain_innerWindowMargin()+equipItemImageSize+equipSortButtonX[0])/2f;
            equipValueTextCenter = equipSortButtonX[2]+equipSortButtonWidth/2f;
            equipWeightTextCenter = equipSortButtonX[1]+equipSortButtonWidth/2f;
            equipPowerTextCenter = equipSortButtonX[0]+equipSortButtonWidth/2f;
            equipCategoryButtonY = equipTabSelectorY;
            equipSortButtonY = equipCategoryButtonY;

         //-------------SKILLSCREEN
            skillscreenPlusButtonSize = main_innerWindowW*0.1f;
            skillscreenTextSizeBig = skillscreenPlusButtonSize;
            skillscreenTextSizeSmall = skillscreenTextSizeBig*0.7f;
            skillLvlTextY = main_innerWindowY+main_innerWindowH-main_innerWindowMargin*2f;
            skillscreenAvailablePointsCenterX = main_innerWindowX + main_innerWindowW / 2f;
            // The plus column is one screen margin in from the right edge here, and every plus row
            // below is one margin higher than on desktop.
            skillscreenPlusButtonX = main_innerWindowX + main_innerWindowW - main_screenMargin - skillscreenPlusButtonSize;
            skillscreenPlusButtonY = new float[]{skillLvlTextY - skillscreenTextSizeBig - main_screenMargin * 2f, skillLvlTextY - skillscreenTextSizeBig * 2f - main_screenMargin * 3f, skillLvlTextY - skillscreenTextSizeBig * 3f - main_screenMargin * 4f};
            skillscreenAvailablePointsY = skillscreenPlusButtonY[2]- main_screenMargin;
            skillscreenTreeButtonsSize = (main_innerWindowW-main_innerWindowMargin*4f)/4f;
            skillscreenTreeButtonsY = main_innerWindowY+main_innerWindowMargin*3f;
            skillscreenTreeButtonsX = new float[]{main_innerWindowW/2f+main_innerWindowX-skillscreenTreeButtonsSize/2f-main_innerWindowMargin-skillscreenTreeButtonsSize, main_innerWindowW/2f+main_innerWindowX-skillscreenTreeButtonsSize/2f, main_innerWindowW/2f+main_innerWindowX+skillscreenTreeButtonsSize/2f+main_innerWindowMargin};
            skillscreenAvailablePointsY = skillscreenPlusButtonY[2]-(skillscreenPlusButtonY[2]-(skillscreenTreeButtonsY+skillscreenTreeButtonsSize))/2f+skillscreenTextSizeSmall/2f;
            skillscreenStatX = main_innerWindowX+main_screenMargin;
         //--------------SETTINGS WINDOW-------------------
            settingsLinesCount = 4;
            settingsLineHeight = (main_innerWindowH- (settingsLinesCount+1)*main_innerWindowMargin)/settingsLinesCount;
            settingsLineWidth = main_innerWindowW- main_innerWindowMargin*2f;
            settingsLinesX = main_innerWindowX + main_innerWindowMargin;
            settingsLinesY = new float[settingsLinesCount];
            settingsLineWidth = main_innerWindowW- main_innerWindowMargin*2f;
            settingsLineInnerWidth = settingsLineWidth-main_innerWindowMargin*2f;
            settingsLineInnerHeight = settingsLineHeight/2f;
            for (int i = 0; i < settingsLinesY.length; i++) settingsLinesY[i] = main_innerWindowY+main_innerWindowMargin + i*(settingsLineHeight+main_innerWindowMargin);
         //--------------ACHIEVEMENTS WINDOW--------------
            achievementsLineHeight = ((main_innerWindowH- 5*main_innerWindowMargin)/4);
            achievementsLineWidth = main_innerWindowW- main_innerWindowMargin*2f;
            achievementsLinesX = main_innerWindowX + main_innerWindowMargin;
            achievementsLinesY = new float[4];
            for (int i = 0; i < achievementsLinesY.length; i++) achievementsLinesY[i] = main_innerWindowY+main_innerWindowMargin + i*(achievementsLineHeight+main_innerWindowMargin);//Y ASC ->
         achievementsInnerWidth = achievementsLineWidth-main_innerWindowMargin*2f;
         achievementsInnerHeight = achievementsLineHeight -main_innerWindowMargin*2f;
         achievementsIconSize = achievementsInnerHeight;
         achievementsBarBgWidth = (main_innerWindowW-main_innerWindowMargin*3f-achievementsIconSize);
         achievementsBarBgHeight = (achievementsBarBgWidth*0.1f);
         achievementsBarBorder = achievementsBarBgHeight*0.05f;
         //--------------PERKS
         perksPosH = main_innerWindowH/6f;
         perksPosesY = new float[6];
         for (int i = 0; i < perksPosesY.length; i++) perksPosesY[i] = (main_innerWindowY+main_innerWindowH)-perksPosH*(i+1);
         perksImageSize = perksPosH-main_innerWindowMargin*2f;

         //Characterselecting
            characterSelectingIconSize = w/5f;
            characterSelectingIconX = new float[]{w/2f-characterSelectingIconSize/2f-characterSelectingIconSize-(characterSelectingIconSize*0.2f), w/2f-characterSelectingIconSize/2f, w/2f+characterSelectingIconSize/2f+(characterSelectingIconSize*0.2f)};
            characterSelectingIconY = h/2f-characterSelectingIconSize/2f;
            characterSelectingBgH = w*5.3333335f;
            }


    }



    /**
     * Always zero on desktop, since only the non-desktop branch of create() assigns it.
     */
    public static float getMain_adHeight() {
        return main_adHeight;
    }

    public static float getMain_innerWindowH() {
        return main_innerWindowH;
    }

    public static float getMain_innerWindowW() {
        return main_innerWindowW;
    }

    public static float getMain_innerWindowX() {
        return main_innerWindowX;
    }

    public static float getMain_innerWindowY() {
        return main_innerWindowY;
    }

    public static float getMain_innerWindowMargin() {
        return main_innerWindowMargin;
    }

    public static float getMain_queueBgY() {
        return main_queueBgY;
    }

    public static float getMain_queueBgX() {
        return main_queueBgX;
    }

    public static float getMain_queueBgW() {
        return main_queueBgW;
    }

    public static float getMain_queueBgH() {
        return main_queueBgH;
    }

    public static float getMain_queueTileSize() {
        return main_queueTileSize;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes the layout seen by
     * every other reader.
     */
    public static float[] getMain_queueTilesY() {
        return main_queueTilesY;
    }

    public static float[] getMain_queueTilesX() {
        return main_queueTilesX;
    }

    public static float getMain_statusBarsBgY() {
        return main_statusBarsBgY;
    }

    public static float getMain_statusBarsH() {
        return main_statusBarsH;
    }

    public static float getMain_statusBarsInnerY() {
        return main_statusBarsInnerY;
    }

    public static float getMain_statusBarsW() {
        return main_statusBarsW;
    }

    public static float[] getMain_statusBarsBgX() {
        return main_statusBarsBgX;
    }

    public static float[] getMain_statusBarsInnerX() {
        return main_statusBarsInnerX;
    }

    public static float getMain_statusBarsInnerH() {
        return main_statusBarsInnerH;
    }

    public static float getMain_statusBarsInnerW() {
        return main_statusBarsInnerW;
    }

    public static float getMain_skillButtonsSize() {
        return main_skillButtonsSize;
    }

    public static float[] getMain_skillButtonsX() {
        return main_skillButtonsX;
    }

    public static float[] getMain_skillButtonsY() {
        return main_skillButtonsY;
    }

    public static float getMain_communicateLineSize() {
        return main_communicateLineSize;
    }

    public static float getMain_communicatesX() {
        return main_communicatesX;
    }

    public static float getMain_communicatesY() {
        return main_communicatesY;
    }

    /**
     * Both branches set this to 5.
     */
    public static int getMain_communicateLimit() {
        return main_communicateLimit;
    }

    public static float getMain_optionButtonSize() {
        return main_optionButtonSize;
    }

    public static float[] getMain_optionButtonsX() {
        return main_optionButtonsX;
    }

    public static float[] getMain_optionButtonsY() {
        return main_optionButtonsY;
    }

    public static float getMain_settingButtonSize() {
        return main_settingButtonSize;
    }

    public static float getMain_settingButtonX() {
        return main_settingButtonX;
    }

    public static float getMain_settingButtonY() {
        return main_settingButtonY;
    }

    public static float getEquipItemHeight() {
        return equipItemHeight;
    }

    public static float getEquipItemImageSize() {
        return equipItemImageSize;
    }

    public static float getEquipItemTextYmodif() {
        return equipItemTextYmodif;
    }

    public static float getEquipItemTitleCenter() {
        return equipItemTitleCenter;
    }

    public static float getEquipPageChangeSegmentHeight() {
        return equipPageChangeSegmentHeight;
    }

    public static float getEquipPageChangeTextCenter() {
        return equipPageChangeTextCenter;
    }

    public static float getEquipPowerTextCenter() {
        return equipPowerTextCenter;
    }

    public static float getEquipTabSelectorHeight() {
        return equipTabSelectorHeight;
    }

    public static float getEquipTabSelectorWidth() {
        return equipTabSelectorWidth;
    }

    public static float getEquipTabSelectorY() {
        return equipTabSelectorY;
    }

    public static float getEquipValuePowerWidth() {
        return equipValuePowerWidth;
    }

    public static float getEquipValueTextCenter() {
        return equipValueTextCenter;
    }

    public static float[] getEquipTabSelectorX() {
        return equipTabSelectorX;
    }

    public static float[] getEquipItemPosY() {
        return equipItemPosY;
    }

    public static float getItemFontSize() {
        return itemFontSize;
    }

    public static float getEquipWeightTextCenter() {
        return equipWeightTextCenter;
    }

    public static float getEquipCategoryButtonHeight() {
        return equipCategoryButtonHeight;
    }

    public static float getEquipCategoryButtonWidth() {
        return equipCategoryButtonWidth;
    }

    public static float getEquipCategoryButtonY() {
        return equipCategoryButtonY;
    }

    public static float getEquipSortButtonWidth() {
        return equipSortButtonWidth;
    }

    public static float getEquipSortButtonY() {
        return equipSortButtonY;
    }

    public static float[] getEquipCategoryButtonX() {
        return equipCategoryButtonX;
    }

    public static float[] getEquipSortButtonX() {
        return equipSortButtonX;
    }

    public static float getEquipSortButtonHeight() {
        return equipSortButtonHeight;
    }

    public static float getSkillscreenAvailablePointsCenterX() {
        return skillscreenAvailablePointsCenterX;
    }

    public static float getSkillscreenAvailablePointsY() {
        return skillscreenAvailablePointsY;
    }

    public static float getSkillscreenPlusButtonSize() {
        return skillscreenPlusButtonSize;
    }

    public static float getSkillscreenPlusButtonX() {
        return skillscreenPlusButtonX;
    }

    public static float getSkillscreenTextSizeBig() {
        return skillscreenTextSizeBig;
    }

    public static float getSkillscreenTextSizeSmall() {
        return skillscreenTextSizeSmall;
    }

    public static float getSkillscreenTreeButtonsSize() {
        return skillscreenTreeButtonsSize;
    }

    public static float getSkillscreenTreeButtonsY() {
        return skillscreenTreeButtonsY;
    }

    public static float[] getSkillscreenPlusButtonY() {
        return skillscreenPlusButtonY;
    }

    public static float[] getSkillscreenTreeButtonsX() {
        return skillscreenTreeButtonsX;
    }

    public static float getSkillscreenStatX() {
        return skillscreenStatX;
    }

    public static float getSkillLvlTextY() {
        return skillLvlTextY;
    }

    public static float getSettingsLineHeight() {
        return settingsLineHeight;
    }

    public static float getSettingsLineInnerHeight() {
        return settingsLineInnerHeight;
    }

    public static float getSettingsLineInnerWidth() {
        return settingsLineInnerWidth;
    }

    /**
     * Both branches set this to 4, matching the length of the array from getSettingsLinesY().
     */
    public static int getSettingsLinesCount() {
        return settingsLinesCount;
    }

    public static float getSettingsLinesX() {
        return settingsLinesX;
    }

    public static float[] getSettingsLinesY() {
        return settingsLinesY;
    }

    public static float getSettingsLineWidth() {
        return settingsLineWidth;
    }

    public static float getMain_achievementButtonX() {
        return main_achievementButtonX;
    }

    public static float getMain_achievementButtonY() {
        return main_achievementButtonY;
    }

    public static float getAchievementsLineHeight() {
        return achievementsLineHeight;
    }

    public static float getAchievementsLinesX() {
        return achievementsLinesX;
    }

    public static float getAchievementsLineWidth() {
        return achievementsLineWidth;
    }

    /**
     * Index 0 is the bottom line; the values ascend by line height plus one inner margin.
     */
    public static float[] getAchievementsLinesY() {
        return achievementsLinesY;
    }

    public static float getAchievementsBarBgHeight() {
        return achievementsBarBgHeight;
    }

    public static float getAchievementsBarBorder() {
        return achievementsBarBorder;
    }

    public static float getAchievementsIconSize() {
        return achievementsIconSize;
    }

    /**
     * Zero on non-desktop platforms, because only the desktop branch assigns it.
     */
    public static float getStageTextY() {
        return stageTextY;
    }

    public static float getPerksPosH() {
        return perksPosH;
    }

    public static float getPerksImageSize() {
        return perksImageSize;
    }

    /**
     * Index 0 is the top perk row. This is the shared array, not a copy.
     */
    public static float[] getPerksPosesY() {
        return perksPosesY;
    }

    public static float getCharacterSelectingIconSize() {
        return characterSelectingIconSize;
    }

    public static float getCharacterSelectingBgH() {
        return characterSelectingBgH;
    }



    public static float getCharacterSelectingIconY() {
        return characterSelectingIconY;
    }

    /**
     * Three x values, left to right, for the character icons. The array is shared, not copied.
     */
    public static float[] getCharacterSelectingIconX() {
        return characterSelectingIconX;
    }

    /**
     * 2% of the screen width on desktop and 5% elsewhere; zero before create() runs.
     */
    public static float getMain_screenMargin() {
        return main_screenMargin;
    }
}

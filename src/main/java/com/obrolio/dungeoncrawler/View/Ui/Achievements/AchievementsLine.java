/*
 * Builds and updates one row of the achievements window for one of four tracked statistics: a
 * level-specific background, an icon, a framed progress bar and two text lines. The constructor
 * picks textures and the current cap from that statistic's achievement level, lays out the actors,
 * then calls refreshUiPlayerStatus to size the bar. Later refresh calls swap textures when the
 * level changes and raise a flash signal through UiMaster, which the next show clears. The actors
 * live on the stage and are shown or hidden together, while draw writes the label and count text
 * with a SpriteBatch.
 */
package com.obrolio.dungeoncrawler.View.Ui.Achievements;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Package-private; rows are created and driven only by AchievementsScreen in this package.
 */
final class AchievementsLine {
    /**
     * Index into ViewConfigUi.getAchievementsLinesY(), choosing this row's vertical slot; it must
     * lie within that array.
     */
    private int pos;
    /**
     * Must be one of the four achievement codes handled below; any other value leaves bg and icon
     * null, and the constructor then fails at bg.setSize.
     */
    private int code;
    private Image bg;
    private Image icon;
    private Image bar;
    private Image barBg;
    /**
     * Set when refresh sees the cap change, and cleared on the next show, which is also when
     * UiMaster is told to stop flashing.
     */
    private boolean isFlashing = false;
    /**
     * Target value for the current level; 0 marks that every level is done, which switches the row
     * to showing the count alone with a full bar.
     */
    private long cap;
    /**
     * Label position, fixed at construction because the label text does not change.
     */
    private float textX;
    private float textY;
    /**
     * Position of the count text; progressX is recomputed on each refresh because the width of the
     * count text changes.
     */
    private float progressX;
    private float progressY;

    public AchievementsLine(Stage stage, int pos, int code) {
        this.code = code;
        this.pos = pos;
        // The level is compared with the number of inner background textures, so that array's
        // length is the number of levels with a cap. For example, with 5 textures, level 4 uses
        // cap-table entry 4 and texture 4, while level 5 takes the completed branch. Each cap
        // table must therefore have at least as many entries as there are textures.
        switch (this.code) {
            case UiCodes.CODE_ACHIEVEMENTS_KILLED_ENEMIES:
                icon = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_KILLED_ENEMIES_ICON));
                if (UiCodes.getKilledEnemiesAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    cap = UiCodes.ACHIEVEMENTS_KILLED_ENEMIES[UiCodes.getKilledEnemiesAchievementLvl()];
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getKilledEnemiesAchievementLvl()]);
                    barBg = new Image(TextureManagerUi.getAchievementsBorders()[UiCodes.getKilledEnemiesAchievementLvl()]);
                } else {
                    // Completed row: cap 0, the last inner background reused, and the
                    // ACHIEVEMENT_BORDER_GOLD texture for the frame.
                    cap = 0;
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_BORDER_GOLD));
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DUNGEON_LVL:
                icon = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_GO_DEEPER_ICON));
                if (UiCodes.getDungeonLvlAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    cap = UiCodes.ACHIEVEMENTS_DUNGEON_LVLS[UiCodes.getDungeonLvlAchievementLvl()];
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getDungeonLvlAchievementLvl()]);
                    barBg = new Image(TextureManagerUi.getAchievementsBorders()[UiCodes.getDungeonLvlAchievementLvl()]);
                } else {
                    cap = 0;
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_BORDER_GOLD));
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_DEALT:
                icon = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_DEALT_DMG_ICON));
                if (UiCodes.getDealDmgAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    cap = UiCodes.ACHIEVEMENTS_DMG_DEALT[UiCodes.getDealDmgAchievementLvl()];
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getDealDmgAchievementLvl()]);
                    barBg = new Image(TextureManagerUi.getAchievementsBorders()[UiCodes.getDealDmgAchievementLvl()]);
                } else {
                    cap = 0;
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_BORDER_GOLD));
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_GET:
                icon = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_DMG_GET_ICON));
                if (UiCodes.getGetDmgAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    cap = UiCodes.ACHIEVEMENTS_DMG_GET[UiCodes.getGetDmgAchievementLvl()];
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getGetDmgAchievementLvl()]);
                    barBg = new Image(TextureManagerUi.getAchievementsBorders()[UiCodes.getGetDmgAchievementLvl()]);
                } else {
                    cap = 0;
                    bg = new Image(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.ACHIEVEMENT_BORDER_GOLD));
                }
                break;
        }

        // All rows share one width and height; only the y taken from the pos slot differs.
        bg.setSize(ViewConfigUi.getAchievementsLineWidth(), ViewConfigUi.getAchievementsLineHeight());
        bg.setPosition(ViewConfigUi.getAchievementsLinesX(), ViewConfigUi.getAchievementsLinesY()[pos]);
        icon.setSize(ViewConfigUi.getAchievementsIconSize(), ViewConfigUi.getAchievementsIconSize());
        // The icon's x is measured from the inner window's left edge plus two margins, not from
        // bg, and its y sits one margin above the row's bottom.
        icon.setPosition(ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowMargin() * 2, ViewConfigUi.getAchievementsLinesY()[pos] + ViewConfigUi.getMain_innerWindowMargin());

        // The frame fills the row width left after the icon and three margins. For example, with a
        // row width of 400, a margin of 10 and an icon of 60, the frame is 400 - 30 - 60 = 310
        // wide and starts one margin right of the icon.
        barBg.setSize(ViewConfigUi.getAchievementsLineWidth() - (ViewConfigUi.getMain_innerWindowMargin() * 3) - ViewConfigUi.getAchievementsIconSize(),
                ViewConfigUi.getAchievementsBarBgHeight());
        barBg.setPosition(icon.getX() + icon.getWidth() + ViewConfigUi.getMain_innerWindowMargin(),
                bg.getY() + ViewConfigUi.getMain_innerWindowMargin());

        bar = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_EXP));
        // The fill is inset by the bar border on every side, so its full width is the frame width
        // minus two borders; refresh later narrows it to show progress.
        bar.setSize(barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2,
                barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
        bar.setPosition(barBg.getX() + ViewConfigUi.getAchievementsBarBorder(), barBg.getY() + ViewConfigUi.getAchievementsBarBorder());

        // BitmapFont draws from the top of the text, so this centres the label in the space above
        // the bar (row height minus two margins minus bar height, halved). It then adds a fraction
        // of the glyph height, divided by 1.2 on desktop and by 1.5 otherwise.
        if (ViewConfigUi.isDesktop) {
            textY = barBg.getY() + barBg.getHeight() + (bg.getHeight() - ViewConfigUi.getMain_innerWindowMargin() * 2 - barBg.getHeight()) / 2 + FontManager.getTextHeight(FontManager.getSkillSmall(), "0") / 1.2f;
        } else {
            textY = barBg.getY() + barBg.getHeight() + (bg.getHeight() - ViewConfigUi.getMain_innerWindowMargin() * 2 - barBg.getHeight()) / 2 + FontManager.getTextHeight(FontManager.getSkillSmall(), "0") / 1.5f;
        }
        // Bar centre plus half the text height puts the text's top edge so that the count sits
        // vertically centred on the bar.
        progressY = barBg.getY() + barBg.getHeight() / 2 + FontManager.getTextHeight(FontManager.getSkillSmall(), "0") / 2;
        // Centres each statistic's label over the frame: the frame's midpoint minus half the
        // label's width in the small skill font.
        switch (this.code) {
            case UiCodes.CODE_ACHIEVEMENTS_KILLED_ENEMIES:
                textX = barBg.getX() + barBg.getWidth() / 2 - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getKilledEnemies()) / 2;
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DUNGEON_LVL:
                textX = barBg.getX() + barBg.getWidth() / 2 - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getGoDeep()) / 2;
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_DEALT:
                textX = barBg.getX() + barBg.getWidth() / 2 - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getDealDmg()) / 2;
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_GET:
                textX = barBg.getX() + barBg.getWidth() / 2 - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getGetDmg()) / 2;
                break;
        }
        // Here cap already holds the value refresh will compute, so no flash is raised; the call
        // only sets progressX and the bar width.
        refreshUiPlayerStatus();

        // Everything starts hidden until the screen calls show.
        bg.setVisible(false);
        icon.setVisible(false);
        bar.setVisible(false);
        barBg.setVisible(false);
        // Actors draw in the order they are added, so barBg, added last, is drawn over the fill
        // bar and frames it.
        stage.addActor(bg);
        stage.addActor(icon);
        stage.addActor(bar);
        stage.addActor(barBg);
    }

    /**
     * Draws text only and has no visibility check. Counts are read live from PlayerStatus each
     * call, but their centring uses the progressX from the last refresh. For example, 25 kills
     * with cap 100 draws "25/100", and with cap 0 it draws just "25".
     */
    public void draw(SpriteBatch batch) {
        switch (code) {
            case UiCodes.CODE_ACHIEVEMENTS_KILLED_ENEMIES:
                FontManager.getSkillSmall().draw(batch, StringManager.getKilledEnemies(), textX, textY);
                if (cap != 0) {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getTotalKilledEnemies())
                            + "/" + Long.toString(cap), progressX, progressY);
                } else {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getTotalKilledEnemies()), progressX, progressY);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DUNGEON_LVL:
                FontManager.getSkillSmall().draw(batch, StringManager.getGoDeep(), textX, textY);
                if (cap != 0) {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getMaxDungeonLvl())
                            + "/" + Long.toString(cap), progressX, progressY);
                } else {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getMaxDungeonLvl()), progressX, progressY);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_DEALT:
                FontManager.getSkillSmall().draw(batch, StringManager.getDealDmg(), textX, textY);
                if (cap != 0) {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getDealtDmg())
                            + "/" + Long.toString(cap), progressX, progressY);
                } else {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getDealtDmg()), progressX, progressY);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_GET:
                FontManager.getSkillSmall().draw(batch, StringManager.getGetDmg(), textX, textY);
                if (cap != 0) {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getRecievedDmg())
                            + "/" + Long.toString(cap), progressX, progressY);
                } else {
                    FontManager.getSkillSmall().draw(batch, Long.toString(PlayerStatus.getRecievedDmg()), progressX, progressY);
                }
                break;
        }
    }

    /**
     * Re-reads the achievement level and updates the cap and the background and frame textures,
     * flags a flash if the cap moved, then recomputes the count position and the fill width. Call
     * it after player stats change so the bar and the centring stay current.
     */
    void refreshUiPlayerStatus() {

        // Saved before the switch overwrites cap, so a level change can be detected afterwards.
        long previousCap = this.cap;

        switch (code) {
            case UiCodes.CODE_ACHIEVEMENTS_KILLED_ENEMIES:
                if (UiCodes.getKilledEnemiesAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    this.cap = UiCodes.ACHIEVEMENTS_KILLED_ENEMIES[UiCodes.getKilledEnemiesAchievementLvl()];
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getKilledEnemiesAchievementLvl()]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[UiCodes.getKilledEnemiesAchievementLvl()]);
                } else {
                    this.cap = 0;
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    // The completed frame here comes from the border array at a fixed index, so
                    // that array must hold at least six entries.
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[5]);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DUNGEON_LVL:
                if (UiCodes.getDungeonLvlAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    this.cap = UiCodes.ACHIEVEMENTS_DUNGEON_LVLS[UiCodes.getDungeonLvlAchievementLvl()];
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getDungeonLvlAchievementLvl()]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[UiCodes.getDungeonLvlAchievementLvl()]);
                } else {
                    this.cap = 0;
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[5]);

                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_DEALT:
                if (UiCodes.getDealDmgAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    System.out.println(UiCodes.getDealDmgAchievementLvl());
                    this.cap = UiCodes.ACHIEVEMENTS_DMG_DEALT[UiCodes.getDealDmgAchievementLvl()];
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getDealDmgAchievementLvl()]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[UiCodes.getDealDmgAchievementLvl()]);
                } else {
                    this.cap = 0;
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[5]);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_GET:
                if (UiCodes.getGetDmgAchievementLvl() < TextureManagerUi.getAchievementsInnerBg().length) {
                    this.cap = UiCodes.ACHIEVEMENTS_DMG_GET[UiCodes.getGetDmgAchievementLvl()];
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[UiCodes.getGetDmgAchievementLvl()]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[UiCodes.getGetDmgAchievementLvl()]);
                } else {
                    this.cap = 0;
                    bg.setDrawable(TextureManagerUi.getAchievementsInnerBg()[TextureManagerUi.getAchievementsInnerBg().length - 1]);
                    barBg.setDrawable(TextureManagerUi.getAchievementsBorders()[5]);
                }
                break;
        }

        // a changed cap means a new achievement level was reached
        if (previousCap != this.cap) {
            setFlashingOn();
        }

        // Must run after cap is updated, since the fill width divides by it; the cap != 0 checks
        // keep that division off the completed state.
        switch (code) {
            case UiCodes.CODE_ACHIEVEMENTS_KILLED_ENEMIES:
                if (this.cap != 0) {
                    // Centres the "count/cap" string on the frame; its width changes with the
                    // digits, so it cannot be cached like textX.
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getTotalKilledEnemies()) + "/" + Long.toString(this.cap)) / 2;
                    // Casting to float before dividing avoids long integer division, which would
                    // give 0 below the cap. For example, 25 of 100 with an inner width of 192
                    // gives 0.25 * 192 = 48.
                    bar.setSize((float) PlayerStatus.getTotalKilledEnemies() / this.cap * (barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2),
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                } else {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getTotalKilledEnemies())) / 2;
                    // Completed state: the fill spans the whole inner width.
                    bar.setSize(barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2,
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DUNGEON_LVL:
                if (this.cap != 0) {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getMaxDungeonLvl()) + "/" + Long.toString(this.cap)) / 2;
                    bar.setSize((float) PlayerStatus.getMaxDungeonLvl() / this.cap * (barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2),
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                } else {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getMaxDungeonLvl())) / 2;
                    bar.setSize(barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2,
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_DEALT:
                if (this.cap != 0) {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getDealtDmg()) + "/" + Long.toString(this.cap)) / 2;
                    bar.setSize((float) PlayerStatus.getDealtDmg() / this.cap * (barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2),
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                } else {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getDealtDmg())) / 2;
                    bar.setSize(barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2,
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                }
                break;
            case UiCodes.CODE_ACHIEVEMENTS_DMG_GET:
                if (this.cap != 0) {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getRecievedDmg()) + "/" + Long.toString(this.cap)) / 2;
                    bar.setSize((float) PlayerStatus.getRecievedDmg() / this.cap * (barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2),
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                } else {
                    progressX = barBg.getX() + barBg.getWidth() / 2 -
                            FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Long.toString(PlayerStatus.getRecievedDmg())) / 2;
                    bar.setSize(barBg.getWidth() - ViewConfigUi.getAchievementsBarBorder() * 2,
                            barBg.getHeight() - ViewConfigUi.getAchievementsBarBorder() * 2);
                }
                break;
        }
    }

    /**
     * Records the flash locally so that show can switch it off; the UiMaster call starts the
     * signal straight away.
     */
    private void setFlashingOn() {
        isFlashing = true;
        UiMaster.achievementFlashingOn();
    }

    /**
     * Making the row visible also counts as seeing the new level, so a pending flash is cleared
     * and UiMaster is told once.
     */
    public void show() {
        bg.setVisible(true);
        icon.setVisible(true);
        bar.setVisible(true);
        barBg.setVisible(true);
        if (isFlashing) {
            isFlashing = false;
            UiMaster.achievementFlashingOff();
        }
    }

    /**
     * Only hides the actors; a pending flash stays flagged until the next show.
     */
    public void hide() {
        bg.setVisible(false);
        icon.setVisible(false);
        bar.setVisible(false);
        barBg.setVisible(false);
    }
}

/*
 * Builds the whole UI once as static state: one Stage that draws with a shared SpriteBatch, a
 * dimming image, every screen, a separate trade backpack and a full-screen black image for fades.
 * Each frame, draw acts and draws the stage, then draws the main HUD, at most one modal screen
 * chosen by a fixed priority, and finally the top messages above it. Taps go to the
 * highest-priority open screen; when that screen's tap returns false, its branch closes it or
 * moves on. Only when no screen is open does the main screen get the tap, and only then can the
 * result be false. The remaining static methods forward to the main screen or show and hide
 * screens while dimming or restoring their HUD buttons.
 */
package com.obrolio.dungeoncrawler.View.Ui;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.BackpackStatus;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.Achievements.AchievementsScreen;
import com.obrolio.dungeoncrawler.View.Ui.Equipment.EquipmentScreen;
import com.obrolio.dungeoncrawler.View.Ui.Equipment.TradeScreen;
import com.obrolio.dungeoncrawler.View.Ui.Main.DesktopExit;
import com.obrolio.dungeoncrawler.View.Ui.Main.EndScreen;
import com.obrolio.dungeoncrawler.View.Ui.Main.HappyEndingScreen;
import com.obrolio.dungeoncrawler.View.Ui.Main.MainScreen;
import com.obrolio.dungeoncrawler.View.Ui.Settings.SettingsScreen;
import com.obrolio.dungeoncrawler.View.Ui.Skills.PerksScreen;
import com.obrolio.dungeoncrawler.View.Ui.Skills.SkillsScreen;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public class UiMaster {

    /**
     * blackBg dims the map behind a modal screen; blackScreen covers everything for the fade in
     * showBlackFadeOut.
     */
    private static Image blackBg, blackScreen;
    private Image adSpace;
    private static Stage stage;
    private static MainScreen mainScreen;
    private static SettingsScreen settingsScreen;
    private static EquipmentScreen equipmentScreen, tradeEquipmentScreen;
    private static SkillsScreen skillsScreen;
    private static AchievementsScreen achievementsScreen;
    private static TradeScreen tradeScreen;
    private static DesktopExit desktopExit;
    private static PerksScreen perksScreen;
    private static EndScreen endScreen;
    private static HappyEndingScreen happyEndingScreen;
    /**
     * Holds the other side's items and backs tradeEquipmentScreen, separate from the player's
     * backpack.
     */
    private static BackpackStatus tradeBackpack;
    /**
     * Shared by the Stage and by the direct screen draws in draw.
     */
    private static SpriteBatch uiBatch;

    public UiMaster() {
        uiBatch = new SpriteBatch();
        // A ScreenViewport maps one stage unit to one pixel, so UI sizes are in pixels.
        stage = new Stage(new ScreenViewport(), uiBatch);

        //instances of Ui Screens
        //blackBg
        blackBg = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.INNER_WINDOW_BG));
        // Added before the screens are built, so the stage draws it beneath any actors added
        // later.
        blackBg.setPosition(0, 0);
        blackBg.setSize(ViewConfigUi.w, ViewConfigUi.h);
        blackBg.setVisible(false);
        stage.addActor(blackBg);
        //mainScreen
        mainScreen = new MainScreen(stage);
        //settingsScreen
        settingsScreen = new SettingsScreen(stage);
        //equipmentScreen
        equipmentScreen = new EquipmentScreen(stage, PlayerStatus.getBackpackStatus());
        //skillScreen
        skillsScreen = new SkillsScreen(stage);
        //achievementsScreen
        achievementsScreen = new AchievementsScreen(stage);
        tradeScreen = new TradeScreen(stage);
        desktopExit = new DesktopExit(stage);
        perksScreen = new PerksScreen(stage);
        endScreen = new EndScreen(stage);
        happyEndingScreen = new HappyEndingScreen(stage);
        // Must exist before tradeEquipmentScreen, which receives it on the next line.
        tradeBackpack = new BackpackStatus();
        tradeEquipmentScreen = new EquipmentScreen(stage, tradeBackpack);
        blackScreen = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.BLACK_COLOR));
        // Sized from ViewConfigGame, while blackBg uses ViewConfigUi; it is added last so it
        // covers every stage actor.
        blackScreen.setSize(ViewConfigGame.w,ViewConfigGame.h);
        blackScreen.setVisible(false);
        stage.addActor(blackScreen);
    }//UiMaster

    public void draw() {

        // act advances running actions, such as the blackScreen fade, before the stage is drawn.
        stage.act();
        stage.draw();

        // Begins only after stage.draw, which begins and ends the same batch itself; nesting the
        // two would make the batch throw.
        uiBatch.begin();
        // The stage has already drawn this frame, so visibility set here takes effect at the next
        // frame's stage.draw.
        hideBlackBg();

        mainScreen.draw(uiBatch);

        mainScreen.drawCommunicates(uiBatch);


        // Only the first open screen in this order is drawn, even if several are up; this order
        // differs from the one tap uses.
        if (happyEndingScreen.isUp()) {
            happyEndingScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (skillsScreen.isUp()) {
            skillsScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (settingsScreen.isUp()) {
            settingsScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (achievementsScreen.isUp()) {
            achievementsScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (tradeScreen.isUp()) {
            tradeScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (equipmentScreen.isUp()) {
            equipmentScreen.draw(uiBatch,false);
            showBlackBg();
        }
        else if (perksScreen.isUp()) {
            perksScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (endScreen.isUp()) {
            endScreen.draw(uiBatch);
            showBlackBg();
        }
        else if (desktopExit.isUp()) {
            desktopExit.draw(uiBatch);
            showBlackBg();
        }
            // Drawn after any modal screen so top messages stay visible over it.
            mainScreen.drawTopCommunicates(uiBatch);


        uiBatch.end();
    }//draw


    public static void showTradeScreen() {
        tradeBackpack.createTradeItems();
        // show receives both the player's equipment screen and the trade equipment screen, with
        // the trade backpack filled before and after it.
        tradeScreen.show(equipmentScreen,tradeEquipmentScreen);
        tradeBackpack.createTradeItems();
    }//showTradeScreen

    public static void printHealCommunicate(int healAmount) {
        mainScreen.printHealCommunicate(healAmount);
    }//printHealCommunicate

    private static void showBlackBg() {
        blackBg.setVisible(true);
    }

    private static void hideBlackBg() {
        blackBg.setVisible(false);
    }

    /**
     * Stretches the panel across the full UI width at the configured height, anchored at the
     * bottom-left.
     */
    private void createAdSpace() {
        adSpace = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.AD_PANEL));
        adSpace.setSize(ViewConfigUi.w,ViewConfigUi.getMain_adHeight());
        adSpace.setPosition(0,0);
        stage.addActor(adSpace);
    }//createAdSpace

    public static void printCommunicateDmgGet(EnemyOnMap _enemy, int _dmg, boolean _isDmgFromCritical) {
        mainScreen.printCommunicateDmgGet(_enemy, _dmg, _isDmgFromCritical);
    }//printCommunicateDmgGet

    public static void printCommunicateDmgDealt(EnemyOnMap _enemy, int _dmg, boolean _spell) {
        mainScreen.printCommunicateDmgDealt(_enemy, _dmg, _spell);
    }//printCommunicateDmgDealt

    /**
     * Package-private; it must run between uiBatch begin and end and draws the version text 5
     * pixels below the top edge.
     */
    void DRAW_VERSION() {

        FontManager.getMapItemFontGreen().draw(uiBatch,"version: " + DungeonCrawler.VERSION,0,ViewConfigUi.h - 5);
    }//DRAW_VERSION

    /**
     * Returns true whenever some screen is open, whatever that screen did with the tap; it returns
     * false only when no screen is open and the main screen does not use the tap.
     */
    public static boolean tap(float x, float y) {
        if (settingsScreen.isUp()) {
            // A false result from a screen's tap closes that screen and restores its HUD button to
            // full alpha.
            if (!settingsScreen.tap(x,y)) {
                settingsScreen.hide();
                mainScreen.settingsButtonAlpha100();
            }
        }
        else if (happyEndingScreen.isUp()) {
            if (!happyEndingScreen.tap(x,y)) {
                happyEndingScreen.hide();
            }
        }
        else if (achievementsScreen.isUp()) {
            if (!achievementsScreen.tap(x,y)) {
                achievementsScreen.hide();
                mainScreen.achievementsButtonAlpha100();
            }
        }
        else if (tradeScreen.isUp()) {
            if (!tradeScreen.tap(x,y)) {
                tradeScreen.hide();
            }
        }
        else if (equipmentScreen.isUp()) {
            if (!equipmentScreen.tap(x,y)) {
                equipmentScreen.hide();
                mainScreen.equipmentButtonAlpha100();
            }
        }
        else if (perksScreen.isUp()) {
            // Closing perks returns to the skills screen instead of the map.
            if (!perksScreen.tap(x,y)) {
                perksScreen.hide();
                skillsScreen.show();
            }
        }
        else if (skillsScreen.isUp()) {
            if (!skillsScreen.tap(x,y)) {
                skillsScreen.hide();
                mainScreen.skillsButtonAlpha100();
            }
        }
        else if (endScreen.isUp()) {
            // A tap the end screen does not use leaves the run and goes back to character
            // selection.
            if (!endScreen.tap(x,y)) {
                DungeonCrawler.backToCharacterSelecting();
            }
        }
        else if (desktopExit.isUp()) {
            if (!desktopExit.tap(x,y)) {
                desktopExit.hide();
            }
        }
        else {
            if (!mainScreen.tap(x, y)) {
                return false;
            }
        }
        return true;
    }//tap

    public static void refreshStageTextPos() {
        mainScreen.refreshStageTextPos();
    }//refreshStageTextPos

    public static void refreshEqInfo() {
        equipmentScreen.refreshInfo();
    }//refreshEqInfo

    public static void achievementFlashingOn() {
        mainScreen.achievementFlashingOn();
    }//achievementFlashingOn

    public static void achievementFlashingOff() {
        mainScreen.achievementFlashingOff();
    }//achievementFlashingOff


    /**
     * Leaves out the end and happy-ending screens, so MapMaster keeps scrolling the camera while
     * those are up.
     */
    public static boolean isAnyWindowUp() {
        if (isEquipmentUp() ||
                isDesktopExitUp() ||
                isAchievementScreenUp() ||
                isPerksScreenUp() ||
                isSkillScreenUp()||
                isSettingsUp() ||
                isTradeScreenUp()) {
            return true;
        }
        return false;
    }//isAnyWindowUp

    /**
     * Returns the same value as isEndScreenUp.
     */
    public static boolean isEndscreenUp() {
        return endScreen.isUp();
    }//isEndscreenUp

    public static void showEndScreen() {
        endScreen.show();
    }//showEndScreen

    public static void showHappyEndingScreen() {
        happyEndingScreen.show();
    }//showHappyEndingScreen

    public static void clearCommunicates() {
        mainScreen.clearCommunicates();
    }//clearCommunicates

    /**
     * Covers a different set from isAnyWindowUp: it includes the end and happy-ending screens and
     * leaves out trade, perks and desktop exit.
     */
    public  boolean isInnerWindowUp() {
            return achievementsScreen.isUp() ||
                    settingsScreen.isUp() ||
                    equipmentScreen.isUp()||
                    skillsScreen.isUp() ||
                    endScreen.isUp() ||
                    happyEndingScreen.isUp();
    }//isInnerWindowUp

    /**
     * Each button handler opens its screen and dims its HUD button to half alpha; the matching
     * close branch in tap restores full alpha.
     */
    public static void achievementsButtonClicked() {
        System.out.println("Achievements clicked");
        achievementsScreen.show();
        mainScreen.achievementsButtonAlpha50();
    }//achievementsButtonClicked

    public static void settingsButtonClicked() {
        System.out.println("Settings clicked");
        settingsScreen.show();
        mainScreen.settingsButtonAlpha50();
    }//settingsButtonClicked

    public static void equipmentButtonClicked() {
        System.out.println("Equipment clicked");
        equipmentScreen.show();
        mainScreen.equipmentButtonAlpha50();
    }//equipmentButtonClicked

    public static void initQueue(Array<OnMapCharacter> queue) {
        mainScreen.initQueue(queue);
    }//initQueue

    public static void skillscreenButtonClicked() {
        System.out.println("Skills clicked");
        skillsScreen.show();
        mainScreen.skillsButtonAlpha50();
    }//skillscreenButtonClicked

    /**
     * A skill is used only when its cooldown is zero or below; ids other than the three listed are
     * ignored.
     */
    public static void skillButtonClicked(int id) {
        switch (id) {
            case UiCodes.CODE_SKILL_STRENGTH: {
                if (PlayerStatus.getSkillStrCooldown() <= 0) {
                    System.out.println("Skill strength clicked");
                    PlayerStatus.useSkill(id);
                }
            } break;
            case UiCodes.CODE_SKILL_MAGICKA: {
                if (PlayerStatus.getSkillIntCooldown() <= 0) {
                    System.out.println("Skill magicka clicked");
                    PlayerStatus.useSkill(id);
                }
            } break;

            case UiCodes.CODE_SKILL_AGILITY: {
                if (PlayerStatus.getSkillAgiCooldown() <= 0) {
                    System.out.println("Skill agility clicked");
                    PlayerStatus.useSkill(id);
                }
            } break;
        }
    }//skillButtonClicked

    public static void refreshSkillTextPos() {
        mainScreen.refreshSkillsTextPos();
    }//refreshSkillTextPos

    public static void desktopEscClicked() {
        desktopExit.show();
    }//desktopEscClicked

    public static void showQueue() {
        mainScreen.showQueue();
    }//showQueue

    public static void hideQueue() {
        mainScreen.hideQueue();
    }//hideQueue

    public static void moveQueue() {
        mainScreen.moveQueue();
    }//moveQueue

    public static boolean isEndScreenUp() {
        return endScreen.isUp();
    }//isEndScreenUp

    public static void roomChanged() {
        mainScreen.roomChanged();
    }//roomChanged

    public static void refreshQueue() {
        mainScreen.refreshQueue();
    }//refreshQueue

    public static void showBlackFadeOut() {
        // Alpha is reset to 0 so every call restarts the fade: 0.2 s to black, 0.2 s back, then
        // hidden, advanced by stage.act in draw.
        blackScreen.getColor().a = 0;
        blackScreen.setVisible(true);
        blackScreen.addAction(Actions.sequence(
                Actions.fadeIn(0.2f),
                Actions.fadeOut(0.2f),
                Actions.hide()
        ));
    }//showBlackFadeOut

    public static void characterKilledQueue(OnMapCharacter kill) {
        mainScreen.characterKilledQueue(kill);
    }//characterKilledQueue

    public static void communicatesDelete() {
        mainScreen.communicatesDelete();
    }//communicatesDelete

    /**
     * Both the HUD and the achievements screen show player stats, so both refresh.
     */
    public static void refreshUiPlayerStatus() {
        mainScreen.refreshUiPlayerStatus();
        achievementsScreen.refreshUiPlayerStatus();
    }//refreshUiPlayerStatus

    public static void displayNotAvailableInCombat() {
        mainScreen.displayNotAvailableInCombat();
    }//displayNotAvailableInCombat

    public static void displayBackpackTooHeavy() {
        mainScreen.displayBackpackTooHeavy();
    }//displayBackpackTooHeavy

    /**
     * Skills is hidden before perks opens, and hidePerksScreen reverses this, so only one of the
     * two is up at a time.
     */
    public static void showPerks(int _statId) {
        skillsScreen.hide();
        perksScreen.show(_statId);
    }//showPerks

    public static void printCommunicateDmg(OnMapCharacter _target, OnMapCharacter _attacker, int _dmg, boolean _isCritical) {
        mainScreen.printCommunicateDmg(_target, _attacker, _dmg, _isCritical);
    }//printCommunicateDmg

    public static boolean isEquipmentUp() {
        return equipmentScreen.isUp();
    }

    public static boolean isSettingsUp() {
        return settingsScreen.isUp();
    }

    public static boolean isSkillScreenUp() {
        return skillsScreen.isUp();
    }

    public static boolean isAchievementScreenUp() {
        return achievementsScreen.isUp();
    }

    public static boolean isTradeScreenUp() {
        return tradeScreen.isUp();
    }

    public static boolean isDesktopExitUp() {
        return desktopExit.isUp();
    }

    public static boolean isHappyEndingUp() {
        return happyEndingScreen.isUp();
    }


    public static boolean isPerksScreenUp() {
        return perksScreen.isUp();
    }

    public static void hideSettingsScreen() {
        settingsScreen.hide();
    }

    public static void hideEquipmentScreen() {
        equipmentScreen.hide();
    }

    public static void hideSkillScreen() {
        skillsScreen.hide();
    }

    public static void hideAchievementScreen() {
        achievementsScreen.hide();
    }

    public static void hideTradeScreen() {
        tradeScreen.hide();
    }

    public static void hideDesktopExit() {
        desktopExit.hide();
    }

    public static void hidePerksScreen() {
        perksScreen.hide();
        skillsScreen.show();
    }

    public static void hideHappyEnding() {
        happyEndingScreen.hide();
    }
}//class

/*
 * Runs the main in-game HUD, building and owning the attack queue, status bars, menu buttons,
 * settings and achievements buttons, and a printer for combat messages. Most public methods
 * delegate to one of these widgets. The constructor caches text positions computed from font
 * metrics, and the stage/act label must be recomputed when its text changes width. Two countdown
 * timers drive short centred notices in drawTopCommunicates, which must be called every frame for
 * them to expire. On non-desktop builds, showing or hiding the queue slides the status bars and
 * two buttons by the queue background height, and isDownAlready ensures each slide happens once.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.EnemyOnMap;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.View.Ui.Achievements.AchievementsButton;
import com.obrolio.dungeoncrawler.View.Ui.Settings.SettingsButton;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

public class MainScreen {
    /**
     * Both timers count seconds remaining; a positive value means the notice is drawn, and they
     * default to zero, so nothing shows until a display method sets them.
     */
    private float backpackTooHeavyTimer;
    private float notAvailableTimer;
    private SkillButtonBox skillButtonBox;
    private AttackQueueDrawer attackQueueDrawer;
    private StatusBarBox statusBarsBox;
    private MenuButtonBox menuButtonsBox;
    private SettingsButton settingsButton;
    private CommunicatePrinter communicatePrinter;
    private AchievementsButton achievementsButton;

    /**
     * True while the non-desktop widgets are shifted down for the queue, so that repeated show or
     * hide calls do not move them twice.
     */
    private boolean isDownAlready;

    private float stageTextX;
    private float stageTextY;
    private float androidTextX;
    private float androidTextY;
    private float notAvailableX;
    private float notAvailableY;

    private float backpackTooHeavyX;
    private float backpackTooHeavyY;
    private float bossX;
    private float bossY;
    private float bossStateTimer;

    public MainScreen(Stage stage) {
        attackQueueDrawer = new AttackQueueDrawer(stage);
        statusBarsBox = new StatusBarBox(stage);
        menuButtonsBox = new MenuButtonBox(stage);
        settingsButton = new SettingsButton(stage);
        achievementsButton = new AchievementsButton(stage);
        communicatePrinter = new CommunicatePrinter();
        isDownAlready = false;

        // The label reads "STAGE - ACT" and is centred on the skill screen's available-points
        // centre x; its width changes with the numbers, which is why refreshStage and
        // refreshStageTextPos recompute x.
        stageTextX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(ModelMaster.getSTAGE()) + " - " + Integer.toString(ModelMaster.getACT())) / 2f;
        stageTextY = ViewConfigUi.getStageTextY();

        androidTextX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getAdText()) / 2f;
        // Vertically centres the ad text within the ad strip's height.
        androidTextY = ViewConfigUi.getMain_adHeight() / 2f + FontManager.getTextHeight(FontManager.getSkillSmall(), "0") / 2f;

        // Both notices are centred on the whole screen, so when both are active they are drawn
        // over each other.
        notAvailableY = ViewConfigUi.h / 2f + FontManager.getTextHeight(FontManager.getSkillBig(), StringManager.getNotAvailableInCombat()) / 2f;
        notAvailableX = ViewConfigUi.w / 2f - FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getNotAvailableInCombat()) / 2f;

        backpackTooHeavyY = ViewConfigUi.h / 2f + FontManager.getTextHeight(FontManager.getSkillBig(), StringManager.getBackpackTooHeavy()) / 2f;
        backpackTooHeavyX = ViewConfigUi.w / 2f - FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getBackpackTooHeavy()) / 2f;

        bossX = ViewConfigUi.w / 2f - FontManager.getTextWidth(FontManager.getRedSettingsFont(), "Boss") / 2f;
        bossY = stageTextY - FontManager.getTextHeight(FontManager.getRedSettingsFont(), "0") * 2f;

        bossStateTimer = 0;
    }

    public void refreshStageTextPos() {
        // Unlike refreshStage, this also re-reads the y position from the config.
        stageTextX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(ModelMaster.getSTAGE()) + " - " + Integer.toString(ModelMaster.getACT())) / 2f;
        stageTextY = ViewConfigUi.getStageTextY();
    }

    public void drawCommunicates(SpriteBatch batch) {
        communicatePrinter.draw(batch);
    }

    public void clearCommunicates() {
        communicatePrinter.printClearRoom();
    }

    public void achievementFlashingOn() {
        // A repeat count of -1 loops forever, fading out over 0.5s and back in over 0.5s for a 1s
        // cycle, and it runs until achievementFlashingOff.
        achievementsButton.addAction(Actions.repeat(-1, Actions.sequence(
                Actions.fadeOut(0.5f), Actions.fadeIn(0.5f)))
        );
    }

    public void achievementFlashingOff() {
        // clearActions removes every action on the button, including any queue slide started by
        // showQueue or hideQueue that is still running.
        achievementsButton.clearActions();
    }

    public void printCommunicateDmgGet(EnemyOnMap enemyOnMap, int damage, boolean wasCritical) {
        // The crit flag only chooses which printer message is used, and the same enemy name and
        // damage are passed either way.
        if (wasCritical) {
            communicatePrinter.printDmgGetCrit(enemyOnMap.getName(), damage);
        } else {
            communicatePrinter.printDmgGet(enemyOnMap.getName(), damage);
        }
    }

    public void printCommunicateDmgDealt(EnemyOnMap enemyOnMap, int damage, boolean wasCritical) {
        if (wasCritical) {
            communicatePrinter.printDmgDealedCrit(enemyOnMap.getName(), damage);
        } else {
            communicatePrinter.printDmgDealed(enemyOnMap.getName(), damage);
        }
    }

    public void draw(SpriteBatch batch) {
        // Status bars are skipped while the end screen is up so they do not draw over it.
        if (!UiMaster.isEndScreenUp()) {
            statusBarsBox.draw(batch);
        }
        // Desktop shows the stage/act label; other platforms instead show the ad text, and only
        // when the platform bridge reports no internet connection.
        if (ViewConfigUi.isDesktop) {
            FontManager.getSkillSmall().draw(batch, ModelMaster.getSTAGE() + " - " + ModelMaster.getACT(), stageTextX, stageTextY);
        } else {

            if (!DungeonCrawler.androidCommunication.checkInternetConnection()) {
                FontManager.getSkillSmall().draw(batch, StringManager.getAdText(), androidTextX, androidTextY);
            }
        }

    }

    public void printHealCommunicate(int healAmount) {
        communicatePrinter.printHealCommunicate(healAmount);
    }

    public boolean tap(float clickX, float clickY) {
        // The widgets are tried in this order and short-circuit, so the first one to claim the
        // click stops the rest; menu buttons are only offered the click when the map allows
        // equipment changes, and otherwise the click falls through as false.
        return settingsButton.tap(clickX, clickY)
                || achievementsButton.tap(clickX, clickY)
                || attackQueueDrawer.tap(clickX, clickY)
                || statusBarsBox.tap(clickX, clickY)
                || (MapHandler.isEqChangePossible() && menuButtonsBox.tap(clickX, clickY));
    }

    public void hideQueue() {
        // The guard makes hideQueue a no-op when the queue is already hidden, so the widgets are
        // never slid up without a matching slide down.
        if (attackQueueDrawer.isUp()) {
            attackQueueDrawer.hide();
            if (!ViewConfigUi.isDesktop && isDownAlready) {
                statusBarsBox.moveUp();
                // Moves up by exactly the queue background height over 0.2s, undoing the equal
                // move down in showQueue.
                settingsButton.addAction(Actions.moveBy(0, ViewConfigUi.getMain_queueBgH(), 0.2f));
                achievementsButton.addAction(Actions.moveBy(0, ViewConfigUi.getMain_queueBgH(), 0.2f));
                isDownAlready = false;
            }
        }
    }

    public void communicatesDelete() {
        communicatePrinter.deleteCommunicates();
    }

    public void initQueue(Array<OnMapCharacter> mapCharactersArray) {
        attackQueueDrawer.init(mapCharactersArray);
    }

    public void showQueue() {
        if (!attackQueueDrawer.isUp()) {
            attackQueueDrawer.show();
            // Slides down only once; isDownAlready blocks a second shift if the queue is reshown
            // after a desktop/non-desktop check or a hide that did not move anything.
            if (!ViewConfigUi.isDesktop && !isDownAlready) {
                statusBarsBox.moveDown();
                settingsButton.addAction(Actions.moveBy(0, -ViewConfigUi.getMain_queueBgH(), 0.2f));
                achievementsButton.addAction(Actions.moveBy(0, -ViewConfigUi.getMain_queueBgH(), 0.2f));
                isDownAlready = true;
            }
        }
    }

    public void displayNotAvailableInCombat() {
        // Shows the notice for about one second of frame time, for example roughly 60 frames at 60
        // fps.
        notAvailableTimer = 1f;
    }

    public void refreshQueue() {
        attackQueueDrawer.refreshQueue();
    }

    public void roomChanged() {
        // On a room change, the queue is reset and old combat messages are cleared together.
        attackQueueDrawer.roomChanged();
        communicatePrinter.deleteCommunicates();
    }

    public void characterKilledQueue(OnMapCharacter character) {
        attackQueueDrawer.characterKilledQueue(character);
    }

    public void moveQueue() {
        attackQueueDrawer.moveQueue();
    }

    public void refreshUiPlayerStatus() {
        statusBarsBox.refreshUiPlayerStatus();
    }

    public void printCommunicateDmg(OnMapCharacter target, OnMapCharacter attacker, int dmg, boolean isCrit) {
        communicatePrinter.printDmg(target, attacker, dmg, isCrit);
    }

    public void refreshStage() {
        // Recomputes only x, for when the stage or act numbers change the label's width but not
        // its row.
        stageTextX = ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(), Integer.toString(ModelMaster.getSTAGE()) + " - " + Integer.toString(ModelMaster.getACT())) / 2f;
    }

    public void refreshSkillsTextPos() {
    }

    public void displayBackpackTooHeavy() {
        backpackTooHeavyTimer = 1f;
    }

    public void settingsButtonAlpha50() {
        // Sets alpha directly on the actor's colour, and it stays at half until the matching
        // Alpha100 method restores it.
        settingsButton.getColor().a = 0.5f;
    }

    public void achievementsButtonAlpha50() {
        achievementsButton.getColor().a = 0.5f;
    }

    public void skillsButtonAlpha50() {
        menuButtonsBox.getSkillsButton().getColor().a = 0.5f;
    }

    public void equipmentButtonAlpha50() {
        menuButtonsBox.getEquipmentButton().getColor().a = 0.5f;

    }

    public void settingsButtonAlpha100() {
        settingsButton.getColor().a = 1f;
    }

    public void achievementsButtonAlpha100() {
        achievementsButton.getColor().a = 1f;
    }

    public void skillsButtonAlpha100() {
        menuButtonsBox.getSkillsButton().getColor().a = 1f;
    }

    public void equipmentButtonAlpha100() {
        menuButtonsBox.getEquipmentButton().getColor().a = 1f;

    }

    public void drawTopCommunicates(SpriteBatch batch) {
        if(notAvailableTimer>0){
            // Each call subtracts the last frame's duration before drawing, so the final frame
            // still draws even if the timer drops below zero, and the notice stops on the
            // following call.
            notAvailableTimer-=Gdx.graphics.getDeltaTime();
            FontManager.getSkillBig().draw(batch,StringManager.getNotAvailableInCombat(),notAvailableX,notAvailableY);
        }
        if(backpackTooHeavyTimer>0){
            backpackTooHeavyTimer-=Gdx.graphics.getDeltaTime();
            FontManager.getSkillBig().draw(batch,StringManager.getBackpackTooHeavy(),backpackTooHeavyX,backpackTooHeavyY);
        }

    }
}

/*
 * Shows the turn order as seven icon slots over a background image that slides in and out. init
 * fills slots 1 to 6 from the first six turn-queue entries, and slot 0 starts empty. moveQueue
 * steps every slot one position forward and refills the slot that wraps to the end with the sixth
 * queued character, using lastPosIndex to find it. show and hide slide the border and the slots
 * vertically, in a direction chosen by isDesktop, and isUp stops either from running twice in a
 * row.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

final class AttackQueueDrawer {

    private Image border;
    private AttackQueuePosition[] attackQueuePositions;
    private OnMapCharacter[] queue;
    private boolean isUp = false;
    /**
     * Array index of the slot now at display position 6, the end of the strip. It starts at 6
     * because slot i begins at position i.
     */
    private int lastPosIndex = 6;

    AttackQueueDrawer(Stage stage) {
        border = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.QUEUE_BG));
        border.setSize(ViewConfigUi.getMain_queueBgW(), ViewConfigUi.getMain_queueBgH());
        stage.addActor(border);
        // Position 0 holds whichever entry last moved off position 1; positions 1 to 6 show the
        // coming turns.
        attackQueuePositions = new AttackQueuePosition[7];
        for (int i = 0; i < attackQueuePositions.length; i++) {
            attackQueuePositions[i] = new AttackQueuePosition(TextureManagerUi.getUiTextures().get(TextureCodes.BLACK_COLOR),
                    i);
            stage.addActor(attackQueuePositions[i]);
        }
        // The border starts one background height off its resting spot (below on desktop, above
        // otherwise) so that show can slide it in.
        if (ViewConfigUi.isDesktop) {
            border.setPosition(ViewConfigUi.getMain_queueBgX(), ViewConfigUi.getMain_queueBgY() - ViewConfigUi.getMain_queueBgH());
        } else {
            border.setPosition(ViewConfigUi.getMain_queueBgX(), ViewConfigUi.getMain_queueBgY() + ViewConfigUi.getMain_queueBgH());
        }

        // init reads indices 0 to 5, so the turn queue must already hold at least six entries, or
        // Array.get throws.
        init(MapHandler.getTurnQueue());
    }

    public void refreshQueue() {
        init(MapHandler.getTurnQueue());
    }

    public void roomChanged() {
        init(MapHandler.getTurnQueue());
    }

    /**
     * Taps outside the border return false so the caller can pass them on. Taps inside go to every
     * slot and always count as handled.
     */
    public boolean tap(float x, float y) {
        if (x > border.getX() && x < border.getX() + border.getWidth() &&
                y > border.getY() && y < border.getY() + border.getHeight()) {

        } else {
            return false;
        }
        for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
            attackQueuePosition.tap(x);
        }
        return true;
    }


    /**
     * Matches by reference. The slot is only dimmed and keeps its place until the queue moves or
     * is reinitialised.
     */
    void characterKilledQueue(OnMapCharacter character) {
        for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
            if (attackQueuePosition.getCharacter() == character) {
                attackQueuePosition.setKilled();
            }
        }
    }

    /**
     * Slot positions change only while the strip is up, but lastPosIndex still advances and a slot
     * is still refilled when it is hidden.
     */
    void moveQueue() {
        if (isUp) {
            for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
                attackQueuePosition.moveNext();
            }
        }
        lastPosIndex++;
        // Wraps 6 to 0. On the first move, slot 0, which moveNext just sent from position 0 to 6,
        // receives the sixth queued character.
        if (lastPosIndex > 6) {
            lastPosIndex = 0;
        }
        attackQueuePositions[lastPosIndex].setCharacter(MapHandler.getTurnQueue().get(5));
    }

    /**
     * Slots and border slide one background height back toward their starting side and then become
     * invisible. The early return stops repeated calls from stacking extra offsets.
     */
    public void hide() {
        if (!isUp) {
            return;
        }
        if (ViewConfigUi.isDesktop) {
            for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
                attackQueuePosition.hide();
            }
            border.addAction(Actions.sequence(Actions.moveBy(0,-ViewConfigUi.getMain_queueBgH(),
                    0.2f), Actions.hide()));
        } else {
            for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
                attackQueuePosition.hide();
            }
            border.addAction(Actions.sequence(Actions.moveBy(0,ViewConfigUi.getMain_queueBgH(),
                    0.2f), Actions.hide()));
        }
        isUp = false;
    }

    public boolean isUp() {
        return isUp;
    }

    /**
     * When the strip is up, slots are first renumbered so each array index equals its position.
     * Slot 0 keeps whatever character it had.
     */
    public void init(Array<OnMapCharacter> characterTurnQueue) {
        if (isUp) {
            resetPoses();
        }
        attackQueuePositions[1].setCharacter(characterTurnQueue.get(0));
        attackQueuePositions[2].setCharacter(characterTurnQueue.get(1));
        attackQueuePositions[3].setCharacter(characterTurnQueue.get(2));
        attackQueuePositions[4].setCharacter(characterTurnQueue.get(3));
        attackQueuePositions[5].setCharacter(characterTurnQueue.get(4));
        attackQueuePositions[6].setCharacter(characterTurnQueue.get(5));
    }

    /**
     * Also realigns lastPosIndex with the renumbered slots. Coordinates snap only in combat mode
     * (see resetPosition), and show does nothing here if the strip is already up.
     */
    public void resetPoses() {
        lastPosIndex = 6;
        for (int i = 0; i < attackQueuePositions.length; i++) {
            attackQueuePositions[i].resetPosition(i);
        }
        show();
    }

    /**
     * Desktop moves the border to its absolute rest position. Elsewhere it moves down by one
     * height from wherever it is, so it must sit exactly one height above rest, as left by the
     * constructor or hide.
     */
    public void show() {
        if (isUp) {
            return;
        }
        if (ViewConfigUi.isDesktop) {
            for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
                attackQueuePosition.setVisible(true);
                attackQueuePosition.show();
            }
            border.setVisible(true);
            border.addAction(Actions.moveTo(ViewConfigUi.getMain_queueBgX(), ViewConfigUi.getMain_queueBgY(),
                    0.2f));
        } else {
            for (AttackQueuePosition attackQueuePosition : attackQueuePositions) {
                attackQueuePosition.setVisible(true);
                attackQueuePosition.show();
            }
            border.setVisible(true);
            border.addAction(Actions.moveBy(0,-ViewConfigUi.getMain_queueBgH(),
                    0.2f));
        }
        isUp = true;
    }
}

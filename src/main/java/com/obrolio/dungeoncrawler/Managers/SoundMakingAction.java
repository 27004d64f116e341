/*
 * A scene2d action that plays one footstep sound, combat or normal as chosen by the constructor
 * flag, on its first act call and returns true at once so it finishes.
 */
package com.obrolio.dungeoncrawler.Managers;

import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

public final class SoundMakingAction extends ParallelAction {

    private boolean isCombat;
    private boolean isPlayed;

    public SoundMakingAction(boolean isCombat) {
        this.isCombat = isCombat;
        isPlayed = false;
    }

    @Override
    public boolean act(float delta) {
        if (!isPlayed) {
            if (isCombat) SoundManager.playStepCombatSound();
            else SoundManager.playStepNormalSound();
            isPlayed = true;
        }
        return true;
    }

}

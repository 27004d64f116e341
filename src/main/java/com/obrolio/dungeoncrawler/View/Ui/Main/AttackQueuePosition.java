/*
 * One slot of the turn-order strip: an image of a character's icon with a health bar, which keeps
 * a display position from 0 to 6 and maps it to screen coordinates. Positions 0 and 6 sit on row
 * queueTilesY[0] at x entries 0 and 4; positions 1 to 5 sit on row queueTilesY[1] at x entry
 * position-1. moveNext steps the slot one position toward the front, wrapping 0 to 6, and animates
 * the move. hide and show slide the slot vertically by one background height, and setKilled dims
 * the icon, which also suppresses the health bar.
 */
package com.obrolio.dungeoncrawler.View.Ui.Main;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.OnMapObjects.OnMapCharacter;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

final class AttackQueuePosition extends Image {

    /**
     * Display position 0 to 6, which is not the slot's array index in the drawer; the two drift
     * apart as moveNext rotates slots.
     */
    private int position;
    private OnMapCharacter character;

    /**
     * The health bar frame is 80% of the tile width and a tenth of that high; a 50-pixel tile
     * gives a 40 by 4 frame.
     */
    private float barBgW;
    private float barBgH;
    private TextureRegion bg;
    private TextureRegion barBg;
    private TextureRegion bar;

    AttackQueuePosition(TextureRegion tr, int position) {
        super(tr);
        this.position = position;
        // The slot starts one background height off its row (below on desktop, above otherwise),
        // matching the border's hidden offset so show can slide both in together.
        if (ViewConfigUi.isDesktop) {
            switch (this.position) {
                case 0: setPosition(ViewConfigUi.getMain_queueTilesX()[0], ViewConfigUi.getMain_queueTilesY()[0]
                        - ViewConfigUi.getMain_queueBgH());
                    break;
                case 6: setPosition(ViewConfigUi.getMain_queueTilesX()[4], ViewConfigUi.getMain_queueTilesY()[0]
                        - ViewConfigUi.getMain_queueBgH());
                    break;
                default: setPosition(ViewConfigUi.getMain_queueTilesX()[this.position-1], ViewConfigUi.getMain_queueTilesY()[1]
                        - ViewConfigUi.getMain_queueBgH());
                    break;
            }
        } else {
            switch (this.position) {
                case 0: setPosition(ViewConfigUi.getMain_queueTilesX()[0], ViewConfigUi.getMain_queueTilesY()[0]
                        + ViewConfigUi.getMain_queueBgH());
                    break;
                case 6: setPosition(ViewConfigUi.getMain_queueTilesX()[4], ViewConfigUi.getMain_queueTilesY()[0]
                        + ViewConfigUi.getMain_queueBgH());
                    break;
                default: setPosition(ViewConfigUi.getMain_queueTilesX()[this.position-1], ViewConfigUi.getMain_queueTilesY()[1]
                        + ViewConfigUi.getMain_queueBgH());
                    break;
            }
        }
        setSize(ViewConfigUi.getMain_queueTileSize(), ViewConfigUi.getMain_queueTileSize());
        // fillY scales the icon to the tile height while keeping its aspect ratio.
        setScaling(Scaling.fillY);
        setVisible(false);

        barBgW = this.getWidth() * 0.8f;
        barBgH = barBgW * 0.1f;
        this.barBg = TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_BG);
        this.bar = TextureManagerUi.getUiTextures().get(TextureCodes.STATUS_BAR_HP);
    }

    /**
     * Full alpha is restored so a slot dimmed by setKilled shows the new character normally and
     * draws its bar again.
     */
    void setCharacter(OnMapCharacter character) {
        this.character = character;
        this.setDrawable(character.getIcon());
        this.getColor().a = 1;
    }

    /**
     * Coordinates snap only in combat mode. Otherwise only the stored number changes, and the
     * actor stays put until the next moveNext.
     */
    void resetPosition(int position) {
        this.position = position;
        if (MapHandler.isCombatMode()) {
            if (ViewConfigUi.isDesktop) {
                switch (this.position) {
                    case 0: setPosition(ViewConfigUi.getMain_queueTilesX()[0], ViewConfigUi.getMain_queueTilesY()[0]);
                        break;
                    case 6: setPosition(ViewConfigUi.getMain_queueTilesX()[4], ViewConfigUi.getMain_queueTilesY()[0]);
                        break;
                    default: setPosition(ViewConfigUi.getMain_queueTilesX()[this.position-1], ViewConfigUi.getMain_queueTilesY()[1]);
                        break;
                }
            } else {
                switch (this.position) {
                    case 0: setPosition(ViewConfigUi.getMain_queueTilesX()[0], ViewConfigUi.getMain_queueTilesY()[0]);
                        break;
                    case 6: setPosition(ViewConfigUi.getMain_queueTilesX()[4], ViewConfigUi.getMain_queueTilesY()[0]);
                        break;
                    default: setPosition(ViewConfigUi.getMain_queueTilesX()[this.position-1], ViewConfigUi.getMain_queueTilesY()[1]);
                        break;
                }
            }
        }
    }

    /**
     * Moves one step toward the front, wrapping 0 to 6. A slot at position 1 goes to 0 (row
     * queueTilesY[0], x entry 0), and one at 0 goes to 6 (same row, x entry 4), so the slot
     * leaving the front reappears at the end to be refilled.
     */
    void moveNext() {
        position--;
        if (position < 0) {
            position = 6;
        }
        switch (this.position) {
            case 0: addAction(Actions.moveTo(ViewConfigUi.getMain_queueTilesX()[0], ViewConfigUi.getMain_queueTilesY()[0],
                    0.2f));
                break;
            case 6: addAction(Actions.moveTo(ViewConfigUi.getMain_queueTilesX()[4], ViewConfigUi.getMain_queueTilesY()[0],
                    0.2f));
                break;
            default: addAction(Actions.moveTo(ViewConfigUi.getMain_queueTilesX()[this.position-1], ViewConfigUi.getMain_queueTilesY()[1],
                    0.2f));
                break;
        }
    }

    public OnMapCharacter getCharacter() {
        return character;
    }

    /**
     * Any alpha below 1 also stops draw from rendering the health bar.
     */
    public void setKilled() {
        this.getColor().a = 0.3f;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Exact comparison with 1 works because this class only ever sets alpha to 1 or 0.3. The
        // bar width is hp/maxHp of barBgW, so 30 of 60 hp on a 40-pixel frame gives 20. The frame
        // is drawn after the bar, on top of it.
        if (character != null && this.getColor().a == 1) {
            batch.draw(bar, getX() + getWidth() * 0.1f, getY() + getWidth() * 0.8f,
                    (character.getHp() / ((float) character.getMaxHp())) * barBgW, barBgH);
            batch.draw(barBg, getX() + getWidth() * 0.1f, getY() + getWidth() * 0.8f,
                    barBgW, barBgH);
        }
    }

    /**
     * Slides the slot one background height in the same direction as the border and then hides it,
     * leaving the offset in place for show to undo.
     */
    public void hide() {
        if (ViewConfigUi.isDesktop) {
            addAction(Actions.sequence(Actions.moveBy(0,
                    - ViewConfigUi.getMain_queueBgH(), 0.2f), Actions.hide()));
        } else {
            addAction(Actions.sequence(Actions.moveBy(0,
                    + ViewConfigUi.getMain_queueBgH(), 0.2f), Actions.hide()));
        }
    }

    /**
     * getY is read at call time, so a slide still running is judged by where the slot is at that
     * moment. On desktop the slot moves up only if it is above queueTilesY[1]; elsewhere it moves
     * down only if it is below. Otherwise show just makes it visible.
     */
    public void show() {
        setVisible(true);
        if (ViewConfigUi.isDesktop) {
            if (this.getY() > ViewConfigUi.getMain_queueTilesY()[1]) {
                addAction(Actions.moveBy(0, ViewConfigUi.getMain_queueBgH(), 0.2f));
            }
        } else if (this.getY() < ViewConfigUi.getMain_queueTilesY()[1]) {
            addAction(Actions.moveBy(0, -ViewConfigUi.getMain_queueBgH(), 0.2f));
        }
    }

    public void tap(float x) {
        if (x > this.getX() && x < this.getX() + this.getWidth()) {

        }
    }
}

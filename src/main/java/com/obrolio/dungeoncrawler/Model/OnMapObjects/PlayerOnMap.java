/*
 * Player's on-map character, built on OnMapCharacter and fed from PlayerStatus for hp, range,
 * damage, attack type and speed-based action points. It carries a point light tied to its physics
 * body. An isMoveDone flag limits the player to one move or attack per turn until nextTurnInit
 * clears it. Outside combat, reachable tiles come from a wide flood fill over walkable tiles
 * instead of the inherited move-range search. Moving keeps MapHandler's walkable grid in step, so
 * the player's own tile counts as blocked.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.Maps.WalkPathPos;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class PlayerOnMap extends OnMapCharacter {

    private boolean isMoveDone;

    public PlayerOnMap(World world, int posX, int posY, RayHandler rayHandler){
        super(world, posX, posY);
        isPlayer = true;
        isMoveDone = false;
        hp = PlayerStatus.getHP();
        maxHp = PlayerStatus.getMaxHP();
        moveRange = PlayerStatus.getMoveRange();
        attackType = PlayerStatus.getAttackType();
        dmg = PlayerStatus.getDmg();
        // Action points are speed times 100, so a speed of 3 gives 300 for both the current and
        // the initial value.
        this.ap = PlayerStatus.getSpeed()*100;
        this.initAp = PlayerStatus.getSpeed()*100;

        // The animation index is the selected player, so each selectable character has its own
        // idle and walk frames and its own light colour.
        idleAnimation = TextureManagerGame.getPlayerIdleAnimation()[Settings.getPlayerSelected()];
        walkAnimation = TextureManagerGame.getPlayerWalkAnimation()[Settings.getPlayerSelected()];
        projectile = PlayerStatus.getProjectileAnimation();


        characterImage = new Image(idleAnimation.getKeyFrame(0));
        // Raised 8 above the tile position and sized 16x32, so the sprite is twice as tall as it
        // is wide.
        characterImage.setPosition(ViewConfigGame.getTextureMapPosX()[posX],ViewConfigGame.getTextureMapPosY()[posY]+8);
        characterImage.setSize(16,32);

        pointLight = new PointLight(rayHandler, 50, ViewConfigGame.LIGHT_PLAYER_COLOR[Settings.getPlayerSelected()], ViewConfigGame.LIGHT_PLAYER_DISTANCE, ViewConfigGame.getBodyMapPosX()[this.posX] + 8f, ViewConfigGame.getBodyMapPosY()[this.posY] + 8f);
        pointLight.setSoftnessLength(ViewConfigGame.LIGHT_PLAYER_SOFT);
        // Attaching the light to the body makes it follow the body instead of staying at the
        // coordinates given here.
        pointLight.attachToBody(body);
    }

    @Override
    public void getMovePossibility(){
        // Outside combat the range is fixed at 30 steps, whatever moveRange says.
        if(MapHandler.isCombatMode()) super.getMovePossibility();
        else getMovePossibilityNoCombat(30);
    }

    public void resetLights(RayHandler rayHandler){
        // Builds a fresh light on the given RayHandler with the same settings as the constructor,
        // then attaches it to the body again.
        pointLight = new PointLight(rayHandler, 50, ViewConfigGame.LIGHT_PLAYER_COLOR[Settings.getPlayerSelected()], ViewConfigGame.LIGHT_PLAYER_DISTANCE, ViewConfigGame.getBodyMapPosX()[this.posX] + 8f, ViewConfigGame.getBodyMapPosY()[this.posY] + 8f);
        pointLight.setSoftnessLength(ViewConfigGame.LIGHT_PLAYER_SOFT);
        pointLight.attachToBody(body);
    }

    public void setPosition(int posX, int posY){
        actionTime = 0;
        movingTime = 0;
        characterImage.clearActions();
        // The old tile must be freed before posX/posY change; afterwards its coordinates are gone,
        // and the tile would stay blocked.
        MapHandler.getWalkableArray()[this.posX][this.posY] = true;
        this.posX = posX;
        this.posY = posY;
        // The image glides to the new tile through a scene2d action, while the logical position
        // changes at once.
        characterImage.addAction(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX],ViewConfigGame.getTextureMapPosY()[posY]+8));
        MapHandler.getWalkableArray()[this.posX][this.posY] = false;
    }

    // spreads step by step from the player's tile over walkable tiles, up to range steps
    public void getMovePossibilityNoCombat(int range){
        Array<WalkPathPos> tmpWalkPathPoses = new Array<>();
        walkPathPoses.clear();

        // A fresh grid the size of the walkable grid is built on each call; non-walkable tiles
        // start as covered, so the spread can never enter them.
        walkCoverageArray = new boolean[MapHandler.getWalkableArray().length][MapHandler.getWalkableArray()[0].length];

        for (int i = 0; i < walkCoverageArray.length; i++) {
            for (int j = 0; j < walkCoverageArray[0].length; j++) {
                walkCoverageArray[i][j] = !MapHandler.getWalkableArray()[i][j];
            }
        }

        // The four direct neighbours form the first ring with step 0 and no parent. Later rings
        // link to their parent WalkPathPos so a path can be traced back.
        if(MapHandler.getWalkableArray()[this.posX - 1][this.posY] && !walkCoverageArray[this.posX - 1][this.posY]) {
            walkPathPoses.add(new WalkPathPos(this.posX - 1, this.posY,0));
            walkCoverageArray[this.posX - 1][this.posY] = true;
        }
        if(MapHandler.getWalkableArray()[this.posX + 1][this.posY] && !walkCoverageArray[this.posX + 1][this.posY]) {
            walkPathPoses.add(new WalkPathPos(this.posX + 1,this.posY,0));
            walkCoverageArray[this.posX + 1][this.posY] = true;
        }
        if(MapHandler.getWalkableArray()[this.posX][this.posY - 1] && !walkCoverageArray[this.posX][this.posY - 1]) {
            walkPathPoses.add(new WalkPathPos(this.posX,this.posY - 1,0));
            walkCoverageArray[this.posX][this.posY - 1] = true;
        }
        if(MapHandler.getWalkableArray()[this.posX][this.posY + 1] && !walkCoverageArray[this.posX][this.posY + 1]) {
            walkPathPoses.add(new WalkPathPos(this.posX,this.posY + 1,0));
            walkCoverageArray[this.posX][this.posY + 1] = true;
        }

        // Runs range-1 more rounds; with range 30, rounds i = 0..28 add steps 1..29. Within a
        // round, list entries whose index is below i-1 are not expanded.
        for (int i = 0; i < range-1; i++) {
            tmpWalkPathPoses.clear();
            for (int j = 0; j < walkPathPoses.size; j++) {
                WalkPathPos walkPos = walkPathPoses.get(j);
                if(j >= i-1) {
                    if (MapHandler.getWalkableArray()[walkPos.getX() - 1][walkPos.getY()] && !walkCoverageArray[walkPos.getX() - 1][walkPos.getY()]) {
                        tmpWalkPathPoses.add(new WalkPathPos(walkPos, walkPos.getX() - 1, walkPos.getY(), i + 1));
                        walkCoverageArray[walkPos.getX() - 1][walkPos.getY()] = true;
                    }
                    if (MapHandler.getWalkableArray()[walkPos.getX() + 1][walkPos.getY()] && !walkCoverageArray[walkPos.getX() + 1][walkPos.getY()]) {
                        tmpWalkPathPoses.add(new WalkPathPos(walkPos, walkPos.getX() + 1, walkPos.getY(), i + 1));
                        walkCoverageArray[walkPos.getX() + 1][walkPos.getY()] = true;
                    }
                    if (MapHandler.getWalkableArray()[walkPos.getX()][walkPos.getY() - 1] && !walkCoverageArray[walkPos.getX()][walkPos.getY() - 1]) {
                        tmpWalkPathPoses.add(new WalkPathPos(walkPos, walkPos.getX(), walkPos.getY() - 1, i + 1));
                        walkCoverageArray[walkPos.getX()][walkPos.getY() - 1] = true;
                    }
                    if (MapHandler.getWalkableArray()[walkPos.getX()][walkPos.getY() + 1] && !walkCoverageArray[walkPos.getX()][walkPos.getY() + 1]) {
                        tmpWalkPathPoses.add(new WalkPathPos(walkPos, walkPos.getX(), walkPos.getY() + 1, i + 1));
                        walkCoverageArray[walkPos.getX()][walkPos.getY() + 1] = true;
                    }
                }
            }
            // New positions are gathered in a temporary list and appended only after the round.
            // This keeps them from being expanded in the same round, so each round adds exactly
            // one step.
            for (WalkPathPos walkPathPos : tmpWalkPathPoses) {
                walkPathPoses.add(walkPathPos);
            }
        }
    }

    public void skipTurn(){
        actionTime += 0.2f;
    }

    public boolean shouldDrawMoveCoverage(){
        // Reduces to movingTime > 0 || !isMoveDone: coverage shows while a move animation runs or
        // while the turn's move is still unused.
        return movingTime > 0 || (movingTime <= 0 && !isMoveDone);
    }

    @Override
    public boolean isMovePossibleYet() {
        // Adds the one-move-per-turn limit on top of the inherited timing check.
        return super.isMovePossibleYet() && !isMoveDone;
    }

    @Override
    public boolean moveTo(int coordX, int coordY){
        // The flag is set only when the inherited move succeeds, so a rejected target leaves the
        // move available.
        if (super.moveTo(coordX,coordY)) {
            isMoveDone = true;
            return true;
        }
        else return false;
    }

    @Override
    int getArmor() {
        // Read from PlayerStatus on every call, so armor changes apply without calling refresh.
        return PlayerStatus.getArmor();
    }

    public void refresh() {
        // Re-reads the stats that equipment can change; hp and maxHp are left as they are.
        moveRange = PlayerStatus.getMoveRange();
        dmg = PlayerStatus.getDmg();
        attackType = PlayerStatus.getAttackType();
        projectile = PlayerStatus.getProjectileAnimation();
        this.ap = PlayerStatus.getSpeed()*100;
        this.initAp = PlayerStatus.getSpeed()*100;
    }

    public void nextTurnInit(){
        isMoveDone = false;
    }

    @Override
    void attack(OnMapCharacter enemyOnMap){
        super.attack(enemyOnMap);
        // A magicka weapon also triggers an area attack centred on the target's tile, with
        // strength taken from the player's INT.
        if(attackType == ItemCodes.WEAPON_TYPE_MAGICKA){
            MapHandler.aoeAttack(enemyOnMap.getPosX(),enemyOnMap.getPosY(), PlayerStatus.getINT());
        }
        // Any attack uses up the turn's move as well, so the player cannot attack and then move.
        isMoveDone = true;
    }

    @Override
    public void destroy(){
        // The light is released before the inherited teardown runs.
        pointLight.dispose();
        super.destroy();
    }

    public boolean isMoveDone() {
        return isMoveDone;
    }
}

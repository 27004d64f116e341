/*
 * Shared behaviour for characters on the tile map: each owns a kinematic Box2D body and a scene2d
 * Image, and keeps its tile position in the walkable grid held by MapHandler. getMovePossibility
 * floods outward from the current tile to build the reachable tiles and register attack spots with
 * MapHandler. moveTo replays the chosen tile's predecessor chain as a sequence of image moves,
 * while setAttack, setAttackMele or setItemPick queue an action on a timer. Each frame draw drains
 * that timer; when it runs out the queued attack or pickup is resolved and MapHandler.nextTurn is
 * called, though a player that has finished walking may instead switch rooms. The character marks
 * its own tile unwalkable while standing on it and frees it when it moves away or is destroyed.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import box2dLight.PointLight;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.SoundMakingAction;
import com.obrolio.dungeoncrawler.Managers.SoundManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.MapAnimations.MapAnimationHandler;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.Maps.WalkPathPos;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Base character on map class
 */
public abstract class OnMapCharacter implements Fireable {
    /**
     * Scene2d image drawn each frame; its position drives the physics body, and its pending
     * actions count toward the busy check in isMovePossibleYet.
     */
    protected Image characterImage;
    protected int hp;
    protected int maxHp;
    protected int dmg;
    protected int armor;
    protected int moveRange;
    protected int attackRange;
    protected PointLight pointLight;

    protected boolean isFlipped = false; //false - looking right, true - looking left

    /**
     * Seconds left of the queued action; draw counts it down and, once it reaches zero or below,
     * resolves the attack or item pickup and ends the turn.
     */
    protected float actionTime = 0f;
    /**
     * Seconds of walk animation still running; while above zero the walk animation is shown, and
     * draw only decrements it while actionTime is also positive.
     */
    protected float movingTime = 0f;
    protected int posX;
    protected int posY;

    protected boolean isPlayer;
    protected float initiative;
    protected float ap; //action points, for longer moves;
    protected float initAp;

    /**
     * Tiles reached by getMovePossibility, each linked to the step it came from and tagged with
     * its step index, starting at 0 for the first ring.
     */
    protected Array<WalkPathPos> walkPathPoses;
    /**
     * Same size as the walkable grid; true means the tile was blocked when the flood started or
     * has already been reached, so it is not expanded again. Null until getMovePossibility first
     * runs.
     */
    protected boolean[][] walkCoverageArray;

    private World world;
    /**
     * Kinematic body moved by hand each frame to follow the image, not by the physics simulation.
     */
    protected Body body;

    /**
     * Total seconds drawn so far, used to pick animation key frames.
     */
    private float stateTime;

    /**
     * Set by the setAttackPossible overloads; attackPosX and attackPosY only change through the
     * overload that takes coordinates.
     */
    private boolean isAttackPossible = false;
    private int attackPosX, attackPosY;
    /**
     * Tiles from which this character can be hit, appended one at a time and emptied only by
     * clearAttackPoses.
     */
    protected Array<WalkPathPos> attackPoses;
    protected int attackType; //100 = melee, 200 = range, 300 = magic
    /**
     * Target of a queued attack; draw hits it once actionTime runs out and then sets it back to
     * null.
     */
    protected OnMapCharacter attackTarget;
    /**
     * Item of a queued pickup; draw hands it to MapHandler once actionTime runs out and then sets
     * it back to null.
     */
    private ItemOnMap itemPickTarget;
    protected Animation<SpriteDrawable> walkAnimation;
    protected Animation<SpriteDrawable> idleAnimation;
    protected Animation<SpriteDrawable> projectile;

    /**
     * Steps of the last move in walking order, first step to destination; drawn while movingTime
     * is positive.
     */
    protected Array<WalkPathPos> walkPath;

    /**
     * Bosses are drawn 8 units further left, so their move and attack animations return to a
     * shifted x position.
     */
    protected boolean isBoss = false;

    /**
     * Fetched once at construction, so ModelMaster must have its animation handler ready before
     * any character is created.
     */
    private MapAnimationHandler mapAnimationHandler = ModelMaster.getMapAnimationHandler();

    /**
     * Requires MapHandler's walkable grid and ViewConfigGame's position tables to exist already.
     */
    public OnMapCharacter(World world, int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
        // Reserves the spawn tile so no other character can walk onto it.
        MapHandler.getWalkableArray()[posX][posY] = false;
        walkPathPoses = new Array<>();
        this.world = world;
        stateTime = 0;

        // First we create a body definition
        BodyDef bodyDef = new BodyDef();
        // Kinematic body, moved manually along with the character image
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        // Set our body's starting position in the world
        bodyDef.position.set(ViewConfigGame.getBodyMapPosX()[posX],ViewConfigGame.getBodyMapPosY()[posY]);

        // Create our body in the world using our body definition
        body = world.createBody(bodyDef);

        // Create a circle shape and set its radius
        CircleShape circle = new CircleShape();
        circle.setRadius(5.3333335f);
        attackPoses = new Array<>();

        // Create a fixture definition
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.density = 0.8f;

        // Create our fixture and attach it to the body
        body.createFixture(fixtureDef);


        // Remember to dispose of any shapes after you're done with them!
        // BodyDef and FixtureDef don't need disposing, but shapes do.
        circle.dispose();
    }

    /**
     * Called once per frame; it both advances this character's action timer and draws it, so its
     * turn only moves on while it is being drawn.
     */
    public void draw(SpriteBatch batch) {
        stateTime += Gdx.graphics.getDeltaTime();
        /**Delayed action after some time*/
        if(actionTime > 0 && movingTime>0){
            // Walk time only counts down while an action is pending, so walking and the action
            // share the same clock.
            movingTime -= Gdx.graphics.getDeltaTime();
        }
        if (actionTime > 0) {
            boolean isFinal = false;
            /**switch away from current room if player reach end of it*/
            if (isPlayer && attackTarget == null && itemPickTarget==null && movingTime<=0) {
                actionTime = 0;
                if (posX == 2) {
                    isFinal = true;
                    MapHandler.switchRoom(GameCodes.DIRECTION_LEFT);
                } else if(posY == 2) {
                    isFinal = true;
                    MapHandler.switchRoom(GameCodes.DIRECTION_DOWN);
                } else if(posX == ViewConfigGame.getMapRoomSizeX()-3) {
                    isFinal = true;
                    MapHandler.switchRoom(GameCodes.DIRECTION_RIGHT);
                } else if(posY == ViewConfigGame.getMapRoomSizeY()-3) {
                    isFinal = true;
                    MapHandler.switchRoom(GameCodes.DIRECTION_UP);
                }

                // The exit to the next act only works once the boss is dead; reaching it does not
                // set isFinal, so the turn still ends below.
                if (MapHandler.getGoDeeperCoords() != null && !MapHandler.isBossAlive()) {
                    if (posX == MapHandler.getGoDeeperCoords()[0] && posY == MapHandler.getGoDeeperCoords()[1]) {
                        MapHandler.nextAct();
                    }
                }
            }
            // After a room switch the timer stays at zero and nextTurn is not called here.
            // Otherwise, in the player case above actionTime was just zeroed, so subtracting the
            // frame time makes it non-positive and the turn ends this same frame.
            if (!isFinal) {
                actionTime -= Gdx.graphics.getDeltaTime();
                if (actionTime <= 0) {
                    movingTime = 0;
                    // The attack runs while attackTarget still holds the target, because attack
                    // passes that field on to showProjectile.
                    if (attackTarget != null) {
                        attack(attackTarget);
                        attackTarget = null;

                    }
                    if (itemPickTarget != null) {
                        MapHandler.itemPicked(itemPickTarget);
                        itemPickTarget = null;

                    }
                    // Any action that finishes here, a plain walk included, hands the turn on.
                    MapHandler.nextTurn();

                }
            }
        }

        // Actions advance first, then the body and the frame follow the image's new position
        // before it is drawn.
        characterImage.act(Gdx.graphics.getDeltaTime());
        refreshBody();
        refreshTextures(stateTime);
        characterImage.draw(batch, 1f);
    }

    /**
     * Resets action points to a fifth of the starting value; with initAp 10 this gives 2, and each
     * apUp adds another 2.
     */
    public void clearAp() {
        ap = initAp / 5;
    }

    public void apUp() {
        ap += initAp * 0.2f;
    }

    public float getAp() {
        return ap;
    }

    /**
     * Shows the walk loop while movingTime is positive and the idle loop otherwise. A frame's
     * sprite keeps its flip state between calls, so it is flipped only when it disagrees with
     * isFlipped; flipping it every time would turn it back and forth each frame.
     */
    public void refreshTextures(float stateTime) {
        SpriteDrawable curretFrame;
        if (movingTime <= 0) {
            curretFrame = idleAnimation.getKeyFrame(stateTime, true);
            if (isFlipped) {
                if (!curretFrame.getSprite().isFlipX()) curretFrame.getSprite().flip(true, false);
            } else if (curretFrame.getSprite().isFlipX()) curretFrame.getSprite().flip(true, false);
            // The drawable is only replaced when the key frame changed.
            if (characterImage.getDrawable() != curretFrame)
                characterImage.setDrawable(curretFrame);
        } else {
            curretFrame = walkAnimation.getKeyFrame(stateTime, true);
            if (isFlipped) {
                if (!curretFrame.getSprite().isFlipX()) curretFrame.getSprite().flip(true, false);
            } else if (curretFrame.getSprite().isFlipX()) curretFrame.getSprite().flip(true, false);
            if (characterImage.getDrawable() != curretFrame)
                characterImage.setDrawable(curretFrame);

        }

    }

    /**
     * Busy while an action is timed or the image still runs actions, such as a walk sequence or an
     * attack bump, so the next order waits for both.
     */
    public boolean isMovePossibleYet() {
        if (actionTime <= 0 && characterImage.getActions().size == 0) {
            return true;
        } else {
            return false;
        }
    }

    public TextureRegionDrawable getIcon() {
        return TextureManagerUi.getQueueIcon(this);
    }


    /**
     * Changes only the flag; the stored coordinates and attackPoses stay as they are.
     */
    public void setAttackPossible(boolean isAttackPossible) {
        this.isAttackPossible = isAttackPossible;
    }

    public void setAttackPossible(boolean isAttackPossible, int posX, int posY) {
        this.isAttackPossible = isAttackPossible;
        attackPosX = posX;
        attackPosY = posY;
    }

    /**
     * Appends without checking for an earlier entry at the same tile.
     */
    public void setAttackPossible(boolean isAttackPossible, WalkPathPos walkPathPos) {
        this.isAttackPossible = isAttackPossible;
        attackPoses.add(walkPathPos);
    }

    public Array<WalkPathPos> getAttackPoses() {
        return attackPoses;
    }

    public boolean isAttackPossible() {
        return isAttackPossible;
    }

    /**
     * Matches by coordinates only, ignoring step index and predecessor; an empty list gives false.
     */
    public boolean isAttackPossible(WalkPathPos walkPathPos) {
        boolean isThere = false;
        for (WalkPathPos w : attackPoses) {
            if (walkPathPos.getX() == w.getX() && walkPathPos.getY() == w.getY()) {
                isThere = true;
            }
        }
        return isThere;
    }

    public int getAttackPosX() {
        return attackPosX;
    }

    public int getAttackPosY() {
        return attackPosY;
    }

    /**
     * Computes the reachable tiles within move range and marks the possible attack targets.
     */
    public void getMovePossibility() {
        // Breadth-first flood from the current tile, limited to moveRange steps. New tiles of each
        // ring are collected in temp and appended only after the ring is scanned, so a tile found
        // in this pass is not expanded until the next.
        Array<WalkPathPos> temp = new Array<>();
        walkPathPoses.clear();
        // Blocked tiles start out covered, and so does the character's own tile, which it keeps
        // unwalkable; isInRange therefore also answers true for blocked tiles.
        walkCoverageArray = new boolean[MapHandler.getWalkableArray().length][MapHandler.getWalkableArray()[0].length];
        for (int i = 0; i < walkCoverageArray.length; i++) {
            for (int j = 0; j < walkCoverageArray[0].length; j++) {
                walkCoverageArray[i][j] = !MapHandler.getWalkableArray()[i][j];
            }
        }

        // First ring, index 0, with no predecessor. Neighbour indices are read without bounds
        // checks, so the tile must not lie on the grid's outer edge. When a melee neighbour cannot
        // be entered and MapHandler.isPlayerHere is false for it, an entry for the character's own
        // tile is added and that neighbour is marked attackable from it, so a hit needs no move;
        // drawMovePossibility skips these own-tile entries.
        if (MapHandler.getWalkableArray()[posX - 1][posY] && !walkCoverageArray[posX - 1][posY]) {
            walkPathPoses.add(new WalkPathPos(posX - 1, posY, 0));
            walkCoverageArray[posX - 1][posY] = true;
        } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isPlayerHere(posX - 1, posY)) {
            walkPathPoses.add(new WalkPathPos(posX, posY, 0));
            MapHandler.setAttackPossible(posX - 1, posY, walkPathPoses.get(walkPathPoses.size - 1));
        }
        if (MapHandler.getWalkableArray()[posX + 1][posY] && !walkCoverageArray[posX + 1][posY]) {
            walkPathPoses.add(new WalkPathPos(posX + 1, posY, 0));
            walkCoverageArray[posX + 1][posY] = true;
        } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isPlayerHere(posX + 1, posY)) {
            walkPathPoses.add(new WalkPathPos(posX, posY, 0));
            MapHandler.setAttackPossible(posX + 1, posY, walkPathPoses.get(walkPathPoses.size - 1));
        }
        if (MapHandler.getWalkableArray()[posX][posY - 1] && !walkCoverageArray[posX][posY - 1]) {
            walkPathPoses.add(new WalkPathPos(posX, posY - 1, 0));
            walkCoverageArray[posX][posY - 1] = true;
        } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isPlayerHere(posX, posY - 1)) {
            walkPathPoses.add(new WalkPathPos(posX, posY, 0));
            MapHandler.setAttackPossible(posX, posY - 1, walkPathPoses.get(walkPathPoses.size - 1));
        }
        if (MapHandler.getWalkableArray()[posX][posY + 1] && !walkCoverageArray[posX][posY + 1]) {
            walkPathPoses.add(new WalkPathPos(posX, posY + 1, 0));
            walkCoverageArray[posX][posY + 1] = true;
        } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isPlayerHere(posX, posY + 1)) {
            walkPathPoses.add(new WalkPathPos(posX, posY, 0));
            MapHandler.setAttackPossible(posX, posY + 1, walkPathPoses.get(walkPathPoses.size - 1));
        }
        // Runs moveRange - 1 more rings; with moveRange 3 the first ring has index 0 and this loop
        // adds rings 1 and 2. With moveRange 1 it does not run at all.
        for (int i = 0; i < moveRange - 1; i++) {
            temp.clear();
            for (int j = 0; j < walkPathPoses.size; j++) {
                WalkPathPos pos = walkPathPoses.get(j);
                // Skips the first i list entries. Older entries still scanned find their
                // neighbours already covered, so they add no tiles, and the
                // MapHandler.isAttackPossible check keeps an attack spot from being registered
                // twice from the same tile.
                if (j > i - 1) {
                    if (MapHandler.getWalkableArray()[pos.getX() - 1][pos.getY()] && !walkCoverageArray[pos.getX() - 1][pos.getY()]) {
                        // Links the new tile to pos so moveTo can walk the chain back to the first
                        // step.
                        temp.add(new WalkPathPos(pos, pos.getX() - 1, pos.getY(), i + 1));
                        walkCoverageArray[pos.getX() - 1][pos.getY()] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX() - 1, pos.getY(), pos) && !MapHandler.isPlayerHere(pos.getX() - 1, pos.getY())) {
                        MapHandler.setAttackPossible(pos.getX() - 1, pos.getY(), pos);
                    }
                    if (MapHandler.getWalkableArray()[pos.getX() + 1][pos.getY()] && !walkCoverageArray[pos.getX() + 1][pos.getY()]) {
                        temp.add(new WalkPathPos(pos, pos.getX() + 1, pos.getY(), i + 1));
                        walkCoverageArray[pos.getX() + 1][pos.getY()] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX() + 1, pos.getY(), pos) && !MapHandler.isPlayerHere(pos.getX() + 1, pos.getY())) {
                        MapHandler.setAttackPossible(pos.getX() + 1, pos.getY(), pos);
                    }
                    if (MapHandler.getWalkableArray()[pos.getX()][pos.getY() - 1] && !walkCoverageArray[pos.getX()][pos.getY() - 1]) {
                        temp.add(new WalkPathPos(pos, pos.getX(), pos.getY() - 1, i + 1));
                        walkCoverageArray[pos.getX()][pos.getY() - 1] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX(), pos.getY() - 1, pos) && !MapHandler.isPlayerHere(pos.getX(), pos.getY() - 1)) {
                        MapHandler.setAttackPossible(pos.getX(), pos.getY() - 1, pos);
                    }
                    if (MapHandler.getWalkableArray()[pos.getX()][pos.getY() + 1] && !walkCoverageArray[pos.getX()][pos.getY() + 1]) {
                        temp.add(new WalkPathPos(pos, pos.getX(), pos.getY() + 1, i + 1));
                        walkCoverageArray[pos.getX()][pos.getY() + 1] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX(), pos.getY() + 1, pos) && !MapHandler.isPlayerHere(pos.getX(), pos.getY() + 1)) {
                        MapHandler.setAttackPossible(pos.getX(), pos.getY() + 1, pos);
                    }
                }
            }

            for (WalkPathPos pos : temp) {
                walkPathPoses.add(pos);
            }
        }


        // Tiles of the last ring were never expanded, so their four neighbours are checked for
        // melee attack spots here, without the walkable test the rings above use.
        for (WalkPathPos pos : walkPathPoses) {
            if (pos.getIndex() == moveRange - 1) {
                if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX() - 1, pos.getY(), pos) && !MapHandler.isPlayerHere(pos.getX() - 1, pos.getY())) {
                    MapHandler.setAttackPossible(pos.getX() - 1, pos.getY(), pos);
                }
                if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX() + 1, pos.getY(), pos) && !MapHandler.isPlayerHere(pos.getX() + 1, pos.getY())) {
                    MapHandler.setAttackPossible(pos.getX() + 1, pos.getY(), pos);
                }
                if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX(), pos.getY() - 1, pos) && !MapHandler.isPlayerHere(pos.getX(), pos.getY() - 1)) {
                    MapHandler.setAttackPossible(pos.getX(), pos.getY() - 1, pos);
                }
                if (attackType == ItemCodes.WEAPON_TYPE_MELE && !MapHandler.isAttackPossible(pos.getX(), pos.getY() + 1, pos) && !MapHandler.isPlayerHere(pos.getX(), pos.getY() + 1)) {
                    MapHandler.setAttackPossible(pos.getX(), pos.getY() + 1, pos);
                }
            }
        }
        // Ranged and magic attacks are registered only from the current tile, by distance, not
        // from the tiles the character could walk to.
        if (attackType != ItemCodes.WEAPON_TYPE_MELE) {
            MapHandler.setAttackPossibleDistance(posX, posY, attackRange);

        }

    }

    public void clearAttackPoses() {
        attackPoses.clear();
    }

    public boolean isInRange(int posX, int posY) {
        // Only valid after getMovePossibility has filled the array; before that it is null.
        if (walkCoverageArray[posX][posY]) {
            return true;
        } else {
            return false;
        }
    }
    ///////////////////////////////////////////////////////////////////////////COMBAT FUNCTIONS///////////////////////////////////////////////////////////////////////////


    void attack(OnMapCharacter enemy) {
        int correctDmg;
        boolean crit;
        // The critical chance comes from PlayerStatus whichever side attacks. nextFloat lies in
        // [0, 1), so a chance of 0 never crits and 1 always does.
        if(DungeonCrawler.random.nextFloat()<PlayerStatus.getCriticalChance()){
            crit = true;
        }else{
            crit =false;
        }
        // The cast truncates: a multiplier of 1.5 would turn dmg 7 into 10.5 and then 10.
        if(crit){
            correctDmg = (int) (dmg * GameCodes.CRITICAL_DMG_MULTIPLIER);
        }else{
            correctDmg = dmg;
        }
        // Damage lands at once; the animations and sounds below are only visual.
        enemy.getAttacked(this,correctDmg,crit);

        // Melee always bumps toward the target. A ranged or magic attack does so only at Manhattan
        // distance 1; at longer range setAttack already showed the projectile and played the sound
        // when the attack was queued.
        if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
            showAttackAnim(enemy);
            SoundManager.playSwordHitSound();
        } else if (Math.abs(posX - enemy.getPosX()) + Math.abs(posY - enemy.getPosY()) == 1) {
            switch (attackType) {
                case 300:
                    SoundManager.playFireballSound();
                    showAttackAnim(enemy);
                    break;
                case 200:
                    SoundManager.playArrowSound();
                    showAttackAnim(enemy);
                    break;
            }
            // Uses attackTarget, which draw still holds when it calls attack.
            MapHandler.showProjectile(this, attackTarget, projectile);
        }
        // Only damage dealt to non-player characters counts toward the damage achievement.
        if (!enemy.isPlayer) {
            PlayerStatus.dealDmgAchievement(correctDmg);
        }
    }

    /**
     * Moves the image a third of its width toward the target and back to its tile position.
     * Horizontal direction is tested first, so a diagonal target gets a sideways bump; a target on
     * the same tile adds no action.
     */
    void showAttackAnim(OnMapCharacter enemy) {
        if (!isBoss) {
            if (enemy.getPosX() > posX) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(characterImage.getWidth() / 3, 0, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            } else if (enemy.getPosX() < posX) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(-characterImage.getWidth() / 3, 0, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            } else if (enemy.getPosY() > posY) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(0, characterImage.getWidth() / 3, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            } else if (enemy.getPosY() < posY) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(0, -characterImage.getWidth() / 3, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            }
        } else {
            // Same bump, but the return point is shifted 8 units left to match where bosses are
            // drawn.
            if (enemy.getPosX() > posX) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(characterImage.getWidth() / 3, 0, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX] - 8f, ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            } else if (enemy.getPosX() < posX) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(-characterImage.getWidth() / 3, 0, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX] - 8f, ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            } else if (enemy.getPosY() > posY) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(0, characterImage.getWidth() / 3, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX] - 8f, ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            } else if (enemy.getPosY() < posY) {
                characterImage.addAction(Actions.sequence(Actions.moveBy(0, -characterImage.getWidth() / 3, GameCodes.ATTACK_ANIM_SPEED),
                        Actions.moveTo(ViewConfigGame.getTextureMapPosX()[posX] - 8f, ViewConfigGame.getTextureMapPosY()[posY] + 8f, GameCodes.ATTACK_ANIM_SPEED)));
            }
        }
    }

    /**
     * Armor is not subtracted here and hp may drop below zero; MapHandler.characterKilled is
     * called whenever hp is 0 or less after a hit.
     */
    public void getAttacked(OnMapCharacter attacker, int dmgTaken,boolean isCrit) {
        UiMaster.printCommunicateDmg(this, attacker, dmgTaken,isCrit);
        hp -= dmgTaken;
        if (hp <= 0) {
            MapHandler.characterKilled(this);
        }
    }

    /**
     * Adds to actionTime rather than replacing it. Adjacent targets cost ATTACK_SPEED. A ranged
     * target further away launches the projectile and sound now and waits for the flight: distance
     * 4 costs 4 × PROJECTILE_SPEED. A melee target further away gets no extra time.
     */
    public void setAttack(OnMapCharacter target) {
        attackTarget = target;
        if ((Math.abs(posX - target.getPosX()) == 1 && Math.abs(posY - target.getPosY()) == 0) || (Math.abs(posX - target.getPosX()) == 0 && Math.abs(posY - target.getPosY()) == 1)) {
            actionTime += GameCodes.ATTACK_SPEED;
        } else if (attackType != ItemCodes.WEAPON_TYPE_MELE) {
            MapHandler.showProjectile(this, attackTarget, projectile);
            actionTime += (Math.abs(posX - attackTarget.getPosX()) + Math.abs(posY - attackTarget.getPosY())) * GameCodes.PROJECTILE_SPEED;
            switch (attackType) {
                case 300:
                    SoundManager.playFireballSound();
                    break;
                case 200:
                    SoundManager.playArrowSound();
                    break;
            }
        }
    }
    public float getActionTime(){
        return actionTime;
    }

    /**
     * Unlike setAttack, this overwrites actionTime and does not check distance.
     */
    public void setAttackMele(OnMapCharacter target) {
        attackTarget = target;
        actionTime = GameCodes.ATTACK_SPEED;

    }

    /**
     * The pickup happens in draw once this short delay and any time already queued have run out.
     */
    public void setItemPick(ItemOnMap item) {
        itemPickTarget = item;
        actionTime += 0.08f;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    /**
     * While idle it shows every reachable tile except the character's own; while walking it shows
     * only the path being walked. Nothing is drawn while MapHandler has a next turn waiting.
     */
    public void drawMovePossibility(SpriteBatch batch) {
        if (movingTime <= 0) {
            if (!MapHandler.isIsNextTurnWaiting()) {
                for (WalkPathPos walkPathPos : walkPathPoses) {
                    if (walkPathPos.getX() != posX || walkPathPos.getY() != posY) {
                        MapHandler.drawMoveCoverage(batch, walkPathPos.getX(), walkPathPos.getY());
                    }
                }
            }
        } else {
            if (!MapHandler.isIsNextTurnWaiting()) {
                // Only moveTo raises movingTime above zero, and it sets walkPath first, so
                // walkPath is not null here.
                for (WalkPathPos walkPathPos : walkPath) {
                    MapHandler.drawMoveCoverage(batch, walkPathPos.getX(), walkPathPos.getY());
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////MOVING///////////////////////////////////////////////////////////////////////////
    private void refreshBody() {
        // The body sits 8 units right of and above the image origin, recomputed each frame from
        // wherever the image actions have moved it.
        body.setTransform(characterImage.getX()+8f,characterImage.getY()+8f,0);
    }

    @Override
    public void fireUp() {
        mapAnimationHandler.displayFireBottom(this);
    }

    public void showBonusStr() {
        mapAnimationHandler.showStrPowerUp(this);
    }

    public void showBonusAgi() {
        mapAnimationHandler.showAgiPowerUp(this);
    }

    public void showBonusInt() {
        mapAnimationHandler.showIntPowerUp(this);
    }

    public void hideBonusStr() {
        mapAnimationHandler.hideStrPowerUp(this);
    }

    public void hideBonusAgi() {
        mapAnimationHandler.hideAgiPowerUp(this);
    }

    public void hideBonusInt() {
        mapAnimationHandler.hideIntPowerUp(this);
    }

    /**
     * Returns false and changes nothing if the tile was not reached by the last
     * getMovePossibility, is now occupied, or the character is still walking or acting.
     */
    public boolean moveTo(int newX, int newY) {
        if (walkCoverageArray[newX][newY] && MapHandler.getWalkableArray()[newX][newY]) {
            if(!(movingTime>0)&& !(actionTime>0)){
                if(isPlayer){
                    if(MapHandler.isCombatMode()){
                        System.out.println("MOVETO");
                    }
                }
                // Both timers are rebuilt from the path below.
                actionTime = 0;
                movingTime = 0;
                // Faces left only when moving to a smaller x; a purely vertical move faces right.
                if (newX < getPosX()) {
                    isFlipped = true;
                } else {
                    isFlipped = false;
                }
                // Attack marks from the last flood are cleared; a queued target is passed along to
                // MapHandler.
                if (attackTarget != null) {
                    MapHandler.clearAttackPossible(attackTarget);

                } else {
                    MapHandler.clearAttackPossible();
                }
                // Collects the entries for the destination; only the first one found is used.
                Array<WalkPathPos> temp = new Array<>();
                if (walkPath != null)
                    walkPath.clear();
                walkPath = new Array<>();
                for (WalkPathPos walkPathPos : walkPathPoses) {
                    if (walkPathPos.getX() == newX && walkPathPos.getY() == newY) {
                        temp.add(walkPathPos);
                    }
                }
                // Follow the previous connections back to the first step
                int prev = temp.get(0).getIndex();
                // Follows predecessor links until a first-ring entry with index 0. For a
                // destination with index 2, temp becomes [ring 2, ring 1, ring 0], reversed below
                // into walking order. The walkable grid must not have changed since
                // getMovePossibility, or the destination may have no entry and get(0) fails.
                while (prev != 0) {
                    temp.add(temp.get(temp.size - 1).getPreviousConnection());
                    prev = temp.get(temp.size - 1).getIndex();
                }
                for (int i = temp.size - 1; i >= 0; i--) {
                    walkPath.add(temp.get(i));
                }
                // Frees the old tile before the new one is reserved below.
                MapHandler.getWalkableArray()[posX][posY] = true;

                // One timed move per step, each run alongside a SoundMakingAction, so the steps
                // play one after another.
                SequenceAction sequenceAction = new SequenceAction();
                for (WalkPathPos walkPathPos : walkPath) {
                    if (MapHandler.isCombatMode()) {
                        if (isBoss) {
                            sequenceAction.addAction(Actions.parallel( Actions.moveTo(ViewConfigGame.getTextureMapPosX()[walkPathPos.getX()]-8f, ViewConfigGame.getTextureMapPosY()[walkPathPos.getY()] + 8f, GameCodes.MOVE_SPEED_COMBAT),
                                    new SoundMakingAction(true)));
                        }else{
                            sequenceAction.addAction( Actions.parallel(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[walkPathPos.getX()],ViewConfigGame.getTextureMapPosY()[walkPathPos.getY()]+8f,GameCodes.MOVE_SPEED_COMBAT),
                                    new SoundMakingAction(true)));
                        }
                        // Each step adds its duration to both timers; three combat steps leave 3 ×
                        // MOVE_SPEED_COMBAT on each.
                        actionTime += GameCodes.MOVE_SPEED_COMBAT;
                        movingTime += GameCodes.MOVE_SPEED_COMBAT;
                    }else{
                        sequenceAction.addAction( Actions.parallel(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[walkPathPos.getX()],ViewConfigGame.getTextureMapPosY()[walkPathPos.getY()]+8f,GameCodes.MOVE_SPEED_NORMAL),
                                new SoundMakingAction(true)));
                        actionTime += GameCodes.MOVE_SPEED_NORMAL;
                        movingTime += GameCodes.MOVE_SPEED_NORMAL;
                    }
                }
                characterImage.addAction(sequenceAction);
                // The logical position jumps to the destination at once while the image is still
                // animating toward it.
                posX = newX;
                posY = newY;
                MapHandler.getWalkableArray()[posX][posY] = false;
                return true;
            }
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////GETTER & SETTER///////////////////////////////////////////////////////////////////////////
    public void setAp(float ap) {
        this.ap = ap;
    }

    public void setFlip(boolean isFlipped) {
        this.isFlipped = isFlipped;
    }
    public int getAttackType(){
        return attackType;
    }
    /**
     * Frees the tile and removes the body from the world; the body must not be used afterwards.
     */
    public void destroy(){
        MapHandler.getWalkableArray()[posX][posY] = true;
        world.destroyBody(body);
    }


    ///////////////////////////////////////////////////////////////////////////IMPLEMENT///////////////////////////////////////////////////////////////////////////

    private void pickItem(ItemOnMap item) {
    }

    /**
     * Empty default; draws nothing on top.
     */
    void drawTop(SpriteBatch batch) {
    }

    /**
     * Returns 0 here regardless of the armor field; subclasses can override it.
     */
    int getArmor() {
        return 0;
    }

    /**
     * Empty here; enemy turn logic is left to subclasses.
     */
    public void makeMoveEnemy(PlayerOnMap player) {

    }
    /**
     * These defaults return 0 or null, except getHp and getMaxHp, which return the stored values.
     */
    public int getId(){return 0;}
    public void showDmg(int dmg){}
    public int getHp(){ return hp;}
    public int getMaxHp(){ return maxHp;}
    public int getExpEnemy(){ return 0;}
    public int getGoldEnemy(){ return 0;}
    public String getName(){ return null;}
}

/*
 * Controls one enemy on the dungeon map, covering its stats, sprite, light, turn logic and the
 * damage it deals to the player. Each turn makeMoveEnemy first runs a limited breadth-first search
 * over walkable tiles (getMovePossibilityEnemy), which fills walkPathPoses and, as a side effect,
 * marks in MapHandler where the player can be attacked from. Melee enemies then attack when
 * adjacent, walk to a marked attack tile, or run a longer 40-step search and walk part of the way
 * toward the player. Ranged enemies shoot from their current tile when MapHandler allows it, or
 * walk to a firing spot. moveTo rebuilds the chosen route from the search's back-links, queues the
 * sprite animation and updates the tile occupancy grid.
 */
package com.obrolio.dungeoncrawler.Model.OnMapObjects;

import box2dLight.PointLight;
import box2dLight.RayHandler;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.SoundMakingAction;
import com.obrolio.dungeoncrawler.Managers.SoundManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.Model.Enemies.Enemy;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.Maps.WalkPathPos;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Map.MapMaster;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public class EnemyOnMap extends OnMapCharacter {
    /**
     * Source of this enemy's stats, identity, tier, light settings and rewards; the constructor
     * copies most values into the inherited fields, while attack damage and crit chance are read
     * from here on each attack.
     */
    private Enemy enemyInfo;
    /**
     * True while the enemy is hovered; only then does drawMoveRange draw the reach computed by
     * setHover.
     */
    boolean isHover;

    /**
     * Copies the enemy's stats into the inherited character fields, picks stage-specific
     * animations and places the sprite on the tile's texture coordinates before attaching a light
     * to the physics body.
     */
    public EnemyOnMap(World world, int posX, int posY, Enemy enemyInfo, RayHandler rayHandler) {
        super(world, posX, posY);
        this.enemyInfo = enemyInfo;
        isPlayer = false;
        isHover = false;
        hp = enemyInfo.getHP();
        maxHp = enemyInfo.getMaxHP();
        attackType = this.enemyInfo.getAttackType();
        moveRange = this.enemyInfo.getSpeed();
        dmg = this.enemyInfo.getDmg();
        // Action points scale with speed, so a speed of 3 gives ap and initAp of 300.
        ap = moveRange * 100;
        initAp = moveRange * 100;
        // Tier 3 means a boss, which uses one animation per stage instead of a per-enemy-id
        // lookup.
        if (enemyInfo.getTier() == 3) {
            isBoss = true;
            idleAnimation = TextureManagerGame.getBossesIdleAnimation().get(ModelMaster.getSTAGE() - 1);
            walkAnimation = TextureManagerGame.getBossesWalkAnimation().get(ModelMaster.getSTAGE() - 1);
            projectile = TextureManagerGame.getProjectilesAnimation()[this.enemyInfo.getProjectileType()];
            characterImage = new Image(idleAnimation.getKeyFrame(0));
            // The boss sprite is 32 wide, twice a normal enemy, so it is shifted 8 left to stay
            // centred on its 16-wide tile; moveTo applies the same -8 offset for each boss step.
            characterImage.setPosition(ViewConfigGame.getTextureMapPosX()[posX] - 8, ViewConfigGame.getTextureMapPosY()[posY] + 8);
            characterImage.setSize(32, 32);
        } else {
            idleAnimation = TextureManagerGame.getEnemiesIdleAnimation().get(ModelMaster.getSTAGE() - 1).get(this.enemyInfo.getId());
            walkAnimation = TextureManagerGame.getEnemiesWalkAnimation().get(ModelMaster.getSTAGE() - 1).get(this.enemyInfo.getId());
            projectile = TextureManagerGame.getProjectilesAnimation()[this.enemyInfo.getProjectileType()];
            characterImage = new Image(idleAnimation.getKeyFrame(0));
            characterImage.setPosition(ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY] + 8);
            characterImage.setSize(16, 32);
        }

        // The light starts at the centre of the body's tile (+8 on each axis) and then follows the
        // body because it is attached to it.
        pointLight = new PointLight(rayHandler, 25, ViewConfigGame.LIGHT_ENEMY_COLOR[this.enemyInfo.getLightColor()], this.enemyInfo.getLightDistance(), ViewConfigGame.getBodyMapPosX()[this.posX] + 8, ViewConfigGame.getBodyMapPosY()[this.posY] + 8);
        pointLight.setSoftnessLength(ViewConfigGame.LIGHT_ENEMY_SOFT);
        pointLight.attachToBody(body);
    }

    @Override
    protected void attack(OnMapCharacter gotAttackedCharacter) {
        // A crit happens when a uniform float in [0,1) falls below the enemy's crit chance, so a
        // chance of 0 never crits and 1 always does.
        boolean criticalAttack = DungeonCrawler.random.nextFloat() < enemyInfo.getCriticalChance();
        int dmgDeath = criticalAttack ? (int) (enemyInfo.getDmg() * GameCodes.CRITICAL_DMG_MULTIPLIER) : enemyInfo.getDmg();
        // Armor is subtracted after the crit multiplier, and the result is floored at 1, so a hit
        // of 5 against armor 7 still deals 1.
        dmgDeath -= PlayerStatus.getArmor();
        if (dmgDeath < 1) dmgDeath = 1;
        gotAttackedCharacter.getAttacked(this, dmgDeath, criticalAttack);
        if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
            showAttackAnim(gotAttackedCharacter);
            SoundManager.playSwordHitSound();
        }
        // Whatever target is passed, the damage is also applied to the global player status, the
        // UI is refreshed and the status is saved at once.
        PlayerStatus.recieveDmg(dmgDeath);
        UiMaster.refreshUiPlayerStatus();
        SavedInfoManager.savePlayerStatus();
    }

    /**
     * Builds a new point light with the same settings the constructor uses, at the current tile,
     * and attaches it to the body again.
     */
    public void resetLights(RayHandler rayHandler) {
        pointLight = new PointLight(rayHandler, 25, ViewConfigGame.LIGHT_ENEMY_COLOR[enemyInfo.getLightColor()], enemyInfo.getLightDistance(), ViewConfigGame.getBodyMapPosX()[this.posX] + 8, ViewConfigGame.getBodyMapPosY()[this.posY] + 8);
        pointLight.setSoftnessLength(ViewConfigGame.LIGHT_ENEMY_SOFT);
        pointLight.attachToBody(body);
    }

    @Override
    public int getExpEnemy() {
        return enemyInfo.getExp();
    }

    @Override
    public int getGoldEnemy() {
        return enemyInfo.getGold();
    }

    /**
     * Draws the attack marker on the enemy's own tile.
     */
    public void drawAttackPossiibility(SpriteBatch batch) {
        batch.draw(TextureManagerGame.getAttackPossibility(), ViewConfigGame.getTextureMapPosX()[posX], ViewConfigGame.getTextureMapPosY()[posY]);
    }

    /**
     * Draws the attack marker on each tile in the inherited attackPoses list.
     */
    public void drawAttackPossiibilityPoses(SpriteBatch batch) {
        for (WalkPathPos pos : attackPoses) {
            batch.draw(TextureManagerGame.getAttackPossibility(), ViewConfigGame.getTextureMapPosX()[pos.getX()], ViewConfigGame.getTextureMapPosY()[pos.getY()]);
        }
    }

    /**
     * walkPathPoses holds this enemy's reach only after setHover(true) or a turn's search, so the
     * range is drawn only while hovered.
     */
    public void drawMoveRange(SpriteBatch batch) {
        if (isHover)
            for (WalkPathPos pos : walkPathPoses) {
                MapHandler.drawMoveEnemy(batch, pos.getX(), pos.getY());
            }
    }

    @Override
    public int getId() {
        return enemyInfo.getId();
    }

    public int getTier() {
        return enemyInfo.getTier();
    }

    @Override
    public String getName() {
        return enemyInfo.getName();
    }

    @Override
    public void destroy() {
        pointLight.remove();
        super.destroy();
    }

    /**
     * Draws the "hp/maxHp" label under the sprite in screen space, using MapMaster.project to turn
     * map coordinates into the batch's coordinates.
     */
    public void drawStatus(SpriteBatch batch) {
        Vector3 position;
        // Boss sprites are 32 wide and normal ones 16, so +16 or +8 points at the horizontal
        // centre; -2 puts the text just below the sprite.
        if (getTier() == 3) {
            position = MapMaster.project(new Vector3(characterImage.getX() + 16, characterImage.getY() - 2, 0));
        } else {
            position = MapMaster.project(new Vector3(characterImage.getX() + 8, characterImage.getY() - 2, 0));
        }
        // The label is shifted right by 80 zoom units; for example, a zoom of 0.5 moves it 40 to
        // the right. The text is then centred on that x by subtracting half its measured width.
        float positionX = position.x + MapMaster.getZoom() * 16 * 5;
        float positionY = position.y;
        float textWidth = FontManager.getTextWidth(FontManager.getMapFontRed(), hp + "/" + maxHp);
        FontManager.getMapFontRed().draw(batch, hp + "/" + maxHp, positionX - textWidth / 2, positionY);
    }

    /**
     * Takes the enemy's turn only while it is alive; a dead enemy leaves its timers as they were.
     */
    @Override
    public void makeMoveEnemy(PlayerOnMap playerOnMap) {
        if (hp > 0) {
            actionTime = 0;
            movingTime = 0;
            // Must run first because it fills walkPathPoses and sets the MapHandler attack marks
            // that both branches below read.
            getMovePossibilityEnemy();
            // For ranged enemies, isAttackPossible reflects setAttackPossibleDistanceEnemy from
            // the current tile; otherwise the enemy walks, or just waits 0.2 when it cannot move.
            if (attackType == ItemCodes.WEAPON_TYPE_MELE) moveOrAttack(playerOnMap);//if close combat
            else if (playerOnMap.isAttackPossible()) {
                setAttack(playerOnMap);// ranged attack from current position
            } else if (walkPathPoses.size > 0) {
                // findBestPlaceForShot needs a non-empty walkPathPoses, which the size check above
                // guarantees.
                WalkPathPos pos = findBestPlaceForShot(playerOnMap);// move to a firing position
                moveTo(pos.getX(), pos.getY());
            } else {//do nothing.
                actionTime = 0.2f;
            }
        }
    }

    /**
     * The reach is recomputed only when the hover state changes to true, so repeated hover events
     * do not repeat the search.
     */
    public void setHover(boolean hover) {
        if (this.isHover != hover) {
            this.isHover = hover;
            if (this.isHover) getMovePossibilityEnemy();
        }
    }

    /**
     * Breadth-first search limited to moveRange steps: fills walkPathPoses with reachable tiles,
     * each holding its step index and a link to the tile it came from. For melee it also records
     * in MapHandler the first reachable tile found next to the player as the attack position.
     */
    private void getMovePossibilityEnemy() {
        Array<WalkPathPos> toAdd = new Array<WalkPathPos>();
        walkPathPoses.clear();
        // walkCoverageArray marks tiles already visited or blocked; a true value means the search
        // must not add that tile.
        walkCoverageArray = new boolean[MapHandler.getWalkableArray().length][MapHandler.getWalkableArray()[0].length];
        for (int i = 0; i < walkCoverageArray.length; i++) {
            for (int j = 0; j < walkCoverageArray[0].length; j++) {
                walkCoverageArray[i][j] = true;
            }
        }
        // Tiles within MAP_BORDER of the edge keep their true value, so the search never adds
        // them, and only inner tiles take the inverse of walkability.
        for (int i = GameCodes.MAP_BORDER; i < walkCoverageArray.length - GameCodes.MAP_BORDER; i++) {
            for (int j = GameCodes.MAP_BORDER; j < walkCoverageArray[0].length - GameCodes.MAP_BORDER; j++) {
                walkCoverageArray[i][j] = !MapHandler.getWalkableArray()[i][j];
            }
        }
        // The four tiles next to the enemy form the first ring with index 0 and no previous
        // connection; moveTo stops its back-walk at index 0.
        if (MapHandler.getWalkableArray()[posX - 1][posY] && !walkCoverageArray[posX - 1][posY]) {
            walkPathPoses.add(new WalkPathPos(posX - 1, posY, 0));
            walkCoverageArray[posX - 1][posY] = true;
        }
        if (MapHandler.getWalkableArray()[posX + 1][posY] && !walkCoverageArray[posX + 1][posY]) {
            walkPathPoses.add(new WalkPathPos(posX + 1, posY, 0));
            walkCoverageArray[posX + 1][posY] = true;
        }
        if (MapHandler.getWalkableArray()[posX][posY - 1] && !walkCoverageArray[posX][posY - 1]) {
            walkPathPoses.add(new WalkPathPos(posX, posY - 1, 0));
            walkCoverageArray[posX][posY - 1] = true;
        }
        if (MapHandler.getWalkableArray()[posX][posY + 1] && !walkCoverageArray[posX][posY + 1]) {
            walkPathPoses.add(new WalkPathPos(posX, posY + 1, 0));
            walkCoverageArray[posX][posY + 1] = true;
        }
        // Each step expands the list by one ring, so moveRange 3 gives rings with index 0, 1 and
        // 2. New tiles go into toAdd and are appended only after the scan, so they are not
        // expanded within the same step.
        for (int step = 0; step < moveRange - 1; step++) {
            toAdd.clear();
            for (int i = 0; i < walkPathPoses.size; i++) {
                WalkPathPos pos = walkPathPoses.get(i);
                // List positions below step are skipped; the others are re-scanned, but their
                // neighbours that are already covered are not added again.
                if (i > step - 1) {
                    if (MapHandler.getWalkableArray()[pos.getX() - 1][pos.getY()] && !walkCoverageArray[pos.getX() - 1][pos.getY()]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX() - 1, pos.getY(), step + 1));
                        walkCoverageArray[pos.getX() - 1][pos.getY()] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (!MapHandler.isAttackPossible(pos.getX() - 1, pos.getY())) {
                            if (MapHandler.isPlayerHere(pos.getX() - 1, pos.getY())) {
                                MapHandler.setAttackPossible(pos.getX() - 1, pos.getY(), pos.getX(), pos.getY());
                            }
                        }
                    }

                    if (MapHandler.getWalkableArray()[pos.getX() + 1][pos.getY()] && !walkCoverageArray[pos.getX() + 1][pos.getY()]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX() + 1, pos.getY(), step + 1));
                        walkCoverageArray[pos.getX() + 1][pos.getY()] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (!MapHandler.isAttackPossible(pos.getX() + 1, pos.getY())) {
                            if (MapHandler.isPlayerHere(pos.getX() + 1, pos.getY()))
                                MapHandler.setAttackPossible(pos.getX() + 1, pos.getY(), pos.getX(), pos.getY());
                        }
                    }

                    if (MapHandler.getWalkableArray()[pos.getX()][pos.getY() - 1] && !walkCoverageArray[pos.getX()][pos.getY() - 1]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX(), pos.getY() - 1, step + 1));
                        walkCoverageArray[pos.getX()][pos.getY() - 1] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (!MapHandler.isAttackPossible(pos.getX(), pos.getY() - 1)) {
                            if (MapHandler.isPlayerHere(pos.getX(), pos.getY() - 1))
                                MapHandler.setAttackPossible(pos.getX(), pos.getY() - 1, pos.getX(), pos.getY());
                        }
                    }

                    if (MapHandler.getWalkableArray()[pos.getX()][pos.getY() + 1] && !walkCoverageArray[pos.getX()][pos.getY() + 1]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX(), pos.getY() + 1, step + 1));
                        walkCoverageArray[pos.getX()][pos.getY() + 1] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (!MapHandler.isAttackPossible(pos.getX(), pos.getY() + 1)) {
                            if (MapHandler.isPlayerHere(pos.getX(), pos.getY() + 1))
                                MapHandler.setAttackPossible(pos.getX(), pos.getY() + 1, pos.getX(), pos.getY());
                        }
                    }
                }
            }
            // Appending keeps the ring order, so the indexes in walkPathPoses never decrease along
            // the list.
            for (WalkPathPos pos : toAdd) {
                walkPathPoses.add(pos);
            }
        }
        // The outer ring (index moveRange-1) is never expanded by the loop, so its neighbours are
        // checked for the player here; with moveRange 1 the loop does not run and this pass checks
        // the first ring.
        for (WalkPathPos pos : walkPathPoses) {
            if (pos.getIndex() == moveRange - 1) {
                if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                    if (!MapHandler.isAttackPossible(pos.getX() - 1, pos.getY())) {
                        if (MapHandler.isPlayerHere(pos.getX() - 1, pos.getY())) {
                            MapHandler.setAttackPossible(pos.getX() - 1, pos.getY(), pos.getX(), pos.getY());
                        }
                    }
                }
                if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                    if (!MapHandler.isAttackPossible(pos.getX() + 1, pos.getY())) {
                        if (MapHandler.isPlayerHere(pos.getX() + 1, pos.getY()))
                            MapHandler.setAttackPossible(pos.getX() + 1, pos.getY(), pos.getX(), pos.getY());
                    }
                }
                if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                    if (!MapHandler.isAttackPossible(pos.getX(), pos.getY() - 1)) {
                        if (MapHandler.isPlayerHere(pos.getX(), pos.getY() - 1))
                            MapHandler.setAttackPossible(pos.getX(), pos.getY() - 1, pos.getX(), pos.getY());
                    }
                }
                if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                    if (!MapHandler.isAttackPossible(pos.getX(), pos.getY() + 1)) {
                        if (MapHandler.isPlayerHere(pos.getX(), pos.getY() + 1))
                            MapHandler.setAttackPossible(pos.getX(), pos.getY() + 1, pos.getX(), pos.getY());
                    }
                }
            }
        }
        // Ranged enemies check only their current tile, because shooting happens without moving.
        if (attackType != ItemCodes.WEAPON_TYPE_MELE)
            MapHandler.setAttackPossibleDistanceEnemy(posX, posY);
    }

    /**
     * Same ring search as getMovePossibilityEnemy but up to 40 steps, with no border margin, and
     * expansion stops as soon as a melee attack position next to the player is set. It is used to
     * find a route toward a player who is out of reach this turn.
     */
    private void getMoveToPlayer(OnMapCharacter playerOnMap) {
        Array<WalkPathPos> toAdd = new Array<WalkPathPos>();
        walkPathPoses.clear();
        // Here every tile starts covered only when it is not walkable, so border tiles are treated
        // like any other tile.
        walkCoverageArray = new boolean[MapHandler.getWalkableArray().length][MapHandler.getWalkableArray()[0].length];
        for (int i = 0; i < walkCoverageArray.length; i++) {
            for (int j = 0; j < walkCoverageArray[0].length; j++) {
                walkCoverageArray[i][j] = !MapHandler.getWalkableArray()[i][j];
            }
        }
        if (MapHandler.getWalkableArray()[posX - 1][posY] && !walkCoverageArray[posX - 1][posY]) {
            walkPathPoses.add(new WalkPathPos(posX - 1, posY, 0));
            walkCoverageArray[posX - 1][posY] = true;
        }
        if (MapHandler.getWalkableArray()[posX + 1][posY] && !walkCoverageArray[posX + 1][posY]) {
            walkPathPoses.add(new WalkPathPos(posX + 1, posY, 0));
            walkCoverageArray[posX + 1][posY] = true;
        }
        if (MapHandler.getWalkableArray()[posX][posY - 1] && !walkCoverageArray[posX][posY - 1]) {
            walkPathPoses.add(new WalkPathPos(posX, posY - 1, 0));
            walkCoverageArray[posX][posY - 1] = true;
        }
        if (MapHandler.getWalkableArray()[posX][posY + 1] && !walkCoverageArray[posX][posY + 1]) {
            walkPathPoses.add(new WalkPathPos(posX, posY + 1, 0));
            walkCoverageArray[posX][posY + 1] = true;
        }
        for (int step = 0; step < 40; step++) {
            toAdd.clear();
            for (int i = 0; i < walkPathPoses.size; i++) {
                WalkPathPos pos = walkPathPoses.get(i);
                // Once the player's attack position is set, no further tiles are expanded, which
                // keeps walkPathPoses free of tiles past the point where the player was found.
                if (!playerOnMap.isAttackPossible() && i >= step - 1) {
                    if (MapHandler.getWalkableArray()[pos.getX() - 1][pos.getY()] && !walkCoverageArray[pos.getX() - 1][pos.getY()]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX() - 1, pos.getY(), step + 1));
                        walkCoverageArray[pos.getX() - 1][pos.getY()] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (MapHandler.isPlayerHere(pos.getX() - 1, pos.getY()))
                            MapHandler.setAttackPossible(pos.getX() - 1, pos.getY(), pos.getX(), pos.getY());
                    }
                    if (MapHandler.getWalkableArray()[pos.getX() + 1][pos.getY()] && !walkCoverageArray[pos.getX() + 1][pos.getY()]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX() + 1, pos.getY(), step + 1));
                        walkCoverageArray[pos.getX() + 1][pos.getY()] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (MapHandler.isPlayerHere(pos.getX() + 1, pos.getY()))
                            MapHandler.setAttackPossible(pos.getX() + 1, pos.getY(), pos.getX(), pos.getY());
                    }
                    if (MapHandler.getWalkableArray()[pos.getX()][pos.getY() - 1] && !walkCoverageArray[pos.getX()][pos.getY() - 1]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX(), pos.getY() - 1, step + 1));
                        walkCoverageArray[pos.getX()][pos.getY() - 1] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (MapHandler.isPlayerHere(pos.getX(), pos.getY() - 1))
                            MapHandler.setAttackPossible(pos.getX(), pos.getY() - 1, pos.getX(), pos.getY());
                    }
                    if (MapHandler.getWalkableArray()[pos.getX()][pos.getY() + 1] && !walkCoverageArray[pos.getX()][pos.getY() + 1]) {
                        toAdd.add(new WalkPathPos(pos, pos.getX(), pos.getY() + 1, step + 1));
                        walkCoverageArray[pos.getX()][pos.getY() + 1] = true;
                    } else if (attackType == ItemCodes.WEAPON_TYPE_MELE) {
                        if (MapHandler.isPlayerHere(pos.getX(), pos.getY() + 1))
                            MapHandler.setAttackPossible(pos.getX(), pos.getY() + 1, pos.getX(), pos.getY());
                    }
                }
            }
            for (WalkPathPos pos : toAdd) {
                walkPathPoses.add(pos);
            }
        }
    }

    /**
     * Handles a melee turn: attack from the current tile, walk to a marked attack tile within
     * range, or search further and move toward the player.
     */
    private void moveOrAttack(OnMapCharacter playerOnMap) {
        // Adjacent means exactly one tile away along one axis (Manhattan distance 1); diagonal
        // neighbours do not count.
        if ((Math.abs(posX - playerOnMap.getPosX()) == 1 && Math.abs(posY - playerOnMap.getPosY()) == 0 || Math.abs(posX - playerOnMap.getPosX()) == 0 && Math.abs(posY - playerOnMap.getPosY()) == 1)) {
            // The attack is only set up here: attackTarget and actionTime are stored and the
            // animation starts, with no move.
            actionTime = GameCodes.ATTACK_SPEED;
            attackTarget = playerOnMap;
            showAttackAnim(playerOnMap);
        } else {
            // An attack position set by this turn's search is within moveRange, so the enemy walks
            // there and keeps the player as its target.
            if (playerOnMap.isAttackPossible()) {
                moveTo(playerOnMap.getAttackPosX(), playerOnMap.getAttackPosY());
                attackTarget = playerOnMap;
            } else {
                // The longer search replaces walkPathPoses, so findBestPathAndMove works on routes
                // longer than moveRange.
                getMoveToPlayer(playerOnMap);
                findBestPathAndMove(playerOnMap);
            }
        }
    }

    /**
     * After the long search, walks toward the player's attack position but stops after moveRange
     * tiles; if none was found it walks to the reached tile closest to the player.
     */
    private void findBestPathAndMove(OnMapCharacter playerOnMap) {
        if (playerOnMap.isAttackPossible()) {
            moveTo(playerOnMap.getAttackPosX(), playerOnMap.getAttackPosY(), moveRange);
        } else {
            // If no tile at all was reached, the enemy only adds 0.1 to its action time and stays
            // put.
            WalkPathPos posForWalk = findBestPlaceToGo(playerOnMap);
            if (posForWalk != null)
                moveTo(posForWalk.getX(), posForWalk.getY());
            else
                actionTime += 0.1f;
        }
    }

    /**
     * Rebuilds the route to (lastX, lastY) from walkPathPoses, cuts it to walkRange tiles, queues
     * one animated step per tile and moves the logical position to the last tile at once.
     */
    private void moveTo(int lastX, int lastY, int walkRange) {
        actionTime = 0;
        movingTime = 0;
        this.isHover = false;
        // The sprite faces left when the target tile lies left of the enemy.
        isFlipped = lastX < getPosX();
        // Attack marks from this turn's search are cleared before the move, for the current target
        // when there is one.
        if (attackTarget != null) {
            MapHandler.clearAttackPossible(attackTarget);
        } else
            MapHandler.clearAttackPossible();
        Array<WalkPathPos> toMove = new Array<WalkPathPos>();
        if (walkPath != null) walkPath.clear();
        walkPath = new Array<WalkPathPos>();
        // The target tile must be in walkPathPoses, or toMove.get(0) below fails; each tile
        // appears there at most once, so toMove starts with exactly one entry.
        for (WalkPathPos pos : walkPathPoses) {
            if (pos.getX() == lastX && pos.getY() == lastY) {
                toMove.add(pos);
            }
        }
        // walk back along the connections to the first step
        int lastIndex = toMove.get(0).getIndex();
        while (lastIndex != 0) {
            toMove.add(toMove.get(toMove.size - 1).getPreviousConnection());
            lastIndex = toMove.get(toMove.size - 1).getIndex();
        }
        // toMove runs from the target back to the first step, so it is reversed to give the route
        // in walking order.
        for (int i = toMove.size - 1; i >= 0; i--) {
            walkPath.add(toMove.get(i));
        }
        // Only the first walkRange tiles are kept; for example a 5-tile route with walkRange 3
        // ends on its third tile.
        if (walkPath.size >= walkRange) {
            while (walkPath.size > walkRange)
                walkPath.removeIndex(walkPath.size - 1);
        }
        // The old tile is freed before the new one is marked occupied at the end, so other
        // characters' searches see the new position.
        MapHandler.getWalkableArray()[posX][posY] = true;
        SequenceAction sequenceAction = new SequenceAction();
        for (WalkPathPos pos : walkPath) {
            // In both modes each step animates over MOVE_SPEED_COMBAT; the timers add the combat
            // step time in combat mode and the normal step time otherwise.
            if (MapHandler.isCombatMode()) {
                System.out.println("TIER:"+enemyInfo.getTier());
                System.out.println("ID:"+enemyInfo.getId());
                if (enemyInfo.getTier() == 3) {
                    // Each step plays a sound alongside the move, and the boss step keeps the same
                    // -8 offset used in the constructor.
                    sequenceAction.addAction(Actions.parallel(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[pos.getX()] - 8, ViewConfigGame.getTextureMapPosY()[pos.getY()] + 8, GameCodes.MOVE_SPEED_COMBAT), new SoundMakingAction(true)));
                } else {
                    sequenceAction.addAction(Actions.parallel(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[pos.getX()], ViewConfigGame.getTextureMapPosY()[pos.getY()] + 8, GameCodes.MOVE_SPEED_COMBAT), new SoundMakingAction(true)));
                }
                actionTime += GameCodes.MOVE_SPEED_COMBAT;
                movingTime += GameCodes.MOVE_SPEED_COMBAT;
            } else {
                if (enemyInfo.getTier() == 3) {
                    sequenceAction.addAction(Actions.parallel(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[pos.getX()] - 8, ViewConfigGame.getTextureMapPosY()[pos.getY()] + 8, GameCodes.MOVE_SPEED_COMBAT), new SoundMakingAction(true)));
                } else {
                    sequenceAction.addAction(Actions.parallel(Actions.moveTo(ViewConfigGame.getTextureMapPosX()[pos.getX()], ViewConfigGame.getTextureMapPosY()[pos.getY()] + 8, GameCodes.MOVE_SPEED_COMBAT), new SoundMakingAction(true)));
                }
                actionTime += GameCodes.MOVE_SPEED_NORMAL;
                movingTime += GameCodes.MOVE_SPEED_NORMAL;
            }
        }
        this.characterImage.addAction(sequenceAction);
        // The logical tile jumps to the end of the route right away while the sprite is still
        // animating, so later checks use the destination.
        posX = walkPath.get(walkPath.size - 1).getX();
        posY = walkPath.get(walkPath.size - 1).getY();
        MapHandler.getWalkableArray()[posX][posY] = false;
    }

    /**
     * Picks the reached tile with the smallest Manhattan distance to the player; on ties the
     * earlier tile, with a lower ring index, wins, and it returns null when nothing was reached.
     */
    private WalkPathPos findBestPlaceToGo(OnMapCharacter playerOnMap) {
        float bestValue = 999;
        int bestIndex = 0;
        for (int i = 0; i < walkPathPoses.size; i++) {
            WalkPathPos pos = walkPathPoses.get(i);
            // Starting from 999 makes the first tile the initial best on any real map distance; a
            // strict less-than keeps the first of equal distances.
            if ((Math.abs(pos.getX() - playerOnMap.getPosX()) + Math.abs(pos.getY() - playerOnMap.getPosY())) < bestValue) {
                bestValue = Math.abs(pos.getX() - playerOnMap.getPosX()) + Math.abs(pos.getY() - playerOnMap.getPosY());
                bestIndex = i;
            }
        }
        if (walkPathPoses.size > 0) return walkPathPoses.get(bestIndex);
        else return null;
    }

    /**
     * Returns true when a tile in walkPathPoses is the player's own tile.
     */
    private boolean isPlayerInRange(OnMapCharacter playerOnMap) {
        boolean can = false;
        for (WalkPathPos pos : walkPathPoses) {
            if (pos.getX() == playerOnMap.getPosX() && pos.getY() == playerOnMap.getPosY()) {
                can = true;
            }
        }
        return can;
    }

    /**
     * Chooses where a ranged enemy walks: the tile sharing the player's row or column that lies
     * farthest from the player, or the farthest reached tile when none is aligned.
     */
    private WalkPathPos findBestPlaceForShot(OnMapCharacter playerOnMap) {
        Array<WalkPathPos> forShot = new Array<WalkPathPos>();
        for (WalkPathPos pos : walkPathPoses) {
            // Aligned tiles have a straight line to the player; for a player at (10,5), both
            // (10,8) and (7,5) qualify, each at distance 3.
            if (pos.getX() == playerOnMap.getPosX() || pos.getY() == playerOnMap.getPosY()) {
                forShot.add(pos);
            }
        }
        // Among aligned tiles the strict greater-than keeps the first farthest one, so in the
        // example above (10,8) wins over (7,5) if it comes first in the list.
        if (forShot.size > 0) {
            int bestValue = 0, bestIndex = 0;
            for (int i = 0; i < forShot.size; i++) {
                WalkPathPos pos = forShot.get(i);
                if ((Math.abs(pos.getX() - playerOnMap.getPosX()) + Math.abs(pos.getY() - playerOnMap.getPosY())) > bestValue) {
                    bestValue = (Math.abs(pos.getX() - playerOnMap.getPosX()) + Math.abs(pos.getY() - playerOnMap.getPosY()));
                    bestIndex = i;
                }
            }
            return forShot.get(bestIndex);
        } else {
            // No aligned tile was reached, so the enemy falls back to the farthest reachable tile;
            // the caller guarantees walkPathPoses is not empty.
            int bestValue = 0, bestIndex = 0;
            for (int i = 0; i < walkPathPoses.size; i++) {
                WalkPathPos pos = walkPathPoses.get(i);
                if ((Math.abs(pos.getX() - playerOnMap.getPosX()) + Math.abs(pos.getY() - playerOnMap.getPosY())) > bestValue) {
                    bestValue = (Math.abs(pos.getX() - playerOnMap.getPosX()) + Math.abs(pos.getY() - playerOnMap.getPosY()));
                    bestIndex = i;
                }
            }
            return walkPathPoses.get(bestIndex);
        }
    }

    /**
     * isBoss is set in the constructor only for tier 3 enemies.
     */
    public boolean isBoss() {
        return isBoss;
    }
}

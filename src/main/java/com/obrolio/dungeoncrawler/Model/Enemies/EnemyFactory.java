/*
 * Builds Enemy instances from the current stage's templates, scaled to the player's level and the
 * current act. createEnemy draws from the stage's regular templates of the requested tier, while
 * createBoss draws from the boss templates with the tier fixed at 3. Both pick a template by
 * weighted chance and add per-level HP and damage bonuses. They then multiply HP, damage, exp and
 * gold by 1 + 0.1 × (act − 1) and set current HP to the scaled maximum. Results depend on static
 * state in ModelMaster and PlayerStatus and on DungeonCrawler.random.
 */
package com.obrolio.dungeoncrawler.Model.Enemies;

import com.obrolio.dungeoncrawler.DungeonCrawler;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.ObjectsInfo.EnemyTemplate;
import com.obrolio.dungeoncrawler.Model.ObjectsInfo.InfoMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.badlogic.gdx.utils.Array;

public final class EnemyFactory {

    /**
     * The stage must hold at least one template of enemyTier with a positive total chance,
     * otherwise nextInt(0) in getTemplateForEnemy throws IllegalArgumentException.
     */
    public static Enemy createEnemy(int enemyTier) {
        EnemyTemplate[] templateStage = InfoMaster.getEnemyTemplatesStage(ModelMaster.getSTAGE());
        EnemyTemplate enemyTemplate = getTemplateForEnemy(templateStage, enemyTier);
        Enemy enemy = new Enemy();
        enemy.setName(StringManager.getEnemyName(enemyTemplate.getName()));
        enemy.setIdCode(enemyTemplate.getId());
        // Base max HP is hp + hpLvl × player level; for example hp 20, hpLvl 5 and level 4 give 40
        // before act scaling.
        enemy.setMaxHP(enemyTemplate.getHp() + enemyTemplate.getHpLvl() * PlayerStatus.getLVL());
        enemy.setDMG(getDmg(enemyTemplate));
        enemy.setLVL(PlayerStatus.getLVL());
        enemy.setDodgeChance(enemyTemplate.getDodgeChance());
        enemy.setSpeed(enemyTemplate.getSpeed());
        enemy.setTier(enemyTemplate.getTier());
        enemy.setId(enemyTemplate.getId());
        enemy.setLightColor(enemyTemplate.getLightColor());
        enemy.setLightDistance(enemyTemplate.getLightDistance());
        enemy.setExp(enemyTemplate.getExp());
        enemy.setGold(enemyTemplate.getGold());
        enemy.setAttackType(enemyTemplate.getAttackType());
        enemy.setProjectileType(enemyTemplate.getProjectileType());
        // Act scaling: act 1 leaves values unchanged, and act 3 gives a factor of 1.2, so 40 HP
        // becomes 48; the int cast truncates any fraction.
        enemy.setMaxHP((int) (enemy.getMaxHP() * (1f + (ModelMaster.getACT() - 1) * 0.1f)));
        enemy.setExp((int) (enemy.getExp() * (1f + (ModelMaster.getACT() - 1) * 0.1f)));
        enemy.setGold((int) (enemy.getGold() * (1f + (ModelMaster.getACT() - 1) * 0.1f)));
        // Set last so the enemy starts at its scaled maximum rather than the unscaled base HP.
        enemy.setHP(enemy.getMaxHP());
        return enemy;
    }

    /**
     * Same steps as createEnemy, but the template comes from the stage's boss list and only tier-3
     * entries are considered.
     */
    public static Enemy createBoss() {
        EnemyTemplate[] templateStage = InfoMaster.getBossTemplateStage(ModelMaster.getSTAGE());
        EnemyTemplate enemyTemplate = getTemplateForEnemy(templateStage,3);
        Enemy enemy = new Enemy();
        enemy.setName(StringManager.getEnemyName(enemyTemplate.getName()));
        enemy.setIdCode(enemyTemplate.getId());
        enemy.setMaxHP(enemyTemplate.getHp() + enemyTemplate.getHpLvl() * PlayerStatus.getLVL());
        enemy.setDMG(getDmg(enemyTemplate));
        enemy.setLVL(PlayerStatus.getLVL());
        enemy.setDodgeChance(enemyTemplate.getDodgeChance());
        enemy.setSpeed(enemyTemplate.getSpeed());
        enemy.setTier(enemyTemplate.getTier());
        enemy.setId(enemyTemplate.getId());
        enemy.setLightColor(enemyTemplate.getLightColor());
        enemy.setLightDistance(enemyTemplate.getLightDistance());
        enemy.setExp(enemyTemplate.getExp());
        enemy.setGold(enemyTemplate.getGold());
        enemy.setAttackType(enemyTemplate.getAttackType());
        enemy.setProjectileType(enemyTemplate.getProjectileType());
        enemy.setMaxHP((int) (enemy.getMaxHP() * (1f + (ModelMaster.getACT() - 1) * 0.1f)));
        enemy.setExp((int) (enemy.getExp() * (1f + (ModelMaster.getACT() - 1) * 0.1f)));
        enemy.setGold((int) (enemy.getGold() * (1f + (ModelMaster.getACT() - 1) * 0.1f)));
        enemy.setHP(enemy.getMaxHP());
        return enemy;
    }


    // Weighted random pick among the templates of the given tier
    private static EnemyTemplate getTemplateForEnemy(EnemyTemplate[] templateStage, int tier) {
        // Collects the matching templates and totals their chances so the random roll can be
        // mapped onto cumulative ranges.
        Array<EnemyTemplate> tempList = new Array<EnemyTemplate>();
        int chanceSum = 0;
        int maxChanceSum = 0;
        for (EnemyTemplate enemyTemplate : templateStage) {
            if (enemyTemplate.getTier() == tier) {
                tempList.add(enemyTemplate);
                maxChanceSum += enemyTemplate.getChance();
            }
        }
        // rndInt falls in [0, maxChanceSum); with chances 5, 3 and 2 the total is 10, and rolls
        // 0–4, 5–7 and 8–9 select the first, second and third template.
        int rndInt = Math.abs(DungeonCrawler.random.nextInt(maxChanceSum));
        EnemyTemplate toReturn = null;
        boolean found = false;

        // The first template whose running sum exceeds rndInt wins, and the found flag keeps later
        // templates from overwriting it; a roll of 6 passes the first (sum 5) and is taken at the
        // second (sum 8).
        for (EnemyTemplate enemyTemplate: tempList) {
            chanceSum += enemyTemplate.getChance();
            if (!found) {
                if (rndInt < chanceSum) {
                    toReturn = enemyTemplate;
                    found = true;
                }
            }
        }
        // Because rndInt is below the total of all chances, some template is always found when
        // that total is positive.
        return toReturn;
    }

    /**
     * Rolls uniformly from dmgMin to dmgMin + |dmgMin − dmgMax| inclusive and adds dmgLvl × player
     * level; min 3, max 6 and no level bonus give 3 to 6.
     */
    private static int getDmg(EnemyTemplate enemyTemplate) {
        int dmg = enemyTemplate.getDmgMin() +
                (DungeonCrawler.random.nextInt(Math.abs(enemyTemplate.getDmgMin() - enemyTemplate.getDmgMax()) + 1)) +
                enemyTemplate.getDmgLvl() * PlayerStatus.getLVL();
        // The compound assignment multiplies in float and casts back to int, truncating: 11 at act
        // 2 becomes 12.1, then 12.
        dmg *= (1f + (ModelMaster.getACT() - 1) * 0.1f);
        return dmg;
    }

}

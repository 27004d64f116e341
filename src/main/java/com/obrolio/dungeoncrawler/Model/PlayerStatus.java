package com.obrolio.dungeoncrawler.Model;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * All state is static, so the whole game shares one player. Each constructor call reloads the
 * saved totals and resets the run counters and equipment for everyone.
 */
public final class PlayerStatus {
    /** Adatok a játékosról*/
    private static PlayerInfo[] playerInfoArray;

    /**Backpack*/
    private static BackpackStatus backpackStatus;

    /**Arany pénz*/
    private static int GOLD;
    /**Játékos statjai*/
    private static int HP, MAX_HP, backpackCapacity;

    /**Méletkori statisztikák*/
    /** Ölt ellenségek számától kezdve az eddigi legmélyebb dungeon szinttel bezárólag minden.*/
    private static int totalKilledEnemies, maxDungeonLvl;
    /** Elosztott és sebzett dmg-ok*/
    private static long dealtDmg, recievedDmg;

    /** Player equipment */
    private static Item weapon, armor, ring1, ring2;

    /**Egy run alatt történt dolgokra vonatkozó ideiglenes statisztikák*/
    /**Meglépett szobák száma az adott Dungeon Crawl során.*/
    private static int runRoomsCleared;
    /**Aranygyűjtési statisztika, elosztott és kapott dmg-os statisztika, öltELlenségek száma*/
    private static int runGoldCollected, runDmgDealt, runDmgRecieved, runEnemiesKilled;
    /**Jelenlegi dungeon szint*/
    private static int actualDungeonLvl;


    /**
     * Constructor, mely felveszi az aktuális állapotot.
     * Fontos megjegyezni, hogy egy új dungeon crawl indulásakor, a játékos állapotát azokon a változókon be kell állítani,
     * amelyik "run"-nal kezdődnek.
     */
    public PlayerStatus() {
        /**Perzisztens adatok beállítása*/

        /** Arany. */
        this.GOLD = SavedInfoManager.getPlayerGold();

        /** Ölt ellenségek száma*/
        this.totalKilledEnemies = SavedInfoManager.getPlayerTotalKilledEnemies();

        /**Legmélyebb kipróbált dungeon szint*/
        this.maxDungeonLvl = SavedInfoManager.getPlayerMaxDungeonLvl();
        /**Kaopott dmg*/
        this.recievedDmg = SavedInfoManager.getPlayerRecievedDmg();
        /**Elosztott dmg*/
        this.dealtDmg = SavedInfoManager.getPlayerDealtDmg();
        /** Játékos információk tömbje, betöltése*/
        this.playerInfoArray = new PlayerInfo[3];

        // Three character slots are always loaded. Settings.getPlayerSelected() indexes this
        // array, so it must stay within 0..2.
        for (int i = 0; i < playerInfoArray.length; i++) {
            this.playerInfoArray[i] = SavedInfoManager.getPlayerInfo(i) != "0" ? new PlayerInfo(SavedInfoManager.getPlayerInfo(i)):new PlayerInfo(i);
        }

        /**Run adatok beállítása*/
        this.actualDungeonLvl = 0;
        this.runEnemiesKilled = 0;
        this.runGoldCollected = 0;
        this.runDmgRecieved = 0;
        this.runDmgDealt = 0;
        this.runRoomsCleared = 0;

        /** Kezdő állapot beállítása*/

        this.backpackStatus = new BackpackStatus();

        // playerInfoArray must be filled before this point. Capacity is the character's base plus
        // a bonus per AGI point; for example, base 20 with AGI 5 at 2 per point gives 30.
        this.backpackCapacity = GameCodes.getInitPlayerCapacity(Settings.getPlayerSelected()) +
        playerInfoArray[Settings.getPlayerSelected()].getAGI()*GameCodes.CAPACITY_PER_AGI_POINT;

        // MAX_HP grows the same way from STR, and HP then starts at the full MAX_HP.
        this.MAX_HP = GameCodes.getInitPlayerHp(Settings.getPlayerSelected()) + playerInfoArray[Settings.getPlayerSelected()].getSTR()*GameCodes.HP_PER_STR_POINT;
        this.HP = MAX_HP;
        /**
         * Eszközök beállítása nullára.
         */
        this.weapon = null;
        this.armor = null;
    }

    /**Getter, mellyel lekérhető a projectile típusnak megfelelő animáció.*/
    public static Animation<SpriteDrawable> getProjectileAnimation() {
        // Only bows and magicka weapons fire projectiles. No weapon, a melee weapon or an unknown
        // type yields null.
        if(weapon != null) {
            switch (weapon.getWeaponType()) {
                case ItemCodes.WEAPON_TYPE_MELE: return null;
                case ItemCodes.WEAPON_TYPE_BOW: return TextureManagerGame.getProjectilesAnimation()[TextureCodes.ANIMATION_PROJECTILE_INDEX_ARROW];
                case ItemCodes.WEAPON_TYPE_MAGICKA:
                    // A magicka weapon chooses fire or ice by its id code.
                    if(isWeaponFireMagicka()) return TextureManagerGame.getProjectilesAnimation()[TextureCodes.ANIMATION_PROJECTILE_INDEX_FIRE];
                      return TextureManagerGame.getProjectilesAnimation()[TextureCodes.ANIMATION_PROJECTILE_INDEX_ICE];
            }
            return null;
        } else return null;
    }

    /**Getter, mellyel lekérhető a skill cooldown (jelenleg mindig 0).*/

    public static int getSkillStrCooldown() {
        return 0;
    }

    public static int getSkillIntCooldown() {
        return 0;
    }

    public static int getSkillAgiCooldown() {
        return 0;
    }


    /**Getter, mellyel lekérhető az AP(move points) száma (jelenleg mindig 0).*/
    public static int getAP() {
        return 0;
    }

    /**Getter, mellyel lekérhető a játékos maximális AP(move point) száma (jelenleg mindig 0).*/
    public static int getMaxAP() {
        return 0;
    }

    /**Getter, mellyel lekérhető a játékos dmg értéke.*/

    public static int getDmg() {
        // Bows use weapon power alone, melee adds STR and magicka adds INT. With no weapon or an
        // unknown type, only STR counts.
        int dmg;
        if(weapon != null) {
            switch (weapon.getWeaponType()) {
                case ItemCodes.WEAPON_TYPE_MELE:
                    dmg = playerInfoArray[Settings.getPlayerSelected()].getSTR() + weapon.getPower();
                    break;
                case ItemCodes.WEAPON_TYPE_BOW:
                    dmg = weapon.getPower();
                    break;
                case ItemCodes.WEAPON_TYPE_MAGICKA:
                    dmg = playerInfoArray[Settings.getPlayerSelected()].getINT() + weapon.getPower();
                    break;
                default:
                    dmg = playerInfoArray[Settings.getPlayerSelected()].getSTR();
            }
        } else {
            dmg = playerInfoArray[Settings.getPlayerSelected()].getSTR();
        }

        // A computed 0 is raised to 1, so an attack with zero stats still deals 1. Other values
        // are returned as they are.
        return dmg == 0 ? dmg+1 : dmg;
    }

    /**Getter, méllyel lekérhető, hogy a jelenlegi fegyver tűz mágia-e.*/
    public static boolean isWeaponFireMagicka() {
        // This reads weapon without a null check, so call it only while a weapon is equipped, as
        // getProjectileAnimation does.
        return (weapon.getIdCode() + 1) == 1 || (weapon.getIdCode() + 1) == 3 || (weapon.getIdCode() + 1) == 5 || (weapon.getIdCode() + 1) == 7 || (weapon.getIdCode() + 1) == 8 || (weapon.getIdCode() + 1) == 9;
    }

    /**Getter, mellyel lekérhető, hogy mennyi páncél áll a játékos rendelkezésére.*/
    public static int getArmor() {
        return armor == null ? 0 : armor.getPower();
    }

    /**Getter, mellyel lekérhető mennyi az összes eszköz összsúlya.*/
    private static int getEquipmentWeight() {
        // Only weapon and armor add weight; rings do not.
        int equipmentWeight = 0;
        if(weapon != null) {
            equipmentWeight += weapon.getWeight();
        } if(armor != null) {
            equipmentWeight += armor.getWeight();
        }
        return equipmentWeight;
    }

    /**Getter, mellyel lekérhető a maximális backpack kapacitás.*/
    public static int getBackpackCapacity() {
        return backpackCapacity;
    }

    /**Getter, mellyel lekérhető, hogy jelenlegi backpack állapota mennyi súlyonként.*/
    public static int getBackpackWeight() {
        return backpackStatus.getCurrentWeight();
    }

    /**Getter, mellyel a jelenlegi move range érték lekérhető; legalább 3.*/
    public static int getMoveRange() {
        // getSpeed is already clamped to 4..20, so this returns that speed.
        return getSpeed() >= 3 ? getSpeed() : 3;
    }

    /**Method, mellyel a helyes inicializálási sebesség határozódik meg.*/
    public static int getSpeed() {
        // The result is truncated toward zero, then clamped to 4..20. For example, AGI 10, LVL 3
        // and equipment weight 4 give 13 - 3 - 2 = 8.
        int speed = (int) (playerInfoArray[Settings.getPlayerSelected()].getAGI()*1.3f - playerInfoArray[Settings.getPlayerSelected()].getLVL() - getEquipmentWeight()*0.5f);
        if(speed <= 4) speed = 4; else if (speed > 20 ) speed = 20;
        return speed;
    }

    /**Getter, mellyel lekérhető a jelenlegi fegyver típusa; fegyver nélkül 100.*/
    public static int getWeaponType() {
        if(weapon != null) {
            return weapon.getWeaponType();
        }
        // Unarmed counts as melee, matching getAttackType.
        return ItemCodes.WEAPON_TYPE_MELE;
    }

    /**Method, mellyel lekérhető a játék attákjának a jelenlegi fegyverhez tartozó definíciója/meghatátrozása.*/
    public static int getAttackType() {
        return weapon != null ? weapon.getWeaponType() : ItemCodes.WEAPON_TYPE_MELE;
    }

    /**Getter, mellyel lekérhető kritikus esélye.
     * criticalP = 1.0f - (1.0f/(AGI/LVL)), egész osztással.*/
    public static float getCriticalChance() {
        // AGI/LVL is integer division before the float reciprocal. For example, AGI 9 and LVL 2
        // give 9/2 = 4 and a chance of 1 - 0.25 = 0.75.
        return 1.0f-(1.0f/(playerInfoArray[Settings.getPlayerSelected()].getAGI()/playerInfoArray[Settings.getPlayerSelected()].getLVL()));
    }

    /**Method, mellyel hp ig-os restoration történik.
     * @param healPercent : a MAX_HP visszatöltendő hányada.*/
    public static void restoreHp(float healPercent) {
        // The int += float result is truncated; for example, HP 10, MAX_HP 45 and 0.5 give 32. The
        // cap keeps HP at or below MAX_HP.
        HP+=MAX_HP*healPercent;
        if(HP>MAX_HP) {
            HP=MAX_HP;
        }
    }

    /**
     * Method, mellyel az adott item használata /equipálása történik.
     * @param item Item ideális esetben
     * @return mindig TRUE.
     */
    public boolean useItem(Item item) {
        // Items of the "other" type are consumables. They heal by their power, are removed from
        // the backpack and can be used even in combat.
        if(item.getTypeCode() == ItemCodes.ITEM_TYPE_OTHER) {
            int actualHP = PlayerStatus.HP;
            PlayerStatus.HP += item.getPower();
            if(PlayerStatus.HP > PlayerStatus.MAX_HP) {
                PlayerStatus.HP=MAX_HP;
            }

            // The message shows the HP actually gained after the cap, not the item's full power.
            UiMaster.printHealCommunicate(PlayerStatus.HP - actualHP);
            UiMaster.refreshUiPlayerStatus();
            backpackStatus.dropItem(item);
            return true;
        } else {
            // Equipment can only be changed outside combat. The call still returns true when the
            // change is refused.
            if(!MapHandler.isCombatMode()) {
                switch (item.getTypeCode()) {
                    case ItemCodes.ITEM_TYPE_WEAPON:
                        // Using the equipped item again unequips it; any other item replaces the
                        // current one.
                        weapon = item == weapon ? null : item;
                    break;
                    case ItemCodes.ITEM_TYPE_ARMOR:
                        armor = item == armor ? null : item;
                    break;
                }
                MapHandler.playerRefresh();
                SavedInfoManager.savePlayerStatus();
                return true;
            } else {
                UiMaster.displayNotAvailableInCombat();
            }
            return true;
        }
    }

    /**
     * Item felvétele a backpack-be.
     * @param item
     */
    public static void pickItem(Item item) {
        // Capacity is not checked here, so call canItemBePicked first. The weight is recalculated
        // before the UI reads it.
        backpackStatus.putItem(item);
        backpackStatus.refreshWeight();
        UiMaster.refreshEqInfo();
    }

    /**
     * Item eldobása a tárgykészletből.
     * @param item
     */
    public void dropItem(Item item) {
        // An equipped item is unequipped before it leaves the backpack, so no slot keeps a dropped
        // item. Rings are matched under the armor type. Dropping is refused in combat.
        if(!MapHandler.isCombatMode()) {
            switch (item.getTypeCode()) {
                case ItemCodes.ITEM_TYPE_WEAPON: if(item == weapon) { weapon = null; } break;
                case ItemCodes.ITEM_TYPE_ARMOR: if(item == armor) { armor = null; } else if(item == ring1) { ring1 = null; }
                    else if (item == ring2) { ring2 = null; }
                    break;
            }
            MapHandler.playerDropItem(item);
            item.drop();
            backpackStatus.dropItem(item);
            MapHandler.refreshPlayer();
            UiMaster.refreshEqInfo();
        } else {
            UiMaster.displayNotAvailableInCombat();
        }
    }

    /**Aranyérme hozzáadása a játékos pénzéhez*/
    public void goldPlus(int gold) {
        // Unlike addGold, this neither counts toward the run's gold nor saves.
        this.GOLD += gold;
    }
    /**Aranyérme levonása a játékos pénzéből*/
    public static void goldMinus(int gold) {
        // The change is saved at once, so a purchase is persisted.
        PlayerStatus.GOLD = GOLD-gold;
        SavedInfoManager.savePlayerStatus();
    }

    public static int getGOLD() {
        return GOLD;
    }


    /**
     * @return TRUE, ha lehet tárgyat felvenni, pl nem lépi túl a tárgyat a súlyával.
     * @param item
     */

    public static boolean canItemBePicked(Item item) {
        // Reaching capacity exactly is allowed; for example, 15 carried plus a 5-weight item fits
        // a capacity of 20.
        return backpackStatus.getCurrentWeight()+item.getWeight() <= backpackCapacity;
    }

    /*Játékos adatainak getterjei*/
    public static int getSTR() { return playerInfoArray[Settings.getPlayerSelected()].getSTR(); }
    public static int getINT() { return playerInfoArray[Settings.getPlayerSelected()].getINT(); }
    public static int getAGI() { return playerInfoArray[Settings.getPlayerSelected()].getAGI(); }
    public static int getHP() { return HP; }
    public static int getMaxHP() { return MAX_HP; }
    /**Getter, mellyel lekérhető a jelen EXP állapota.*/
    public static long getEXP() { return playerInfoArray[Settings.getPlayerSelected()].getEXP(); }
    /**Getter, mellyel lekérhető a EXP cap jelen állapota.*/
    public static long getMaxEXP() { return playerInfoArray[Settings.getPlayerSelected()].getMAX_EXP(); }
    public static int getLVL() { return playerInfoArray[Settings.getPlayerSelected()].getLVL(); }
    public static int getSkillPoints() { return playerInfoArray[Settings.getPlayerSelected()].getSKILL_POINTS(); }

    /**Getter, mellyel lekérhető a player szintje.*/
    public static int getPlayerLvl(int character) {
        return playerInfoArray[character].getLVL();
    }

    /**Method, melyel a játék EXP állapota okosan módosítható.*/
    public static void addExp(int Xp) {
        playerInfoArray[Settings.getPlayerSelected()].addEXP(Xp);
        // Only one level is gained per call, and the surplus carries over: 90 of 100 plus 30
        // leaves 20 after leveling. Progress is saved only when a level is gained.
        if(playerInfoArray[Settings.getPlayerSelected()].getEXP() >= playerInfoArray[Settings.getPlayerSelected()].getMAX_EXP()) {
            // The old cap is subtracted before lvlUp replaces it with the next one, which is
            // derived from it.
            playerInfoArray[Settings.getPlayerSelected()].minusEXP(playerInfoArray[Settings.getPlayerSelected()].getMAX_EXP());
            lvlUp();
            UiMaster.refreshUiPlayerStatus();
            SavedInfoManager.savePlayerStatus();

        }
    }
    /**Method, melyel pénz változtatookba Jelen stat változtatása.*/
    public static void addGold(int gold) {
        GOLD +=gold;
        runGoldCollected+=gold;
        UiMaster.refreshUiPlayerStatus();
        SavedInfoManager.savePlayerStatus();
    }

    /**Method, mely nemesebbé, dögösebbé teszi játékosunkat. XD*/
    private static void lvlUp() {
        playerInfoArray[Settings.getPlayerSelected()].lvlUp();
        playerInfoArray[Settings.getPlayerSelected()].setMAX_EXP(GameCodes.getNextLvlCap(
                playerInfoArray[Settings.getPlayerSelected()].getMAX_EXP()));
    }

    /*Játékos statjainak fóóóókozássá válása*/
    public static void addSTR() {
        playerInfoArray[Settings.getPlayerSelected()].skillPointsMinus();
        playerInfoArray[Settings.getPlayerSelected()].addSTR();
        // MAX_HP rises with STR but current HP does not, so the player is not healed.
        MAX_HP+=GameCodes.HP_PER_STR_POINT;

        UiMaster.refreshUiPlayerStatus();
        SavedInfoManager.savePlayerStatus();

    }

    public static void addINT() {
        playerInfoArray[Settings.getPlayerSelected()].skillPointsMinus();
        // Nothing stored depends on INT, because damage is computed on demand, so only the save
        // follows.
        playerInfoArray[Settings.getPlayerSelected()].addINT();
        SavedInfoManager.savePlayerStatus();
    }

    public static void addAGI() {
        playerInfoArray[Settings.getPlayerSelected()].skillPointsMinus();
        playerInfoArray[Settings.getPlayerSelected()].addAGI();
        // This keeps capacity in step with AGI, the same way the constructor computes it.
        backpackCapacity+=GameCodes.CAPACITY_PER_AGI_POINT;
        UiMaster.refreshEqInfo();

        SavedInfoManager.savePlayerStatus();
    }

    public static BackpackStatus getBackpackStatus() {
        return backpackStatus;
    }

    /**Method, mellyel lekérhető a backpackben lévő fegyverek listája.*/
    public static Array<Item> getWeaponsList() {
        return backpackStatus.getWeapons();
    }

    /**Method, mellyel lekérhető a backpackben lévő páncélok listája.*/
    public static Array<Item> getArmoryList() {
        return backpackStatus.getArmors();
    }

    /**Method, mellyel lekérhető a backpackben lévő egyéb tárgyak listája.*/
    public static Array<Item> getOtherList() {
        return backpackStatus.getOthers();
    }

    public String[] getWeaponsSerial() {
        // There is one serialized string per weapon, in backpack order; an empty backpack gives an
        // empty array.
        String[] weapons = new String[backpackStatus.getWeapons().size];
        for(int i = 0; i < weapons.length; i++) {
            weapons[i] = backpackStatus.getWeapons().get(i).serialize();
        }
        return weapons;
    }

    public String[] getArmorSerial() {
        String[] armors = new String[backpackStatus.getArmors().size];
        for(int i = 0; i < armors.length; i++) {
            armors[i] = backpackStatus.getArmors().get(i).serialize();
        }
        return armors;
    }

    public String[] getOthersSerial() {
        String[] others = new String[backpackStatus.getOthers().size];
        for(int i = 0; i < others.length; i++) {
            others[i] = backpackStatus.getOthers().get(i).serialize();
        }
        return others;
    }

    /**Method, mellyel lekérhető, és 'statolható' a legmagasabb elért dungeon szint.*/
    public static int getMaxDungeonLvl() {
        return maxDungeonLvl;
    }
    /**Method, mellyel lekérhető, és 'statolható' az eddig megölt ellenségek száma.*/
    public static int getTotalKilledEnemies() {
        return totalKilledEnemies;
    }
    /**Method, mellyel lekérhető, és 'statolható' az eddig kiosztott sebzés.*/
    public static long getDealtDmg() {
        return dealtDmg;
    }
    /**Method, mellyel lekérhető, és 'statolható' az eddig kapott sebzés.*/
    public static long getRecievedDmg() {
        return recievedDmg;
    }
    /**Method, mellyel a run és az összesített ölési statisztika növelhető, majd mentésre kerül.*/
    public static void killEnemy() {
        // This counts toward both the run and the lifetime total and saves. enemyKilled counts the
        // run only.
        runEnemiesKilled++;
        totalKilledEnemies++;

        UiMaster.refreshUiPlayerStatus();
        SavedInfoManager.savePlayerStatus();
    }

    public static void enemyKilled() {
        // This updates the run count only; the lifetime total and the save are left untouched.
        runEnemiesKilled++;
    }

    public static void roomCleared() {
        runRoomsCleared++;
    }

    public static void goDeeper() {
        // The deepest level reached is updated here but not saved.
        actualDungeonLvl++;
        if(actualDungeonLvl > maxDungeonLvl) {
            maxDungeonLvl = actualDungeonLvl;
        }
        // Each descent heals half of MAX_HP, capped at full.
        restoreHp(0.5f);
        UiMaster.refreshUiPlayerStatus();


    }

    public static void revive() {
        // HP is zeroed first, so revival always yields 30% of MAX_HP whatever HP was before; for
        // example, MAX_HP 50 gives 15.
        HP = 0;
        restoreHp(0.3f);
        UiMaster.refreshUiPlayerStatus();
    }

    public static void recieveDmg(int dmg) {
        HP -= dmg;
        // HP may drop below zero. The end screen is shown, but the damage is still recorded below.
        if(HP <= 0) {
            UiMaster.showEndScreen();
        }
        recievedDmg+=dmg;
        runDmgRecieved+=dmg;
        UiMaster.refreshUiPlayerStatus();
    }

    public static void dealDmgAchievement(int dmg) {
        dealtDmg+=dmg;
        runDmgDealt+=dmg;

        UiMaster.refreshUiPlayerStatus();
    }

    public static void resetPlayerInfo(int playerCode) {
        // The array exists only after a PlayerStatus has been constructed; before that, the call
        // does nothing.
        if(playerInfoArray != null) {
            playerInfoArray[playerCode].reset(playerCode);
        }
    }

    public Item getUsedWeapon() {
        return this.weapon;
    }
    public Item getUsedArmor() {
        return this.armor;
    }

    public Item getUsedRing(int ring1or2) {
        switch (ring1or2) {
                // Any value other than 1 selects the first ring.
                default:
                case 0:
                    return ring1;
                case 1:
                    return ring2;
            }
    }

    /**Method, mellyel a skill használatát szabályozza.
     * @param : skill kód ideális esetben. (111, 222, 333)*/
    public static void useSkill(int skill1or2or3) {
        switch (skill1or2or3) {
            case UiCodes.CODE_SKILL_STRENGTH:
                ModelMaster.getMapAnimationHandler().hideStrPowerUp(ModelMaster.getPlayerOnMap());
                break;
            case UiCodes.CODE_SKILL_MAGICKA:
                ModelMaster.getMapAnimationHandler().hideIntPowerUp(ModelMaster.getPlayerOnMap());
                break;
            case UiCodes.CODE_SKILL_AGILITY:
                ModelMaster.getMapAnimationHandler().hideAgiPowerUp(ModelMaster.getPlayerOnMap());
                break;
        }
            // This runs for every code, including ones that no case matches.
            UiMaster.refreshSkillTextPos();
    }
     /**Stat getterek, mellyekkel a run - dungeoncrawl során történő adatokat lehet lekérni*/

    public static int getRunDmgDealt() {
        return runDmgDealt;
    }

    public static int getRunDmgRecieved() {
        return runDmgRecieved;
    }

    public static int getRunEnemiesKilled() {
        return runEnemiesKilled;
    }

    public static int getRunGoldCollected() {
        return runGoldCollected;
    }

    public static int getRunRoomsCleared() {
        return runRoomsCleared;
    }

    public void refresh() {}
}

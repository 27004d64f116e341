/*
 * Holds a hero's level, base attributes, experience and unspent skill points. Every change is
 * written back through SavedInfoManager under the hero index currently selected in Settings.
 * serialize and the String constructor share one '%'-separated field order, so saved progress can
 * be rebuilt. The int constructor and reset give the starting values for hero types 0 to 2.
 */
package com.obrolio.dungeoncrawler.Model;

import com.obrolio.dungeoncrawler.Global.GameCodes;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;

final class PlayerInfo {
    private int STR, AGI, INT, LVL;
    private int SKILL_POINTS;
    private long EXP, MAX_EXP;

    /**
     * Types 0, 1 and 2 get fixed starting STR, AGI and INT. Any other type leaves all three at 0.
     * Every type starts at level 1 with 0 of 25 experience and no skill points.
     */
    public PlayerInfo(int playerType)
    {
        switch (playerType) {
            case 0:
                STR = 2;
                AGI = 7;
                INT = 2;

                break;
            case 1:
                STR = 7;
                AGI = 2;
                INT = 1;

                break;
            case 2:
                STR = 1;
                AGI = 4;
                INT = 8;
                break;
            default:
                break;
        }
        LVL = 1;
        EXP = 0;
        MAX_EXP = 25; //lvl 1
        SKILL_POINTS = 0;
    }

    /**
     * Field order is LVL, STR, AGI, INT, EXP, MAX_EXP, SKILL_POINTS. A new type 0 hero gives
     * "1%2%7%2%0%25%0".
     */
    public String serialize()
    {
        return Integer.toString(LVL) + "%" +
        Integer.toString(STR) + "%" +
        Integer.toString(AGI) + "%" +
        Integer.toString(INT) + "%" +
        Long.toString(EXP) + "%" +
        Long.toString(MAX_EXP) + "%" +
        Integer.toString(SKILL_POINTS);
    }

    /**
     * Reads the seven fields in the order serialize writes them. Fewer fields throws an index
     * error, and non-numeric text throws NumberFormatException.
     */
    public PlayerInfo(String data)
    {
        String[] values = data.split("%");
        LVL = Integer.parseInt(values[0]);
        STR = Integer.parseInt(values[1]);
        AGI = Integer.parseInt(values[2]);
        INT = Integer.parseInt(values[3]);
        EXP = Long.parseLong(values[4]);
        MAX_EXP = Long.parseLong(values[5]);
        SKILL_POINTS = Integer.parseInt(values[6]);
    }

    /**
     * Same starting values as the int constructor, but nothing is saved, so the stored record
     * keeps its old values until the next change.
     */
    public void reset(int playerType)
    {
        switch (playerType)
        {
            case 0:
                STR = 2;
                AGI = 7;
                INT = 2;
                break;
            case 1:
                STR = 7;
                AGI = 2;
                INT = 1;
                break;
            case 2:
                STR = 1;
                AGI = 4;
                INT = 8;
                break;
            default:
                break;
        }

        LVL = 1;
        EXP = 0;
        MAX_EXP = 25; //lvl 1
        SKILL_POINTS = 0;
    }

    public int getSTR() {
        return STR;
    }

    public int getAGI() {
        return AGI;
    }

    public int getINT() {
        return INT;
    }

    public int getLVL() {
        return LVL;
    }

    public int getSKILL_POINTS() {
        return SKILL_POINTS;
    }

    public long getEXP() {
        return EXP;
    }

    public long getMAX_EXP() {
        return MAX_EXP;
    }

    /**
     * Adds one INT point's share through integer division: with SKILL_POINTS_PER_LVL as the base,
     * INT 8 adds 1 extra and INT 4 adds none. EXP and MAX_EXP are left unchanged. Both the full
     * record and the level are saved.
     */
    public void lvlUp()
    {
        LVL++;
        SKILL_POINTS += GameCodes.SKILL_POINTS_PER_LVL + INT / 5;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
        SavedInfoManager.savePlayerLvl(Settings.getPlayerSelected(), LVL);
    }

    /**
     * Nothing stops the count from going below zero here, so callers check that points remain
     * before spending.
     */
    public void skillPointsMinus()
    {
        SKILL_POINTS --;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }

    public void addSTR()
    {
        STR++;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }

    public void addAGI()
    {
        AGI++;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }

    public void addINT()
    {
        INT++;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }

    public void addEXP(final long EXPERIENCE)
    {
        EXP += EXPERIENCE;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }

    /**
     * Subtraction is not bounded, so EXP can go negative if callers take more than the player has.
     */
    public void minusEXP(final long EXPERIENCE)
    {
        EXP -= EXPERIENCE;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }

    public void setMAX_EXP(long MAX_EXP) {
        this.MAX_EXP = MAX_EXP;
        SavedInfoManager.savePlayerInfo(Settings.getPlayerSelected(), serialize());
    }
}

/*
 * Drives the equipment screen through taps at positions computed from ViewConfigUi. It covers
 * equipping, unequipping, drinking and dropping items; sorting and paging; and the refusal to drop
 * during combat. The screen is opened with the E key through DesktopInput. Items come from fixed
 * floor tiles via pickUp, or are made directly with ItemFactory.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import static com.obrolio.dungeoncrawler.GameHarness.call;
import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.pickUp;
import static com.obrolio.dungeoncrawler.GameHarness.tapUi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Items.ItemFactory;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Input.DesktopInput;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;

import org.junit.Test;

public class EquipmentTest {

    /**
     * Taps the centre of category button i. The asserts below show that 0 lists weapons, 1 armory
     * and 2 other items.
     */
    static void tapCategory(int i) {
        tapUi(ViewConfigUi.getEquipCategoryButtonX()[i] + ViewConfigUi.getEquipCategoryButtonWidth() / 2,
                ViewConfigUi.getEquipCategoryButtonY() + ViewConfigUi.getEquipCategoryButtonHeight() / 2);
    }

    /**
     * The first tap, in the middle of the row, selects the item. The second tap hits an option
     * button half an image size outside the inner window's margin: left of it for use, right of it
     * for drop.
     */
    static void tapItemOption(int row, boolean use) {
        float window = ViewConfigUi.getMain_innerWindowX(), size = ViewConfigUi.getEquipItemImageSize();
        float rowY = ViewConfigUi.getEquipItemPosY()[row] + ViewConfigUi.getEquipItemHeight() / 2;
        tapUi(window + ViewConfigUi.getMain_innerWindowW() / 2, rowY);
        tapUi(use ? window - size / 2 - ViewConfigUi.getMain_innerWindowMargin()
                : window + ViewConfigUi.getMain_innerWindowW() + ViewConfigUi.getMain_innerWindowMargin() + size / 2, rowY);
    }

    private static EquipmentScreen equipmentScreen() {
        return (EquipmentScreen) read(UiMaster.class, "equipmentScreen");
    }

    @Test
    public void useEquipsAndUnequipsDrinksPotionsAndDropPutsItemsOnTheFloor() {
        startRun(0);
        // These three tiles give one weapon, one armory item and one other item, as the asserts
        // below rely on.
        pickUp(9, 7);
        pickUp(10, 6);
        pickUp(11, 5);
        run(() -> new DesktopInput().keyDown(Input.Keys.E));
        assertTrue(UiMaster.isEquipmentUp());

        // Using the weapon in row 0 changes the attack type from 100 to 200; using it again
        // unequips it and restores 100.
        tapItemOption(0, true);
        assertEquals(200, PlayerStatus.getAttackType());
        tapItemOption(0, true);
        assertEquals(100, PlayerStatus.getAttackType());

        tapCategory(1);
        tapItemOption(0, true);
        assertEquals(PlayerStatus.getArmoryList().get(0).getPower(), PlayerStatus.getArmor());

        // The player is damaged first so the potion has HP to restore. Drinking the potion removes
        // it from the other list.
        run(() -> PlayerStatus.recieveDmg(30));
        int hp = PlayerStatus.getHP();
        tapCategory(2);
        tapItemOption(0, true);
        assertTrue(PlayerStatus.getHP() > hp);
        assertEquals(0, PlayerStatus.getOtherList().size);

        tapCategory(0);
        Item bow = PlayerStatus.getWeaponsList().get(0);
        // Dropping removes the weapon from the list and puts the same Item object first on the
        // player's own tile.
        tapItemOption(0, false);
        assertEquals(0, PlayerStatus.getWeaponsList().size);
        int x = ModelMaster.getPlayerOnMap().getPosX(), y = ModelMaster.getPlayerOnMap().getPosY();
        assertEquals(bow, call(() -> MapHandler.getItemsOnSpace(x, y).get(0).getItem()));
    }

    @Test
    public void itemsSortByPowerWeightOrValueOnPagesOfFive() {
        startRun(0);
        // Seven weapons fill page 0 with five and leave two for page 1.
        run(() -> {
            while (PlayerStatus.getWeaponsList().size < 7) PlayerStatus.pickItem(ItemFactory.createWeapon());
        });
        run(() -> new DesktopInput().keyDown(Input.Keys.E));
        EquipmentScreen screen = equipmentScreen();
        float sortY = ViewConfigUi.getEquipSortButtonY() + 2;
        float[] sortX = ViewConfigUi.getEquipSortButtonX();

        // Sort 0 orders by power from high to low, sort 1 by weight from low to high, and sort 2
        // by value from high to low. Only the five items shown on page 0 are compared.
        for (int sort = 0; sort < 3; sort++) {
            tapUi(sortX[sort] + ViewConfigUi.getEquipSortButtonWidth() / 2, sortY);
            Array<Item> shown = new Array<>();
            for (int i = 0; i < 5; i++) shown.add(screen.getItemOnPos(i));
            for (int i = 0; i < 4; i++) {
                Item a = shown.get(i), b = shown.get(i + 1);
                if (sort == 0) assertTrue(a.getPower() >= b.getPower());
                if (sort == 1) assertTrue(a.getWeight() <= b.getWeight());
                if (sort == 2) assertTrue(a.getValue() >= b.getValue());
            }
        }
        float pageY = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getEquipPageChangeSegmentHeight() / 2;
        // A tap just right of the centre goes to the next page, which holds items 5 and 6, so slot
        // 1 is filled and slot 2 is null. A tap just left of the centre goes back.
        tapUi(ViewConfigUi.w / 2f + 10, pageY);
        assertEquals(1, read(screen, "selectedPage"));
        assertNotNull(screen.getItemOnPos(1));
        assertNull(screen.getItemOnPos(2));
        tapUi(ViewConfigUi.w / 2f - 10, pageY);
        assertEquals(0, read(screen, "selectedPage"));
    }

    @Test
    public void dropIsRefusedInCombat() {
        startRun(0);
        pickUp(9, 7);
        com.obrolio.dungeoncrawler.Model.Maps.CombatTest.enterTopRoom();
        assertTrue(MapHandler.isCombatMode());
        run(() -> new DesktopInput().keyDown(Input.Keys.E));
        tapItemOption(0, false);
        assertEquals(1, PlayerStatus.getWeaponsList().size);
        assertTrue((float) read(UiMaster.class, "mainScreen", "notAvailableTimer") > 0);
    }
}

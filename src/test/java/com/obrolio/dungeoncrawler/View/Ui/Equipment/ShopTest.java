/*
 * Tests the trade screen that MapHandler.nextAct opens. Selling pays an item's value, and buying
 * costs ten times its value. A purchase is refused when the gold is short or the backpack cannot
 * carry the item. The back-to-game button closes the shop. The shop's item list is read from
 * UiMaster by reflection, and the sell/buy button is tapped through tapBuySell.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import static com.obrolio.dungeoncrawler.GameHarness.read;
import static com.obrolio.dungeoncrawler.GameHarness.run;
import static com.obrolio.dungeoncrawler.GameHarness.startRun;
import static com.obrolio.dungeoncrawler.GameHarness.tapUi;
import static com.obrolio.dungeoncrawler.GameHarness.pickUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.Maps.MapHandler;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;

import org.junit.Test;

public class ShopTest {

    /**
     * Taps the button to the right of the given row, half an image size past the inner window's
     * margin.
     */
    private static void tapBuySell(int row) {
        float size = ViewConfigUi.getEquipItemImageSize();
        tapUi(ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() + ViewConfigUi.getMain_innerWindowMargin() + size / 2,
                ViewConfigUi.getEquipItemPosY()[row] + ViewConfigUi.getMain_innerWindowMargin() + size / 2);
    }

    @Test
    public void shopAfterTheBossSellsAndBuysWithinGoldAndClosesToTheGame() {
        startRun(0);
        pickUp(9, 7);
        run(MapHandler::nextAct);
        assertTrue(UiMaster.isTradeScreenUp());
        EquipmentScreen shop = (EquipmentScreen) read(UiMaster.class, "tradeEquipmentScreen");

        Item bow = PlayerStatus.getWeaponsList().get(0);
        int gold = PlayerStatus.getGOLD();
        // Selling the bow in row 0 empties the weapon list and pays exactly the bow's value.
        tapBuySell(0);
        assertEquals(0, PlayerStatus.getWeaponsList().size);
        assertEquals(gold + bow.getValue(), PlayerStatus.getGOLD());

        float switchY = ViewConfigUi.getMain_innerWindowY() - ViewConfigUi.getEquipItemHeight() / 2;
        // A tap on the right quarter just above the inner window switches the shop to buying.
        tapUi(ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.75f, switchY);
        assertTrue((boolean) read(TradeScreen.class, "isBuy"));
        Item offer = shop.getItemOnPos(0);
        // This leaves gold one short of ten times the offer's value. For example, with value 12
        // the gold is 119 and the buy is refused; after addGold(1) the gold is 120, the buy
        // succeeds and 0 is left.
        run(() -> PlayerStatus.goldMinus(PlayerStatus.getGOLD() - offer.getValue() * 10 + 1));
        tapBuySell(0);
        assertEquals(offer, shop.getItemOnPos(0));
        assertEquals(0, PlayerStatus.getWeaponsList().size);

        run(() -> PlayerStatus.addGold(1));
        tapBuySell(0);
        assertEquals(offer, PlayerStatus.getWeaponsList().get(0));
        assertEquals(0, PlayerStatus.getGOLD());

        float closeW = (float) read(TradeScreen.class, "backToGameW"), closeH = (float) read(TradeScreen.class, "backToGameH");
        // The back-to-game button sits at the top right corner, inside the screen margin.
        tapUi(ViewConfigUi.w - ViewConfigUi.getMain_screenMargin() - closeW / 2, ViewConfigUi.h - ViewConfigUi.getMain_screenMargin() - closeH / 2);
        assertFalse(UiMaster.isTradeScreenUp());
    }

    @Test
    public void shopRefusesWhatTheBackpackCannotCarry() {
        startRun(0);
        run(MapHandler::nextAct);
        EquipmentScreen shop = (EquipmentScreen) read(UiMaster.class, "tradeEquipmentScreen");
        tapUi(ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() * 0.75f,
                ViewConfigUi.getMain_innerWindowY() - ViewConfigUi.getEquipItemHeight() / 2);
        Item offer = shop.getItemOnPos(0);
        // Enough gold is given up front, then the backpack is filled with other items until the
        // offer no longer fits, so weight is the only reason left for a refusal.
        run(() -> {
            PlayerStatus.addGold(offer.getValue() * 10);
            while (PlayerStatus.canItemBePicked(offer)) PlayerStatus.pickItem(com.obrolio.dungeoncrawler.Model.Items.ItemFactory.createOther());
        });
        int gold = PlayerStatus.getGOLD();
        tapBuySell(0);
        assertEquals(offer, shop.getItemOnPos(0));
        assertEquals(gold, PlayerStatus.getGOLD());
        assertTrue((float) read(UiMaster.class, "mainScreen", "backpackTooHeavyTimer") > 0);
    }
}

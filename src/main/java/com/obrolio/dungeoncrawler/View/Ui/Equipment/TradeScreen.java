/*
 * Runs the shop trade view. It switches between the player's equipment (selling) and the shop's
 * stock (buying), keeps a buy/sell button beside each filled row, and moves items and gold when
 * those buttons are tapped. State lives in static fields so that the package-level static
 * callbacks setBuying and buySellButtonTapped can reach it. The constructor must run and show must
 * be called before those callbacks, because they read playerEquip and shopEquip. tap forwards
 * input to the active equipment view, the switch and the button box, then resyncs the buttons.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.Ui.UiMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class TradeScreen {

    /**
     * These fields are static so the static callbacks reach them; building a second TradeScreen
     * overwrites them.
     */
    private static BuySellButtonBox buySellButtonBox;
    private static EquipmentScreen playerEquip;
    private static EquipmentScreen shopEquip;
    /**
     * True while the shop's stock is shown; false while the player's items are listed for selling.
     */
    private static boolean isBuy;
    private boolean isUp = false;
    private BuySellSwitch buySellSwitch;

    /**
     * Bounds of the close-shop text in the top right corner, measured once from the font; tap
     * treats this corner as a request to leave.
     */
    private static float backToGameX;
    private static float backToGameY;
    private static float backToGameW;
    private static float backToGameH;

    public TradeScreen(Stage stage) {
        buySellButtonBox = new BuySellButtonBox(stage);
        buySellSwitch = new BuySellSwitch(TextureManagerUi.getUiTextures().get(TextureCodes.BLACK_COLOR));
        buySellSwitch.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getEquipItemHeight());
        // Placed directly below the inner window, one item row high.
        buySellSwitch.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY() - buySellSwitch.getHeight());
        stage.addActor(buySellSwitch);
        buySellSwitch.setVisible(false);

        backToGameH = FontManager.getTextHeight(FontManager.getSkillSmall(), StringManager.getCloseShop());
        backToGameW = FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getCloseShop());
        backToGameX = ViewConfigUi.w - ViewConfigUi.getMain_screenMargin() - backToGameW;
        // BitmapFont draws text downward from y, so this is the text's top edge, and tap tests the
        // band backToGameH below it.
        backToGameY = ViewConfigUi.h - ViewConfigUi.getMain_screenMargin();
    }

    public void show(EquipmentScreen playerEquipment, EquipmentScreen shopEquipment) {
        isUp = true;
        // Every session opens in sell mode; the shop view appears only after setBuying(true).
        isBuy = false;

        playerEquip = playerEquipment;
        shopEquip = shopEquipment;

        playerEquipment.showTrade();
        buySellButtonBox.show();

        buySellSwitch.setVisible(true);

        // Showing the box makes every button visible, so empty rows must have their buttons hidden
        // again here.
        refreshBuySellButtons();
    }

    public void hide() {
        isUp = false;
        playerEquip.hide();
        shopEquip.hide();
        buySellButtonBox.hide();
        buySellSwitch.setVisible(false);
    }

    public boolean tap(float x, float y) {
        if (x > ViewConfigUi.getMain_innerWindowX() && x < ViewConfigUi.getMain_innerWindowX() +
                ViewConfigUi.getMain_innerWindowW() + ViewConfigUi.getEquipItemImageSize() +
                ViewConfigUi.getMain_innerWindowMargin() && y > buySellSwitch.getY()
                && y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowH()) {
        }

        // Only the view currently displayed receives the tap.
        if (isBuy) {
            shopEquip.tap(x, y);
        } else {
            playerEquip.tap(x, y);
        }

        // A tap consumed by the switch is not also passed to the buttons.
        if (!buySellSwitch.tap(x, y)) {
            buySellButtonBox.tap(x, y);
        }

        // Runs after every tap because the calls above may have changed which rows hold items.
        refreshBuySellButtons();

        // False tells the caller to close the shop. The area covers everything right of the text's
        // left edge and above its bottom edge, up to the screen corner.
        if (x > backToGameX && y > backToGameY - backToGameH) {
            return false;
        }

        return true;
    }

    /**
     * The views are swapped only when the mode actually changes, so repeated calls don't re-show a
     * view; the buttons are refreshed either way.
     */
    static void setBuying(boolean isBuy) {
        if (TradeScreen.isBuy != isBuy) {
            TradeScreen.isBuy = isBuy;
            if (TradeScreen.isBuy) {
                playerEquip.hide();
                shopEquip.showTrade();
            } else {
                shopEquip.hide();
                playerEquip.showTrade();
            }
        }
        refreshBuySellButtons();
    }

    /**
     * position is the row on the current page. Buying costs value * SHOP_VALUE_MULTIPLIER and
     * checks gold before weight, so an unaffordable item does nothing and shows no message.
     * Selling pays only the plain value. If the multiplier were 2, a 10-value item would cost 20
     * but sell back for 10.
     */
    static void buySellButtonTapped(int position) {
        if (isBuy) {
            Item taken = shopEquip.getItemOnPos(position);
            if (PlayerStatus.getGOLD() >= taken.getValue() * UiCodes.SHOP_VALUE_MULTIPLIER) {
                if (PlayerStatus.canItemBePicked(taken)) {
                    PlayerStatus.pickItem(taken);
                    PlayerStatus.goldMinus(taken.getValue() * UiCodes.SHOP_VALUE_MULTIPLIER);
                    UiMaster.refreshUiPlayerStatus();
                    shopEquip.deleteItem(taken);
                    // The view is rebuilt after deleteItem so that getItemOnPos reflects the
                    // removal before refreshBuySellButtons reads it.
                    shopEquip.clear();
                    shopEquip.refreshEquipment();
                } else {
                    UiMaster.displayBackpackTooHeavy();
                }
            }
        } else {
            // Selling has no checks: the item joins the shop's stock and the player gains its
            // value.
            Item sold = playerEquip.getItemOnPos(position);
            shopEquip.addItem(sold);
            ModelMaster.getPlayerStatus().goldPlus(sold.getValue());
            UiMaster.refreshUiPlayerStatus();
            playerEquip.deleteItem(sold);
            playerEquip.clear();
            playerEquip.refreshEquipment();
        }

        refreshBuySellButtons();
    }

    /**
     * show makes every button visible. Then each of the ITEMS_ON_EQUIP_PAGE rows with no item in
     * the active view has its button hidden, so buttons appear only beside items.
     */
    private static void refreshBuySellButtons() {
        buySellButtonBox.show();
        for (int i = 0; i < UiCodes.ITEMS_ON_EQUIP_PAGE; i++) {
            if (isBuy) {
                if (shopEquip.getItemOnPos(i) == null) {
                    buySellButtonBox.hideButton(i);
                }
            } else {
                if (playerEquip.getItemOnPos(i) == null) {
                    buySellButtonBox.hideButton(i);
                }
            }
        }
    }

    public boolean isUp() {
        return isUp;
    }

    /**
     * Only the active view is drawn, with its flag true in buy mode; the button labels follow
     * isBuy as well.
     */
    public void draw(SpriteBatch sb) {
        if (isBuy) {
            shopEquip.draw(sb, true);
        } else {
            playerEquip.draw(sb, false);
        }

        buySellButtonBox.drawText(sb, isBuy);
        buySellSwitch.drawText(sb);

        FontManager.getSkillSmall().draw(sb, StringManager.getCloseShop(), backToGameX, backToGameY);
    }
}

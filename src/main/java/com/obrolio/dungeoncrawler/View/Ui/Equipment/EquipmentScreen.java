/*
 * Builds and draws the inventory window. The backpack's weapons, armor and other items are sorted
 * in the chosen order and split into fixed-size pages per category. One page of the active
 * category is drawn with a page counter and the player's stats. Taps go first to the category and
 * sort boxes, then to page switching or the visible page, and outside the window to the use and
 * drop buttons that a tapped row shows. Every change to the item set or sort order runs clear()
 * then refreshEquipment() and clamps selectedPage to the rebuilt pages.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.BackpackStatus;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.PlayerStatus;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.Comparator;

public class EquipmentScreen {


    private int totalWeight;


    private BackpackStatus backpackStatus;

    /**
     * Static, so each new EquipmentScreen replaces the image that all instances share.
     */
    private static Image bgImage;

    private boolean isUp;
    private int mode1w2a3o;   //=1 weapons, =2armor, =3objects
    /**
     * Sort order read by createEquipmentTabs: 1 power, 2 weight, 3 value.
     */
    private int sortedBy1p2w3v;
    /**
     * Index into the page array of the current category. One index serves all three categories, so
     * it is reset to 0 whenever the category changes.
     */
    private int selectedPage;

    /**
     * One array of pages per category, refilled from the backpack by refreshEquipment.
     */
    private Array<EquipmentPage> equipmentPagesWeapon;//equipment pages
    private Array<EquipmentPage> equipmentPagesArmory;
    private Array<EquipmentPage> equipmentPagesOther;

    private CategoryButtonBox categoryButtonBox;
    private SortButtonBox sortButtonBox;


    private float emptyX;
    private float emptyY;

    /**
     * Static so the static itemTapped and hideItemOptionButtons can reach them without an
     * instance. Index 0 is the use button and index 1 the drop button, and tap() relies on that
     * order.
     */
    static private ItemOptionButton[] itemOptionButtons;

    /**
     * desc and info are parallel arrays: desc holds the stat labels, info the values written by
     * refreshInfo, and infoY the height of each row.
     */
    private String[] desc;
    private String[] info;
    private float[] infoY;
    private float infoX;
    /**
     * While true, the stats are not drawn and item rows ignore taps. It is set by showTrade and
     * cleared by hide.
     */
    private boolean isTrade;


    private Comparator<Item> comparatorPower;
    private Comparator<Item> comparatorValue;
    private Comparator<Item> comparatorWeight;


    public EquipmentScreen(Stage stage, BackpackStatus backpackStatus) {
        isUp = false;
        mode1w2a3o = 1;
        sortedBy1p2w3v = 1;
        selectedPage = 0;
        this.backpackStatus = backpackStatus;
        isTrade = false;

        bgImage = new Image(TextureManagerUi.getUiTextures().get(TextureCodes.EQUIPMENT_WINDOW));
        bgImage.setSize(ViewConfigUi.getMain_innerWindowW(), ViewConfigUi.getMain_innerWindowH());
        bgImage.setPosition(ViewConfigUi.getMain_innerWindowX(), ViewConfigUi.getMain_innerWindowY());
        bgImage.setVisible(false);
        stage.addActor(bgImage);
        equipmentPagesWeapon = new Array<>();
        equipmentPagesArmory = new Array<>();
        equipmentPagesOther = new Array<>();
        itemOptionButtons = new ItemOptionButton[2];
        itemOptionButtons[0] = new ItemOptionButton(UiCodes.CODE_ITEMOPTION_USE);
        itemOptionButtons[1] = new ItemOptionButton(UiCodes.CODE_ITEMOPTION_DROP);
        categoryButtonBox = new CategoryButtonBox(stage, this);
        sortButtonBox = new SortButtonBox(stage, this);
        createComparators();

        // Centers the empty-category text horizontally on the same X as the page counter.
        emptyX=ViewConfigUi.getSkillscreenAvailablePointsCenterX()-FontManager.getTextWidth(FontManager.getSkillBig(), StringManager.getEquipmentEmpty())/2;

        // Centers the text vertically in the window; y grows upward, so half the text height is
        // added to the window's middle.
        emptyY=ViewConfigUi.getMain_innerWindowY()+ViewConfigUi.getMain_innerWindowH()/2+FontManager.getTextHeight(FontManager.getSkillBig(), StringManager.getEquipmentEmpty())/2;

        desc=new String[]{StringManager.getBackpackCapacityText(),StringManager.getSpeed(),StringManager.getArmor(),StringManager.getDmg()};
        info=new String[desc.length];
        refreshInfo();

        // On desktop the stat rows go right of the window and stack upward from its bottom. On
        // other platforms they go below the window and stack downward, 1.5 margins apart.
        if (ViewConfigUi.isDesktop) {
            infoX = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() + ViewConfigUi.getMain_innerWindowMargin();

            infoY = new float[desc.length];
            for (int i = 0; i < infoY.length; i++) {
                infoY[i] = ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getMain_innerWindowMargin() * 2 + ViewConfigUi.getMain_innerWindowMargin() * 1.5f * i;
            }
        }else {
            infoX = ViewConfigUi.w/2f-ViewConfigUi.getMain_innerWindowMargin()*3;

            infoY = new float[desc.length];
            for (int i = 0; i < infoY.length; i++) {
                infoY[i] = ViewConfigUi.getMain_innerWindowY() - ViewConfigUi.getMain_innerWindowMargin()  - ViewConfigUi.getMain_innerWindowMargin() * 1.5f * i;
            }

        }
    }

    /**
     * Draws only the selected page of the active category with a "page/total" counter, such as
     * "2/5" for selectedPage 1 of 5 pages, or the empty text when that category has no pages.
     * After that come the option buttons and, outside trade mode, the stat lines.
     */
    public void draw(SpriteBatch batch,boolean isAnimationRunning){
        switch (mode1w2a3o) {
            case 1:
                if(equipmentPagesWeapon.size>0) {
                    equipmentPagesWeapon.get(selectedPage).draw(batch,isAnimationRunning);
                    FontManager.getSkillSmall().draw(batch, Integer.toString(selectedPage + 1) + "/" + Integer.toString(equipmentPagesWeapon.size),
                            ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Integer.toString(selectedPage + 1) + "/" + Integer.toString(equipmentPagesWeapon.size)) / 2,
                            ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getEquipItemHeight() / 1.5f);
                }else {
                    FontManager.getSkillBig().draw(batch,StringManager.getEquipmentEmpty(),emptyX,emptyY);
                }
                break;
            case 2:
                if(equipmentPagesArmory.size>0) {
                    equipmentPagesArmory.get(selectedPage).draw(batch,isAnimationRunning);
                    FontManager.getSkillSmall().draw(batch, Integer.toString(selectedPage + 1) + "/" + Integer.toString(equipmentPagesArmory.size),
                            ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Integer.toString(selectedPage + 1) + "/" + Integer.toString(equipmentPagesArmory.size)) / 2,
                            ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getEquipItemHeight() / 1.5f);
                }else {
                    FontManager.getSkillBig().draw(batch,StringManager.getEquipmentEmpty(),emptyX,emptyY);
                }
                break;
            case 3:
                if(equipmentPagesOther.size>0) {
                    equipmentPagesOther.get(selectedPage).draw(batch,isAnimationRunning);
                    FontManager.getSkillSmall().draw(batch, Integer.toString(selectedPage + 1) + "/" + Integer.toString(equipmentPagesOther.size),
                            ViewConfigUi.getSkillscreenAvailablePointsCenterX() - FontManager.getTextWidth(FontManager.getSkillSmall(),
                                    Integer.toString(selectedPage + 1) + "/" + Integer.toString(equipmentPagesOther.size)) / 2,
                            ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getEquipItemHeight() / 1.5f);
                }else {
                    FontManager.getSkillBig().draw(batch,StringManager.getEquipmentEmpty(),emptyX,emptyY);
                }
                break;
        }

        for (ItemOptionButton i : itemOptionButtons){
            i.draw(batch);
        }

        if (!isTrade) {
            for (int i = 0; i < desc.length; i++) {
                FontManager.getSkillSmall().draw(batch, desc[i] + " " + info[i], infoX, infoY[i]);
            }
        }
    }

    /**
     * Rebuilds the stat strings from PlayerStatus; tap() calls it after every use or drop so
     * weight, speed, armor and damage stay current.
     */
    public void refreshInfo(){
        totalWeight=getWeight();

        info[0]= Integer.toString(PlayerStatus.getBackpackWeight())+" / "+Integer.toString(PlayerStatus.getBackpackCapacity());

        info[1]= Integer.toString(PlayerStatus.getSpeed());
        info[2]= Integer.toString(PlayerStatus.getArmor());
        info[3]= Integer.toString(PlayerStatus.getDmg());

    }
    public boolean isUp() {
        return isUp;
    }

    /**
     * Always opens on the weapons category, first page.
     */
    public void show(){
        isUp = true;
        bgImage.setVisible(true);
        categoryButtonBox.show();
        sortButtonBox.show();

        mode1w2a3o=1;
        selectedPage=0;

        // refreshEquipment appends pages, so this relies on the arrays being empty, which hide()
        // ensures through clear().
        refreshEquipment();
    }
    /**
     * Opens like show() but in trade mode, which stays set until hide().
     */
    public void showTrade(){
        isUp = true;
        isTrade=true;
        bgImage.setVisible(true);
        categoryButtonBox.show();
        sortButtonBox.show();


        mode1w2a3o=1;
        selectedPage=0;
        refreshEquipment();
    }
    public void hide(){
        isUp = false;
        isTrade=false;

        bgImage.setVisible(false);

        categoryButtonBox.hide();
        sortButtonBox.hide();
        for(ItemOptionButton i:itemOptionButtons){
            i.hide();
        }
        // Emptying the page arrays here lets the next show() rebuild without duplicate pages.
        clear();
    }

    /**
     * Clears each page's own content first, then empties the three arrays.
     */
    public void clear(){
        for (int i=0;i<equipmentPagesWeapon.size;i++){
            equipmentPagesWeapon.get(i).clear();
        }
        for (int i=0;i<equipmentPagesArmory.size;i++){
            equipmentPagesArmory.get(i).clear();
        }
        for (int i=0;i<equipmentPagesOther.size;i++){
            equipmentPagesOther.get(i).clear();
        }
        equipmentPagesWeapon.clear();
        equipmentPagesArmory.clear();
        equipmentPagesOther.clear();
    }

    /**
     * Returns true when the tap is consumed. Any tap inside the window counts even if nothing
     * reacts to it; outside the window only a hit on a visible option button counts.
     */
    public boolean tap(float x, float y){

        if(x>ViewConfigUi.getMain_innerWindowX() && x<ViewConfigUi.getMain_innerWindowX()+ ViewConfigUi.getMain_innerWindowW() &&
                y>ViewConfigUi.getMain_innerWindowY() && y<ViewConfigUi.getMain_innerWindowY()+ ViewConfigUi.getMain_innerWindowH()){
            // The category and sort boxes get first chance; only a tap they do not take reaches
            // the pages.
            if(!(categoryButtonBox.tap(x,y) || sortButtonBox.tap(x,y))) {
                // A strip along the bottom of the window switches pages: the left half of the
                // screen goes back and the right half goes forward, both wrapping around.
                if (y < ViewConfigUi.getMain_innerWindowY() + ViewConfigUi.getEquipPageChangeSegmentHeight()) {
                    if (x < ViewConfigUi.w / 2f) {
                        previousPage();
                    } else {
                        nextPage();
                    }
                }
                else {
                    // In trade mode item rows do not react. The page gets only the y coordinate,
                    // so rows are picked by height.
                    if(!isTrade) {
                        switch (mode1w2a3o) {
                            case 1:
                                if (equipmentPagesWeapon.size != 0) {
                                    equipmentPagesWeapon.get(selectedPage).tap(y);
                                }
                                break;
                            case 2:
                                if (equipmentPagesArmory.size != 0) {
                                    equipmentPagesArmory.get(selectedPage).tap(y);
                                }
                                break;
                            case 3:
                                if (equipmentPagesOther.size != 0) {
                                    equipmentPagesOther.get(selectedPage).tap(y);
                                }
                                break;
                        }
                    }
                }
            }
            return true;
        }


        // The option buttons sit outside the window, so they are checked only after the window
        // test fails.
        if(itemOptionButtons[0].tap(x,y)){
            useItem(itemOptionButtons[0].getItem());

            refreshInfo();
            return true;
        }


        if(itemOptionButtons[1].tap(x,y)){
           dropItem(itemOptionButtons[1].getItem());

            refreshInfo();
            return true;
        }


        return false;
    }


    /**
     * Rebuilds the three page arrays from the backpack using the current sort order. The arrays
     * must be cleared first, because pages are appended to them.
     */
    public void refreshEquipment(){

        equipmentPagesWeapon = createEquipmentTabs(backpackStatus.getWeapons(), equipmentPagesWeapon);


        equipmentPagesArmory = createEquipmentTabs(backpackStatus.getArmors(), equipmentPagesArmory);


        equipmentPagesOther = createEquipmentTabs(backpackStatus.getOthers(), equipmentPagesOther);
    }

    /**
     * Shows both option buttons at the tapped row's height, each one holding that row's item.
     */
    static void itemTapped(EquipmentPosition ep){
        for (ItemOptionButton i:itemOptionButtons){
            i.show(ep);
        }

    }
    static void hideItemOptionButtons(){
        for (ItemOptionButton i:itemOptionButtons){
            i.hide();
        }
    }

    /**
     * Gets the page count by ceiling division, sorts the given items in place, and fills page j
     * with items j*N to j*N+N-1 in slot order. With 5 items per page, 11 items give 11/5+1 = 3
     * pages holding 5, 5 and 1, and 10 items give 2. Pages are added to the given array, which is
     * then returned.
     */
    private Array<EquipmentPage> createEquipmentTabs(Array<Item> items, Array<EquipmentPage> equipmentPages){

        int newPages;

        if(items.size%UiCodes.ITEMS_ON_EQUIP_PAGE==0){
            newPages=items.size/UiCodes.ITEMS_ON_EQUIP_PAGE;
        }else {
            newPages=items.size/UiCodes.ITEMS_ON_EQUIP_PAGE+1;
        }

        switch (sortedBy1p2w3v){
            case 1:
                items.sort(comparatorPower);
                break;
            case 2:
                items.sort(comparatorWeight);
                break;
            case 3:
                items.sort(comparatorValue);
                break;
        }

        for (int j=0; j<newPages; j++){
            equipmentPages.add(new EquipmentPage());
            for(int i=0; i<UiCodes.ITEMS_ON_EQUIP_PAGE; i++) {
                if(j*UiCodes.ITEMS_ON_EQUIP_PAGE+i<items.size) {
                    equipmentPages.get(j).addItem(items.get(j * UiCodes.ITEMS_ON_EQUIP_PAGE + i), i);
                }
            }
        }return equipmentPages;
    }
    /**
     * Passes the item to the player model. Only items of the other type rebuild the list, clamp
     * selectedPage to the new last page and hide the option buttons. For weapons and armor the
     * pages stay as they are.
     */
    private void useItem(Item item){
        ModelMaster.getPlayerStatus().useItem(item);
        if(item.getTypeCode() == ItemCodes.ITEM_TYPE_OTHER) {
            clear();
            refreshEquipment();

            switch (mode1w2a3o) {
                case 1:
                    if(selectedPage>=equipmentPagesWeapon.size) selectedPage=equipmentPagesWeapon.size-1;
                    break;
                case 2:
                    if(selectedPage>=equipmentPagesArmory.size) selectedPage=equipmentPagesArmory.size-1;
                    break;
                case 3:
                    if(selectedPage>=equipmentPagesOther.size) selectedPage=equipmentPagesOther.size-1;
                    break;
            }

            hideItemOptionButtons();

        }
    }

    /**
     * Power and value sort descending, weight ascending. For example, powers 3 and 8 put 8 first,
     * while weights 3 and 8 put 3 first; equal values return 0.
     */
    private void createComparators(){
        comparatorPower = new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                if(o1.getPower()<o2.getPower()) return 1;
                if(o1.getPower()>o2.getPower()) return -1;
                else return 0;
            }
        };
        comparatorWeight = new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                if(o1.getWeight()>o2.getWeight()) return 1;
                if(o1.getWeight()<o2.getWeight()) return -1;
                else return 0;
            }
        };
        comparatorValue = new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                if(o1.getValue()<o2.getValue()) return 1;
                if(o1.getValue()>o2.getValue()) return -1;
                else return 0;
            }
        };

    }

    /**
     * Moves forward one page and wraps from the last page to the first, so with 3 pages index 2
     * goes to 0. With one page or none it stays put. The option buttons are hidden in every case.
     */
    private void nextPage(){
        switch (mode1w2a3o){
            case 1:
                if(equipmentPagesWeapon.size>1){
                    if(selectedPage<equipmentPagesWeapon.size-1){
                        selectedPage++;
                    }else {
                        selectedPage=0;
                    }
                }
                break;
            case 2:
                if(equipmentPagesArmory.size>1){
                    if(selectedPage<equipmentPagesArmory.size-1){
                        selectedPage++;
                    }else {
                        selectedPage=0;
                    }
                }
                break;
            case 3:
                if(equipmentPagesOther.size>1){
                    if(selectedPage<equipmentPagesOther.size-1){
                        selectedPage++;
                    }else {
                        selectedPage=0;
                    }
                }
                break;
        }
        hideItemOptionButtons();

    }

    /**
     * Sums the weights reported by every page of the three categories as they stand at the call;
     * refreshInfo stores the result in totalWeight.
     */
    private int getWeight(){
        int weightTemp=0;
        for (EquipmentPage i:equipmentPagesWeapon){
            weightTemp +=i.getWeight();
        }for (EquipmentPage i:equipmentPagesArmory){
            weightTemp +=i.getWeight();
        }for (EquipmentPage i:equipmentPagesOther){
            weightTemp +=i.getWeight();
        }
        return weightTemp;
    }

    /**
     * Mirror of nextPage: page 0 wraps to the last page, and with one page or none the index
     * stays.
     */
    private void previousPage(){
        switch (mode1w2a3o){
            case 1:
                if(equipmentPagesWeapon.size>1){
                    if(selectedPage>0){
                        selectedPage--;
                    }else {
                        selectedPage=equipmentPagesWeapon.size-1;
                    }
                }
                break;
            case 2:
                if(equipmentPagesArmory.size>1){
                    if(selectedPage>0){
                        selectedPage--;
                    }else {
                        selectedPage=equipmentPagesArmory.size-1;
                    }
                }
                break;
            case 3:
                if(equipmentPagesOther.size>1){
                    if(selectedPage>0){
                        selectedPage--;
                    }else {
                        selectedPage=equipmentPagesOther.size-1;
                    }
                }
                break;
        }

    }

    /**
     * Switching to another category resets to its first page and hides the option buttons;
     * choosing the current category again keeps the page. The pages themselves are not rebuilt
     * here.
     */
    void setMode1w2a3o(int mode1w2a3o) {
        if(this.mode1w2a3o!=mode1w2a3o) {
            hideItemOptionButtons();
            selectedPage=0;
            this.mode1w2a3o=mode1w2a3o;

        }
    }

    /**
     * Stores the new order and rebuilds every category, keeping the current category and page
     * index.
     */
    void sortBy(int sortedBy1p2w3v){
        this.sortedBy1p2w3v = sortedBy1p2w3v;
        clear();
        refreshEquipment();
    }

    /**
     * Returns the item in slot pos of the shown page, or null when the active category has no
     * pages or the mode is not 1 to 3.
     */
    Item getItemOnPos(int pos){
        switch (mode1w2a3o){
            case 1:
                if (equipmentPagesWeapon.size>0) {
                    return equipmentPagesWeapon.get(selectedPage).getItem(pos);
                }
                break;
            case 2:
                if (equipmentPagesArmory.size>0) {
                    return equipmentPagesArmory.get(selectedPage).getItem(pos);
                }
                break;
            case 3:
                if (equipmentPagesOther.size>0) {
                    return equipmentPagesOther.get(selectedPage).getItem(pos);
                }
                break;
        }
        return null;
    }

    /**
     * Only puts the item into the backpack; the pages show it after the next clear and
     * refreshEquipment.
     */
    public void addItem(Item item){
        backpackStatus.putItem(item);
    }

    /**
     * Removes the item through the backpack and rebuilds. If the removal emptied the last page,
     * selectedPage moves back to the new last page, so going from 3 pages to 2 takes index 2 to 1.
     */
    void deleteItem(Item item){
        backpackStatus.dropItem(item);
        clear();
        refreshEquipment();
        switch (mode1w2a3o){
            case 1:
                if(selectedPage>=equipmentPagesWeapon.size){
                    selectedPage=equipmentPagesWeapon.size-1;
                }
                break;
            case 2:
                if(selectedPage>=equipmentPagesArmory.size){
                    selectedPage=equipmentPagesArmory.size-1;
                }
                break;
            case 3:
                if(selectedPage>=equipmentPagesOther.size){
                    selectedPage=equipmentPagesOther.size-1;
                }
                break;
        }
    }

    /**
     * Works like deleteItem, but routes the item through ModelMaster.itemDropped and also hides
     * the option buttons, whose item is now gone.
     */
    void dropItem(Item item){
        ModelMaster.itemDropped(item);
        clear();
        refreshEquipment();

        switch (mode1w2a3o){
            case 1:
                if(selectedPage>=equipmentPagesWeapon.size){
                    selectedPage=equipmentPagesWeapon.size-1;
                }
                break;
            case 2:
                if(selectedPage>=equipmentPagesArmory.size){
                    selectedPage=equipmentPagesArmory.size-1;
                }
                break;
            case 3:
                if(selectedPage>=equipmentPagesOther.size){
                    selectedPage=equipmentPagesOther.size-1;
                }
                break;
        }

        hideItemOptionButtons();
    }

}

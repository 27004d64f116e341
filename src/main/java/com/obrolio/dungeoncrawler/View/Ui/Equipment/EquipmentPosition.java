/*
 * Lays out and draws one item row. The row holds a rarity background, the item icon, and the name
 * with an optional prefix above and suffix below. It also shows power, value and weight columns.
 * Every coordinate is computed once in the constructor from the row index and the item's texts, so
 * the row must be rebuilt if the item's name or stats change. draw highlights the row while the
 * item is equipped, and tap reports hits to EquipmentScreen.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.ItemCodes;
import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class EquipmentPosition
{
	private Item item;
	private int position;
	
	/**
	 * Stays null for rarities other than green, blue and yellow, and draw then skips the
	 * background.
	 */
	private TextureRegion imageBg;
	private TextureRegionDrawable imageItem;
	
	private float imageBgX;
	private float imageBgY;
	
	private float iconX;
	private float iconY;
	private float iconSize;
	
	private float titleX;
	private float titleY;
	
	private float prefixX;
	private float prefixY;
	private float sufixX;
	private float sufixY;
	
	private float powerX;
	private float valueX;
	private float weightX;
	
	private float textY;

	
	public EquipmentPosition(Item it, int pos)
	{
		item =it;
		position = pos;
		
		// Shared text line for the row: the row's Y plus a layout offset, raised by half a digit
		// height because the font draws downward from its y.
		textY = ViewConfigUi.getEquipItemPosY()[position] + ViewConfigUi.getEquipItemTextYmodif() + FontManager.getTextHeight(FontManager.getItemFontWhite(),"0")/2;
		
		titleY = textY;
		
		
		//item rarity indicators
		switch(item.getRarityCode())
		{
			case ItemCodes.RARITY_GREEN:
				imageBg = TextureManagerUi.getUiTextures().get(TextureCodes.EQ_GREEN_BG);
				break;
			case ItemCodes.RARITY_BLUE:
				imageBg = TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BLUE_BG);
				break;
			case ItemCodes.RARITY_YELLOW:
				imageBg = TextureManagerUi.getUiTextures().get(TextureCodes.EQ_YELLOW_BG);
				break;
		}
		
		imageItem = TextureManagerUi.getIconForItem(item);
		
		imageBgX = ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowMargin();
		// Centers the square image vertically within the item row height. For example, row y 300,
		// height 80 and image 60 give 300 + 40 - 30 = 310.
		imageBgY = ViewConfigUi.getEquipItemPosY()[position] + ViewConfigUi.getEquipItemHeight()/2 - ViewConfigUi.getEquipItemImageSize()/2;
		
		//icon
		iconSize = ViewConfigUi.getEquipItemImageSize() * 0.9f;
		
		// The icon fills 90% of the background square with a 5% inset on each side. A 60 unit
		// square gives a 54 unit icon offset by 3.
		iconX = imageBgX + ViewConfigUi.getEquipItemImageSize()*0.05f;
		iconY = imageBgY + ViewConfigUi.getEquipItemImageSize()*0.05f;
		
		//title
		if(item.getPrefix()!=null) titleY = titleY - FontManager.getTextHeight(FontManager.getItemFontWhite(),"0")*0.75f;
		// A prefix pushes the name down and a suffix pushes it up, each by three quarters of a
		// digit height, so with both present the shifts cancel. For example, with textY 200, digit
		// height 10 and a prefix only, the title sits at 192.5.
		if(item.getSufix()!=null) titleY = titleY + FontManager.getTextHeight(FontManager.getItemFontWhite(),"0")*0.75f;
		
		prefixY = titleY + ViewConfigUi.getItemFontSize()*1.5f;
		sufixY = titleY - ViewConfigUi.getItemFontSize()*1.5f;

		//title
		titleX = ViewConfigUi.getEquipItemTitleCenter() - FontManager.getTextWidth(FontManager.getItemFontWhite(), item.getName())/2;
		// prefixX and sufixX are only set when that text exists, and draw uses them under the same
		// null checks.
		if(item.getPrefix()!=null) prefixX = ViewConfigUi.getEquipItemTitleCenter() - FontManager.getTextWidth(FontManager.getItemFontWhite(), item.getPrefix())/2;
		if(item.getSufix()!=null) sufixX = ViewConfigUi.getEquipItemTitleCenter() - FontManager.getTextWidth(FontManager.getItemFontWhite(), item.getSufix())/2;
		
		// Each number is centered on its column using the width of the item's own unmultiplied
		// value.
		powerX = ViewConfigUi.getEquipPowerTextCenter() - FontManager.getTextWidth(FontManager.getItemFontWhite(),Integer.toString(item.getPower()))/2;
		valueX = ViewConfigUi.getEquipValueTextCenter() - FontManager.getTextWidth(FontManager.getItemFontWhite(),Integer.toString(item.getValue()))/2;
		weightX = ViewConfigUi.getEquipWeightTextCenter() - FontManager.getTextWidth(FontManager.getItemFontWhite(),Integer.toString(item.getWeight()))/2;
		
	}
	//----------------------------------------------------------
	public void draw(SpriteBatch batch, boolean sellMode)
	{
		// Compares references against the player's equipped weapon, armor and two ring slots. A
		// match draws a highlight behind the row that starts at the background's x and y and spans
		// the window width minus two margins.
		if(item == ModelMaster.getPlayerStatus().getUsedWeapon() || item == ModelMaster.getPlayerStatus().getUsedArmor() || item == ModelMaster.getPlayerStatus().getUsedRing(0) || item == ModelMaster.getPlayerStatus().getUsedRing(1) )
		{ 
			batch.draw(TextureManagerUi.getUiTextures().get(TextureCodes.INNER_WINDOW_BG), imageBgX, imageBgY, ViewConfigUi.getMain_innerWindowW()-ViewConfigUi.getMain_innerWindowMargin()*2,ViewConfigUi.getEquipItemHeight()-ViewConfigUi.getMain_innerWindowMargin());
		}
		
		if(imageBg != null) batch.draw(imageBg, imageBgX, imageBgY, ViewConfigUi.getEquipItemImageSize(), ViewConfigUi.getEquipItemImageSize());
		System.out.println(item.getIdCode());
		System.out.println(item.getWeaponType());
		
		// The icon is drawn without a null check, so getIconForItem must have returned a drawable
		// for this item.
		imageItem.draw(batch, iconX, iconY, iconSize, iconSize);

		
		//rarity denominator = color of font
		switch(item.getRarityCode())
		{
			// Font color follows rarity for the name, prefix and suffix alike. A rarity code
			// outside these five draws no name text at all.
			case ItemCodes.RARITY_GRAY:
				FontManager.getItemFontGray().draw(batch,item.getName(), titleX, titleY);
				
				if(item.getPrefix()!=null) FontManager.getItemFontGray().draw(batch,item.getPrefix(), prefixX, prefixY);
				if(item.getSufix()!=null) FontManager.getItemFontGray().draw(batch,item.getSufix(), sufixX, sufixY);
				break;
			case ItemCodes.RARITY_WHITE:
				FontManager.getItemFontWhite().draw(batch,item.getName(), titleX, titleY);
				if(item.getPrefix()!=null) FontManager.getItemFontWhite().draw(batch,item.getPrefix(), prefixX, prefixY);
				if(item.getSufix()!=null) FontManager.getItemFontWhite().draw(batch,item.getSufix(), sufixX, sufixY);
				break;
			case ItemCodes.RARITY_GREEN:
				FontManager.getItemFontGreen().draw(batch,item.getName(), titleX, titleY);
				if(item.getPrefix()!=null) FontManager.getItemFontGreen().draw(batch,item.getPrefix(), prefixX, prefixY);
				if(item.getSufix()!=null) FontManager.getItemFontGreen().draw(batch,item.getSufix(), sufixX, sufixY);
				break;
			case ItemCodes.RARITY_BLUE:
				FontManager.getItemFontBlue().draw(batch,item.getName(), titleX, titleY);
				if(item.getPrefix()!=null) FontManager.getItemFontBlue().draw(batch,item.getPrefix(), prefixX, prefixY);
				if(item.getSufix()!=null) FontManager.getItemFontBlue().draw(batch,item.getSufix(), sufixX, sufixY);
				break;
			case ItemCodes.RARITY_YELLOW:
				FontManager.getItemFontYellow().draw(batch,item.getName(), titleX, titleY);
				if(item.getPrefix()!=null) FontManager.getItemFontYellow().draw(batch,item.getPrefix(), prefixX, prefixY);
				if(item.getSufix()!=null) FontManager.getItemFontYellow().draw(batch,item.getSufix(), sufixX, sufixY);
				break;
		}
		
		FontManager.getItemFontWhite().draw(batch,Integer.toString(item.getPower()), powerX, textY);
		
		// In sell mode the value shown is multiplied by SHOP_VALUE_MULTIPLIER; otherwise the raw
		// value is shown.
		if(sellMode) FontManager.getItemFontYellow().draw(batch,Integer.toString(item.getValue() * UiCodes.SHOP_VALUE_MULTIPLIER), valueX, textY);
		else FontManager.getItemFontYellow().draw(batch,Integer.toString(item.getValue()), valueX, textY);
		
		FontManager.getItemFontWhite().draw(batch,Integer.toString(item.getWeight()), weightX, textY);
		
		
		
		
	}

	public Item getItem() {
		
		return item;
	}
	//-------------------------------------------------
	public boolean tap (float yPos)
	{
		// The hit band runs from the background's bottom edge up one item height, and X is not
		// checked here. A hit notifies EquipmentScreen directly, before the return value reaches
		// the caller.
		if( yPos>imageBgY &&  yPos<imageBgY+ViewConfigUi.getEquipItemHeight())
		{
			EquipmentScreen.itemTapped(this);
			return true;
		}
		return false;
					
	}
	//-------------------------------------------------

	float getPosY()
	{
		// Returns the background's lower edge, not the row's Y from ViewConfigUi.
		return imageBgY;
	}
	//-------------------------------------------------
}

/*
 * A category tab image placed in slot xPos of the category row. When tapped, it switches its
 * parent EquipmentScreen to mode 1, 2 or 3, meaning weapons, armor or other items, according to
 * its type code.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class CategoryButton extends Image
{
	private int type;
	private EquipmentScreen parentScreen;

	CategoryButton(TextureRegion img, int xPos,int type_, EquipmentScreen parentScreen_)
	{
		super(img);
		
		type = type_;
		parentScreen = parentScreen_;
		this.setSize(ViewConfigUi.getEquipCategoryButtonWidth(), ViewConfigUi.getEquipCategoryButtonHeight());
		// xPos indexes the X table of the category row, while all tabs share one Y and one size.
		this.setPosition(ViewConfigUi.getEquipCategoryButtonX()[xPos], ViewConfigUi.getEquipCategoryButtonY());
		

			
		
	}
	//-----------------------------------------------------------
	public void tap() 
	{
		// A type code outside the three categories leaves the mode unchanged.
		switch(type)
		{
			case UiCodes.CODE_EQUIPMENT_CATEGORY_WEAPON:
				parentScreen.setMode1w2a3o(1);
				break;
			case UiCodes.CODE_EQUIPMENT_CATEGORY_ARMOR:
				parentScreen.setMode1w2a3o(2);
				break;
			case UiCodes.CODE_EQUIPMENT_CATEGORY_OTHER:
				parentScreen.setMode1w2a3o(3);
				break;
		}
		
	}
	
	
}

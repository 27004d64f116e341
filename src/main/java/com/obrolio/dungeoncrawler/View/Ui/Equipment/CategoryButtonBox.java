/*
 * Builds the row of three category tabs, with weapons, armor and others in slots 0 to 2. The tabs
 * are added to the stage hidden and are shown or hidden together. tap hit-tests the whole row
 * itself instead of using stage input, and returns true only when a tab handled the touch.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class CategoryButtonBox
{
	private CategoryButton[] categoryButtons;

	//------------------------------------------------------------------------

	CategoryButtonBox(Stage stage,EquipmentScreen parentScreen_)
	{
		categoryButtons = new CategoryButton[]
				{
						new CategoryButton(TextureManagerUi.getUiTextures().get(TextureCodes.WEAPONS_ICON),0,UiCodes.CODE_EQUIPMENT_CATEGORY_WEAPON,parentScreen_),
						new CategoryButton(TextureManagerUi.getUiTextures().get(TextureCodes.ARMOR_ICON),1,UiCodes.CODE_EQUIPMENT_CATEGORY_ARMOR,parentScreen_),
						new CategoryButton(TextureManagerUi.getUiTextures().get(TextureCodes.OTHERS_ICON),2,UiCodes.CODE_EQUIPMENT_CATEGORY_OTHER,parentScreen_)
				};

		for(CategoryButton q : categoryButtons) 
		{
			stage.addActor(q);
			q.setVisible(false);	
		}
	}
	//--------------------------------------------------------------------
	public void show()
	{
		for(CategoryButton q : categoryButtons) 
		{
			q.setVisible(true);
			// Raises each tab above actors added to the stage after it. The tabs are added in the
			// constructor, so without this they would sit beneath anything added later.
			q.toFront();
		}	
	}
	//----------------------------------------------------------------
	public void hide()
	{
		for(CategoryButton q : categoryButtons) 
		{
			q.setVisible(false);	
		}
	}
	//----------------------------------------------------------------
	public boolean tap(float xScreen_, float yScreen_)
	{
		// All tabs share one Y and height, so button 0 alone gives the row's vertical band.
		if(yScreen_ > categoryButtons[0].getY() && yScreen_ < categoryButtons[0].getY() + categoryButtons[0].getHeight())		//event je v rozmezi vysky buttonu
		{
			
			// Checks only right edges, in order, relying on slots 0 to 2 running left to right.
			// Any X left of tab 0's right edge goes to tab 0, even if it is left of that tab's
			// left edge. An X past tab 2 returns false.
			if(xScreen_ < categoryButtons[0].getX() + categoryButtons[0].getWidth()) 
				categoryButtons[0].tap();
			else if(xScreen_ < categoryButtons[1].getX() + categoryButtons[1].getWidth()) 
				categoryButtons[1].tap();
			else if(xScreen_ < categoryButtons[2].getX() + categoryButtons[2].getWidth()) 
				categoryButtons[2].tap();
			else return false;
			
			return true;
		}		
		
		return false;
	}
	//--------------------------------------------------------------------
	
}

/*
 * A toggle split in two halves: tapping a side sets TradeScreen's buying flag. It also draws the
 * Selling and Buying captions centered over the left and right quarters of the inner window.
 * Caption positions are fixed in the constructor, while the actor's own bounds decide the area
 * that can be hit.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class BuySellSwitch extends Image
{
	private float sellingX;
	private float buyingX;
	private float textY;

	BuySellSwitch(TextureRegion textRegion)
	{
		super(textRegion);
		
		// Centers each caption on a quarter point. With window x 0 and width 400, Selling is
		// centered on 100 and Buying on 300.
		sellingX = ViewConfigUi.getMain_innerWindowX()+ ViewConfigUi.getMain_innerWindowW()*0.25f - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getSelling())/2;
		buyingX = ViewConfigUi.getMain_innerWindowX()+ ViewConfigUi.getMain_innerWindowW()*0.75f - FontManager.getTextWidth(FontManager.getSkillSmall(), StringManager.getBuying())/2;
		// The baseline sits half an item height below the inner window's y. It is raised by half a
		// digit height so the text is vertically centered on that line.
		textY = ViewConfigUi.getMain_innerWindowY() - ViewConfigUi.getEquipItemHeight()/2 + FontManager.getTextHeight(FontManager.getSkillSmall(), "0") / 2;
	}

	//----------------------------------------------------------------
	
	public boolean tap(float touchX_, float touchY_)
	{
		if(touchX_ > getX() && touchX_ < getX() + getWidth() && touchY_ > getY() && touchY_ < getY() + getHeight())
		{
			// The right half selects buying. The left half, including the exact midpoint, selects
			// selling, which matches the side of each caption.
			if(touchX_ > getX() + getWidth()/2)
			{
				TradeScreen.setBuying(true);
				
				
			}
			else
			{
				TradeScreen.setBuying(false);
			}
			return true;
		}	
		else
			return false;
	}
	void drawText(SpriteBatch batch)
	{
		FontManager.getSkillSmall().draw(batch, StringManager.getSelling(), sellingX, textY);
		FontManager.getSkillSmall().draw(batch, StringManager.getBuying(), buyingX, textY);
	}

	//----------------------------------------------------------------
	
}

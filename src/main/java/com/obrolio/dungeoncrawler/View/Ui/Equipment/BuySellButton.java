/*
 * A Buy/Sell button for one row of the trade list. It is an image the size of one item slot,
 * placed just right of the inner window and aligned to row pos. Its label is not part of the image
 * and is drawn separately by drawText. The label positions are worked out once in the constructor,
 * so the fonts and strings must already be loaded. tap reports the row index to TradeScreen.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

//------------------------------------------------------------------------

final class BuySellButton extends Image
{
	private float textY;
	private float textXbuy;
	private float textXsell;
	
	/**
	 * Row index of this button, passed to TradeScreen.buySellButtonTapped when a visible button is
	 * hit.
	 */
	private int position;
	
	
	BuySellButton(final TextureRegion img, final int pos)
	{
		super(img);
		position = pos;
		
		setSize(ViewConfigUi.getEquipItemImageSize(), ViewConfigUi.getEquipItemImageSize());
		// Vertical position comes from the row table in ViewConfigUi, so the button lines up with
		// the item shown in the same row.
		setPosition(	ViewConfigUi.getMain_innerWindowX() + ViewConfigUi.getMain_innerWindowW() + ViewConfigUi.getMain_innerWindowMargin(),
						ViewConfigUi.getEquipItemPosY()[pos] + ViewConfigUi.getMain_innerWindowMargin());
		
		
		// Both labels are centered horizontally ahead of time, so drawText only has to pick one by
		// mode. For example, x 100, width 60 and text width 20 give 100 + 30 - 10 = 120.
		textXbuy = 		getX() + getWidth()/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getBuy())/2;
		textXsell = 	getX() + getWidth()/2 - FontManager.getTextWidth(FontManager.getItemFontWhite(), StringManager.getSell())/2;
		// Adds half a digit height to the button's vertical center because the font is drawn
		// downward from the given y.
		textY = 		getY() + getHeight()/2 + FontManager.getTextHeight(FontManager.getItemFontWhite(),"0")/2;
	}
	
	//----------------------------------------------------------------
	public boolean tap(float touchY_)
	{
		// Only Y is tested here, because the box has already checked X. A hidden button still
		// returns true and so swallows the tap, but only a visible one notifies TradeScreen.
		if(touchY_ > getY() && touchY_ < getY() + getHeight())
		{
			if(isVisible())
				TradeScreen.buySellButtonTapped(position);
			return true;
		}
		
		return false;
	}
	//----------------------------------------------------------------
	void drawText(final SpriteBatch batch, final boolean buyingMode)
	{
		if(isVisible())
		{
			if(buyingMode)
				FontManager.getItemFontWhite().draw(batch, StringManager.getBuy(), textXbuy, textY);
			else
				FontManager.getItemFontWhite().draw(batch, StringManager.getSell(), textXsell, textY);
		}
	}
	
	//----------------------------------------------------------------
	
}
//------------------------------------------------------------------------

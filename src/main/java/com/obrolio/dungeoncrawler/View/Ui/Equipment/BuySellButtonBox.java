/*
 * Owns the column of Buy/Sell buttons, one per item row of an equipment page, each added to the
 * stage hidden. Callers show or hide all rows together, or single rows by index. Taps are routed
 * through tap, and labels are drawn through drawText with the current buy or sell mode.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Global.TextureCodes;
import com.obrolio.dungeoncrawler.Global.UiCodes;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

//------------------------------------------------------------------------

final class BuySellButtonBox
{
	private BuySellButton [] buySellButtons;
	
	BuySellButtonBox(Stage stage)
	{
		// Index i is both the array slot and the row passed to ViewConfigUi.getEquipItemPosY. So
		// the ids given to hideButton and showButton are row numbers from 0 to ITEMS_ON_EQUIP_PAGE
		// - 1, and any other id throws.
		buySellButtons = new BuySellButton[UiCodes.ITEMS_ON_EQUIP_PAGE];
		
		
		for(int i = 0; i < buySellButtons.length; i++)
		{
			buySellButtons[i] = new BuySellButton(TextureManagerUi.getUiTextures().get(TextureCodes.EQ_BUTTON), i);
			stage.addActor(buySellButtons[i]);
			buySellButtons[i].setVisible(false);
		}
		
		
	}
	//----------------------------------------
	public void show()
	{
		for (BuySellButton but : buySellButtons)
		{
			but.setVisible(true);
		}
	}
	//----------------------------------------
	public void hideButton(int id)
	{
		buySellButtons[id].setVisible(false);
	}
	//----------------------------------------
	public void showButton(int id)
	{
		buySellButtons[id].setVisible(true);
	}
	//----------------------------------------
	public void hide()
	{
		for (BuySellButton but : buySellButtons)
		{
			but.setVisible(false);
		}
	}
	//----------------------------------------------------------------
	public boolean tap(float touchX_, float touchY_)
	{
		// All buttons share one X, so button 0 bounds the column. A touch exactly on either edge
		// is excluded.
		if(touchX_ <= buySellButtons[0].getX() || touchX_ >= buySellButtons[0].getX() + buySellButtons[0].getWidth())
			return false;
		// Treats button 0 as the top row and the last button as the bottom row, so the band runs
		// from the last button's bottom edge to the first button's top edge. A touch inside this
		// band returns true even if it misses every button.
		if(touchY_ > buySellButtons[buySellButtons.length - 1].getY() && touchY_ < buySellButtons[0].getY() + buySellButtons[0].getHeight())
		{
			for(BuySellButton q : buySellButtons )
			{
				// Each button tests Y itself, so the loop needs no early exit.
				q.tap(touchY_);
			}
			return true;
		}
		return false;
		
	}
	//---------------------------------------------------------------------
	public void refreshText(boolean mode1_)
	{
	}
	//---------------------------------------------------------------------
	void drawText(final SpriteBatch batch, final boolean modeBuy_)
	{
		// Every button is asked to draw, and each one skips itself while hidden.
		for(BuySellButton q : buySellButtons) q.drawText(batch,modeBuy_);
	}
	//---------------------------------------------------------------------

	
}
//------------------------------------------------------------------------

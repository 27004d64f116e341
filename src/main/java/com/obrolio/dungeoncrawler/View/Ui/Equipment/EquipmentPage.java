/*
 * Holds the item rows of one equipment page in the order they were added, each an
 * EquipmentPosition bound to its row index. It forwards drawing and taps to every row and sums the
 * item weights. clear empties the page so it can be refilled with addItem.
 */
package com.obrolio.dungeoncrawler.View.Ui.Equipment;

import com.obrolio.dungeoncrawler.Model.Items.Item;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

final class EquipmentPage
{
	private Array<EquipmentPosition>equipmentPositions;
	
	//-----------------------------------------------
	
	public EquipmentPage()
	{
		equipmentPositions = new Array<EquipmentPosition>();

	}
	//-----------------------------------------------
	void addItem(Item it, int position)
	{
		// position is the row index used for layout, and duplicate positions are not checked.
		equipmentPositions.add(new EquipmentPosition(it,position));
	}
	//-----------------------------------------------
	public void draw(SpriteBatch batch, boolean sellMode)
	{	
			// sellMode is passed to every row unchanged and only affects how each row shows its
			// value.
			for (int i = 0; i < equipmentPositions.size; i++) equipmentPositions.get(i).draw(batch,sellMode);			
	}
	//-----------------------------------------------
	public int getSize()
	{
		return equipmentPositions.size;
	}
	//-----------------------------------------------
	public void clear()
	{
		equipmentPositions.clear();
	}
	//-----------------------------------------------
	Item getItem(int pos)
	{
		// Returns null for pos at or past the end, for example pos 5 on a page of 3 items.
		if(equipmentPositions.size > pos)
			return equipmentPositions.get(pos).getItem();
		else return null;
	}
	//-----------------------------------------------
	void tap(float yPos)
	{
		
		for(EquipmentPosition ep : equipmentPositions)
		{
			if(ep.tap(yPos)) EquipmentScreen.itemTapped(ep);
		}
		
	}
	//----------------------------------------------
	int getWeight()
	{
		int w = 0;
		
		for(EquipmentPosition ep : equipmentPositions)
		{
			// Sums the raw item weights, giving 0 for an empty page.
			w+= ep.getItem().getWeight();
		}

		return w;
	}
		
	//-----------------------------------------------	
}

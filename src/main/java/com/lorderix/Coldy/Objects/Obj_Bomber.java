/*
 * A bomber piece drawn over a wall background, with an overlay for each of up to four enabled
 * directions. The direction flags come from byte arguments to the constructor and are read back
 * through GET_direction. Status and frequency are set from outside; DrawObjekte.objekt_button sets
 * the status from matching buttons. The constructor loads its own scaled direction and background
 * bitmaps, and richtung can replace the direction ones later.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Bomber extends GraphicObject
{
	// VARIABLEN ============================================================================================================================================================ // 
	private Allgemein allgemein;
	private boolean d_up;
	private boolean d_right;
	private boolean d_down;
	private boolean d_left;
	
	/**
	 * Declared again here, so getFrequenz and setFrequenz use this field, which starts at 0, and
	 * not the inherited public frequenz, which starts at -1.
	 */
	private int frequenz;
	/**
	 * Starts active; objekt_button overwrites it for each bomber in the list it is given.
	 */
	private boolean STATUS = true;
	
	private Bitmap richtung_u;
	private Bitmap richtung_r;
	private Bitmap richtung_d;
	private Bitmap richtung_l;
	
	private Bitmap bm_bg;
	
	// MAIN ============================================================================================================================================================ // 
	public Obj_Bomber(Bitmap bitmap, Bitmap bm_richtung, float TMPx, float TMPy, byte TMPup, byte TMPright, byte TMPdown, byte TMPleft, Context context)
	{
		super(bitmap, TMPx, TMPy);
		this.allgemein = new Allgemein(context);
		
		d_up	= false;
		d_right	= false;
		d_down	= false;
		d_left	= false;
		
		// Only a value of exactly 1 enables a direction; 0 or any other byte leaves it off.
		if (TMPup == 1)		{d_up		= true;}
		if (TMPright == 1)	{d_right	= true;}
		if (TMPdown == 1)	{d_down		= true;}
		if (TMPleft == 1)	{d_left		= true;}
		
		richtung_u = allgemein.ScaledBitmap(R.drawable.element_bomber_up, allgemein.b, allgemein.h);
		richtung_r = allgemein.ScaledBitmap(R.drawable.element_bomber_right, allgemein.b, allgemein.h);
		richtung_d = allgemein.ScaledBitmap(R.drawable.element_bomber_down, allgemein.b, allgemein.h);
		richtung_l = allgemein.ScaledBitmap(R.drawable.element_bomber_left, allgemein.b, allgemein.h);
		// The wall image is used as the background drawn under the bomber in onDRAW.
		bm_bg = allgemein.ScaledBitmap(R.drawable.element_mauer, allgemein.b, allgemein.h);
	}
	
	// FREQUENZ HOLEN/SETZEN ============================================================================================================================================================ // 
	public int getFrequenz()
	{
		return frequenz;
	}	
	public void setFrequenz(int input)
	{
		frequenz = input;
	}
	
	// STATUS HOLEN/SETZEN ============================================================================================================================================================ // 
	public void setStatus(boolean bool)
	{
		STATUS = bool;
	}	
	public boolean getStatus()
	{
		return STATUS;
	}
	
	// DRAW ============================================================================================================================================================ // 
	public void onDRAW(Canvas canvas)
	{
		// The order matters: background first, then the bomber bitmap, then the direction overlays
		// drawn with the inherited anti-aliased paint.
		canvas.drawBitmap(bm_bg, x, y, null);
		canvas.drawBitmap(bitmap, x, y, null);
		if (GET_direction(1)){canvas.drawBitmap(richtung_u, x, y, paint);}
		if (GET_direction(2)){canvas.drawBitmap(richtung_r, x, y, paint);}
		if (GET_direction(3)){canvas.drawBitmap(richtung_d, x, y, paint);}
		if (GET_direction(4)){canvas.drawBitmap(richtung_l, x, y, paint);}
	}
	
	// RICHTUNGSBITMAPS SETZEN ============================================================================================================================================================ // 
	public void richtung(Bitmap u, Bitmap r, Bitmap d, Bitmap l)
	{
		richtung_u = u;
		richtung_r = r;
		richtung_d = d;
		richtung_l = l;
	}
	
	// GET DIRECTION ============================================================================================================================================================ // 
	// 1 = oben, 2 = rechts, 3 = unten, 4 = links
	public boolean GET_direction(int getDirection)
	{
		boolean richtung = false;
		// Codes outside 1 to 4 match no case and return false.
		switch (getDirection)
		{
			case 1:		{richtung = d_up;}break;
			case 2:		{richtung = d_right;}break;
			case 3:		{richtung = d_down;}break;
			case 4:		{richtung = d_left;}break;
		}
		return richtung;
	}
}

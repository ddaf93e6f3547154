/*
 * Holds a tile's box plus two target positions, at index 1 and 2 of xZ/yZ, and builds a RectF of
 * the same size at a chosen target.
 */
package com.lorderix.Coldy.Objects;

import android.graphics.RectF;

public class Obj_Doppler extends Objekt{
	
	public int[] xZ, yZ;
//==================================================================================================	
	public Obj_Doppler(int x, int y, int breite, int hohe, int x1, int y1, int x2, int y2){
		super(x,y,breite,hohe);
		// Slot 0 stays 0, so getZiel(0) returns a box at the origin; indices outside 0–2 throw.
		xZ=new int[3];
		yZ=new int[3];
		xZ[1]=x1;
		yZ[1]=y1;
		xZ[2]=x2;
		yZ[2]=y2;
	}
//==================================================================================================		
	public RectF getZiel(int welches){
		return new RectF(xZ[welches],yZ[welches],xZ[welches]+breite,yZ[welches]+hohe);
	}
//--------------------------------------------------------------------------------------------------	
}

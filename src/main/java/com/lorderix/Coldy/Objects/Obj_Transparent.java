package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lorderix.Coldy.Zubehor.Allgemein;

/**
 * Draws its bitmap turned according to DIRECTION, where 1 to 4 map to -90, 0, 90 and 180 degrees.
 */
public class Obj_Transparent extends GraphicObject {

	private int winkel;
	public int DIRECTION;
	private Allgemein allgemein;	
	
	/** Leeres Transparentes Objekt, wird je nach Richtung gedreht gezeichnet
	 * 
	 * @param TMP Bitmap
	 * @param TMPx Position X
	 * @param TMPy Position Y
	 * @param TMPdir Richtung (1 bis 4)
	 */
	public Obj_Transparent (Context context, Bitmap TMP, float TMPx, float TMPy, int TMPdir) {
		super (TMP, TMPx, TMPy);
		
		DIRECTION = TMPdir;
		allgemein = new Allgemein(context);
	}
	
	public void DRAW (Canvas TMPcanvas) {
		if (nix) {return;}
		
		// A DIRECTION outside 1 to 4 leaves winkel at its previous value, which starts as 0, so
		// the bitmap is drawn unturned.
		switch (DIRECTION) {
		case 1: winkel = -90; break;
		case 2: winkel = 0; break;
		case 3: winkel = 90; break;
		case 4: winkel = 180; break;
		}
		
		Matrix MyMatrix = new Matrix();
		// The bitmap is turned about its own centre first and only then moved to (x, y); swapping
		// these steps would turn it about a different point.
		MyMatrix.postRotate(winkel,
				bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		MyMatrix.postTranslate(x, y);
		TMPcanvas.drawBitmap(bitmap, MyMatrix, allgemein.paint);
		
	}
	
	/** Vergleicht die Richtung mit der mitgelieferten
	 * 
	 * @param TMPdir
	 * @return TRUE wenn Richtung gleich	 
	 */
	public boolean CheckDirection (int TMPdir) {
		boolean Gelingen = false;
		
		if (TMPdir == DIRECTION) {Gelingen = true;}
		
		return Gelingen;
		}

}

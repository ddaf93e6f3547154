/*
 * Holds a breakable element drawn as its base bitmap plus one crack overlay chosen by the current
 * leben value. The constructor loads the overlays at the size given by allgemein.b and
 * allgemein.h, and setLeben changes that value.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Zerbrechen extends GraphicObject {

	/**
	 * Only slots 1 to 4 are loaded, in reverse: slot 4 holds element_zerbrechen_1 and slot 1 holds
	 * element_zerbrechen_4.
	 */
	private Bitmap[] bm_leben = new Bitmap[5];
		
	private Allgemein allgemein;
	
	/** Besonderheit! Es gibt 5 Zustände */
	public int leben = 3;
	
	/** XY setzen*/
	public Obj_Zerbrechen (Context context, Bitmap TMP, float TMPx, float TMPy, int Leben) {
		super (TMP, TMPx, TMPy);	
		
		leben = Leben;
				
		allgemein = new Allgemein (context);
		
		// SKALIEREN
		//***** Elemente
		bm_leben[4] = allgemein.ScaledBitmap(R.drawable.element_zerbrechen_1, allgemein.b, allgemein.h);
		bm_leben[3] = allgemein.ScaledBitmap(R.drawable.element_zerbrechen_2, allgemein.b, allgemein.h);
		bm_leben[2] = allgemein.ScaledBitmap(R.drawable.element_zerbrechen_3, allgemein.b, allgemein.h);
		bm_leben[1] = allgemein.ScaledBitmap(R.drawable.element_zerbrechen_4, allgemein.b, allgemein.h);
	}
	
	public void onDRAW (Canvas TMPcanvas, float TMPx, float TMPy) {
		if (nix) {return;}
		
		//***** ELEMENTE ANZEIGEN
		TMPcanvas.drawBitmap(bitmap, x, y, allgemein.paint);
		// The overlay is drawn over the base bitmap at the same x and y, so leben 2 draws
		// element_zerbrechen_3.
		TMPcanvas.drawBitmap(bm_leben[leben], x, y, allgemein.paint);
		
	}
	
	/**
	 * With ABS true the value is replaced, otherwise added, so leben 3 with setLeben(-1, false)
	 * becomes 2; no range is enforced here.
	 */
	public void setLeben (int TMPleben, boolean ABS) {
		if (ABS) {leben = TMPleben;}
		else {leben += TMPleben;}
	}
	
	public int getLeben () {
		return leben;
	}
	
}

/*
 * A teleport pad that draws bm_tel spun about its centre at x,y by the negated counter, so it
 * turns the opposite way to the angle passed. It exposes id and the bitmap to callers, and stores
 * teil as given.
 */
package com.lorderix.Coldy.Objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Obj_Teleport extends GraphicObject{

	private Paint paint = new Paint(); 

	public int id=0, teil=0;
	private Bitmap bm_bg, bm_tel;
	private int farbe;
	
/*==================================================================================================*/	
	public Obj_Teleport(Bitmap bm_tel, float TMPx, float TMPy, int TMPfarbe, int TMPid, int TMPteil){
		super(bm_tel, TMPx, TMPy);
		this.bm_tel=bm_tel;
		this.farbe=TMPfarbe;
		this.id=TMPid;
		this.teil=TMPteil;
	}
	
/*==================================================================================================*/	
	public void onDRAW(Canvas canvas, int tele_counter){
		if(nix==false){
			Matrix RandMatrix =new Matrix();
			// Rotating before translating makes the spin happen about the bitmap's own centre
			// rather than the canvas origin; nix hides the pad.
			RandMatrix.postRotate(-tele_counter, bm_tel.getWidth()/2, bm_tel.getHeight()/2);
			RandMatrix.postTranslate(x, y);
			canvas.drawBitmap(bm_tel,RandMatrix, null);
		} 
	}
	
/*--------------------------------------------------------------------------------------------------*/	
	public int GETid(){
		return id;
	}
	public Bitmap GETbitmap(){
		return bm_tel;
	}
}

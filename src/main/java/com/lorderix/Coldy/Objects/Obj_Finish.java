/*
 * A finish marker drawn from a bitmap, optionally turned upright.
 */
package com.lorderix.Coldy.Objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class Obj_Finish extends GraphicObject{
	
	public boolean vertical=false;
	
	public Obj_Finish(Bitmap bm, float TMPx, float TMPy, boolean vert){
		super(bm, TMPx, TMPy);
		vertical=vert;
	}
	
	
	public void onDRAW(Canvas canvas){
		if(nix==false){
			Matrix rotateM = new Matrix();
			if(vertical==true){
				// Rotating about the bitmap's own centre before translating keeps the turned image
				// centred where the unturned one would be at x,y.
				rotateM.postRotate(270, bitmap.getWidth()/2, bitmap.getHeight()/2);
			}
			rotateM.postTranslate(x, y);
			canvas.drawBitmap(bitmap, rotateM, paint);
		}
	}
}

/*
 * A spinning star collectible. onDRAW draws it rotated by stern_counter degrees about its centre
 * and stores the view offset. After startAnimation is first called, Run continues the fly-off each
 * frame: the star drifts one unit sideways per step and rises faster each step, until it passes
 * the top edge and sets nix and GOT. promptGot marks it collected and hidden without animating.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Stern extends GraphicObject{

	private Paint paint = new Paint(); 

	public boolean SternAnimation = false;
	private float sterncounter =3;
	private float sternm =7; 
	public int id=0;
	public boolean GOT=false;
	
	private float verzX, verzY;
	
	boolean xRichtung=false;
	
	Allgemein a;
	
	int counter=0;
	int startCounter=15;
	int countergesch=3;
	
	
/*==================================================================================================*/	
	public Obj_Stern(Context context, Bitmap bm, float TMPx, float TMPy, int TMPid){
		super(bm, TMPx, TMPy);
		this.id=TMPid;
		
		a=new Allgemein(context);
	}
	
/*==================================================================================================*/	
	public void onDRAW(Canvas canvas, int stern_counter, float vX, float vY){
		this.verzX=vX;
		this.verzY=vY;
		
		if(nix==false){
			Matrix RandMatrix =new Matrix();
			RandMatrix.postRotate(stern_counter, bitmap.getWidth()/2, bitmap.getHeight()/2);
			RandMatrix.postTranslate(x, y);
			canvas.drawBitmap(bitmap,RandMatrix, null);
		} 
	}
	
	public void Run(){
		if(SternAnimation==true) startAnimation();
	}
	
	public void startAnimation(){		
		// The drift side is fixed on the first call from x compared with 50 minus verzX, the
		// offset onDRAW last stored, which is 0 before any draw.
		if(SternAnimation==false && x<50-verzX){
			xRichtung=true;
		}
		SternAnimation=true;
		
		sterncounter=(float) (sterncounter+0.25);	
		sternm=(float) (sternm-0.1);
		
		if(xRichtung==true)
			x+=1;
		else
			x-=1;
		// The rise grows each step: 3.25/6.9 ≈ 0.47 on the first call, 5.5/6.0 ≈ 0.92 on the
		// tenth.
		y-=sterncounter/sternm;
		
		if(y<0){
			SternAnimation=false;
			nix=true;
			GOT=true;
		}
	}
	
	public void promptGot(){
		SternAnimation=true;
		SternAnimation=false;
		GOT=true;
		nix=true;
	}
/*--------------------------------------------------------------------------------------------------*/	
}

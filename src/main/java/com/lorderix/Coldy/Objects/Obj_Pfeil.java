/*
 * A flying arrow. Each position call moves it gesch units in its direction and counts timer down
 * from 10. collision reports a hit only once timer is 0 and the arrow's box lies strictly inside
 * the given rectangle.
 */
package com.lorderix.Coldy.Objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Obj_Pfeil extends GraphicObject{

	private int direction=0;
	private int timer=10;
	public int teleport_timer=0;
/*==================================================================================================*/	
	public Obj_Pfeil(Bitmap bitmap, float TMPx, float TMPy, int TMPdir){

		super(bitmap, TMPx, TMPy);
		direction=TMPdir;
	}
	
	public void onDRAW(Canvas canvas){
		if(nix==false){
			canvas.drawBitmap(bitmap, x, y, null);
		}
	}
/*==================================================================================================*/		
	public void position(float gesch){
		// Timer stops at 0, so the arrow can hit only after ten position calls.
		if(timer!=0){
			timer--;
		}
		// Direction 0, or any code outside 1–4, leaves the arrow in place.
		switch(GETDirection()){
		case 1: y-=gesch;		 break;		 
		case 2: x+=gesch;		 break;		 
		case 3: y+=gesch;		 break;		 
		case 4: x-=gesch;		 break;		 
		}
	}
/*==================================================================================================*/	
	public boolean collision(float startX, float startY, float endX, float endY){
		boolean bool=false;
		if(timer==0){
			// The whole arrow must fit inside the rectangle; overlapping it is not enough.
			if(startX<x && endX>this.xBit() && startY<y && endY>this.yBit()){
				bool=true;
			}
		}
		
			
		return bool;
	}

/*--------------------------------------------------------------------------------------------------*/	
	public void setDirection(int dir){
		direction=dir;
	}
/*--------------------------------------------------------------------------------------------------*/	
	public int GETDirection(){
		return direction;
	}
/*--------------------------------------------------------------------------------------------------*/	

}

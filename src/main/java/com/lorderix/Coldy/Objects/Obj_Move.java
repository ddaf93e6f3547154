/*
 * A pushable block that moves a fixed step per RUN in its direction: 1 up, 2 right, 3 down, 4
 * left, 0 stopped. While it is stopped, RUN records preX/preY and zeroes moveTime, which Obj_Grip
 * and Obj_Button read. setDirectionNull stops the block and snaps it to the nearest grid cell.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Move extends GraphicObject{
	
	public  float preX=0.0f, preY=0.0f;
	public int direction, moveTime, teleport_timer=10;
	
	private Allgemein allgemein;
		
    public Obj_Move(Context context, Bitmap bitmap, int x, int y) {
		super(bitmap, x, y);
		allgemein=new Allgemein(context);
	}
    
//==================================================================================================	
    public void DRAW(Canvas canvas){
		canvas.drawBitmap(bitmap, x, y, null);					
	}
    
    public void RUN() {  	
  	//Bewegen
		//SPEED
		int speed= (int) ((allgemein.height/100.0F*0.625F)); 			
			
		switch(direction){
		case 0:  preX=x;	preY=y;	 moveTime=0;			break;	
		case 1:  y-=speed;		moveTime++;		break;
		case 2:  x+=speed;		moveTime++;		break;
		case 3:  y+=speed;		moveTime++;		break;
		case 4:  x-=speed;		moveTime++;		break;
		}					
	}
    
   /*--------------------------------------------------------------------------------------------------*/
    
    public void setDirectionNull(){
    	direction=0;
    	
		//IST POSITION GERADE
    	float xAbg=(float) (Math.floor(x/allgemein.b)*allgemein.b);
    	float xx=x-xAbg;
    	if(xx>allgemein.b/2){
    		x=allgemein.b+xAbg;
    	}else{
    		x=xAbg;
    	}
		//POS Y:
    	float yAbg=(float) (Math.floor(y/allgemein.h)*allgemein.h);
    	float yy=y-yAbg;
    	if(yy>allgemein.h/2){
    		y=allgemein.h+yAbg;
    	}else{
    		y=yAbg;
    	}
    }
    
  /*--------------------------------------------------------------------------------------------------*/
    
    public int getGegenDirection(){
		// Returns the opposite direction; 0 and unknown codes give 3.
		int returnThis=3;
		switch(direction){
			case 1: 	returnThis=3;
			break;
			case 2: 	returnThis=4;
			break;
			case 3: 	returnThis=1;
			break;
			case 4: 	returnThis=2;
			break;
		}
		return returnThis;
	}
  
  /*==================================================================================================*/
}

/*
 * A catching tile that stops movers on it. Each collision overload uses collisionProof to see
 * whether the Coldy or the block has moved into the tile along its direction. It ignores the hit
 * if the mover has just set off from this very tile. When SETZEN is true, it snaps the mover onto
 * the tile and sets its direction to 0.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Obj_Grip extends GraphicObject{

	
	public Obj_Grip(Context context, Bitmap bitmap, int x, int y ){
		super(bitmap, x, y);
	}
	
	public void DRAW(Canvas canvas){
		canvas.drawBitmap(bitmap, x,y, null);
	}
//==================================================================================================	
	public boolean collision(Coldy coldy, boolean SETZEN){
		
		boolean returnThis=collisionProof(coldy.direction, coldy.x, coldy.y, coldy.xBit(), coldy.yBit());
		
		if(returnThis==true){
		  //wenn start==pos nicht mehr verschieben
			if((int)coldy.startX==(int)this.x && (int)coldy.startY==(int)this.y && coldy.moveTime<10){
				returnThis=false;
			}
	   
		    if(SETZEN==true && returnThis==true){
				coldy.x=this.x;
				coldy.y=this.y;
				coldy.direction=0;
			}	    
	    }
	return returnThis;
	}
	
	public boolean collision(Obj_Move move, boolean SETZEN){
		
		boolean returnThis=collisionProof(move.direction, move.x, move.y, move.xBit(), move.yBit());
		
		if(returnThis==true){
		  //wenn start==pos nicht mehr verschieben
			if((int)move.preX==(int)this.x && (int)move.preY==(int)this.y && move.moveTime<10){
				returnThis=false;
			}
	   
		    if(SETZEN==true && returnThis==true){
				move.x=this.x;
				move.y=this.y;
				move.direction=0;
			}	    
	    }
	return returnThis;
	}
		
//--------------------------------------------------------------------------------------------------
	public boolean collisionProof(int direction, float startX, float startY, float endX, float endY){
		boolean bool=false;
		// Same test as Obj_Button.collisionProof: the centre must lie within the tile on one axis,
		// and the leading edge between the tile edge and the xBMviertel/yBMdreiviertel-style bound
		// on the other. Direction 0 never matches.
		float c_xBMH=(startX+endX)/2;
		float c_yBMH=(startY+endY)/2;
		switch(direction){
			case 1:	
				if(c_xBMH>x && c_xBMH<xBit() && startY>y && startY<yBMviertel()){
					bool=true;								
				}break;
			case 2:	
				if(endX>xBMdreiviertel() && endX <xBit() && c_yBMH>y && c_yBMH<yBit()){
					bool=true;				
				}break;
			case 3:	
				if(c_xBMH>x && c_xBMH<xBit()&& endY>yBMdreiviertel() && endY<yBit()){
					bool=true;				
				}break;
			case 4:	
				if(startX>x && startX<xBMviertel() && c_yBMH>y && c_yBMH<yBit()){
					bool=true;				
				}
		}
		return bool;
	}
	
//--------------------------------------------------------------------------------------------------	

}

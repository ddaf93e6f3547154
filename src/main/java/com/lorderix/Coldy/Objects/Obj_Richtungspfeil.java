/*
 * A direction-arrow tile that redirects movers. Both collision overloads call collisionProof with
 * the mover's box and direction. On a hit with SETZEN true, they move the mover onto the tile and
 * give it this arrow's direction, so it leaves heading that way. grad keeps an angle matched to
 * the direction through setGrad; frequenz and STATUS are only stored for callers to read.
 */
package com.lorderix.Coldy.Objects;

import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Richtungspfeil extends Objekt{	
		
		
	private int direction=0, frequenz, grad=0;
	/**
	 * STATUS starts true, and frequenz is 0 until setFrequenz is called.
	 */
	private boolean STATUS=true;
	
/*==================================================================================================*/	
	
	public Obj_Richtungspfeil(Allgemein allgemein, int x, int y, int dir){

		super(x, y, allgemein.b, allgemein.h);
		direction=dir;		
		setGrad(direction);
	}
	
	public int getFrequenz(){
		return frequenz;
	}
	
	public void setFrequenz(int input){
		frequenz=input;
	}
	
	public void setStatus(boolean bool){
		STATUS=bool;
	}
	
	public boolean getStatus(){ 
		return STATUS;
	}
/*==================================================================================================*/		
	public void setDir(int dir){
		direction=dir;
		setGrad(direction);
	}
/*==================================================================================================*/		
	public int getDir(){
		return direction;
	}
/*==================================================================================================*/		
	public int setGrad(int dir){
		// Reads the field, not dir, so the direction must be stored first, as the constructor and
		// setDir do. Codes outside 1–4 leave grad at its previous value, which starts at 0.
		switch(direction){
			case 1: grad=270; break;
			case 2: grad=0; break;
			case 3: grad=90; break;
			case 4: grad=180; break;
		}
		return grad;
	}
/*==================================================================================================*/	
	public boolean collision(Coldy coldy, boolean SETZEN){

		boolean returnThis=collisionProof(coldy.direction, coldy.x, coldy.y, coldy.xBit(), coldy.yBit());
		
		if(SETZEN){
		    if(returnThis==true){
		    	coldy.x=x;
		    	coldy.y=y;
		    	coldy.direction=getDir();
		    }	    
	    }
	    return returnThis;
	}
	
	public boolean collision(Obj_Move move, boolean SETZEN){

		boolean returnThis=collisionProof(move.direction, move.x, move.y, move.xBit(), move.yBit());
		
		if(SETZEN){
		    if(returnThis==true){
		    	move.x=x;
		    	move.y=y;
		    	move.direction=getDir();
		    }	    
	    }
	    return returnThis;
	}
/*==================================================================================================*/	
	
public boolean collisionProof(int direction, float startX, float startY, float endX, float endY){
		
		boolean bool=false;
		float c_xBMH=(startX+endX)/2;
		float c_yBMH=(startY+endY)/2;
		switch(direction){
		// Unlike the Button and Grip tests, case 0 also matches, so a stopped mover whose centre
		// lies strictly within the tile gets redirected.
		case 0: if(c_xBMH>x && c_xBMH<xBit() && c_yBMH>y && c_yBMH<yBit()){
					bool=true;
				}break;
		// For direction 1, the centre x must be between x and xBit(), and the top edge startY
		// between y and yBMViertel().
		case 1: if(c_xBMH>x && c_xBMH<xBit() && startY>y && startY<yBMViertel()){
					bool=true;
				}break;
		case 2:	if(endX>xBMDreiViertel() && endX <xBit() && c_yBMH>y && c_yBMH<yBit()){
					bool=true;
				}break;
		case 3:	if(c_xBMH>x && c_xBMH<xBit()&& endY>yBMDreiViertel() && endY<yBit()){
					bool=true;
				}break;
		case 4: if(startX>x && startX<xBMViertel() && c_yBMH>y && c_yBMH<yBit()){
					bool=true;			
				}break;	
		}
		return bool;
	}	
/*--------------------------------------------------------------------------------------------------*/
}

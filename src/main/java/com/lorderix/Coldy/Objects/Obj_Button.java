/*
 * A switch tile that changes its STATUS when a mover runs into it along its direction of travel.
 * Both collision overloads pass the mover's box and direction to collisionProof. Only when SETZEN
 * is true and the mover qualifies do they call folgenDerCollision, which replaces STATUS and
 * restarts timer. Each overload returns whether STATUS changed during the call, not whether a hit
 * happened, so a call with SETZEN false always returns false.
 */
package com.lorderix.Coldy.Objects;

import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Button extends Objekt{
	
	public static final int TIMER_REG=10;
	/**
	 * Reset to TIMER_REG by every toggle; nothing in this class counts it down.
	 */
	public int timer=TIMER_REG;
	
	private int frequenz;
	private boolean STATUS;
	
	Allgemein a;
/*==================================================================================================*/	
	public Obj_Button(Allgemein allgemein, float x, float y, boolean status, int frequenz){

		super(x, y, allgemein.b, allgemein.h);
		this.STATUS=status;
		this.a=allgemein;
		this.frequenz=frequenz;
	}
	
	public int getFrequenz(){
		return frequenz;
	}
/*==================================================================================================*/	
	public boolean getStatus(){ 
		return STATUS;
	}
/*==================================================================================================*/	
	public boolean collision(Coldy coldy, boolean SETZEN){

		boolean returnThis=collisionProof(coldy.direction, coldy.x, coldy.y, coldy.xBit(), coldy.yBit());
		
		boolean preSTATUS=STATUS;	 	
		if(SETZEN){
		    if(returnThis==true){
		    	if(coldy.isMovingFeld()==true){
					folgenDerCollision();
				}	
		    }
	    }
		boolean ANDERUNG=false; 
		if(preSTATUS!=STATUS){
			ANDERUNG=true;
		}
		return ANDERUNG;
	}
	
	public boolean collision(Obj_Move move, boolean SETZEN){

		boolean collision=collisionProof(move.direction, move.x, move.y, move.xBit(), move.yBit());
		
		boolean preSTATUS=STATUS;	 	
		if(SETZEN){
		    if(collision==true){
		    	// moveTime counts RUN steps since the block last stood still, because Obj_Move.RUN
		    	// resets it at direction 0. A block therefore flips the switch only after more
		    	// than 15 steps of travel.
		    	if(move.moveTime>15){
					folgenDerCollision();
				}	
		    }
	    }
		boolean ANDERUNG=false; 
		if(preSTATUS!=STATUS){
			ANDERUNG=true;
		}
		return ANDERUNG;
	}
/*==================================================================================================*/
	
	public void folgenDerCollision(){
		STATUS=a.invertBoolean(STATUS);
		timer=TIMER_REG;
	}
		
/*==================================================================================================*/
	public boolean collisionProof(int direction, float startX, float startY, float endX, float endY){
		boolean bool=false;
		// c_xBMH and c_yBMH are the mover's centre. For each direction, the centre must lie within
		// the tile on one axis, and the leading edge must lie between the tile edge and a quarter
		// bound on the other. For example, with direction 2 (rightwards in Obj_Move), endX must be
		// between xBMDreiViertel() and xBit() while the centre y is between y and yBit(). All
		// bounds are strict, and direction 0 or any code outside 1–4 never matches.
		float c_xBMH=(startX+endX)/2;
		float c_yBMH=(startY+endY)/2;
		switch(direction){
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
			}
		}return bool;
	}
	
/*--------------------------------------------------------------------------------------------------*/	
}

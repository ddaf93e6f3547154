/*
 * A gate tile that holds an open flag, a frequency, a direction code and a change counter.
 * setStatus acts only on an actual change: it sets CHANGE_COUNT to 10 when STATUS turns true and
 * to 0 when it turns false. Callers then adjust the counter through addChangeCount, which applies
 * no bounds.
 */
package com.lorderix.Coldy.Objects;

import com.lorderix.Coldy.Zubehor.Allgemein;

public class Obj_Tor extends Objekt {
	
	public int DIRECTION;
	private int FREQUENZ;
	private boolean STATUS;
	private boolean CHANGED=false;
	private int CHANGE_COUNT=0;
	
	private Allgemein allgemein;
	private int winkel;
	
	public Obj_Tor(Allgemein allgemein, float x, float y, int DIRECTION, int FREQUENZ){
		super(x,y,allgemein.b,allgemein.h);
		this.DIRECTION=DIRECTION;
		this.FREQUENZ=FREQUENZ;
		this.STATUS=STATUS;
		this.allgemein=allgemein;
	}
	
	public int getFrequenz(){
		return FREQUENZ;
	}
	
	public int getDirection(){
		int returnThis=0;
		// Maps code 0 to 1 and every other code to 2, while getGegenDirection maps 0 to 3, 1 to 4
		// and anything else to 2.
		if(DIRECTION==0){
			returnThis=1;
		}else{
			returnThis=2;
		}
		return returnThis;
	}
	
	public int getGegenDirection(){
		int returnThis=0;
		
		switch(DIRECTION){
		case 0: returnThis=3; break;
		case 1: returnThis=4; break;
		default: returnThis=2; break;
		}
		
		return returnThis;
	}
	
	/**
	 * Returns false until setStatus first sets the flag.
	 */
	public boolean getStatus(){
		return STATUS;
	}
	
	public void setStatus(boolean STATUS){
		if(this.STATUS!=STATUS){
			CHANGED=true;
			if(STATUS==true) CHANGE_COUNT=10; else CHANGE_COUNT=0;
		}
		this.STATUS=STATUS;
	}
	
	
	
	public int getChangeCount(){
		return CHANGE_COUNT;
	}
	
	public void addChangeCount(int count){
		// A negative value lowers the count.
		CHANGE_COUNT+=count;
	}
	
	public void setDirection(int DIRECTION){
		this.DIRECTION=DIRECTION;
	}
	

}

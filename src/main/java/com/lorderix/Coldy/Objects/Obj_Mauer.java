/*
 * A wall tile that flies into place. xPos and yPos start a random -7 to 7 tiles away from x,y.
 * While nix is false, each RUN call moves them one speed step toward x,y until they snap on.
 */
package com.lorderix.Coldy.Objects;

import com.lorderix.Coldy.Zubehor.Allgemein;

import java.util.Random;

public class Obj_Mauer extends Objekt{
	
	public float xPos;
	public float yPos;
	private int speed=0;
	Allgemein a;
/*==================================================================================================*/	
	public Obj_Mauer(Allgemein allgemein, float TMPx, float TMPy){

		super(TMPx, TMPy, allgemein.b, allgemein.h);
		
		this.a=allgemein;
		
		//POSITION
		Random xP=new Random();
		xPos=(xP.nextInt(15)-7)*allgemein.b+x;
		yPos=(xP.nextInt(15)-7)*allgemein.h+y;
		
		//SPEED
		speed=allgemein.b/6;
	}
	
/*==================================================================================================*/	
	public void RUN(){
		
		if(nix==false){
			//X
			if(xPos!=x){
				if(xPos<x){
					xPos+=speed;
				}else{
					xPos-=speed;
				}
				//stopper
				if(x-xPos>-a.b/4 && x-xPos<0){
					xPos=x;
				}
				if(xPos-x>-a.b/4 && xPos-x<0){
					xPos=x;
				}			
			}
			//Y
			if(yPos!=y){
				if(yPos<y){
					yPos+=speed;
				}else{
					yPos-=speed;
				}
				//stopper
				if(y-yPos>-a.h/4 && y-yPos<0){
					yPos=y;
				}
				if(yPos-y>-a.h/4 && yPos-y<0){
					yPos=y;
				}			
			}
		}
	}
		
/*--------------------------------------------------------------------------------------------------*/	
}

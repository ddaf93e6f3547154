/*
 * Builds a sideways carousel of world cards and moves it either by finger or toward a chosen
 * level. initialisieren loads and scales the card bitmaps, lays cards 1..maxLVL out in a row, and
 * adds a spare object 0 whose vertical span serves as the drag band. RUN copies the shared offsetX
 * into every card's x and then eases offsetX toward the selected level. DRAW squashes each card
 * vertically the further it sits from the screen centre. TOUCH passes each event first to the drag
 * handler, which changes offsetX and aktLVL, and then to the tap handler, which starts the
 * sub-menu for a card tapped without dragging.
 */
package com.lorderix.Coldy.P_Menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.ButtonSound;

/**
 * Main world-select carousel: slides the world cards sideways by the shared offset offsetX and opens
 * the sub-menu for a tapped card. Slots 1..6 are used; index 0 is an extra object.
 */
public class M_hauptlvl {
    
	 	private Allgemein allgemein;
	 	private ButtonSound soundButton;
		private Context context;	    
		private Paint paint = new Paint();		     
		 
		/**
		 * Slots 1..6 hold card bitmaps requested at one common size; slot 0 is never filled
		 * because object 0 reuses slot 1's bitmap.
		 */
		public Bitmap[] bm_hauptlvl = new Bitmap[7];
		public GraphicObject[] obj_hauptlvl = new GraphicObject[7];
		
		/**
		 * Selected world, 1-based; the swipe handler keeps it within 1..maxLVL, and HL_jump maps
		 * it to a scroll target.
		 */
		public int aktLVL = 1;
		public boolean beenden = false;
		
		/**
		 * True between ACTION_DOWN and ACTION_UP; the easing in welchesHauptLvl waits while it is
		 * set.
		 */
		public boolean TOUCH = false;
		/**
		 * Set when a drag is released and cleared once offsetX reaches its target.
		 */
		public boolean move_state = false;
		/**
		 * Becomes true once the finger moves past the tap tolerance, which turns a card press into
		 * a drag.
		 */
		public boolean TMP_MOVE = false;
		
		private float startOffsetX;
		private float startTX;
		private float startTY;
		private float touchX;
		private float touchY;
		
		/**
		 * Horizontal scroll of the whole row: 0 centres card 1, and negative values bring later
		 * cards into view.
		 */
		private float offsetX = 0;
		private float offsetY = 0;
		
		private float abstand;
		private float offsetXMax;
		private float yPos;
		
		/**
		 * Holds "HauptlvlMove" while a drag that began in the band is running, and is empty
		 * otherwise.
		 */
		private String TMP_TOUCH = "";
		/**
		 * Card pressed on ACTION_DOWN; 0 means none.
		 */
		private int TMP_TOUCH_LVL = 0;
		
		/**
		 * Only cards 1..maxLVL get objects and take part in drawing and touch, although six
		 * bitmaps are loaded.
		 */
		private int maxLVL = 4;
		float zielKoord = 0;
		
	  	public M_hauptlvl(Context con){ 		  
	  		context = con;   		
	  		allgemein = new Allgemein(context);
			soundButton = new ButtonSound(con);
	  	    initialisieren();
	  	}
		
	    public void initialisieren(){
			
				// Cards are 62.5% of the screen width by 40% of its height; on a 1080x1920 screen
				// that is 675x768.
				int bmWidth = (int) (allgemein.width / 100f * 62.5f);
				int bmHeight = (int) (allgemein.height / 100f * 40f);
				 
				bm_hauptlvl[1] = allgemein.ScaledBitmap(R.drawable.menu_welt_1, bmWidth, bmHeight);    
				bm_hauptlvl[2] = allgemein.ScaledBitmap(R.drawable.menu_welt_2, bmWidth, bmHeight); 
				bm_hauptlvl[3] = allgemein.ScaledBitmap(R.drawable.menu_welt_3, bmWidth, bmHeight); 
				bm_hauptlvl[4] = allgemein.ScaledBitmap(R.drawable.menu_welt_soon, bmWidth, bmHeight); 
				bm_hauptlvl[5] = allgemein.ScaledBitmap(R.drawable.menu_welt_soon, bmWidth, bmHeight); 
				bm_hauptlvl[6] = allgemein.ScaledBitmap(R.drawable.menu_welt_soon, bmWidth, bmHeight); 
			 
				// proof restarts the menu activity for any bitmap that failed to load, and these
				// checks run before any card size is read.
				proof(bm_hauptlvl[1]);
				proof(bm_hauptlvl[2]);
				proof(bm_hauptlvl[3]);
				proof(bm_hauptlvl[4]);
				proof(bm_hauptlvl[5]);
				proof(bm_hauptlvl[6]);
				// A missing card has restarted the menu: nothing more is built from the cards.
				if (((MenuActivity)context).isFinishing()) return;
			 
				paint.setAntiAlias(true);
				// The gap between cards is 5% of the screen width, which is 54 px on a 1080-wide
				// screen.
				abstand = allgemein.width / 100f * 5;
				offsetXMax = (bm_hauptlvl[1].getWidth() + abstand + bm_hauptlvl[2].getWidth() + abstand + bm_hauptlvl[3].getWidth() + abstand + bm_hauptlvl[4].getWidth() + abstand + bm_hauptlvl[5].getWidth() + abstand + bm_hauptlvl[6].getWidth());
			 
				float abst = 0;
				// Card 1 is centred horizontally, and each next card starts one card width plus
				// one gap further right; all cards are centred vertically at 23% of the height.
				for (int i = 1; i <= maxLVL; i++){
				obj_hauptlvl[i] = new GraphicObject(bm_hauptlvl[i], (allgemein.width / 2) - (bm_hauptlvl[i].getWidth() / 2) + abst, (allgemein.height / 100f * 23) - (bm_hauptlvl[i].getHeight() / 2));
				abst = abst + bm_hauptlvl[i].getWidth() + abstand;
			}
			// After the loop abst equals four steps, so object 0 sits just past card 4; it is not
			// drawn, and its vertical span serves as the drag band and as the anchor for the
			// thumbnail row.
			obj_hauptlvl[0] = new GraphicObject(bm_hauptlvl[1], (allgemein.width/2)-(bm_hauptlvl[1].getWidth()/2)+abst, (allgemein.height/100f*23)-(bm_hauptlvl[1].getHeight()/2));
		}
        
		/**
		 * Does not stop the caller: execution returns to initialisieren, which then checks
		 * isFinishing.
		 */
		public void proof(Bitmap bm){
	        if(bm==null){
	        	Log.d("Tja, NULL!","Bitmap ist leer, spiel neu starten.");
		        Intent intent = new Intent(context, MenuActivity.class);
				context.startActivity(intent);
				((MenuActivity)context).finish();
	        }
	    }
	    
	    public void DRAW(Canvas canvas, float TMPoffsetY) {
	        offsetY = TMPoffsetY;
	        for (int i = 1; i <= maxLVL; i++){
	            if ((obj_hauptlvl[i].xBit() > -10 || obj_hauptlvl[i].x < allgemein.width + 10 )){
	            	Matrix m = new Matrix();
	            	float scale = 1;
	            	
	            	// A card more than 10 px from the centre, measured on xBMH(), loses 1/12 of
	            	// its height per 100 px of distance; for example, 300 px off centre gives 1 -
	            	// 3/12 = 0.75.
	            	if(obj_hauptlvl[i].xBMH()>(allgemein.width/2)+10)scale=1-((obj_hauptlvl[i].xBMH()-(allgemein.width/2))/100)/12;
	            	if(obj_hauptlvl[i].xBMH()<(allgemein.width/2)-10)scale=1-(((allgemein.width/2)-obj_hauptlvl[i].xBMH())/100)/12;

	                // Only the height is scaled, and the width stays full.
	                m.postScale(1, scale);
	                // Moves y down by half the lost height so the squashed card stays centred on
	                // its unscaled middle, then adds the vertical scroll offsetY.
	                obj_hauptlvl[i].y = offsetY + obj_hauptlvl[i].startY + (bm_hauptlvl[i].getHeight()/2) - ((obj_hauptlvl[i].bitmap.getHeight()/2)*scale);
	                
	                // The translate comes after the scale, so the scale acts about the bitmap
	                // origin and the card then lands at x, y.
	                m.postTranslate(obj_hauptlvl[i].x,obj_hauptlvl[i].y);
	                canvas.drawBitmap(obj_hauptlvl[i].bitmap, m, paint);
	            } 
	        }	       
	        // Keeps the drag band following the vertical scroll offsetY.
	        obj_hauptlvl[0].y = offsetY + obj_hauptlvl[0].startY;
	    }
	    
	    public void RUN(){	
			for (int i = 1; i <= maxLVL; i++){
				// Card positions are refreshed from offsetX before easing runs, so each eased step
				// shows up on the next RUN.
				obj_hauptlvl[i].x = obj_hauptlvl[i].startX + offsetX;
			} 
			welchesHauptLvl(false,0);
		}
		
		/**
		 * Without prompt, eases offsetX toward the target 10 px per call while released; with prompt
		 * it jumps there at once.
		 */
		public void welchesHauptLvl(Boolean prompt, int forcelvl){
		    // Both step tests run in sequence, and the snap tests catch any value within 10 px.
		    // Example: offsetX -403 with target -400 becomes -393, then x - offsetX = -7 snaps it
		    // to -400, and move_state clears.
		    if(move_state==true && TOUCH==false && prompt==false){
		        float x = HL_jump(forcelvl);
		        if(offsetX>x)offsetX=offsetX-10;
		        if(offsetX<x)offsetX=offsetX+10;
		        if(x - offsetX > -10 && x - offsetX < 0)offsetX=x;
		        if(offsetX - x > -10 && offsetX - x < 0)offsetX=x;
		        if(offsetX == x)move_state=false;
		    }
		    if(prompt==true){
		        offsetX=HL_jump(forcelvl);
		    }
		}
	
		//Zieht den Sliede im Menu, gib ihm das gewünschte ziel karten Level
		public float HL_jump(int forceLvl){
		   	// The target is minus the distance from card 1 to the chosen card, using card 1's
		   	// width for every step. With 675 px cards and a 54 px gap, level 3 gives -1458; any
		   	// level outside 1..6 yields 0.
		   	float result = 0;
		   	int wasSwitchen = aktLVL;
		   	if(forceLvl!=0)wasSwitchen=forceLvl;
		   	switch (wasSwitchen){
			   	case 1: result = 0; break;
			   	case 2: result = -(bm_hauptlvl[1].getWidth()+abstand); break;
			   	case 3: result = -(bm_hauptlvl[1].getWidth()+abstand)*2; break;
			   	case 4: result = -(bm_hauptlvl[1].getWidth()+abstand)*3; break;
			   	case 5: result = -(bm_hauptlvl[1].getWidth()+abstand)*4; break;
			   	case 6: result = -(bm_hauptlvl[1].getWidth()+abstand)*5; break;
		   	}
		   	return result;
		}
		
		//TOUCH SCREEN
	    public void TOUCH(MotionEvent event){
	        touchX = event.getX();
	        touchY = event.getY();
	        if(event.getAction() == MotionEvent.ACTION_DOWN){
	        	TOUCH = true;
	        }

	        // Drag handling runs before tap handling, and TMP_TOUCH is cleared only afterwards, so
	        // both handlers see ACTION_UP with the gesture still recorded.
	        TOUCH_moveLvl(event);        
	        TOUCH_geheZuLvl(event);

	        if(event.getAction()== MotionEvent.ACTION_UP){
	        	 TOUCH = false;
	        	 TMP_TOUCH="";
	        }        
		}

		public void TOUCH_geheZuLvl(MotionEvent event){
	        if(event.getAction()== MotionEvent.ACTION_DOWN){
	            for (int i =1; i <= maxLVL; i++){
	                // Hit test against the box from x to xBit() and from y to yBit(); x comes from
	                // RUN and y from DRAW, so hits follow the last drawn frame.
	                if(touchX>=obj_hauptlvl[i].x && touchY>=obj_hauptlvl[i].y && touchX<=obj_hauptlvl[i].xBit() && touchY<=obj_hauptlvl[i].yBit()){
	                    TMP_TOUCH_LVL = i;
	                    TMP_MOVE = false;
	                    startTX = touchX;
	                }
	            }
	        }
	        
	        if(event.getAction()== MotionEvent.ACTION_MOVE){
	            // The tolerance is 4.2% of the width, about 45 px on a 1080 px screen; moving
	            // beyond it in either direction counts as a drag.
	            float toleranz = allgemein.width/100f*4.2f;
	            if(touchX+toleranz < startTX || touchX-toleranz > startTX)TMP_MOVE = true;
	        }

	        if(event.getAction()== MotionEvent.ACTION_UP){
	            for (int i =1; i <= maxLVL; i++){
	                // Opens only when the finger lifts on the same card it pressed without passing
	                // the tolerance; the card index travels as MENU_HAUPTLVL, and the menu
	                // activity finishes.
	                if(TMP_MOVE==false && TMP_TOUCH_LVL==i && touchX>=obj_hauptlvl[i].x && touchY>=obj_hauptlvl[i].y && touchX<=obj_hauptlvl[i].xBit() && touchY<=obj_hauptlvl[i].yBit()){
	                    Intent intent = new Intent(context, UnterMenuActivity.class);
						soundButton.play();
	                    intent.putExtra("MENU_HAUPTLVL", i);
	                    context.startActivity(intent);
	            		((MenuActivity)context).finish();
	                }
	            }
	            // Reset on every ACTION_UP so the next press starts clean.
	            TMP_MOVE = false;
	            TMP_TOUCH_LVL = 0;
	        }
	    }
		
		public void TOUCH_moveLvl(MotionEvent event){
			// A drag starts only from a press inside object 0's vertical span while no drag is
			// active; it records the finger position and the offset so MOVE can apply the
			// difference.
			if(event.getAction()== MotionEvent.ACTION_DOWN && TMP_TOUCH == "" && touchY>obj_hauptlvl[0].y && touchY<obj_hauptlvl[0].yBit()){
				TMP_TOUCH = "HauptlvlMove";
				startTX = touchX;
				startOffsetX = offsetX;
			}
			
			if(event.getAction()== MotionEvent.ACTION_MOVE && TMP_TOUCH == "HauptlvlMove"){
				// The row follows the finger by the distance moved since the press, with no
				// clamping.
				offsetX = touchX + startOffsetX - startTX;
			}      
			
			if(event.getAction()== MotionEvent.ACTION_UP && TMP_TOUCH == "HauptlvlMove"){
				move_state = true;
				// A release more than 1/15 of the width from the start (72 px on a 1080 px screen)
				// switches exactly one level: right for the previous, left for the next, never
				// past 1 or maxLVL. Shorter drags ease back to the current level.
				if(aktLVL>1 && touchX>startTX+(allgemein.width/15f))         { aktLVL--; }
				else if (aktLVL<maxLVL && touchX<startTX-(allgemein.width/15f)) { aktLVL++; }
			}    
		}
	    
	    //Setzt das aktuelle Level und springt direkt dorthin
	    public void setAktuellesLvl(int aktLVL){
	    	// Uses prompt so offsetX is set at once; the card x positions follow on the next RUN.
	    	this.aktLVL = aktLVL;
	    	welchesHauptLvl(true,aktLVL);
	    }
	}

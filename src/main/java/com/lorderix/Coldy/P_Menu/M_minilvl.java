/*
 * Draws a row of small world thumbnails under the carousel and records which world the user picks
 * from it. The constructor builds its own M_hauptlvl to borrow the card bitmaps and object 0's
 * position, reads the screen size, and then scales and lays out the thumbnails. DRAW moves them
 * with the vertical scroll offset, and TOUCH writes the chosen world to JUMPTOHAUPTLVL, which this
 * class never resets.
 */
package com.lorderix.Coldy.P_Menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.Objects.GraphicObject;

public class M_minilvl {

	private M_hauptlvl hauptlvl;
	private Context context;
	
	private GraphicObject[] obj_minilvl = new GraphicObject[7];
	private Paint paint = new Paint();	
	private Paint p_rand = new Paint();	
	
	/**
	 * Thumbnail bitmaps in slots 1..6, scaled copies of the carousel's card bitmaps.
	 */
	public Bitmap[] bm_hauptlvl = new Bitmap[7];
	
	private int width;
	private int height;
	/**
	 * Total width of the thumbnail row, used to centre it on screen.
	 */
	private float miniLbreite;
	
	private float touchX;
	private float touchY;
	
	
	private float offsetY;
	
	/**
	 * World picked from the thumbnails, within 1..maxLVL; it stays 0 until the first pick.
	 */
	public int JUMPTOHAUPTLVL = 0;
	
	private int maxLVL = 4;
	
	/**
	 * Holds "minilTouch" while a press that began on the thumbnail band is held; it is null before
	 * the first touch and empty after any release.
	 */
	public String TMP_TOUCH;
		
  	public M_minilvl(Context con){		  
  		context = con;   
  		hauptlvl = new M_hauptlvl(context);
  		
  		DisplayMetrics deviceDisplayMetrics = new DisplayMetrics();
		((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(deviceDisplayMetrics);
		width = deviceDisplayMetrics.widthPixels;
		height = deviceDisplayMetrics.heightPixels;
		
  		initialisieren();
  	}
	
    public void initialisieren(){
    	// A missing card has restarted the menu: there are no cards to scale.
    	if (((MenuActivity)context).isFinishing()) return;
		
    	// Thumbnails are 13.5% of the width by 8% of the height, which is 145x153 px on a
    	// 1080x1920 screen.
    	int xB = (int) (width/100f*13.5f);
    	int yB = (int) (height/100f*8f);
    	    		
    	bm_hauptlvl[1] = Bitmap.createScaledBitmap(hauptlvl.bm_hauptlvl[1],xB,yB,true);    
		bm_hauptlvl[2] = Bitmap.createScaledBitmap(hauptlvl.bm_hauptlvl[2],xB,yB,true); 
		bm_hauptlvl[3] = Bitmap.createScaledBitmap(hauptlvl.bm_hauptlvl[3],xB,yB,true); 
		bm_hauptlvl[4] = Bitmap.createScaledBitmap(hauptlvl.bm_hauptlvl[4],xB,yB,true); 
		bm_hauptlvl[5] = Bitmap.createScaledBitmap(hauptlvl.bm_hauptlvl[5],xB,yB,true); 
		bm_hauptlvl[6] = Bitmap.createScaledBitmap(hauptlvl.bm_hauptlvl[6],xB,yB,true); 
				 
		float abst = 0;
		float abstand = width/100f*2;			
		// Example: 145 px thumbnails with a 21.6 px gap give 4*145 + 3*21.6 = 644.8, so the first
		// thumbnail starts at 540 - 322.4 = 217.6.
		miniLbreite = bm_hauptlvl[1].getWidth()*maxLVL+((maxLVL-1)*abstand);
		
		for (int i = 1; i <= maxLVL; i++){
			// The row sits 1.5% of the height below object 0's bottom edge as it was placed at
			// build time.
			float yHohe = hauptlvl.obj_hauptlvl[0].yBit()+height/100f*1.5f;
			obj_minilvl[i] = new GraphicObject(bm_hauptlvl[i], (width/2)-(miniLbreite/2)+abst,yHohe);
			abst = abst + bm_hauptlvl[i].getWidth() + abstand;
		}
		
		paint.setAntiAlias(true);
		p_rand.setAntiAlias(true);
		
	}
    
    public void RUN(){
	}
    
    public void DRAW(Canvas canvas, float TMPoffsetY) {
    	offsetY = TMPoffsetY;
    	for (int i = 1; i <= maxLVL; i++){
    		// Only y follows the scroll, and x stays fixed.
    		obj_minilvl[i].y=obj_minilvl[i].startY+offsetY;
    		canvas.drawBitmap(obj_minilvl[i].bitmap, obj_minilvl[i].x, obj_minilvl[i].y, paint);
	    }
    }
    
    public void TOUCH(MotionEvent event){
        touchX = event.getX();
        touchY = event.getY();

        // A drag starts only inside the band from 46% to 53% of the screen height, scrolled with
        // the thumbnails.
        if(event.getAction()== MotionEvent.ACTION_DOWN && touchX>obj_minilvl[1].x && touchX<obj_minilvl[maxLVL].xBit() && touchY-offsetY>height/100f*46 && touchY-offsetY<height/100f*46+height/100f*7){
            TMP_TOUCH = "minilTouch";
        }        
        
        // While the finger slides along the row, the pick follows the thumbnail under it; the gaps
        // between thumbnails keep the last pick.
        if(event.getAction()== MotionEvent.ACTION_MOVE && TMP_TOUCH=="minilTouch"){	
        	for (int i = 1; i <= maxLVL; i++){
        		if(touchX>obj_minilvl[i].x && touchX<obj_minilvl[i].xBit()){
                    JUMPTOHAUPTLVL = i;
                }
            }
        } 
        
        if(event.getAction()== MotionEvent.ACTION_UP){	
        	for (int i = 1; i <= maxLVL; i++){
        		// On release the pick is set only if the press began on the band and the finger
        		// lifts inside a thumbnail's box.
        		if(TMP_TOUCH=="minilTouch" && touchX>obj_minilvl[i].x && touchX<obj_minilvl[i].xBit() && touchY>obj_minilvl[i].y && touchY<obj_minilvl[i].yBit()){
                    JUMPTOHAUPTLVL = i;
                }
            }
        	 TMP_TOUCH="";
        } 
        
    }
    
}

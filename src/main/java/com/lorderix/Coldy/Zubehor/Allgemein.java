/*
 * Collects helpers shared by the screens. At construction it reads the display size once, derives
 * layout units from it and sets up two antialiased Paints. It also tracks the state of a single
 * touch gesture, decodes and scales bitmaps, draws multi-line text, reads string resources and
 * builds view intents. touch() must see every event of a gesture so that the start position,
 * current position and flags stay consistent.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.lorderix.Coldy.ActivitiesFree.R;

public class Allgemein {
	
	public final boolean PRO_VERSION = false;
	public final boolean PLAYEVERYTHING = false;
	
	// Alpha of the Settings panels, as Settings.initialisieren gives p_bg.
	public int trans_overlay = 200;
	
	/**
	 * Full display size in pixels, read once in the constructor.
	 */
	public int height;
	public int width;
	
	/**
	 * Layout units set in the constructor: b is 10.42% of the width and h is 6.25% of the height.
	 * For example, a 1080x1920 display gives b = 112 and h = 120.
	 */
	public int h;
	public int b;
	
	public Resources r;
	public Context context;
	
	/**
	 * startX and startY keep where the current touch began, while touchX and touchY follow the
	 * latest position.
	 */
	public float startX, startY, touchX, touchY;
	
	/**
	 * TOUCH is true from down until up. TOUCH_MOVED tells whether any move has arrived since the
	 * last down.
	 */
	public boolean TOUCH = false;
	public boolean TOUCH_MOVED = false;
	
	public Paint paint = new Paint();
	public Paint p_rand = new Paint();
	
	/**
	 * Object type ids. The value 12 has no constant here.
	 */
	public final static int ID_COLDY = 0;
	public final static int ID_MAUER = 1;
	public final static int ID_FINISH = 2;
	public final static int ID_STERN = 3;
	public final static int ID_TRANSPARENT = 4;
	public final static int ID_BOMBER = 5;
	public final static int ID_TELEPORT_1 = 6;
	public final static int ID_TELEPORT_2 = 7;
	public final static int ID_TELEPORT_3 = 8;
	public final static int ID_RPFEIL = 9;
	public final static int ID_MOVE = 10;
	public final static int ID_ZERBRECHEN = 11;
	public final static int ID_GRIP = 13;
	public final static int ID_BUTTON = 14;
	public final static int ID_TOR = 15;
	public final static int ID_DOPPLER = 16;
	
	public Allgemein (Context context){

		this.context = context;
		r = context.getResources();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;

		b = (int) (width / 100f * 10.42f);
		h = (int) (height / 100f * 6.25f);
		
		p_rand.setARGB(255,0,0,0);
		p_rand.setStrokeWidth(h / 100f * 0.4f);
		p_rand.setStyle(Paint.Style.STROKE);
		
		//Antialiasing ftw
		paint.setAntiAlias(true);
		p_rand.setAntiAlias(true);
		
	}
	
	
	
	/**
	 * Decodes a drawable resource and scales it to BREITE by HOHE with filtering. The sizes are
	 * cast to int, so fractions are dropped. If either size is 0, the bitmap keeps its decoded
	 * size. Returns null if decoding runs out of memory, and that error is only logged.
	 */
	public Bitmap ScaledBitmap(int ID, float BREITE, float HOHE){
			
		Bitmap bm = null;
		
		try{
			
			if(BREITE != 0 && HOHE != 0)
				bm = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), ID), (int)BREITE, (int)HOHE, true);
			else
				bm = BitmapFactory.decodeResource(context.getResources(), ID);
			
		}
		catch(OutOfMemoryError e){
			Log.d("MEMORY FAIL! ", "MEMORY FAIL : " + ID + " " + e.toString());
		}
		
		return bm;
		
	}
		
	
	
	/**
	 * Only DOWN, MOVE and UP change the state. Cancel and any other action leave it as it is, so
	 * TOUCH can stay true.
	 */
	public void touch(MotionEvent event){
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			startX = event.getX();
			touchY = event.getY();
			startY = event.getY();
			TOUCH_MOVED = false;	
			TOUCH = true;
		}

		if(event.getAction() == MotionEvent.ACTION_MOVE) {
			touchX = event.getX();
			touchY = event.getY();
			TOUCH_MOVED = true;
		}

		if(event.getAction() == MotionEvent.ACTION_UP) {
			TOUCH = false;
		}	

	}//touch

	
	
	/**
	 * Splits Begriff using Spalter as a regular expression and draws each piece one text size
	 * lower than the one before, starting with its baseline at Y. It returns the line count. For
	 * example, "a|b" with "\\|" draws two lines, at Y and at Y + textSize.
	 */
	public int drawTexte(Canvas canvas, float X, float Y, Paint paint, String Begriff, String Spalter){
		
		String[] Zeilen = Begriff.split(Spalter);
		
		
		for(int i = 0; i < Zeilen.length ; i++){
			
			canvas.drawText(Zeilen[i], X, Y + (paint.getTextSize() * i), paint);
			
		}
		
		return Zeilen.length;
		
	}//drawTexte()
	
	
	
	public String ResString(int ID){
		
		return context.getString(ID);
		
	}
	
	/**
	 * spalter is a regular expression, as String.split requires, and trailing empty pieces are
	 * dropped.
	 */
	public String[] getStrings(int ID, String spalter) {

		return ResString(ID).split(spalter);
		
	}
	
	public String[] getStrings(String text, String spalter) {

		return text.split(spalter);
		
	}
	/**
	 * @return false if wert is true and vice versa.
	 */
	public boolean invertBoolean(boolean wert){
		wert = !wert;
		return wert;		
	}
	
	/**
	 * @return 1 if boolean is true, 0 if boolean is false
	 */
	public int boolToInt(boolean boolToCast){
		int ergebnis = 0;
		if(boolToCast){
			ergebnis = 1;
		}else{
			ergebnis = 0;
		}
		return ergebnis;
	}
	
	/**
	 * @return true if the value is 1, otherwise false
	 */
	public boolean intToBool(int intToCast){
		boolean ergebnis = false;
		if(intToCast == 1){
			ergebnis = true;
		}else{
			ergebnis = false;
		}
		return ergebnis;
	}
	
	/**
	 * Builds a VIEW intent for the URL held in a string resource, as do the next three methods.
	 * The caller has to start it.
	 */
	public Intent intent_facebook_reon(){
		String url = context.getString(R.string.facebook_reon_name);
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	    return i;
	}
	
	public Intent intent_facebook_game(){
		String url = context.getString(R.string.facebook_name);
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	    return i;
	}

	public Intent intent_google_game_pro(){
		String url = context.getString(R.string.google_pro);
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	    return i;
	}

	public Intent intent_google_game_lite(){
		String url = context.getString(R.string.google_lite);
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	    return i;
	}
	
}//class Allgemein

package com.lorderix.Coldy.Objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Base class for touchable rectangles. The right and bottom edges come from xEnd/yEnd if they are
 * set, otherwise from breite/hohe.
 */
public class Objekt {

	/** Verkleinert den Touchbereich rechts; wird bei der Touch-Berechnung von xBit() abgezogen */
	public float TouchMarginRechts = 0;
	
	/** zu z.B. Stage */
	public byte limit = -1;
	
	public boolean ausgewahlt = false;
	public Bitmap bitmap;
	public String text = " ";
	
	/** Optional zu vergebende Zusatzangaben */
	public boolean[] zusatz = new boolean[5];
	
	/** Wahr, solange der Finger über dem Objekt ist */
	public boolean hover = false;
	public float x = 0, y = 0;
	
	/** End-XY; -1 = nicht gesetzt, dann gelten Breite und Höhe */
	public float xEnd = -1f, yEnd = -1f;
	
	/** Startposition aus dem Konstruktor */
	public float startX = 0, startY = 0; 
	
	public float breite, hohe;
	/** XY des Objekts beim Touch-Beginn */
	public float TOUCHstartX, TOUCHstartY;
	
	/** Timer für den Langen Touch
	 * zählt während des Touches hoch
	 * -1 = nach Bewegung, zählt nicht mehr */
	public int touchTimer = 0;
	
	/** Touch wurde lange gedrückt und ist wahr, wenn über 30 im "TouchTimer" */
	public boolean LongTouch = false;
			
	public int timer = 10;
	
	/** Kann jederzeit genutzt werden, um das Zeichnen zu unterdrücken. */
	public boolean nix = false;
	
	protected float touchX = 0, touchY = 0;
	private float touchXstart = 0, touchYstart = 0;
	private Paint paint = new Paint();
	
	// BOOLEAN IN DER VORSTUFE
	/** Touch zwischen Runter und Hoch */
	public boolean TMPbeTOUCHed = false;
	
	/** (bei Return statt TMPBool) Dann immer Status, ob Bild angeklickt wurde */
	public boolean beTOUCHed = false;
	
	/****************************************************/
	/** Objekt wird initialisiert */
	@SuppressWarnings("unused")
	public Objekt (float TMPx, float TMPy, float Breite, float Hohe) {
		x = startX = TMPx;
		y = startY = TMPy;
		breite = Breite;
		hohe = Hohe;
	}
	
	/** Zählt während eines Touches den Timer für den Langen Touch hoch */
	public void run () {
		// A touchTimer of -1 marks a touch that has moved. Counting then stays stopped until the
		// next ACTION_DOWN sets it back to 0.
		if (TMPbeTOUCHed && touchTimer != -1) {
			touchTimer ++;
			// LongTouch becomes true on the 31st run() call while the touch is held. It is cleared
			// only by the next ACTION_DOWN that hits the object.
			if (touchTimer > 30) {LongTouch = true;}
		}
	}
	
	public void DRAW(Canvas canvas, int Alpha) {
		
	}
	
	/*** Standard-TOUCH ***********************************************************
	 *** Übernimmt das Berechnen des Touches *************************************
	 ******************************************************************************
	 ***
	 *** NOT TOUCHED => KEIN TOUCH TRIFFT ZU
		 *** TMPbeTOUCHed = false
		 *** beTOUCHed= false;
	 ***
	 *** TOUCHED => EIN TOUCH TRIFFT ZU
	  **** TMPbeTOUCHed = true
	 	 *** beTOUCHed= false;
	 	 *** touchTimer = 0;
	 	 *** LongTouch= false;
	 	 *** 
	 	 *** X-Y-START gesetzt
	 ***
	 *** BEWEGUNG NACH TOUCHED
		 *** touchTimer = -1;
		 *** bei MoveImportant: TMPbeTOUCHed= false, wenn X/Y zu weit entfernt
	 ***
	 *** LONGTOUCH-Zählung nach BEWEGUNG immer abgebrochen.
	 *** Mit dem Event der Aktion*/
	public boolean TOUCH(MotionEvent event, int toleranz, boolean MoveImportant, boolean ZielImportant, float einzugX, float einzugY) {
	
		// einzugX/einzugY move the event coordinates into the same space as x and y.
		touchX = event.getX()-einzugX;
		touchY = event.getY()-einzugY;
		
		// A tolerance of 0 counts as unset. Only those sides take this call's toleranz, and later
		// toleranz values never replace a side that is already set.
		if (toleranz_oben == 0) {toleranz_oben = toleranz;}
		if (toleranz_links == 0) {toleranz_links = toleranz;}
		if (toleranz_unten == 0) {toleranz_unten = toleranz;}
		if (toleranz_rechts == 0) {toleranz_rechts = toleranz;}
		
		//**** AKTION: KLICK
		if (event.getAction() == MotionEvent.ACTION_DOWN) { 
			
			touchXstart = touchX; touchYstart = touchY;
			
			// The hit test uses strict bounds widened by the tolerances. Example: x=100,
			// breite=50, tolerance 10 on each side, TouchMarginRechts 5 gives 90 < touchX < 155.
			if (touchX > x-toleranz_links && touchX < xBit()-TouchMarginRechts+toleranz_rechts 
					&&touchY > y-toleranz_oben && touchY < yBit()+toleranz_unten) {
				//*** Touch löst aus
				TMPbeTOUCHed = true;
				beTOUCHed = false;
				touchTimer = 0;
				LongTouch = false;
				hover = true;
			} else {TMPbeTOUCHed = false; beTOUCHed = false;}	
			// The start position is recorded on every ACTION_DOWN, even when the touch misses the
			// object.
			TOUCHstartY = y;
			TOUCHstartX = x;
		}

		//*** AKTION: BEWEGUNG NACH TOUCHED ************************
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
			// Any move stops the long-touch count, even a move that stays inside the object.
			touchTimer = -1;
			
			if (touchX > x-toleranz_links && touchX < xBit()-TouchMarginRechts+toleranz_rechts
					&&touchY > y-toleranz_oben && touchY < yBit()+toleranz_unten) {
				hover = true;
			} else hover = false;
			
			if (MoveImportant) {
				boolean zuWeit = false;

				// The touch is dropped once the finger moves more than one breite or hohe away
				// from the down point. Example: down at 100 with breite 50 cancels it beyond 150
				// or below 50.
				if (touchXstart < touchX-breite) {
					zuWeit = true;
				}
				if (touchYstart < touchY-hohe) {
					zuWeit = true;
				}
				if (touchXstart > touchX+breite) {
					zuWeit = true;
				}
				if (touchYstart > touchY+hohe) {
					zuWeit = true;
				}
				if (zuWeit) {TMPbeTOUCHed = false;}
			}
		}	
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			hover= false;
			if (ZielImportant) {
				// The release point must also lie inside the widened box. A touch that left the
				// box and came back still counts unless MoveImportant cancelled it.
				if (TMPbeTOUCHed &&touchX > x-toleranz_links && touchX < xBit()-TouchMarginRechts+toleranz_rechts  
						&&touchY > y-toleranz_oben && touchY < yBit()+toleranz_unten) {
					TMPbeTOUCHed = true; //*** Auffang wenn Ziel BEIM TOUCHED stimmt.
				} else TMPbeTOUCHed = false;
				//*** Langer Touch ist in Auswirkung unabhängig.
				beTOUCHed = TMPbeTOUCHed;
				TMPbeTOUCHed = false;
				
			} else {	
				//*** Das Ziel beim Loslassen ist nicht relevant
				beTOUCHed = TMPbeTOUCHed;
				TMPbeTOUCHed = false;
			}
		}
		
		// beTOUCHed stays true after a successful ACTION_UP and is returned by every later call
		// until the next ACTION_DOWN resets it.
		return beTOUCHed;
	}
	
	//*** Toleranzen *************
	// Oben Links Unten Rechts
	private int toleranz_oben, toleranz_links, toleranz_unten, toleranz_rechts;
	/**
	 * The parameters run oben, rechts, unten, links, which is not the order in which the fields
	 * are declared.
	 */
	public void setToleranz (int TMPo, int TMPr, int TMPu, int TMPl) {
		toleranz_oben = TMPo;
		toleranz_rechts = TMPr;
		toleranz_unten = TMPu;
		toleranz_links = TMPl;
	}
	
	//*** Übergibt dem Caller einen Structur
	public RectF getRectF() {
		// Uses the plain bounds, without tolerances or TouchMarginRechts.
		return new RectF(x, y, xBit(), yBit());
	}
	
	/** Position und End-Koordinaten setzen */
	public void setPositionEND (float TMPx, float TMPy, float TMPxB, float TMPyH) {
		x = TMPx;
		y = TMPy;
		xEnd = TMPxB;
		yEnd = TMPyH;
	}
	
	/** Nur x und y werden gesetzt*/
	public void setXY (float TMPx, float TMPy) {
		x = TMPx;
		y = TMPy;
	}
	
	/** Die rechte x Kontur des Bildes */
	public float xBit () {
		float TMP;
		// -1 marks xEnd as unset, so a real end coordinate of exactly -1 falls back to x + breite.
		if (xEnd != -1) {TMP = xEnd;} else {
			TMP = x + breite;
		}
		return TMP;
	}
	/** Die untere Y Kontur des Bildes */
	public float yBit () {
		float TMP;
		if (yEnd != -1) {TMP = yEnd;} else {
			TMP = y + hohe;
		}
		return TMP;
	}
	/** Der mittlere Point des Bildes */
	public float xBMH () {
		// * 1/2 
		float TMP;
		// Example: x=100 and xEnd=200 give 150.
		if (xEnd != -1) {TMP = x + (xEnd-x)/2;} else {
			TMP = x + breite/2;
		}
		return TMP;
	}
	/** Der mittlere Point des Bildes */
	public float yBMH () {
		float TMP;
		if (yEnd != -1) {TMP = y + (yEnd-y)/2;} else {
			TMP = y + hohe/2;
		}
		return TMP;
	}
	/** RECHTS */
	public float xBMDreiViertel () {
		// * 3/4
		float TMP;
		if (xEnd != -1) {TMP = x + (xEnd-x) *.75f;} else {
			TMP = x + breite * .75f;
		}
		return TMP;
	}
	public float yBMDreiViertel () {
		// * 3/4 
		float TMP;
		if (yEnd != -1) {TMP = y + (yEnd-y) *.75f;} else {
			TMP = y + hohe * .75f;
		}
		return TMP;
	}
	/** LINKS */
	public float xBMViertel () {
		// * 1/4
		float TMP;
		if (xEnd != -1) {TMP = x + (xEnd-x) *.25f;} else {
			TMP = x + breite * .25f;
		}
		return TMP;
	}
	public float yBMViertel () {
		// * 1/4 
		float TMP;
		if (yEnd != -1) {TMP = y + (yEnd-y) *.25f;} else {
			TMP = y + hohe * .25f;
		}
		return TMP;
	}
	/******************************************************************************************/
}

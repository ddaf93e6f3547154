package com.lorderix.Coldy.P_Menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import com.lorderix.Coldy.Zubehor.Allgemein;

/**
 * Draws an eye whose pupil moves toward the point (aX, aY).
 */
public class M_Augen {
	
	/** Eigener paint  */
	private Allgemein allgemein;

	/* GRID METHODE, UM AUGEN ZU ZEICHNEN **********************************************/
		
	/*** Mittelpunkt, Startpunkt und Aussendurchmesser*/
	public int CenterX = 0, CenterY = 0, startCenterX, startCenterY, GROSSE;
	
	// Pupillengrößen
	public int p_gross_1, p_gross_2;
	private Point PUPP;
	
	/** Zeichnet den weißen Augapfel mit Rand */
	public boolean DRAW_AUGEN = false;
	
	/** Setzt Mittelpunkt und GRÖSSE*/
	public M_Augen (Context context, int TMPx, int TMPy, int TMPg) {
		
		allgemein = new Allgemein (context);
		/*** XY und Start */
		CenterX = TMPx; startCenterX = TMPx;
		CenterY = TMPy; startCenterY = TMPy;
		GROSSE = TMPg;
	    
		PUPP = new Point(0, 0);
	
	}
	
	public void draw (Canvas TMPcanvas, float aX, float aY) {
		if (DRAW_AUGEN) {
			// allgemein.paint is shared by the eyeball, the pupil and the highlight, so its colour
			// is set again before each of them.
			allgemein.paint.setARGB(255, 255, 255, 255);				
			TMPcanvas.drawCircle(CenterX, CenterY, GROSSE, allgemein.paint);
			TMPcanvas.drawCircle(CenterX, CenterY, GROSSE, allgemein.p_rand);
		}
		
		/** PUPY Abstand zum Rand*/ final float Rahmen = allgemein.width/ 100f *3f;
		
		/*** 100 Prozent Beweglicher Bereich des Augapfels des Bildschirmes---> X        100 Prozent Innerer Bereich der Sphäre ---> Y*/
		
		allgemein.paint.setARGB(255, 0, 0, 0);
			
		/** BERECHNET DEN WINKEL DES DREIECKS 
		 * w= Winkel zwischen Augenmitte und Touch, hypo = Abstand zwischen Augenmitte und Touch*/
		double hypo = (int) Math.sqrt((aX-CenterX)*(aX-CenterX)+(aY-CenterY)*(aY-CenterY));
		// asin returns a value between -pi/2 and pi/2, so w carries only the vertical side. The
		// horizontal side comes from vorzeichenX.
		int y = (int) (aY-CenterY);		double w = hypo == 0 ? 0 : Math.asin(y/hypo);		float alphaPi = (float) w;
		/**  -1 WENN es im Minus geht
		 * ES INVERTIERT DIE RICHTUNG*/
		int vorzeichenX = 1, vorzeichenY = 1; if (aX <= CenterX) {vorzeichenX = -1;} if (aY <= CenterY) {vorzeichenY = -1;}
		
		
		/*************** X-BEWEGUNG ***********************************************************************************************************************************************************************************************************/
		float PrZ = 100f / (allgemein.width/100f*65f) * (aX-CenterX);
		// vorzeichenX cancels the sign of PrZ, so reX is never negative. GROSSE/2 is integer division, so
		// 45 gives 22.
		float reX = vorzeichenX * ((GROSSE/2-Rahmen)/100 * PrZ);
		
		/*************** Y-BEWEGUNG ***********************************************************************************************************************************************************************************************************/
		float PrZY = 100f / (allgemein.height/100f*65f) * (aY-CenterY);
		float reY = vorzeichenY * ((GROSSE/2-Rahmen)/100 * PrZY);
	
		
		/*************************ZEICHNEN DES NEUEN *****************************************************/
		/*************** 2D ***********************************************************************************************************************************************************************************************************/
		
		float PUPPx = (float) (vorzeichenX*(Math.cos(alphaPi)*(GROSSE/5f + reX))+ CenterX);
		float PUPPy = (float) (Math.sin(alphaPi)*(GROSSE/5f+reY)+ CenterY);
		
		TMPcanvas.drawCircle(PUPPx, PUPPy, p_gross_1, allgemein.paint);
		
		//*** Weiße Mitte
		allgemein.paint.setARGB(255, 255, 255, 255);	
		// The highlight is shifted up and to the right by a quarter of p_gross_1.
		TMPcanvas.drawCircle(p_gross_1/4f+PUPPx, PUPPy-p_gross_1/4f, p_gross_2, allgemein.paint);	
			
	}
	
	/** Größen verändern */	
	public void setPupille (float pupille, float glanz) {
		// The casts truncate, so 7.9 becomes 7.
		p_gross_1 = (int) pupille;
		p_gross_2 = (int) glanz;

	}
	
}

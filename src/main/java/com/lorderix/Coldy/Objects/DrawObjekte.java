/*
 * Loads and scales the bitmaps for walls, direction arrows, buttons, gates and doppler pieces once
 * in the constructor, then draws each kind of game object from a list passed in on every call. The
 * drawing methods keep animation state between calls: which wall is glittering, the hue offsets of
 * the arrow tints, and each gate's open/close step count, which is stored on the gate itself.
 * objekt_button also writes the on/off status of bombers, arrows and gates from the buttons that
 * share their frequency, so it changes state that other code reads. Every image goes through
 * Allgemein.ScaledBitmap with the same b and h arguments.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.Animation;

import java.util.ArrayList;
import java.util.Random;

public class DrawObjekte
{
	// HILFE //
	// ========================================================================================================== // 
	private Allgemein allgemein;
	
	// OBJEKT MÖGLICHKEITEN //
	// ========================================================================================================== // 
	// MAUERN //
	private Bitmap mauer_bitmap;
	/**
	 * Index of the wall that is currently showing the glitter animation; -1, or any index past the
	 * end of the list, makes objekt_Mauern roll a new one.
	 */
	private int mauer_glitzer = 0;
	private Animation mauer_ani;
	/**
	 * Shared by the wall draw and the glitter draw, so both take the alpha passed to
	 * objekt_Mauern.
	 */
	private Paint mauer_paint = new Paint();
	
	// RICHTUNGSPFEILE //
	private Bitmap[] bm_richtungspfeil = new Bitmap[4];
	private Paint[] richtungspfeil_paint;
	/**
	 * Saturation and value of the HSV tint for active arrows stay fixed; only the hue moves.
	 */
	private static final float FARBE_DECKSTARKE = 0.8f;
	private static final float FARBE_HELLIGKEIT = 0.85f;
	/**
	 * Hue step in degrees added to each arrow tint on every objekt_Richtungspfeil call.
	 */
	private static final int FARBE_GESCHWINDIGKEIT = 1;
	/**
	 * The starting hues of 40, 20 and 0 degrees keep the three arrow layers 20 degrees apart while
	 * they cycle together.
	 */
	private int richtungspfeil_pos_1 = 40;
	private int richtungspfeil_pos_2 = 20;
	private int richtungspfeil_pos_3 = 0;
	
	// BUTTONS //
	private Paint p_point;
	private Bitmap bm_button_on;
	private Bitmap bm_button_off;
	
	// TORE //
	private Bitmap[] bm_tor = new Bitmap[11];
	
	// DOPPLER //
	private Bitmap bm_doppler;
	/**
	 * Index 0 paints a doppler's first target rectangle and index 1 its second.
	 */
	private Paint[] p_dopplerZiel = new Paint[2];
	
	// INITALISIEREN DER GAME OBJEKTE //
	// ========================================================================================================== // 
	public DrawObjekte(Context context)
	{
		// Created first because the init_ methods below read its b and h, and init_Button also
		// reads its height.
		allgemein = new Allgemein(context);
		
		// Must be allocated before init_Richtungspfeil runs, since that method fills its three
		// slots.
		richtungspfeil_paint = new Paint[3];
		init_Mauern();
		init_Richtungspfeil();
		init_Button();
		init_Tor();
		init_Doppler();
	}
	
	// MAUERN //
	// ========================================================================================================== //
	public void init_Mauern()
	{
		mauer_bitmap = allgemein.ScaledBitmap(R.drawable.element_mauer, allgemein.b, allgemein.h);
		
		// GLITZER
		Bitmap[] mauer_glanz = {allgemein.ScaledBitmap(R.drawable.zusatz_glanz_1, allgemein.b, allgemein.h),
								allgemein.ScaledBitmap(R.drawable.zusatz_glanz_2, allgemein.b, allgemein.h),
								allgemein.ScaledBitmap(R.drawable.zusatz_glanz_3, allgemein.b, allgemein.h),
								allgemein.ScaledBitmap(R.drawable.zusatz_glanz_4, allgemein.b, allgemein.h),
								allgemein.ScaledBitmap(R.drawable.zusatz_glanz_5, allgemein.b, allgemein.h),
								allgemein.ScaledBitmap(R.drawable.zusatz_glanz_6, allgemein.b, allgemein.h)};
		// Six glitter frames; objekt_Mauern asks update() for the current frame and reads the
		// durchlauf flag to tell when a run has finished.
		mauer_ani = new Animation(mauer_glanz, 5);
	}
	
	/**
	 * Draws every wall with the given alpha, calling RUN() on each one first, and overlays the
	 * glitter animation on at most one wall at a time.
	 */
	public void objekt_Mauern(Canvas canvas, ArrayList<Obj_Mauer> _mauern, int alpha)
	{
		mauer_paint.setAlpha(alpha);
		
		// RANDOMIZER
		if (mauer_glitzer == -1 || mauer_glitzer > _mauern.size()-1)
		{
			Random gli = new Random();
			// Picks from 0 to nine times the wall count minus one, so most picks match no wall;
			// such a pick stays out of range and is rolled again on the next call. Example: 4
			// walls gives nextInt(36), and only 0 to 3 start a glitter, so about one call in nine
			// starts one. The list must not be empty when a roll happens, because nextInt needs a
			// positive bound.
			mauer_glitzer = gli.nextInt(_mauern.size()*9);
		}
		
		// DRAW LOOP
		for (int i = 0; i < _mauern.size(); i++)
		{
			Obj_Mauer o = _mauern.get(i);
			
			// UPDATE
			o.RUN();
			
			// DRAW
			// __ELEMENT MAUER_________________________________________________________________________________ //
			canvas.drawBitmap(mauer_bitmap, o.xPos, o.yPos, mauer_paint);
			
			// __ELEMENT GLITZER_______________________________________________________________________________ //
			if (mauer_glitzer == i)
			{
				Bitmap bm = mauer_ani.update();
				// When a run finishes, the pick and the flag are both cleared so the next call
				// rolls a new wall; the frame returned by that final update is not drawn.
				if (!mauer_ani.durchlauf)
				{
					canvas.drawBitmap(bm, o.xPos, o.yPos, mauer_paint);
				}
				else
				{
					mauer_glitzer = -1;
					mauer_ani.durchlauf = false;
				}
			}
		}
	}
	
	// RICHTUNGSPFEILE //
	// ========================================================================================================== //
	public void init_Richtungspfeil()
	{
		bm_richtungspfeil[0] = allgemein.ScaledBitmap(R.drawable.element_rpfeil, allgemein.b, allgemein.h);
		bm_richtungspfeil[1] = allgemein.ScaledBitmap(R.drawable.element_rpfeil_1, allgemein.b, allgemein.h);
		bm_richtungspfeil[2] = allgemein.ScaledBitmap(R.drawable.element_rpfeil_2, allgemein.b, allgemein.h);
		bm_richtungspfeil[3] = allgemein.ScaledBitmap(R.drawable.element_rpfeil_menu, allgemein.b, allgemein.h);
		
		richtungspfeil_paint[0] = new Paint();
		richtungspfeil_paint[1] = new Paint();
		richtungspfeil_paint[2] = new Paint();
	}
	
	/**
	 * Tints the three arrow layers with hues that advance one degree per call. It then draws each
	 * arrow rotated about its bitmap centre and moved to its position, or draws the untinted menu
	 * bitmap when the arrow's status is off.
	 */
	public void objekt_Richtungspfeil(Canvas canvas, ArrayList<Obj_Richtungspfeil> _rpfeil)
	{
		// FARBEN
		float[] hsv = {richtungspfeil_pos_1, 
					   FARBE_DECKSTARKE, 
					   FARBE_HELLIGKEIT};
		
		float[] hsv_1 = {richtungspfeil_pos_2, 
				   FARBE_DECKSTARKE, 
				   FARBE_HELLIGKEIT};
		
		float[] hsv_2 = {richtungspfeil_pos_3, 
				   FARBE_DECKSTARKE, 
				   FARBE_HELLIGKEIT};
		
		// SRC_IN keeps each layer's own alpha shape and replaces its colour with the HSV tint, so
		// a single bitmap can cycle through all hues.
		richtungspfeil_paint[0].setColorFilter(new PorterDuffColorFilter(Color.HSVToColor(hsv), PorterDuff.Mode.SRC_IN));
		richtungspfeil_paint[1].setColorFilter(new PorterDuffColorFilter(Color.HSVToColor(hsv_1), PorterDuff.Mode.SRC_IN));
		richtungspfeil_paint[2].setColorFilter(new PorterDuffColorFilter(Color.HSVToColor(hsv_2), PorterDuff.Mode.SRC_IN));
	
		// DRAW LOOP
		for (int i = 0; i < _rpfeil.size(); i++)
		{
			Obj_Richtungspfeil o = _rpfeil.get(i);
			
			// MATRIX
			Matrix m_richtungspfeil = new Matrix();
			// The angle comes from the arrow's setGrad(0). The pivot is the centre of
			// bm_richtungspfeil[0] for every bitmap drawn with this matrix.
			m_richtungspfeil.postRotate(o.setGrad(0), bm_richtungspfeil[0].getWidth()/2, bm_richtungspfeil[0].getHeight()/2);
			m_richtungspfeil.postTranslate(o.x, o.y);
			
			// DRAW aktiver element
			if (o.getStatus())
			{
				// __ELEMENT PFEIL_________________________________________________________________________________ //
				canvas.drawBitmap(bm_richtungspfeil[0], m_richtungspfeil, richtungspfeil_paint[0]);
				
				// __ELEMENT GLITZER_______________________________________________________________________________ //
				canvas.drawBitmap(bm_richtungspfeil[1], m_richtungspfeil, richtungspfeil_paint[1]);
				canvas.drawBitmap(bm_richtungspfeil[2], m_richtungspfeil, richtungspfeil_paint[2]);
			}
			else
			{
				// __ELEMENT STEIN_________________________________________________________________________________ //
				canvas.drawBitmap(bm_richtungspfeil[3], m_richtungspfeil, null);
			}
		}
		// GESCHWINDIGKEIT
		richtungspfeil_pos_1 = +richtungspfeil_pos_1 + FARBE_GESCHWINDIGKEIT;
		richtungspfeil_pos_2 = +richtungspfeil_pos_2 + FARBE_GESCHWINDIGKEIT;
		richtungspfeil_pos_3 = +richtungspfeil_pos_3 + FARBE_GESCHWINDIGKEIT;
		// Checked after the increment, so the hue drawn runs up to 360 and then restarts at 0.
		// Example: a stored 360 is drawn, becomes 361 and is reset to 0 within the same call.
		if (richtungspfeil_pos_1 > 360){richtungspfeil_pos_1 = 0;}
		if (richtungspfeil_pos_2 > 360){richtungspfeil_pos_2 = 0;}
		if (richtungspfeil_pos_3 > 360){richtungspfeil_pos_3 = 0;}
	}
	
	// BUTTONS //
	// ========================================================================================================== //
	public void init_Button()
	{
		bm_button_on = allgemein.ScaledBitmap(R.drawable.element_button_on, allgemein.b, allgemein.h);
		bm_button_off = allgemein.ScaledBitmap(R.drawable.element_button_off, allgemein.b, allgemein.h);
		
		p_point = new Paint();
		p_point.setAntiAlias(true);
		// The point size is half a percent of allgemein.height, e.g. 9.6 px on a screen 1920 px
		// high.
		p_point.setStrokeWidth((allgemein.height/100f)*0.5f);
		p_point.setARGB(100, 100, 100, 100);
	}
	
	/**
	 * Links each bomber, arrow and gate to the buttons that share its frequency. For each match it
	 * draws a faint L-shaped line from the button's centre to the object's centre, then sets the
	 * object's status from those buttons. Last, it draws every button in its on or off image.
	 */
	public void objekt_button(Canvas canvas, ArrayList<Obj_Button> _button, ArrayList<Obj_Bomber> _bomber, ArrayList<Obj_Richtungspfeil> _richtungspfeil, ArrayList<Obj_Tor> _tor)
	{
		// BOMBER LOOP
		for (Obj_Bomber anderes : _bomber)
		{
			// A bomber stays active unless at least one button on its frequency is off; with no
			// matching button at all it is set active.
			boolean welcherStatus = true;
			for (int i = 0; i < _button.size(); i++)
			{
				Obj_Button o = _button.get(i); 
				
				if (anderes.getFrequenz() == o.getFrequenz())
				{
					// allgemein.paint is shared with other code, so its alpha is set to 50 again
					// before each connector line.
					allgemein.paint.setAlpha(50);
					// The first segment runs horizontally at the button's height and the second
					// vertically at the object's x; they meet at (object x, button y).
					canvas.drawLine(o.xBMH(), o.yBMH(), anderes.xBMH(), o.yBMH(), allgemein.paint);
					canvas.drawLine(anderes.xBMH(), o.yBMH(), anderes.xBMH(), anderes.yBMH(), allgemein.paint);
					canvas.drawPoint(anderes.xBMH(), anderes.yBMH(), p_point);
					if (!o.getStatus())
					{
						welcherStatus = false;
					}
				}
			}
			anderes.setStatus(welcherStatus);
		}
		
		// RICHTUNGSPFEIL LOOP
		for (Obj_Richtungspfeil anderes : _richtungspfeil)
		{
			// Same rule as for bombers: every matching button must be on for the arrow to be
			// active.
			boolean welcherStatus = true;
			for (int i = 0; i < _button.size(); i++)
			{
				Obj_Button o = _button.get(i); 
				
				if (anderes.getFrequenz() == o.getFrequenz())
				{
					allgemein.paint.setAlpha(50);
					canvas.drawLine(o.xBMH(), o.yBMH(), anderes.xBMH(), o.yBMH(), allgemein.paint);
					canvas.drawLine(anderes.xBMH(), o.yBMH(), anderes.xBMH(), anderes.yBMH(), allgemein.paint);
					canvas.drawPoint(anderes.xBMH(), anderes.yBMH(), p_point);
					if (!o.getStatus())
					{
						welcherStatus = false;
					}
				}
			}
			anderes.setStatus(welcherStatus);
		}
		
		// TOR LOOP
		for (Obj_Tor anderes : _tor)
		{
			// Inverted for gates: the status becomes true when any matching button is off and
			// stays false when no button matches. objekt_Tor reads this status to step the gate
			// frames.
			boolean welcherStatus = false;
			for (int i = 0; i < _button.size(); i++)
			{
				Obj_Button o = _button.get(i); 
				
				if (anderes.getFrequenz() == o.getFrequenz())
				{
					allgemein.paint.setAlpha(50);
					canvas.drawLine(o.xBMH(), o.yBMH(), anderes.xBMH(), o.yBMH(), allgemein.paint);
					canvas.drawLine(anderes.xBMH(), o.yBMH(), anderes.xBMH(), anderes.yBMH(), allgemein.paint);
					canvas.drawPoint(anderes.xBMH(), anderes.yBMH(), p_point);
					if (!o.getStatus())
					{
						welcherStatus = true;
					}
				}
			}
			anderes.setStatus(welcherStatus);
		}
		
		// DRAW LOOP
		for (int i = 0; i < _button.size(); i++)
		{
			Obj_Button o = _button.get(i);
			// DRAW
			if (o.getStatus())
			{
				// AKTIV
				canvas.drawBitmap(bm_button_on, o.x, o.y, null);
			}
			else
			{
				// INAKTIV
				canvas.drawBitmap(bm_button_off, o.x, o.y, null);
			}
		}
	}	
	
	// TORE //
	// ========================================================================================================== //
	public void init_Tor()
	{
		bm_tor[0] = allgemein.ScaledBitmap(R.drawable.element_tor_0, allgemein.b, allgemein.h);
		bm_tor[1] = allgemein.ScaledBitmap(R.drawable.element_tor_1, allgemein.b, allgemein.h);
		bm_tor[2] = allgemein.ScaledBitmap(R.drawable.element_tor_2, allgemein.b, allgemein.h);
		bm_tor[3] = allgemein.ScaledBitmap(R.drawable.element_tor_3, allgemein.b, allgemein.h);
		bm_tor[4] = allgemein.ScaledBitmap(R.drawable.element_tor_4, allgemein.b, allgemein.h);
		bm_tor[5] = allgemein.ScaledBitmap(R.drawable.element_tor_5, allgemein.b, allgemein.h);
		bm_tor[6] = allgemein.ScaledBitmap(R.drawable.element_tor_6, allgemein.b, allgemein.h);
		bm_tor[7] = allgemein.ScaledBitmap(R.drawable.element_tor_7, allgemein.b, allgemein.h);
		bm_tor[8] = allgemein.ScaledBitmap(R.drawable.element_tor_8, allgemein.b, allgemein.h);
		bm_tor[9] = allgemein.ScaledBitmap(R.drawable.element_tor_9, allgemein.b, allgemein.h);
		bm_tor[10] = allgemein.ScaledBitmap(R.drawable.element_tor_offen, allgemein.b, allgemein.h);
	}
	
	/**
	 * Draws each gate not flagged nix, rotated 90 degrees about its bitmap centre when DIRECTION
	 * is 1. Its change count moves one step per call, toward 0 while the status is true and toward
	 * 10 while it is false, and picks the frame bm_tor[count]. Index 10 is the element_tor_offen
	 * image. Example: a gate at count 3 with status false shows frames 4, 5 and so on up to 10
	 * over the next seven calls, then holds. The count must start within 0 to 10 to index the
	 * array.
	 */
	public void objekt_Tor(Canvas canvas, ArrayList<Obj_Tor> _tor)
	{
		// DRAW LOOP
		for (int i = 0; i < _tor.size(); i++)
		{
			Obj_Tor o = _tor.get(i);
			if (!o.nix)
			{
				// WINKEL
				int winkel = 0;
				if (o.DIRECTION == 1){winkel = 90;}else{winkel = 0;}
				
				// MATRIX
				Matrix m_tor = new Matrix();
				m_tor.postRotate(winkel, 
						bm_tor[0].getWidth()/2, 
						bm_tor[0].getHeight()/2);
				m_tor.postTranslate(o.x, o.y);

				// SCHLIESSEN
				if (o.getStatus() && o.getChangeCount() != 0)
				{
					o.addChangeCount(-1);
				}
				// ÖFFNEN
				else if (!o.getStatus() && o.getChangeCount() < 10)
				{
					o.addChangeCount(1);
				}
				// ELEMENT TOR
				canvas.drawBitmap(bm_tor[o.getChangeCount()], m_tor, null);
			}
		}
	}
	
	// DOPPLER EFFEKT //
	// ========================================================================================================== //
	public void init_Doppler()
	{
		bm_doppler = allgemein.ScaledBitmap(R.drawable.element_verdoppler, allgemein.b, allgemein.h);
		
		p_dopplerZiel[0] = new Paint();
		p_dopplerZiel[1] = new Paint();
		p_dopplerZiel[0].setAntiAlias(true);
		p_dopplerZiel[1].setAntiAlias(true);
		// Both target paints are semi-transparent (alpha 150) and have different colours, so the
		// two targets of one doppler can be told apart.
		p_dopplerZiel[0].setARGB(150, 45, 132, 131);
		p_dopplerZiel[1].setARGB(150, 162, 95, 54);
	}
	
	public void objekt_Doppler(Canvas canvas, ArrayList<Obj_Doppler> _doppler)
	{
		// DRAW LOOP
		for (int i = 0; i < _doppler.size(); i++)
		{
			Obj_Doppler doppler = _doppler.get(i);
			
			canvas.drawBitmap(bm_doppler, doppler.x, doppler.y, null);
			// The corner radius is one percent of allgemein.height; target 1 uses the first paint
			// and target 2 the second.
			canvas.drawRoundRect(doppler.getZiel(1), (allgemein.height/100f)*1f, (allgemein.height/100f)*1f, p_dopplerZiel[0]);
			canvas.drawRoundRect(doppler.getZiel(2), (allgemein.height/100f)*1f, (allgemein.height/100f)*1f, p_dopplerZiel[1]);
		}
	}
}

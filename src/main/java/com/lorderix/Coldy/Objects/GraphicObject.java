/*
 * Base for placed game pieces: holds a bitmap, its current and start position, and touch state,
 * and derives edges, centre and quarter points from the bitmap size. TOUCH is fed each MotionEvent
 * and reports true for a press and release that both fall inside the bitmap bounds, widened by
 * per-side tolerances. With nix set, DRAW draws nothing and TOUCH returns false. Every position
 * helper reads bitmap, so it must be non-null.
 */
package com.lorderix.Coldy.Objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class GraphicObject
{
	// ========================================================================================================== // 
	Paint paint = new Paint();
	public int bitmapID;
	
	public boolean ausgewahlt		= false;
	
	public RectF rectf				= new RectF();
	public float x					= 0;
	public float y					= 0;
	public float startX				= 0;
	public float startY				= 0;
	public int frequenz				= -1;
	
	/**
	 * Extra positions read as x,y pairs by isTouched: index welches holds x and welches+1 holds y.
	 */
	public int[] zusatz				= new int[6];
	public boolean nix				= false;
	public Bitmap bitmap;
	public Bitmap bitmap2;

	private float touchX			= 0;
	private float touchY			= 0;
	public boolean hover			= false;
	private float touchXstart			= 0;
	private float touchYstart			= 0;
	/**
	 * Press state while the finger is down; beTOUCHed only takes its value on release.
	 */
	public boolean TMPbeTOUCHed		= false;
	public boolean beTOUCHed		= false;
	private boolean[] zusatzTouched	= new boolean[4];
	
	/**
	 * Zero means unset; TOUCH fills any side that is still zero with its toleranz argument.
	 */
	private int toleranz_oben	= 0;
	private int toleranz_links	= 0;
	private int toleranz_unten	= 0;
	private int toleranz_rechts = 0;
	
	// MAIN ============================================================================================================================================================ //
	// NUR MIT BITMAP
	public GraphicObject(Bitmap bm, float TMPx, float TMPy)
	{
		bitmap 		= bm;
		
		x 			= TMPx;
		startX 		= TMPx;
		y			= TMPy;
		startY 		= TMPy;
		
		paint.setAntiAlias(true);
	}
	
	// MAUERDRAW ============================================================================================================================================================ //
	// NUR MIT BITMAP
	public void DRAW(Canvas canvas, int Alpha)
	{
		if (!nix)
		{
			paint.setAlpha(Alpha);
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}
	
	public void setBitmap2(Bitmap bitmap)
	{
		bitmap2 = bitmap;
	}
	
	// TOUCH ============================================================================================================================================================ //
	// NUR MIT BITMAP
	public boolean TOUCH(MotionEvent event, int toleranz, boolean MoveImportant, float einzugX, float einzugY)
	{
		if (!nix)
		{
			// The einzug offsets are subtracted so the touch is compared in the same coordinates
			// as x and y.
			this.touchX = event.getX() - einzugX;
			this.touchY = event.getY() - einzugY;
			
			// Once a side is non-zero it stays fixed, so later calls with a different toleranz do
			// not change it unless setToleranz sets it back to 0.
			if (toleranz_oben == 0){toleranz_oben = toleranz;}
			if (toleranz_links == 0){toleranz_links = toleranz;}
			if (toleranz_unten == 0){toleranz_unten = toleranz;}
			if (toleranz_rechts == 0){toleranz_rechts = toleranz;}
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				touchXstart = this.touchX;
				touchYstart = this.touchY;
				// The hit test uses strict bounds and widens each side by its tolerance; e.g.
				// x=200, width 100 and tolerance 10 accept 190 < touchX < 310.
				if (this.touchX > x-toleranz_links && this.touchX < xBit()+toleranz_rechts && 
					this.touchY > y-toleranz_oben && this.touchY < yBit()+toleranz_unten)
				{
					TMPbeTOUCHed = true;
					// A new press clears any tap reported earlier, so TOUCH keeps returning true
					// from a release until the next ACTION_DOWN.
					beTOUCHed = false;
				}
				else
				{
					TMPbeTOUCHed = false;
					beTOUCHed = false;
				}
				
				if (this.touchX > x-toleranz_links && this.touchX < xBit()+toleranz_rechts && 
					this.touchY > y-toleranz_oben && this.touchY < yBit()+toleranz_unten)
				{
					hover = true;
				}
				else
				{
					hover = false;
				}
			}
			
			if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				if (MoveImportant)
				{
					boolean bool = false;
					// Dragging more than one bitmap width or height from the press point, in any
					// direction, cancels the pending tap.
					if (touchXstart < (this.touchX-bitmap.getWidth())){bool = true;}
					if (touchYstart < (this.touchY-bitmap.getHeight())){bool = true;}
					if (touchXstart > (this.touchX+bitmap.getWidth())){bool = true;}
					if (touchYstart > (this.touchY+bitmap.getHeight())){bool = true;}
					if (bool){TMPbeTOUCHed = false;}
				}
				
				if (this.touchX > x-toleranz_links && this.touchX < xBit()+toleranz_rechts && 
					this.touchY > y-toleranz_oben && this.touchY < yBit()+toleranz_unten)
				{
					hover = true;
				}
				else
				{
					hover = false;
				}
			}
			
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				// A tap needs a press that started inside and a release inside; releasing outside
				// cancels it.
				if (TMPbeTOUCHed && 
					this.touchX > x-toleranz_links && this.touchX < xBit()+toleranz_rechts && 
					this.touchY > y-toleranz_oben && this.touchY < yBit()+toleranz_unten)
				{
					TMPbeTOUCHed = true;
				}
				else
				{
					TMPbeTOUCHed = false;
				}
				hover = false;
				beTOUCHed = TMPbeTOUCHed;
			}
		}
		else
		{
			beTOUCHed = false;
			TMPbeTOUCHed = false;
		}
		return beTOUCHed;
	}
	
	// TOLERANZ SETZEN ========================================================================================================== //
	public void setToleranz(int oben, int rechts, int unten, int links)
	{
		toleranz_oben = oben;
		toleranz_rechts = rechts;
		toleranz_unten = unten;
		toleranz_links = links;
	}
	
	// OBJEKT VIERECK ERSTELLEN ========================================================================================================== // 
	// MIT RECHTECK
	public RectF getRectF()
	{
		// Builds a new RectF from the current position on each call; the public rectf field is
		// left unchanged.
		return new RectF(x, y, xBit(), yBit());
	}
	
	// TOUCH ZUSATZ ERKENNUNG ========================================================================================================== // 
	// TOUCHniss bei zusätzen
	public boolean isTouched(int welches, float touchX, float touchY)
	{
		boolean beTouched = false;
		// welches must leave room for welches+1 in zusatz, so it ranges from 0 to 4; the area
		// tested is the bitmap's size at that offset, with strict bounds.
		if (zusatz[welches] < touchX && (zusatz[welches]+bitmap.getWidth()) > touchX && 
			zusatz[welches+1] < touchY && (zusatz[welches+1]+bitmap.getHeight()) > touchY)
		{
			beTouched = true;
		}
		return beTouched;
	}
	
	// TOUCH ZUSATZ SETZEN ========================================================================================================== // 
	// TOUCHniss bei zusätzen
	public void setZusatzTouched(int welches, boolean stat)
	{
		// Only four flags exist, so welches must be 0 to 3.
		zusatzTouched[welches] = stat;
	}
	public boolean getTouchedZusatz(int welches)
	{
		return zusatzTouched[welches];
	}
	
	// POSITIONEN ============================================================================================================================================================ //
	// NUR MIT BITMAP
	// X+BREITE
	public float xBit()
	{
		return x+bitmap.getWidth();
	}
	// Y+HÖHE
	public float yBit()
	{
		return y+bitmap.getHeight();
	}
	// X MITTE
	public float xBMH()
	{
		// The width is halved with integer division, so an odd width of 101 gives an offset of 50.
		return x+bitmap.getWidth()/2;
	}
	// Y MITTE
	public float yBMH()
	{
		return y+bitmap.getHeight()/2;
	}
	// X dreiviertel
	public float xBMdreiviertel()
	{
		return x+bitmap.getWidth()*0.75f;
	}
	// Y dreiviertel
	public float yBMdreiviertel()
	{
		return y+bitmap.getHeight()*0.75f;
	}
	// X viertel
	public float xBMviertel()
	{
		return x+bitmap.getWidth()*0.25f;
	}
	// Y viertel
	public float yBMviertel()
	{
		return y+bitmap.getHeight()*0.25f;
	}
	// X BITMAP
	public int bmWIDTH()
	{
		return bitmap.getWidth();
	}
	// Y BITMAP
	public int bmHEIGHT()
	{
		return bitmap.getHeight();
	}
	// X FELD
	public float xfeld()
	{
		// Position measured in bitmap widths, e.g. x=300 with width 100 gives 3.0.
		return x/bitmap.getWidth();
	}
	// Y FELD
	public float yfeld()
	{
		return y/bitmap.getHeight();
	}
}

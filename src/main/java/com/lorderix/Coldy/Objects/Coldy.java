/*
 * A player piece on a grid of cells, each generalUtil.b wide and generalUtil.h high. A press on or
 * near the resting piece starts a drag. The piece follows the finger, and a guide rectangle shows
 * the dominant axis. On release the piece returns to its start cell and direction is set from the
 * larger displacement. RUN, called each tick, moves the piece along direction, and
 * setDirectionNull stops it and snaps it to the nearest cell. DRAW eases toward ZIELx/ZIELy
 * targets and paints the guide, the coloured body, and the face parts chosen by the selection
 * loaded from SpeichernLaden.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.Farben;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

public class Coldy 
{
	private Bitmap[] grafik = new Bitmap[3];
	private int _bitmapID;
	/**
	 * Slots match the spielerDATA parameters in order: hintergrundf, augenf, mund, nase.
	 */
	public int[] coldy_DATA = new int[4];
	
	public float x = 0, startX = 0;
	public float y = 0, startY = 0;
	private float diffX, diffY;

	/**
	 * Per RUN: 0 stopped, 1 decreases y, 2 increases x, 3 increases y, 4 decreases x.
	 */
	public int direction = 0;
	
	private float verzX, verzY;
	private float preX, preY;
	private float endeX, endeY;
	
	/**
	 * -1 means no target; DRAW steps toward a target and resets it to -1 once within a quarter
	 * cell.
	 */
	public float ZIELx = -1;
	public float ZIELy = -1;
	
	private boolean MOVING;
	
	private Paint paint = new Paint();
	
	public float firstX, firstY;
	private boolean xDir, yDir;
	public boolean spieler_touch = false;
	public RectF hilfslinie = new RectF(0,0,0,0);
	public RectF spielerBG = new RectF(0,0,0,0);
	
	/**
	 * Counts RUN ticks while direction is non-zero and resets to 0 when stopped, like
	 * directionTimeLaufen.
	 */
	public int moveTime = 0;
	
	// VARIABLE FÜR IF WANDERUNG UNGLEICH FELDRAND!
	private int directionTimeLaufen;
	
	// SYSTEMIMPORTE
	private Allgemein generalUtil;
	private Farben farben;
	private SpeichernLaden DATA; 
	
	
	// BITMAP IMPORTS
	private Bitmap bm_mund_normal, bm_mund_kuss, bm_mund_lachen, bm_mund_vampir, bm_mund_verwirrt, bm_mund_grinser;
	private Bitmap bm_mund_move;
	private Bitmap bm_augen_normal, bm_augen_girl, bm_augen_bose, bm_augen_eckig; 
	private Objekt obj_augL, obj_augR;
	private Bitmap bm_sonstiges_schleife, bm_sonstiges_bart;
	
	public Coldy (Context context) 
	{
		generalUtil = new Allgemein(context);
		paint.setAntiAlias(true);
		
		farben = new Farben();
		DATA = new SpeichernLaden (context);
		DATA.laden_coldy_ausgewahlt();
		
		// BITMAP IMPORTS //
		// IMPORTE MUND
		bm_mund_normal = generalUtil.ScaledBitmap(R.drawable.data_mund_normal_3, generalUtil.b, generalUtil.h);
		bm_mund_kuss = generalUtil.ScaledBitmap(R.drawable.data_mund_kuss_3, generalUtil.b, generalUtil.h);
		bm_mund_lachen = generalUtil.ScaledBitmap(R.drawable.data_mund_lachen_3, generalUtil.b, generalUtil.h);
		bm_mund_vampir = generalUtil.ScaledBitmap(R.drawable.data_mund_vampir_1, generalUtil.b, generalUtil.h);
		bm_mund_verwirrt = generalUtil.ScaledBitmap(R.drawable.data_mund_verwirrt_1, generalUtil.b, generalUtil.h);
		bm_mund_grinser = generalUtil.ScaledBitmap(R.drawable.data_mund_grinser_3, generalUtil.b, generalUtil.h);
		// IMPORT BEWEGUNGS
		bm_mund_move = generalUtil.ScaledBitmap(R.drawable.coldy_mund_offen, generalUtil.b, generalUtil.h);
	
		// IMPORTE AUGEN
		bm_augen_normal = generalUtil.ScaledBitmap(R.drawable.data_augen_normal_3, generalUtil.b, generalUtil.h);
		bm_augen_girl = generalUtil.ScaledBitmap(R.drawable.data_augen_girl_3, generalUtil.b, generalUtil.h);
		bm_augen_bose = generalUtil.ScaledBitmap(R.drawable.data_augen_bose_1, generalUtil.b, generalUtil.h);
		bm_augen_eckig = generalUtil.ScaledBitmap(R.drawable.data_augen_eckig_3, generalUtil.b, generalUtil.h);
		obj_augL = new Objekt(0, 0, (int)(generalUtil.width/100.0f*1.4f), (int)(generalUtil.height/100.0f*0.9f));
		obj_augR = new Objekt(0, 0, (int)(generalUtil.width/100.0f*1.8f), (int)(generalUtil.height/100.0f*1.1f));
		
		// IMPORTE Sonstiges
		bm_sonstiges_schleife = generalUtil.ScaledBitmap(R.drawable.data_sonstiges_schleife_3, generalUtil.b, generalUtil.h);
		bm_sonstiges_bart = generalUtil.ScaledBitmap(R.drawable.data_sonstiges_bart_1, generalUtil.b, generalUtil.h);
	}
	
	public void TOUCH(MotionEvent event, float TMPverzX, float TMPverzY)
	{
		generalUtil.touch(event);
		verzX = TMPverzX;
		verzY = TMPverzY;
		touch_direction(event);
	}
	
	public void RUN()
	{
		// Speed is 0.625 percent of the screen height truncated to an int, e.g. height 800 gives 5
		// pixels per tick.
		int speed = (int) (generalUtil.height/100.0f*0.625f);
		switch (direction)
		{
		case 0:
			moveTime = 0;
			directionTimeLaufen = 0;
		break;
		case 1:
			y-= speed;
			moveTime++;
		break;
		case 2:
			x+= speed;
			moveTime++;
		break;
		case 3:
			y+= speed;
			moveTime++;
		break;
		case 4:
			x-= speed;
			moveTime++;
		break;
		}
		
		if (direction != 0)
		{
			directionTimeLaufen++;
		}
		
		spielerBG = new RectF (x, y, x+generalUtil.b, y+generalUtil.h);
		
		// checkIfMoving also stores the current position as the previous one, so a second call in
		// the same tick returns false.
		MOVING = checkIfMoving();
		
	}
	
	public boolean checkIfMoving()
	{
		boolean bool = false;
		if (preY != y)
		{
			bool = true;
		}
		if (preX != x)
		{
			bool = true;
		}
		
		preX = x;
		preY = y;
		
		return bool;
	}
	
	public boolean isMoving()
	{
		return MOVING;
	}
	
	public boolean isMovingFeld()
	{
		boolean bool = false;
		float vielFa;
		vielFa = 0.5f;
		
		// Reports true once the piece is more than half a cell from where the drag started on
		// either axis, or after more than 50 moving ticks.
		if (y < startY - generalUtil.h*vielFa || y > startY + generalUtil.h*vielFa)
		{
			Log.d("MOVING FELD","Y - TRUE??? " + y + startY);
			bool = true;
		}
		if (x < startX - generalUtil.b*vielFa || x > startX + generalUtil.b*vielFa)
		{
			Log.d("MOVING FELD","X - TRUE???" + x + startX);
			bool = true;
		}
		
		if (directionTimeLaufen > 50)
		{
			bool = true;
		}
		
		return bool;
	}
	
	public void setDirectionNull()
	{
		direction = 0;
			
		// Rounds to the nearest cell edge, e.g. b 100: x 260 gives xAbg 200, remainder 60 > 50, so
		// x becomes 300; x 240 becomes 200. floor keeps negatives consistent: x -30 gives xAbg
		// -100, remainder 70, so x becomes 0.
		float xAbg = (float) (Math.floor(x/generalUtil.b)*generalUtil.b);
		float xx = x - xAbg;
		if (xx > generalUtil.b/2)
		{
			x = generalUtil.b + xAbg;
		}
		else
		{
			x = xAbg;
		}
		
		float yAbg = (float) (Math.floor(y/generalUtil.h)*generalUtil.h);
		float yy = y - yAbg;
		if (yy > generalUtil.h/2)
		{
			y = generalUtil.h + yAbg;
		}
		else
		{
			y = yAbg;
		}
		
		
	}
	
	public void DRAW(Canvas canvas, int transp)
	{
		
		// Same step size as RUN, so target movement and direction movement run at equal speed.
		int speed = (int) (generalUtil.height/100.0f*0.625f);
		
		if (ZIELx != -1)
		{
			if (x != ZIELx)
			{
				if (x < ZIELx)
				{
					x+= speed;
				}
				else
				{
					x-= speed;
				}
				// After a step, x within a quarter cell of the target on either side, strictly,
				// snaps onto it and clears the target, e.g. b 100, ZIELx 300, x 290, speed 5: x
				// 295, x-ZIELx -5 lies in (-25, 0), so x becomes 300. An exact landing leaves
				// ZIELx set, and the x != ZIELx guard then stops further steps.
				if (ZIELx-x > -generalUtil.b/4 && ZIELx-x < 0)
				{
					x = ZIELx;
					ZIELx = -1;
				}
				if (x-ZIELx > -generalUtil.b/4 && x-ZIELx < 0)
				{
					x = ZIELx;
					ZIELx = -1;
				}
			}
		}
		if (ZIELy != -1)
		{
			if (y != ZIELy)
			{
				if (y < ZIELy)
				{
					y+= speed;
				}
				else
				{
					y-= speed;
				}
				if (ZIELy-y > -generalUtil.h/4 && ZIELy-y < 0)
				{
					y = ZIELy;
					ZIELy = -1;
				}
				if (y-ZIELy > -generalUtil.h/4 && y-ZIELy < 0) 
				{
					y = ZIELy;
					ZIELy = -1;
				}
			}
		}
		
		// DIE HILFSLINEN
		paint.setARGB(50, 0, 50, 150);
		// The guide is drawn before the body so the piece covers its own part of it.
		canvas.drawRect(hilfslinie, paint);
		
		
		// Spielerhintergrund
		
		// Farbe
		farben.getPlayerColor(paint, DATA.COLDY_farbe);
		// transp replaces the alpha of the saved player colour.
		paint.setAlpha(transp);
		
		// Zeichnen
		canvas.drawRoundRect(spielerBG, (int)(generalUtil.width/100.0f*1.04f), (int)(generalUtil.height/100.0f*0.63f), paint);
		
		paint.setARGB(200, 0, 0, 0);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		// MUND
		canvas.drawBitmap(getMund(DATA.COLDY_mund), x, y, null);
		
		// Augen
		canvas.drawBitmap(getAugen(DATA.COLDY_augen), x, y, null);

		// Sonstiges
		if (getSonstiges(DATA.COLDY_sonstiges) != null)
		{
			canvas.drawBitmap(getSonstiges(DATA.COLDY_sonstiges), 	x - generalUtil.width/100.0f*1.74f, 
														y - generalUtil.height/100.0f*1.04f, null);
		}
		
// A U G E N
		
		if (DATA.COLDY_augen != 3)
		{
			paint.setARGB(255, 0, 0, 0);
			
			float zusX = 0, zusY = 0;
			
			// Pupils shift toward the movement direction, e.g. direction 2 moves them right by 1
			// percent of the screen width; 0 leaves them centred.
			switch (direction)
			{
				case 1:
					zusY = - (generalUtil.height/100.0f*0.6f);
				break;
				case 3:
					zusY = (generalUtil.height/100.0f*0.7f);
				break;
				case 2:
					zusX = (generalUtil.width/100.0f*1.0f);
				break;
				case 4:
					zusX = - (generalUtil.width/100.0f*1.0f);
				break;
			}
			
			obj_augL.x = x+(generalUtil.width/100.0f*3.7f)-obj_augL.breite/2+zusX;
			obj_augL.y = y+(generalUtil.height/100.0f*1.8f)-obj_augL.hohe/2+zusY;
			obj_augR.x = x+(generalUtil.width/100.0f*7.3f)-obj_augR.breite/2+zusX;
			obj_augR.y = y+(generalUtil.height/100.0f*1.8f)-obj_augL.hohe/2+zusY;
			
			float pupGr;
			// Pupil size follows the cell width, e.g. b 130 gives pupGr 10: left radius 9, right
			// radius 10, then 4 for the highlights.
			pupGr = generalUtil.b/13.0f;
			canvas.drawCircle(obj_augL.x + pupGr/2, obj_augL.y + pupGr/2, pupGr*0.9f, paint);
			canvas.drawCircle(obj_augR.x + pupGr/2, obj_augR.y + pupGr/2, pupGr, paint);
			pupGr/=2.5f;
			
			// Reflektionen auf die Augen
			paint.setARGB(255, 245, 245, 245);
			canvas.drawCircle(obj_augL.x + pupGr*2, obj_augL.y + pupGr/2, pupGr, paint);
			canvas.drawCircle(obj_augR.x + pupGr*2, obj_augR.y + pupGr/2, pupGr, paint);
		}
		
	}

	// BITMAP ZURÜCKGEBER //
	public Bitmap getMund(int switchn) 
	{
		Bitmap bm = null;
		
		// While moving, the open mouth replaces the chosen one; unknown codes leave the result
		// null.
		if (direction != 0)
		{
			bm = bm_mund_move;
		}
		else
		{
			switch (switchn)
			{
			case 1:
				bm = bm_mund_normal;
			break;
			case 2:
				bm = bm_mund_lachen;
			break;
			case 3:
				bm = bm_mund_grinser;
			break;
			case 4:
				bm = bm_mund_kuss;
			break;
			case 5:
				bm = bm_mund_vampir;
			break;
			case 6:
				bm = bm_mund_verwirrt;
			break;
			}
		}
		return bm;
	}
	
	public Bitmap getAugen(int switchn) 
	{
		Bitmap bm = null;
		
		switch (switchn)
		{
		case 1:
			bm = bm_augen_normal;
		break;
		case 2:
			bm = bm_augen_eckig;
		break;
		case 3:
			bm = bm_augen_bose;
		break;
		case 4:
			bm = bm_augen_girl;
		break;
		}
		
		return bm;
	}
	
	public Bitmap getSonstiges(int switchn) 
	{
		Bitmap bm = null;
		
		switch (switchn)
		{
		case 2:
			bm = bm_sonstiges_schleife;
		break;
		case 3:
			bm = bm_sonstiges_bart;
		break;
		}
		
		return bm;
	}
	
	public void SETstartXY(float xx, float yy)
	{
		// Takes cell indices and converts them to pixels, e.g. xx 2, b 100 gives x 200. Seeding
		// preX/preY makes the next checkIfMoving report no movement.
		firstX = generalUtil.b*xx;
		firstY = generalUtil.h*yy;
		x = generalUtil.b*xx;
		y = generalUtil.h*yy;
		
		preX = x;
		preY = y;
	}
	
	public void touch_direction (MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// A drag can only start while the piece is stopped, and the hit box is widened by 25
			// pixels on every side; the current cell is kept as the start for the direction test.
			int zusatz = 25;
			if (direction == 0 && generalUtil.touchX-verzX+zusatz > x && 
							generalUtil.touchX-verzX-zusatz < x+generalUtil.b && 
							generalUtil.touchY-verzY+zusatz > y && 
							generalUtil.touchY-verzY-zusatz < y+generalUtil.h)
			{		
				spieler_touch = true;
				startX = x;
				startY = y;
			}
		}
		
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if (spieler_touch == true)
			{
				// Centres the piece under the finger while dragging.
				x = generalUtil.touchX-verzX-generalUtil.b/2;  
				y = generalUtil.touchY-verzY-generalUtil.h/2; 
				
				// Distances are measured from the start cell's top-left corner; the larger one
				// picks the axis, and a tie goes horizontal, e.g. dx +30, dy -50 gives xDir true,
				// yDir false, diffY larger, so guide 1 (up).
				if (startX < (generalUtil.touchX-verzX))
				{
					diffX = (generalUtil.touchX-verzX)-startX;
					xDir = true;
				}
				else
				{
					diffX = startX - (generalUtil.touchX-verzX);
					xDir = false;
				}
				
				if (startY < (generalUtil.touchY-verzY))
				{
					diffY = (generalUtil.touchY-verzY)-startY;
					yDir = true;
				}
				else
				{
					diffY = startY - (generalUtil.touchY-verzY);
					yDir = false;
				}
				
				if (xDir == true && yDir == true)
				{
					if (diffY > diffX)
					{
						direction_linie(3);
					}
					else
					{
						direction_linie(2);
					}
				}
				if (xDir == true && yDir == false)
				{
					if (diffY > diffX)
					{
						direction_linie(1);
					}
					else
					{
						direction_linie(2);
					}
				}
				if (xDir == false && yDir == true)
				{
					if (diffY > diffX)
					{
						direction_linie(3);
					}
					else
					{
						direction_linie(4);
					}
				}
				if (xDir == false && yDir == false)
				{
					if (diffY > diffX)
					{
						direction_linie(1);
					}
					else
					{
						direction_linie(4);
					}
				}
			}
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			if (spieler_touch == true)
			{
				endeX = generalUtil.touchX-verzX;  
				endeY = generalUtil.touchY-verzY; 
				
				// The piece jumps back to its start cell; setting direction below makes the
				// following RUN calls move it from there.
				x = startX;
				y = startY;
				
				if (startX < endeX)
				{
					diffX = endeX-startX;
					xDir = true;
				}
				else
				{
					diffX = startX - endeX;
					xDir = false;
				}
				
				if (startY < endeY)
				{
					diffY = endeY-startY;
					yDir = true;
				}
				else
				{
					diffY = startY - endeY;
					yDir = false;
				}
				
				
				// Richtung einstellen
				if (xDir == true && yDir == true)
				{
					if (diffY > diffX)
					{
						direction = 3;
					}
					else
					{
						direction = 2;
					}
				}
				if (xDir == true && yDir == false)
				{
					if (diffY > diffX)
					{
						direction = 1;
					}
					else
					{
						direction = 2;
					}
				}
				if (xDir == false && yDir == true)
				{
					if (diffY > diffX)
					{
						direction = 3;
					}
					else
					{
						direction = 4;
					}
				}
				if (xDir == false && yDir == false)
				{
					if (diffY > diffX)
					{
						direction = 1;
					}
					else
					{
						direction = 4;
					}
				}
			}
			// Runs on every release, so the guide is removed even when no drag was active.
			spieler_touch = false;
			direction_linie(0);
		}
	}
	
	public void direction_linie (int dir)
	{
		// The guide runs from the start cell to the screen edge in the chosen direction, using 0
		// as the near edge and 5000 as a far bound.
		switch (dir)
		{
		case 0:
			hilfslinie = new RectF(0,0,0,0);
		break;
		case 1:
			hilfslinie = new RectF(startX,0,startX+generalUtil.b,startY+generalUtil.h);
		break;
		case 2:
			hilfslinie = new RectF(startX,startY,5000,startY+generalUtil.h);
		break;
		case 3:
			hilfslinie = new RectF(startX,startY,startX+generalUtil.b,5000);
		break;
		case 4:
			hilfslinie = new RectF(0,startY,startX+generalUtil.b,startY+generalUtil.h);
		break;
		}
	}
	
	public void setGraphic (byte stelle, Bitmap value)
	{
		// stelle must be 0 to 2, matching the three-element array.
		grafik[stelle] = value;
	}
	
	/**
	 * A zero argument keeps the slot's previous value.
	 */
	public void spielerDATA (int hintergrundf, int augenf, int mund, int nase)
	{
		if (hintergrundf != 0)
			coldy_DATA[0] = hintergrundf;
		if (augenf != 0)
			coldy_DATA[1] = augenf;
		if (mund != 0)
			coldy_DATA[2] = mund;
		if (nase != 0)
			coldy_DATA[3] = nase;
			
		if (coldy_DATA[2] == 2)
		{

		}
	}
	
	public void backgroundFarbe(Paint paint, int ForceCOLOR)
	{
		int switchen;
		
		// A non-zero ForceCOLOR overrides the stored code; codes outside 1 to 8 fall back to the
		// colour of code 1.
		if (ForceCOLOR != 0)
		{
			switchen = ForceCOLOR;
		}
		else
		{
			switchen = coldy_DATA[0];
		}
		
		switch (switchen)
		{
			case 1:
				paint.setARGB(255, 146, 203, 145);
			break;
			case 2:
				paint.setARGB(255, 184, 184, 184);
			break;
			case 3:
				paint.setARGB(255, 70, 70, 70);
			break;
			case 4:
				paint.setARGB(255, 219, 154, 27);
			break;
			case 5:
				paint.setARGB(255, 27, 109, 219);
			break;
			case 6:
				paint.setARGB(255, 219, 27, 27);
			break;
			case 7:
				paint.setARGB(255, 219, 203, 27);
			break;
			case 8:
				paint.setARGB(255, 219, 0, 180);
			break;
			default:
				paint.setARGB(255, 146, 203, 145);
		}
	}
	
	public int coldy_DATA_bgFarbe1 ()
	{
		return coldy_DATA[0];
	}
	
	public int coldy_DATA_augenf2 ()
	{
		return coldy_DATA[1];
	}
	
	public int coldy_DATA_mund3 ()
	{
		return coldy_DATA[2];
	}
	
	public int coldy_DATA_nase4 ()
	{
		return coldy_DATA[3];
	}
	
	public Bitmap GETgraphic (int stelle)
	{
		return grafik[stelle];
	}

	public int GETgraphicID ()
	{
		return _bitmapID;
	}
	
	/**
	 * xBit/yBit give the right and bottom edge of the cell-sized box, xBMH/yBMH its centre.
	 */
	public float xBit() 
	{
		return x + generalUtil.b;
	}

	public float yBit() 
	{
		return y + generalUtil.h;
	}

	public float xBMH() 
	{
		return x + generalUtil.b/2;
	}

	public float yBMH() 
	{
		return y + generalUtil.h/2;
	}
	
}

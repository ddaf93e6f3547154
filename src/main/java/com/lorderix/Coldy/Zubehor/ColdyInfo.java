/*
 * Draws a pop-up panel made of a header bitmap, a rounded box below it, optional body text and up
 * to three buttons, and reports which button a touch hit. The owner places the panel with setXY.
 * Alternatively it calls setCenter each frame so the panel slides up from below the screen to the
 * centre. Then it calls DRAW and TOUCH. One placement call must come before DRAW, because the box
 * rectangle is only built there. Each DRAW recomputes button x through setPosXButton and button y
 * from the panel bottom.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.Objekt;

public class ColdyInfo
    {	
		private RectF bg;
		
		private Paint p_text = new Paint();
		private Paint p_button = new Paint();
		private Paint p_bt_text = new Paint();
		
		private Allgemein common;
		
		public float breite, hohe;
		
		/**
		 * Slots 1 to 3 hold the buttons, and a slot's index is what TOUCH returns; slot 0 is never
		 * filled here but is still counted by countActiveButtons.
		 */
		private Objekt[] button = new Objekt[4];
		
		private float x = 0, y = 0;
		
		private Bitmap coldy_bg;
		/**
		 * Held as an int, so each fractional step taken in setCenter is truncated.
		 */
		private int zuschussY = 0;
		public int zusatz_info = 0;
		
		private String text = "";
		private float textX = 0;
		
		public ColdyInfo( Context c, boolean aufklappen, float b, float h, String bt_text)
		{
			common = new Allgemein( c);

			common.paint.setARGB(255, 17, 111, 120);
			common.p_rand.setARGB(255, 15, 99, 108);
			
			p_text.setColor(Color.WHITE);
			p_text.setTextSize( common.height / 100f * 2.8f);
			p_text.setAntiAlias( true);
			
			p_button.setAntiAlias( true);
			
			
			p_button.setColor(Color.WHITE);
			
			p_bt_text.setAntiAlias( true);
			p_bt_text.setTextAlign(Paint.Align.CENTER);
			p_bt_text.setTextSize( common.height / 100f * 3f);
			p_bt_text.setColor(Color.BLACK);
			
			setTextAlign(Align.LEFT);
			
			breite = b;
			hohe = h;
			
			// start offset below the screen, reduced step by step in setCenter
			zuschussY = common.height;
			
			// A non-empty label creates button 1, half the panel wide and 7% of the screen high;
			// DRAW overwrites the x and y given here before drawing it.
			if (! bt_text.equals(""))
			{
				button[1] = new Objekt( xBMH() - b / 100f * 25, h - common.height / 100f * 10, b / 100f * 50f, common.height / 100f * 7f);
				button[1].text = bt_text;
			}
			
			coldy_bg = common.ScaledBitmap( R.drawable.zusatz_coldy_info, b / 100f * 65f, common.height / 100f * 15f);
		}
		
		
		public void DRAW( Canvas canvas)
		{
			// The header bitmap is centred horizontally with its top at y, and the box is filled
			// and outlined underneath it with a corner radius of 3% of the panel width.
			canvas.drawBitmap( coldy_bg, xBMH() - coldy_bg.getWidth() / 2, y, common.paint);
			
			canvas.drawRoundRect( bg, breite / 100 * 3, breite / 100 * 3, common.paint);
			canvas.drawRoundRect( bg, breite / 100 * 3, breite / 100 * 3, common.p_rand);
			
				if (! text.equals(""))
				{
					common.drawTexte( canvas, x + textX, y + coldy_bg.getHeight() + hohe / 100f * 9f, p_text, text, "-");
				}
				
				if (button[1] != null)
				{
						// Each button sits 10% of the screen height above the panel bottom.
						button[1].x = setPosXButton( 1);
						
						button[1].y = y + hohe - 10 * common.height / 100f;
						
						canvas.drawRoundRect( button[1].getRectF(), breite / 100f * 3f, breite / 100f * 3f, p_button);
						canvas.drawRoundRect( button[1].getRectF(), breite / 100f * 3f, breite / 100f * 3f, common.p_rand);
						
						// The label is centred on the button, with its baseline 40% of the button
						// height above the button's yBit().
						canvas.drawText( button[1].text, button[1].xBMH(), button[1].yBit() - (button[1].hohe / 100f * 40f), p_bt_text);
				}
				if (button[2] != null)
				{
					button[2].x = setPosXButton( 2);
					button[2].y = y + hohe - 10 * common.height / 100f;
					
					canvas.drawRoundRect( button[2].getRectF(), breite / 100f * 3f, breite / 100f * 3f, p_button);
					canvas.drawRoundRect( button[2].getRectF(), breite / 100f * 3f, breite / 100f * 3f, common.p_rand);
					
					canvas.drawText( button[2].text, button[2].xBMH(), button[2].yBit() - (button[2].hohe / 100f * 40f), p_bt_text);
				}
				if (button[3] != null)
				{
					button[3].x = setPosXButton( 3);
					button[3].y = y + hohe - 10 * common.height / 100f;
					
					canvas.drawRoundRect( button[3].getRectF(), breite / 100f * 3f, breite / 100f * 3f, p_button);
					canvas.drawRoundRect( button[3].getRectF(), breite / 100f * 3f, breite / 100f * 3f, common.p_rand);
					
					canvas.drawText( button[3].text, button[3].xBMH(), button[3].yBit() - (button[3].hohe / 100f * 40f), p_bt_text);
				}
		}
		public byte TOUCH( MotionEvent event)
		{
			// Slots 1 to 3 are checked in order, so when several report a touch the highest index
			// wins; 0 means no button was hit.
			byte welcher = 0;
			
				if (button[1] != null && button[1].TOUCH( event, (int)(common.height / 100f * 2f), false, true, 0, 0))
				{
					welcher = 1;
				}
				if (button[2] != null && button[2].TOUCH( event, (int)(common.height / 100f * 2f), false, true, 0, 0))
				{
					welcher = 2;
				}
				if (button[3] != null && button[3].TOUCH( event, (int)(common.height / 100f * 2f), false, true, 0, 0))
				{
					welcher = 3;
				}
			
			return welcher;
		}
		
		
		
		
		public boolean beTouched( int welcher)
		{
			// welcher must be 0 to 3 or the array access throws; an empty slot gives false.
			boolean beTOUCHED = false;
			
			if (button[welcher] != null) beTOUCHED = button[welcher].beTOUCHed;
			
			return beTOUCHED;
		}
		
		
		public void setButtons( int welcher, String bt_texte, float bx, float by, float bwidth, float bheight)
		{
			// zusatz[1] is false for these buttons, so setPosXButton places them from the panel x
			// plus their startX instead of spreading them. Height is fixed at 7% of the screen
			// height, and y is bheight minus 10% of the screen height.
			button[welcher] = new Objekt( bx,
											bheight - 10 * common.height / 100f,
											bwidth, common.height / 100f * 7f);
			button[welcher].zusatz[1] = false;
			button[welcher].text = bt_texte;
		}
		public void setButtonAlleGleicheGrosse( int welcher, String bt_texte)
		{
			// anzahl is counted before the new button is stored, so a new slot divides the widths
			// by the old count. With one button present and breite 600, the old button becomes 300
			// minus 1% of the screen width and the new one is 300 wide.
			int anzahl = countActiveButtons();
			
			for ( int i=1; i < button.length; i++)
			{
				if (button[i] != null)
				{
					button[i].breite = breite / 100f * 50f / anzahl - common.width / 100f * 1;
					button[i].zusatz[1] = true;
				}
			}
			
			button[welcher] = new Objekt( 0,  
											hohe - 10 * common.height / 100f, 
											breite / 100f * 50f / anzahl, common.height / 100f * 7f);
			button[welcher].text = bt_texte;
			button[welcher].zusatz[1] = true;
		}
		
		public void setXY( float x, float y)
		{
			this.x = x;
			this.y = y;
			
			bg = new RectF( x, y + coldy_bg.getHeight(), x + breite, y + hohe);
		}
		public void setCenter( float einzugX, float einzugY)
		{
			// Each call lifts the panel by 5% of its width: breite 600 gives steps of 30, so a
			// 1920-pixel-high screen takes 64 calls. When the step does not divide evenly, the
			// offset drops below zero for one call and the panel sits slightly high until the next
			// call sets it to 0.
			if (zuschussY > 0) zuschussY -= breite / 100f * 5;
			else zuschussY = 0;
			
			x = (common.width / 2) - (breite / 2) + einzugX;
			y = (common.height / 2) - (hohe / 2) + einzugY + zuschussY;
			
			bg = new RectF( x, y + coldy_bg.getHeight(), x + breite, y + hohe);
		}
		public void setText( String str)
		{
			text = str;
		}
		public void setTextAlign( Paint.Align align)
		{
			p_text.setTextAlign( align);
			
			// textX is an offset from x. CENTER uses half the panel width so the text centres on
			// the panel; any other alignment uses a margin of 3% of the screen width.
			if (Align.CENTER == align) textX = xBMH() - x;
			else textX = common.width / 100f * 3f;
		}
		public void setTextSize( int wieviel)
		{
			// 1, 2 and 3 select 2.8%, 3% and 5% of the screen height; any other value keeps the
			// current size.
			switch (wieviel)
			{
				case 1:
						p_text.setTextSize( common.height / 100f * 2.8f);
						break;
				case 2: p_text.setTextSize( common.height / 100f * 3f);
						break;
				case 3: p_text.setTextSize( common.height / 100f * 5f);
						break;
			}
			
		}
		
		public int countActiveButtons()
		{
			int anzahl = 0;
			
			for ( int i=0; i < button.length; i++)
			{
				if (button[i] != null) anzahl++;
			}
			
			return anzahl;
		}
		
		
		
		// buttons with equal size are spread evenly, the others keep their start offset
		public float setPosXButton( int welcher)
		{
			float pos_x = button[welcher].x;
			
			if (button[welcher].zusatz[1])
			{
				// With two equal buttons, x 100 and breite 600, slot 1 is centred on 250 and slot
				// 2 on 550, so a button 150 wide gets x 175 or 475. Counts or slots not listed
				// keep the button's current x.
				switch (countActiveButtons())
				{
					case 1: pos_x = xBMH() - button[welcher].breite / 2;	
							break;
					case 2: 
							switch (welcher)
							{
								case 1: pos_x = xBMViertel() - button[welcher].breite / 2;
										break;
								case 2: pos_x = xBMDreiViertel() - button[welcher].breite / 2;
										break;
							}
							break;
					case 3: 
							switch (welcher)
							{
								case 1: pos_x = xBMViertel() - button[welcher].breite / 2;
										break;
								case 2: pos_x = xBMH() - button[welcher].breite / 2;
										break;
								case 3: pos_x = xBMDreiViertel() - button[welcher].breite / 2;
										break;
							}
							break;
				}
			}
			else pos_x = x + button[welcher].startX;
			
			
			return pos_x;
		}
		
		public float xBit() 
		{
			return x + breite;
		}
		public float yBit() 
		{
			return y + hohe;
		}
		public float xBMH()
		{ 
			return x + breite / 2;
		}
		public float xBMViertel()
		{ 
			return x + breite / 4;
		}
		public float xBMDreiViertel()
		{ 
			return x + breite / 4 * 3;
		}
		public float yBMH()
		{ 
			return y + hohe / 2;
		}
    }

/*
 * Draws a window as two overlapping four-sided shapes with vertical gradients that grow from the
 * screen centre to full size. It then shows an optional OK button and, through DRAW_geschenk, an
 * item box with a picture, headings and body text. DRAW must run first in each frame: it stores
 * the offsets einzugX and einzugY that every other method subtracts, and advances the animation
 * that clears ISMOVING. DRAW_geschenk and TOUCH do nothing while ISMOVING is true. Both drawing
 * methods leave text size, alignment and colour set on the shared common.paint.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.lorderix.Coldy.Objects.Objekt;

public class InfoFenster
{
	private Path bgPath, bgbgPath;
	private Path itemBG, itemBGBG;
	
	public boolean first = true;
	private float einzugX, einzugY;
	
	private Paint BGBGpaint, BGpaint;
	
	/**
	 * Inset that pulls the outline toward the centre; it starts at 33% of the screen width and
	 * height.
	 */
	private float MOVING_x, MOVING_y;
	
	public int zusatz_info = 0;
	public boolean ISMOVING = true;
	private Objekt ok_button;
	private boolean button;
	public boolean BUTTON_TOUCH = false;
	private Allgemein common;
	
	public InfoFenster( Context c, boolean Button, float einX, float einY)
	{
		common = new Allgemein( c);
		
		button = Button;
		
		// Only this first position uses the constructor offsets; DRAW recomputes the button bounds
		// every frame.
		ok_button = new Objekt( -einX + common.width / 100f * 52.5f - common.width / 100f * 15, -einY + common.height / 100f * 84, common.width / 100f * 15, common.height / 100f * 6);
		
		MOVING_x = common.width / 100.0f * 33.0f;
		MOVING_y = common.height / 100.0f * 33.0f;
		
		LinearGradient sha = new LinearGradient( 0, 0, 0, common.height * 2, Color.argb( 255, 0, 187, 189), Color.argb( 255, 0, 0, 0), Shader.TileMode.CLAMP);
		
		BGBGpaint = new Paint();
		BGBGpaint.setShader( sha);
		BGBGpaint.setAntiAlias( true);
		
		LinearGradient sha2 = new LinearGradient( 0, 0, 0, common.height * 2, Color.argb( 255, 0, 230, 230), Color.argb( 255, 0, 100, 100), Shader.TileMode.CLAMP);
		
		BGpaint = new Paint();
		BGpaint.setShader( sha2);
		BGpaint.setAntiAlias( true);
		
	}
	
	// builds the window outlines, shrinking the slide-in offset on every call
	public void AKT_pfade()
	{
		// The outline is built from the insets before they shrink, so the first DRAW shows the
		// smallest shape. With MOVING_x at 33%, the left edge is at 12 + 33 = 45% of the width and
		// the right edge at 90 - 33 = 57%.
		bgPath = new Path();
		bgPath.moveTo( -einzugX + common.width / 100f * 12 + MOVING_x, -einzugY + common.height / 100f * 12 + MOVING_y);
		bgPath.lineTo( -einzugX + common.width / 100f * 90 - MOVING_x, -einzugY + common.height / 100f * 12 + MOVING_y);
		bgPath.lineTo( -einzugX + common.width / 100f * 90 - MOVING_x, -einzugY + common.height / 100f * 90 - MOVING_y);
		bgPath.lineTo( -einzugX + common.width / 100f * 9 + MOVING_x, -einzugY + common.height / 100f * 92 - MOVING_y);
		bgPath.close();
		
		bgbgPath = new Path();
		bgbgPath.moveTo( -einzugX + common.width / 100f * 17 + MOVING_x, -einzugY + common.height / 100f * 10 + MOVING_y);
		bgbgPath.lineTo( -einzugX + common.width / 100f * 92 - MOVING_x, -einzugY + common.height / 100f * 16 + MOVING_y);
		bgbgPath.lineTo( -einzugX + common.width / 100f * 87 - MOVING_x, -einzugY + common.height / 100f * 92 - MOVING_y);
		bgbgPath.lineTo( -einzugX + common.width / 100f * 12 + MOVING_x, -einzugY + common.height / 100f * 95 - MOVING_y);
		bgbgPath.close();
		
		// Each call removes 1.5% of the screen size, so 33% takes about 22 calls. If float
		// rounding leaves a small remainder, one more step goes below zero and the next call sets
		// the inset to 0. ISMOVING only clears when both insets are exactly 0.
		if (MOVING_x < 0)
		{
			MOVING_x = 0;
		}
		else if (MOVING_x > 0) MOVING_x -= common.width / 100.0f * 1.5f;
		
		if (MOVING_y < 0)
		{
			MOVING_y = 0;
		}
		else if (MOVING_y > 0) MOVING_y -= common.height / 100.0f * 1.5f;
		
		if (MOVING_x == 0.0f && MOVING_y == 0.0f) ISMOVING = false;
	}
	
	public void AKT_item_pfade()
	{
		// The outer frame spans 35 to 70% of the width and 23 to 43% of the height; the inner face
		// spans 37 to 68% and 24 to 42%.
		itemBGBG = new Path();
		itemBGBG.moveTo( -einzugX + common.width / 100f * 35, -einzugY + common.height / 100f * 23);
		itemBGBG.lineTo( -einzugX + common.width / 100f * 70, -einzugY + common.height / 100f * 23);
		itemBGBG.lineTo( -einzugX + common.width / 100f * 70, -einzugY + common.height / 100f * 43);
		itemBGBG.lineTo( -einzugX + common.width / 100f * 35, -einzugY + common.height / 100f * 43);
		itemBGBG.close();
		
		itemBG = new Path();
		itemBG.moveTo( -einzugX + common.width / 100f * 37, -einzugY + common.height / 100f * 24);
		itemBG.lineTo( -einzugX + common.width / 100f * 68, -einzugY + common.height / 100f * 24);
		itemBG.lineTo( -einzugX + common.width / 100f * 68, -einzugY + common.height / 100f * 42);
		itemBG.lineTo( -einzugX + common.width / 100f * 37, -einzugY + common.height / 100f * 42);
		itemBG.close();
	}
	public void DRAW( Canvas canvas, float einX, float einY)
	{
		einzugX = einX;
		einzugY = einY;
		
		// first is only ever set false, on the first DRAW.
		first = false;
		
		AKT_pfade();
		
				canvas.drawPath( bgPath, BGBGpaint);
						  
				canvas.drawPath( bgbgPath, BGpaint);
		
				// The button appears only when the constructor asked for it and the grow animation
				// has ended.
				if (button && ISMOVING == false)
				{
					// The button spans 37.5 to 67.5% of the screen width and 84 to 90% of the
					// height, and is recalculated each frame so it follows the offsets.
					ok_button.x = -einzugX + common.width / 100f * 52.5f - common.width / 100f * 15;
					ok_button.y = -einzugY + common.height / 100f * 84;
					ok_button.xEnd = -einzugX + common.width / 100f * 52.5f + common.width / 100f * 15;
					ok_button.yEnd = -einzugY + common.height / 100f * 90;
					
					if (ok_button.hover) common.paint.setARGB(255, 255, 255, 255);
					else common.paint.setARGB(255, 230, 230, 230);
					
					canvas.drawRoundRect( ok_button.getRectF(), common.width / 100f * 1.5f, common.height / 100f * 1f, common.paint);
					canvas.drawRoundRect( ok_button.getRectF(), common.width / 100f * 1.5f, common.height / 100f * 1f, common.p_rand);
					
					// These settings stay on common.paint after DRAW, so DRAW_geschenk sets its
					// own size, alignment and colours again.
					common.paint.setTextSize( common.height / 100f * 4.0f);
					common.paint.setTextAlign( Paint.Align.CENTER);
					common.paint.setARGB(255, 0, 0, 0);
					canvas.drawText( common.ResString( android.R.string.ok), -einX + common.width / 100f * 52.5f, -einY + common.height / 100.0f * 88.5f, common.paint);
				}
	}
	
	public void DRAW_geschenk( Canvas canvas, Bitmap bm, String uberschrift, String subUberschrift, String inhalt, String trenner)
	{
		if (ISMOVING == false)
		{
			AKT_item_pfade();
			
			common.paint.setARGB(255, 220, 220, 220);
			canvas.drawPath( itemBGBG, common.paint);
			common.paint.setARGB(255, 240, 240, 240);
			canvas.drawPath( itemBG, common.paint);
			
			// The picture is centred on 52.5% of the width and 33% of the height, the middle of
			// the item box.
			canvas.drawBitmap( bm, -einzugX + common.width / 100f * 52.5f - bm.getWidth() / 2, -einzugY + common.height / 100f * 33 - bm.getHeight() / 2, common.paint);
			
			common.paint.setTextSize( common.height / 100.0f * 4.0f);
			common.paint.setTextAlign( Paint.Align.CENTER);
			// White stays set for the subheading, the line under it and the body text.
			common.paint.setARGB(255, 255, 255, 255);
			canvas.drawText( uberschrift, -einzugX + common.width / 100f * 52.5f, -einzugY + common.height / 100f * 21.5f, common.paint);
			
			common.paint.setTextAlign( Paint.Align.LEFT);
			canvas.drawText( subUberschrift, -einzugX + common.width / 100f * 20.0f, -einzugY + common.height / 100f * 50.0f, common.paint);
			
			canvas.drawLine( -einzugX + common.width / 100f * 20, -einzugY + common.height / 100f * 51.5f, -einzugX + common.width / 100f * 80, -einzugY + common.height / 100f * 51.5f, common.paint);
			
			common.paint.setTextSize( common.height / 100.0f * 3f);
			// inhalt starts at 56% of the screen height and is handed to common.drawTexte together
			// with the separator trenner.
			common.drawTexte( canvas, -einzugX + common.width / 100.0f * 20, -einzugY + common.height / 100f * 56, common.paint, inhalt, trenner);
			
			
		}
		
	}
	
	public void TOUCH( MotionEvent event)
	{
		// Touches are ignored while the window grows. Afterwards, each event that leaves
		// ok_button.beTOUCHed true passes BUTTON_TOUCH through common.invertBoolean, so the caller
		// reads BUTTON_TOUCH rather than a return value.
		if (ISMOVING == false)
		{
			ok_button.TOUCH( event, 10, false, true, einzugX, einzugY);
			
			if (ok_button.beTOUCHed) BUTTON_TOUCH = common.invertBoolean(BUTTON_TOUCH);
		}
	}
}

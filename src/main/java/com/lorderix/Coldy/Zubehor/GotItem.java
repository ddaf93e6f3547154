/*
 * Shows a bar that slides up from below the screen and rests at the bottom edge for 120 DRAW
 * calls, with an icon and a title drawn on it, then slides down again. All motion happens inside
 * DRAW, so it advances one step per frame the caller draws.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.lorderix.Coldy.Objects.Objekt;

public class GotItem
{
	public Objekt bg;
	public Paint p_text = new Paint();
	/**
	 * -1 means still sliding in; the count starts at 120 once the bar rests, and at 0 the bar
	 * slides out.
	 */
	public int timer = -1;
	
	public Allgemein a;
	
	public GotItem( Context c, float einzugX, float einzugY)
	{
		a = new Allgemein( c);
		
		p_text.setAntiAlias( true);
		p_text.setTextSize( a.h * 0.6f);
		
		a.p_rand.setStrokeWidth( a.b / 20f);
		a.p_rand.setARGB( 230, 150, 150, 150);
		a.paint.setARGB(255, 190, 190, 190);
		
		// The bar starts 2 * a.h below the screen bottom, leaving 10% of the screen width free on
		// each side.
		bg = new Objekt( (float)a.width / 10 , a.height + a.h * 2, a.width - (a.width / 10f) - (a.width / 10f), a.h * 1.2f);
        
        Shader sha = new LinearGradient(0, bg.y, 0, bg.yBit(), Color.argb(250, 250, 250, 250), Color.argb(250, 190, 190, 190), Shader.TileMode.CLAMP);
        
        a.paint.setShader( sha);
	}
	
	public void DRAW( Canvas canvas, Bitmap bm, String titel, float einzugX, float einzugY)
	{
		bg.x = bg.startX - einzugX;
		
		// slide in from below, stay for 120 frames, then slide out again
		if (timer == -1)
		{
			// The rest y puts the bar's bottom edge, 1.2 * a.h below its top, at the screen bottom
			// shifted by einzugY. Steps of a.h / 10 cover the 3.2 * a.h distance in about 32 calls
			// when einzugY is 0.
			if (bg.y > a.height - einzugY - a.h * 1.2f) bg.y -= a.h / 10f;
			else 
			{
				bg.y = a.height - einzugY - a.h * 1.2f;
				timer = 120;
			}
		}
		
		// Nothing here resets timer, so once it reaches 0 every DRAW moves the bar further down.
		if (timer == 0) bg.y += a.h / 10f;
		else if (timer != -1) timer--;
		
		canvas.drawRoundRect( bg.getRectF(), a.b / 10f, a.b / 10f, a.paint);
		canvas.drawRoundRect( bg.getRectF(), a.b / 10f, a.b / 10f, a.p_rand);
		
		canvas.drawBitmap( bm, bg.x + (a.b / 10f) * 2, bg.yBMH() - (bm.getHeight() / 2), null);
		
		canvas.drawText( titel, bg.x + (a.b / 10f) * 5 + bm.getWidth(), bg.yBit() - (a.b / 10f) * 3, p_text);
	}
}

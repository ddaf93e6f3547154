/*
 * Paints the game backdrop: a full-screen ice image and a set of layer bitmaps, all scaled through
 * Allgemein to its width and height. draw always paints the base image offset by the inset
 * coordinate einzug. The layer image is added only after setView has been given a non-null
 * coordinate.
 */
package com.lorderix.Coldy.Game_zusatz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.Koordinate;

public class Background 
{
	public Bitmap background;
	private Koordinate view;
	/**
	 * Only a lower triangle is filled: row 0 has one entry, row 1 two, row 2 three; the remaining
	 * slots stay null.
	 */
	private Bitmap[][] bg = new Bitmap[3][3];
	private Paint paint = new Paint();
	private Allgemein graphicUtil;
	private Koordinate einzug;
	private Context context;
	
	public Background (Context context, Koordinate einzug)
	{
		this.context = context;
		this.einzug = einzug;
		graphicUtil = new Allgemein(context);
		paint.setAntiAlias(true);
		
		background = graphicUtil.ScaledBitmap(R.drawable.background_eis, graphicUtil.width, graphicUtil.height);
		
		bg[0][0] = graphicUtil.ScaledBitmap(R.drawable.background_3_1, graphicUtil.width, graphicUtil.height);
		
		bg[1][0] = graphicUtil.ScaledBitmap(R.drawable.background_2_1, graphicUtil.width, graphicUtil.height);
		bg[1][1] = graphicUtil.ScaledBitmap(R.drawable.background_2_2, graphicUtil.width, graphicUtil.height);
		
		
		bg[2][0] = graphicUtil.ScaledBitmap(R.drawable.background_1_1, graphicUtil.width, graphicUtil.height);
		bg[2][1] = graphicUtil.ScaledBitmap(R.drawable.background_1_2, graphicUtil.width, graphicUtil.height);
		bg[2][2] = graphicUtil.ScaledBitmap(R.drawable.background_1_3, graphicUtil.width, graphicUtil.height);
		
	}
	
	public void draw(Canvas canvas)
	{
		// Subtracting the inset shifts the image up and left, e.g. einzug (20, 10) draws it at
		// (-20, -10), so it lines up with content offset by the same amount.
		canvas.drawBitmap(background, 0-einzug.x, 0-einzug.y, paint);
		
		if (view != null)
		{
			// The same layer bitmap is drawn twice, at x 0 and at one screen width, so the band
			// spans two screen widths.
			canvas.drawBitmap(bg[0][0], 0, 0, paint);
			canvas.drawBitmap(bg[0][0], graphicUtil.width, 0, paint);
		}
	}
	
	public void setView(Koordinate view)
	{
		this.view = view;
	}

}

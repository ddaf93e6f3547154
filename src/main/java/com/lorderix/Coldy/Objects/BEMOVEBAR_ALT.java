/*
 * A draggable bitmap confined to one horizontal and one vertical track through its start position.
 * Touch coordinates arrive with an offset (verzX, verzY) that is subtracted to map screen space
 * into the object's space. A press inside the bitmap arms it. MOVE and UP then snap x or y to a
 * 50-pixel grid while the point stays inside the track. While armed, onDRAW shades both tracks
 * under the bitmap. An axis can only change while the other axis still equals its start value, so
 * the bitmap moves along a single line at a time.
 */
package com.lorderix.Coldy.Objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BEMOVEBAR_ALT extends GraphicObject 
{
		private Paint paint = new Paint();
		private float touchX, touchY;
		private boolean touched = false;
		private float minX, maxX, minY, maxY;
		
		public BEMOVEBAR_ALT(Bitmap bm, float TMPx, float TMPy, float GOTminX, float GOTmaxX, float GOTminY, float GOTmaxY) 
		{
			super(bm, TMPx, TMPy);
			
			// Track bounds are the start position plus the given offsets, and the maximum also
			// adds the bitmap size so it marks the far edge, e.g. TMPx 100, GOTminX -50, GOTmaxX
			// 150, width 40 gives minX 50 and maxX 290.
			minX = TMPx + GOTminX;
			maxX = TMPx + GOTmaxX + bm.getWidth();
			
			minY = TMPy + GOTminY;
			maxY = TMPy + GOTmaxY + bm.getHeight(); 
		}
		
		public void onDRAW(Canvas canvas) 
		{
			if (nix == false)
			{
				if (touched == true)
				{
					paint.setARGB(40, 8, 82, 0);
					// The horizontal band runs from minX to maxX at the start row, one bitmap
					// high; the vertical band below it is one bitmap wide at the start column.
					RectF rec_hor = new RectF(minX, startY, maxX, startY+bitmap.getHeight());
					canvas.drawRoundRect(rec_hor, 4, 4, paint);
					RectF rec_ver = new RectF(startX, minY, startX+bitmap.getWidth(), maxY);
					canvas.drawRoundRect(rec_ver, 4, 4, paint);
				}
				
				canvas.drawBitmap(bitmap, x, y, null);
			}
		}
		
		public void TOUCH(MotionEvent event, float verzX, float verzY)
		{
			touchX = event.getX();
			touchY = event.getY();
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// Strict comparisons, so a touch exactly on the bitmap's edge does not arm it.
				if ((touchX-verzX) > x && (touchX-verzX) < (x+bitmap.getWidth()) && (touchY-verzY) > y && (touchY-verzY) < (y+bitmap.getHeight()))
				{		
					touched=true;
				}
			}
			
			if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				if (touched == true)
				{

					if ((touchX-verzX) > minX+bitmap.getWidth() && (touchX-verzX) < maxX && y == startY)
					{
						// Rounding uses the raw touch value, so the 50-pixel grid lies in screen
						// space before the offset is removed, e.g. touchX 230, verzX 0, width 40:
						// round(4.6)=5, 250+15-40 gives x 225.
						x = Math.round(touchX/50)*50+15 - verzX - bitmap.getWidth();
					}
					if ((touchY-verzY) > minY+bitmap.getHeight() && (touchY-verzY) < maxY && x == startX)
					{
						y = Math.round(touchY/50)*50+15 - verzY - bitmap.getHeight();
					}

				}
			}
			
			// The release repeats the MOVE snapping, so the final position comes from the release
			// point.
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				if (touched == true)
				{
					if ((touchX-verzX) > minX+bitmap.getWidth() && (touchX-verzX) < maxX && y == startY)
					{
						x = Math.round(touchX/50)*50+15 - verzX - bitmap.getWidth();
					}
					if ((touchY-verzY) > minY+bitmap.getHeight() && (touchY-verzY) < maxY && x == startX)
					{
						y = Math.round(touchY/50)*50+15 - verzY - bitmap.getHeight();
					}

				}
				// Cleared on every release, including when the press missed the bitmap.
				touched=false;
			}
			
		}
}

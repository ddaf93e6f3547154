/*
 * An enemy that walks along a Path. Each onDRAW call advances it 2 units of path length, wraps to
 * the start at the end, copies the point into x,y and draws the bitmap there unless nix is set.
 * The movement still happens while nix is set. collision tests whether the enemy's centre lies
 * strictly inside a given rectangle.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;

public class Obj_Gegner extends GraphicObject {
	public int id = 0;
	private float distance = 0;
	private float speed = 0;
	private Path pfad = new Path();

	public Obj_Gegner(Context context, Bitmap bitmap, Path pfad, float x, float y) {
		super(bitmap, x, y);
		this.pfad = pfad;
	}

	public void onDRAW(Canvas canvas) {
		PathMeasure pm = new PathMeasure(this.pfad, false);
		float[] aCoordinates = { this.startX, this.startY };
		this.speed = 2.0F;

		// With a path length of 100, a distance of 100 resets to 0 and the enemy reappears at the
		// path start. An empty path keeps it at startX,startY.
		if (this.distance >= pm.getLength()) {
			this.distance = 0.0F;
		}

		if (this.distance < pm.getLength()) {
			pm.getPosTan(this.distance, aCoordinates, null);
			this.distance += this.speed;
			this.x = aCoordinates[0];
			this.y = aCoordinates[1];
		}

		if (!this.nix)
			canvas.drawBitmap(this.bitmap, aCoordinates[0], aCoordinates[1],
					null);
	}

	public boolean collision(float sX, float sY, float endX, float endY) {
		boolean bool = false;
		if ((xBMH() > sX) && (xBMH() < endX) && (yBMH() > sY)
				&& (yBMH() < endY)) {
			bool = true;
		}
		return bool;
	}
}

/*
 * Shows a modal confirmation dialog. While SHOW is true, draw dims the whole screen and paints a
 * rounded panel with a title, an underline, the multi-line message, and OK and cancel buttons
 * whose shade follows their hover state. TOUCH passes each event to both buttons; on release it
 * closes the dialog and records the choice in BESTATIGT. Callers set SHOW to true to open the
 * dialog and read BESTATIGT once SHOW turns false. Sizes come from the dialog's own Allgemein
 * instance.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.Objekt;

public class BestatigenButton {

	private Allgemein allgemein;
	/**
	 * Holds the outcome of the last close: true after OK and false after cancel. Nothing here
	 * resets it when the dialog opens again.
	 */
	public boolean BESTATIGT = false;
	public boolean SHOW = false;

	private Objekt obj_ok;
	private Objekt obj_abbruch;

	private RectF rectBG;

	private Context context;

	private String text;
	private String textSplitter;

	public BestatigenButton(Context context, String text, String textSplitter) {

		allgemein = new Allgemein(context);
		this.context = context;
		this.text = text;
		this.textSplitter = textSplitter;
		
		// The panel spans 10% to 90% of the width and runs from a quarter of the height above the
		// centre to a sixth below it. For example, 1080x1920 gives 108 to 972 across and 480 to
		// 1280 down.
		rectBG = new RectF(allgemein.width / 2f - allgemein.width / 2.5f, allgemein.height / 2f - allgemein.height / 4f, allgemein.width / 2f + allgemein.width / 2.5f, allgemein.height / 2f + allgemein.height / 6f);;

		// The OK button is passed x at 20% of the width and y at the panel bottom minus 10% of the
		// height, with a width of 22% of the screen width and a height of 8% of the screen height.
		obj_ok = new Objekt(allgemein.width / 2f - allgemein.width / 100f * 30f,
				allgemein.height / 2f + allgemein.height / 6f
						- allgemein.height / 10f, allgemein.width / 100f * 22f,
				allgemein.height / 100f * 8f);

		// The cancel button is passed x at 45% of the width, the same y and height as OK, and a
		// width of 30% of the screen width.
		obj_abbruch = new Objekt(allgemein.width / 2f - allgemein.width / 100f
				* 5f, allgemein.height / 2f + allgemein.height / 6f
				- allgemein.height / 10f, allgemein.width / 100f * 30f,
				allgemein.height / 100f * 8f);

		obj_ok.text = context.getString(android.R.string.ok);
		obj_abbruch.text = context.getString(android.R.string.cancel);

	}

	public void draw(Canvas canvas, int einzugX, int einzugY) {

		if (SHOW) {

			// Hintergrund

			allgemein.paint.setARGB(150, 0, 0, 0);
			canvas.drawRect(0, 0, allgemein.width, allgemein.height,
					allgemein.paint);

			allgemein.paint.setARGB(230, 255, 255, 255);
			canvas.drawRoundRect(rectBG, allgemein.width / 100f * 2f,
					allgemein.height / 100f * 1f, allgemein.paint);
			allgemein.p_rand.setTextSize(allgemein.height / 100f * 1f);
			canvas.drawRoundRect(rectBG, allgemein.width / 100f * 2f,
					allgemein.height / 100f * 1f, allgemein.p_rand);

			allgemein.paint.setARGB(255, 0, 0, 0);
			allgemein.paint.setTextSize(allgemein.height / 100f * 6f);
			// The title baseline sits at 31.5% of the height, with a separator line at 34% that
			// spans the panel's width.
			canvas.drawText(context.getString(R.string.bestatigen),
					allgemein.width / 2f - allgemein.width / 3f,
					allgemein.height / 100f * 31.5f, allgemein.paint);
			canvas.drawLine(allgemein.width / 2f - allgemein.width / 2.5f,
					allgemein.height / 100f * 34f, allgemein.width / 2f
							+ allgemein.width / 2.5f, allgemein.height / 100f
							* 34f, allgemein.paint);

			// The message starts at 38% of the height, is broken into lines by textSplitter and is
			// drawn at 3% text size.
			allgemein.paint.setTextSize(allgemein.height / 100f * 3f);
			allgemein.drawTexte(canvas, allgemein.width / 2f - allgemein.width
					/ 3f, allgemein.height / 100f * 38f, allgemein.paint, text,
					textSplitter);

			// buttons
			if (obj_ok.hover)
				allgemein.paint.setARGB(255, 255, 255, 255);
			else
				allgemein.paint.setARGB(255, 230, 230, 230);

			// p_rand keeps this width, so from the second frame on the panel border is also drawn
			// at 0.3% of the width.
			allgemein.p_rand.setStrokeWidth(allgemein.width / 100f * 0.3f);

			canvas.drawRoundRect(obj_ok.getRectF(),
					allgemein.width / 100f * 2f, allgemein.height / 100f * 1f,
					allgemein.paint);
			canvas.drawRoundRect(obj_ok.getRectF(),
					allgemein.width / 100f * 2f, allgemein.height / 100f * 1f,
					allgemein.p_rand);

			// Text
			allgemein.paint.setTextAlign(Paint.Align.CENTER);

			// The CENTER alignment set just above places the label at the button's centre x, and
			// adding half the text size to the centre y lowers the baseline so the text sits
			// roughly in the middle.
			allgemein.paint.setARGB(255, 0, 0, 0);
			canvas.drawText(obj_ok.text, obj_ok.getRectF().centerX(),
					obj_ok.getRectF().centerY() + allgemein.paint.getTextSize()
							/ 2f, allgemein.paint);

			if (obj_abbruch.hover)
				allgemein.paint.setARGB(255, 255, 255, 255);
			else
				allgemein.paint.setARGB(255, 230, 230, 230);

			canvas.drawRoundRect(obj_abbruch.getRectF(),
					allgemein.width / 100f * 2f, allgemein.height / 100f * 1f,
					allgemein.paint);
			canvas.drawRoundRect(obj_abbruch.getRectF(),
					allgemein.width / 100f * 2f, allgemein.height / 100f * 1f,
					allgemein.p_rand);

			allgemein.paint.setARGB(255, 0, 0, 0);
			canvas.drawText(obj_abbruch.text, obj_abbruch.getRectF()
					.centerX(), obj_abbruch.getRectF().centerY()
					+ allgemein.paint.getTextSize() / 2f, allgemein.paint);

			// The alignment is put back to LEFT because the shared paint draws left-aligned text
			// again on the next frame.
			allgemein.paint.setTextAlign(Paint.Align.LEFT);

		}

	}

	public void TOUCH(MotionEvent event) {

		if (SHOW) {

			// Both buttons receive every event while the dialog is shown, so their hover and
			// beTOUCHed flags follow the gesture.
			obj_ok.TOUCH(event, 0, false, true, 0, 0);
			obj_abbruch.TOUCH(event, 0, false, true, 0, 0);

			// The choice is made only on release. If both buttons report beTOUCHed, cancel wins
			// because it is checked last.
			if (MotionEvent.ACTION_UP == event.getAction()) {

				if (obj_ok.beTOUCHed) {

					SHOW = false;
					BESTATIGT = true;

				}

				if (obj_abbruch.beTOUCHed) {

					SHOW = false;
					BESTATIGT = false;

				}

			}

		}// if

	}// TOUCH()
}

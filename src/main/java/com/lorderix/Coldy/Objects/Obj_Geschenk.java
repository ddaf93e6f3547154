/*
 * A gift pickup that also shows a found-item overlay. onDRAW records the view offset that
 * startAnimation uses and draws the gift. While GOTshow is set and shown is not, it also draws the
 * GotItem panel with the one-tile bitmap and text 0 of the gift's record. Run keeps a started
 * fly-off going each frame until the gift passes the top edge and sets nix and GOT. promptGot sets
 * the same flags at once, without animating.
 */
package com.lorderix.Coldy.Objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.GotItem;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

public class Obj_Geschenk extends GraphicObject {
	public int id;
	public boolean SternAnimation = false;
	private float sterncounter = 3;
	private float sternm = 7;
	private boolean xRichtung = false;
	public boolean shown = false;
	private Context context;
	private boolean GAMErun = false;
	public boolean GOTshow = false;
	private GotItem gotItem;
	private float einzugX, einzugY;
	private Bitmap bm_geschenk_show;
	private SpeichernLaden DATA;
	private Allgemein allgemein;
	private Paint paint = new Paint(), p_rand = new Paint();
	public boolean GOT = false;

	public Obj_Geschenk(Context con, Bitmap bm, float TMPx, float TMPy, int TMPid) {
		super(bm, TMPx, TMPy);
		this.id = TMPid;
		this.context = con;
		this.allgemein = new Allgemein(this.context);
		this.DATA = new SpeichernLaden(this.context);
		// einzugX and einzugY are still 0 here; onDRAW hands the current offset to GotItem.DRAW on
		// each draw instead.
		this.gotItem = new GotItem(this.context, this.einzugX, this.einzugY);
		this.paint.setAntiAlias(true);
		this.p_rand.setARGB(255, 100, 100, 100);
		this.p_rand.setStrokeWidth(this.allgemein.height / 100.0F * 0.4F);
		this.p_rand.setStyle(Paint.Style.STROKE);
		this.bm_geschenk_show = this.allgemein.ScaledBitmap(
				this.DATA.geschenk_getBitmap(this.id), this.allgemein.b,
				this.allgemein.h);
	}

	public boolean bereitsBekommen() {
		// Collected state is read through the unlock flag keyed by text 2 of this gift's record.
		return this.DATA.getColdy_freigeschaltet(this.DATA.geschenk_getString(
				this.id, 2));
	}

	public void TOUCH(MotionEvent event, boolean Grun) {
		this.GAMErun = Grun;
	}

	public boolean GAMErun(boolean Grun) {
		// Returns true if either the passed flag or the one last stored by TOUCH is true.
		boolean returnThis = Grun;
		if (this.GAMErun) {
			returnThis = true;
		}
		return returnThis;
	}

	public void onDRAW(Canvas canvas, float verzX, float verzY) {
		this.einzugX = verzX;
		this.einzugY = verzY;

		if (!this.nix)
			canvas.drawBitmap(this.bitmap, this.x, this.y, null);
		if ((this.GOTshow == true) && (this.shown == false)) {
			this.gotItem.DRAW(canvas, this.bm_geschenk_show,
					this.DATA.geschenk_getString(this.id, 0), this.einzugX,
					this.einzugY);
		}
	}

	public void Run() {
		if (this.SternAnimation == true)
			startAnimation();
	}

	public void startAnimation() {
		// The drift side is fixed on the first call. A gift left of 50 minus the view offset
		// drifts right; any other gift drifts left.
		if ((this.SternAnimation == false) && (this.x < 50 - this.einzugX)) {
			this.xRichtung = true;
		}
		this.SternAnimation = true;

		this.sterncounter = (float) (this.sterncounter + 0.25D);
		this.sternm = (float) (this.sternm - 0.1D);

		if (this.xRichtung == true)
			this.x += 1;
		else {
			this.x -= 1;
		}
		// The rise grows each step: the first call lifts by 3.25/6.9 ≈ 0.47, the tenth by 5.5/6.0
		// ≈ 0.92.
		this.y -= this.sterncounter / this.sternm;

		if (this.y < 0) {
			this.SternAnimation = false;
			this.nix = true;
			this.GOT = true;
		}
	}

	public void promptGot() {
		this.SternAnimation = true;
		this.SternAnimation = false;
		this.GOT = true;
		this.nix = true;
	}

}

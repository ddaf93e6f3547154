package com.lorderix.Coldy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Create.Creation_Auswahl;
import com.lorderix.Coldy.Create.Creation_Options;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Threads.CreationThread;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.Koordinate;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;
import com.lorderix.Coldy.Zubehor.Tutorial;

import java.util.ArrayList;

/**
 * Level editor surface. The level lies on cells of b x h, as in Game, and is drawn shifted by
 * einzug; a drag moves einzug, a tap puts the palette's element on the cell under the finger. The
 * palette, the drawer and the tutorial are drawn unshifted on top.
 */
public class Creation extends SurfaceView implements Runnable, SurfaceHolder.Callback {

	public String EIGENES_LVL_NAME = "";
	private ArrayList<GraphicObject> objects = new ArrayList<GraphicObject>();

	private Context context;
	private Allgemein screen;
	private SpeichernLaden DATA;
	private Creation_Auswahl auswahl;
	public Creation_Options options;
	private Tutorial tutorial;
	private Bitmap bm_background;
	private Paint p_raster = new Paint();

	private Koordinate einzug = new Koordinate(0, 0);
	/**
	 * True while the current touch belongs to the palette, the drawer or the tutorial, so it
	 * neither moves the view nor places anything.
	 */
	private boolean uiTouch = false;

	private CreationThread _thread;

	public Creation(Context con) {
		super(con);
		getHolder().addCallback(this);
		_thread = new CreationThread(getHolder(), this);
		setFocusable(true);

		context = con;
		screen = new Allgemein(context);
		DATA = new SpeichernLaden(context);
		auswahl = new Creation_Auswahl(context);
		options = new Creation_Options(context);
		options.opt_raster = DATA.getCreationSettings(1);
		if (DATA.settings_tutorial)
			tutorial = new Tutorial(context, "CREATE");

		bm_background = screen.ScaledBitmap(R.drawable.background, screen.width, screen.height);
		p_raster.setARGB(120, 100, 100, 100);
	}

	/**
	 * A code (pasted in the new-level dialog) wins; else an existing level is loaded by name; a new
	 * level without code starts empty.
	 */
	public void setFromIntent(String name, String code, boolean neu) {
		EIGENES_LVL_NAME = name;
		if (!code.equals(""))
			objects = DATA.entCoden(code, screen.b, screen.h, true);
		else if (!neu)
			objects = DATA.getLvlCode(name, screen.b, screen.h, true);
	}

	public void speichern() {
		DATA.setLvlCode(objects, EIGENES_LVL_NAME);
	}

	@Override
	public void run() {
		// The tutorial bubble hangs from the top left, its body reaching to the right.
		if (tutorial != null)
			tutorial.RUN(screen.width / 100f * 10f, screen.height / 100f * 15f);
		auswahl.RUN();
		options.RUN();
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(bm_background, 0, 0, screen.paint);

		canvas.save();
		canvas.translate(einzug.x, einzug.y);
		if (options.opt_raster) {
			// Lines on the cell borders of the visible part of the level.
			float links = (float) Math.floor(-einzug.x / screen.b) * screen.b;
			float oben = (float) Math.floor(-einzug.y / screen.h) * screen.h;
			for (float x = links; x < links + screen.width + screen.b; x += screen.b)
				canvas.drawLine(x, oben, x, oben + screen.height + screen.h, p_raster);
			for (float y = oben; y < oben + screen.height + screen.h; y += screen.h)
				canvas.drawLine(links, y, links + screen.width + screen.b, y, p_raster);
		}
		for (GraphicObject object : objects)
			object.DRAW(canvas, 255);
		canvas.restore();

		auswahl.DRAW(canvas, 0, 0);
		options.DRAW(canvas, 0, 0);
		if (tutorial != null)
			tutorial.DRAW(canvas, 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A tap on the bubble moves the tutorial on; getTMPBetouched below keeps it from the level.
		if (tutorial != null)
			tutorial.TOUCH(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			uiTouch = auswahl.AUSGEFAHREN || options.ausgezogen;
		options.TOUCH(event);
		if (auswahl.TOUCH(event) || !options.TMP_TOUCH.equals("")
				|| (tutorial != null && tutorial.getTMPBetouched()))
			uiTouch = true;
		screen.touch(event);

		if (!uiTouch) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				einzug.startX = einzug.x;
				einzug.startY = einzug.y;
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				einzug.x = einzug.startX + screen.touchX - screen.startX;
				einzug.y = einzug.startY + screen.touchY - screen.startY;
			}
			// A release close to where the finger came down is a tap.
			if (event.getAction() == MotionEvent.ACTION_UP
					&& Math.abs(screen.touchX - screen.startX) < screen.b / 2f
					&& Math.abs(screen.touchY - screen.startY) < screen.h / 2f)
				setzen(screen.touchX - einzug.x, screen.touchY - einzug.y);
		}
		return true;
	}

	/**
	 * Puts the palette's element on the cell under x, y (level coordinates). What stood there is
	 * hidden; the eraser (12) only clears the cell. An element over its limit is not placed.
	 */
	public void setzen(float x, float y) {
		int id = auswahl.getDrawID();
		GraphicObject object = new GraphicObject(DATA.cre_getBitmap(id, screen.b, screen.h),
				(float) Math.floor(x / screen.b) * screen.b, (float) Math.floor(y / screen.h) * screen.h);
		object.bitmapID = id;

		int vorhanden = 0;
		for (GraphicObject o : objects)
			if (!o.nix && o.bitmapID == id)
				vorhanden++;
		if (id == 12 || DATA.cre_gehtNochEins(id, vorhanden)) {
			DATA.proofUberschneidung(object, objects);
			if (id != 12)
				objects.add(object);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		_thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				_thread.interrupt();
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_thread.setRunning(true);
		if (_thread.getState() == Thread.State.NEW)
			_thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void pauseThread() {
		_thread.run = false;
	}

	public void resumeThread() {
		// A stopped thread cannot be started again.
		_thread = new CreationThread(getHolder(), this);
		_thread.run = true;
		_thread.start();
	}
}

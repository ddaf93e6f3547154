/*
 * Draws a settings screen onto a SurfaceView: five rounded-rectangle panels (pro version, music,
 * sound, tutorial, reset) and a bottom logo over a scaled background, and reacts to touches on
 * them. Its SettingsThread is built from this view's holder and the view itself. surfaceCreated
 * starts that thread once, surfaceDestroyed stops and joins it, and pauseThread/resumeThread let
 * the host switch it off and replace it with a new one. Each touch goes to the BestatigenButton
 * dialog first, and the panels react only while that dialog is hidden. The tutorial and sound
 * flags are read from and written back to the shared SpeichernLaden instance.
 */
package com.lorderix.Coldy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Threads.SettingsThread;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.BestatigenButton;
import com.lorderix.Coldy.Zubehor.ButtonSound;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

public class Settings extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	/**
	 * Replaced by resumeThread. surfaceCreated only starts it while it is still in the NEW state.
	 */
	private SettingsThread _thread;
	/**
	 * Panel hit areas, all placed in initialisieren. Their hover and beTOUCHed flags drive both
	 * colours and actions.
	 */
	private Objekt obj_pro, obj_music, obj_sound, obj_resetten, obj_tutorial;
	private GraphicObject obj_reon;
	private Bitmap bm_background;
	/**
	 * p_bg is reused for every panel, so its colour is set again before each drawRoundRect.
	 */
	private Paint p_uberschrift = new Paint(), p_bg = new Paint(), p_text = new Paint();
	private Context context;
	private SpeichernLaden DATA;
	private ButtonSound soundButton;
	private BestatigenButton bestatigen;
	private Allgemein screenHelper;
	
	public Settings(Context con) {
		super(con);
		// Registers this view for surface lifecycle callbacks before the thread exists, so the
		// thread object is ready by the time surfaceCreated can use it.
		getHolder().addCallback(this);
		soundButton = new ButtonSound(con);
		_thread = new SettingsThread(getHolder(), this);
		setFocusable(true);
		context = con;
		DATA = new SpeichernLaden(context);
		screenHelper = new Allgemein(context);
		bestatigen = new BestatigenButton(context, context.getString(R.string.settings_loschen_bestatigen), "-");
		p_text.setAntiAlias(true);
		p_text.setTextSize(context.getResources().getDimension(R.dimen.settings_text));
		// Runs last because the layout depends on screenHelper, which is created just above.
		initialisieren();
	}

	/**
	 * Layout is in percentages of screenHelper.width and height. For a height of 1000, the shared
	 * text size becomes 20, so the music panel's y is 175 - 20 = 155 and its height argument is
	 * 160. Every panel's y is shifted up by that text size.
	 */
	public void initialisieren() {
		bm_background = screenHelper.ScaledBitmap(R.drawable.background, screenHelper.width, screenHelper.height);
		p_uberschrift.setTextSize(screenHelper.height / 100f * 5);
		p_uberschrift.setAntiAlias(true);
		p_bg.setARGB(screenHelper.trans_overlay, 250, 250, 250);
		p_bg.setAntiAlias(true);
		
		// Changes the shared screenHelper.paint, which is also used below for the background
		// bitmap and the underline strokes.
		screenHelper.paint.setTextSize(screenHelper.height / 100f * 2);
		obj_pro = new Objekt(screenHelper.width / 100f * 8, screenHelper.height / 100f * 4 - screenHelper.paint.getTextSize(), screenHelper.width / 100f * 82, screenHelper.height / 100f * 12);
		obj_music = new Objekt(screenHelper.width / 100f * 8, screenHelper.height / 100f * 17.5f - screenHelper.paint.getTextSize(), screenHelper.width / 100f * 82, screenHelper.height / 100f * 16);
		obj_sound = new Objekt(screenHelper.width / 100f * 8, screenHelper.height / 100f * 35 - screenHelper.paint.getTextSize(), screenHelper.width / 100f * 82, screenHelper.height / 100f * 16);
		obj_tutorial = new Objekt(screenHelper.width / 100f * 8, screenHelper.height / 100f * 52.5f - screenHelper.paint.getTextSize(), screenHelper.width / 100f * 82, screenHelper.height / 100f * 14);
		obj_resetten = new Objekt(screenHelper.width / 100f * 8, screenHelper.height / 100f * 68 - screenHelper.paint.getTextSize(), screenHelper.width / 100f * 82, screenHelper.height / 100f * 17.5f);
		
		Bitmap bm_reon = screenHelper.ScaledBitmap(R.drawable.reongames, screenHelper.width / 100f * 50, screenHelper.height / 100f * 15);
		// Centres the logo horizontally (50% of width minus half the bitmap width) and aligns its
		// bottom with the screen's bottom edge.
		obj_reon = new GraphicObject(bm_reon, screenHelper.width / 100f * 50 - bm_reon.getWidth() / 2, screenHelper.height - bm_reon.getHeight());
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// Background goes first so every later draw call lands on top of it.
		canvas.drawBitmap(bm_background, 0, 0, screenHelper.paint);
		
		/* Pro */
		if(obj_pro.hover) {
			p_bg.setARGB(screenHelper.trans_overlay + 20, 245, 80, 80);
		} else {
			p_bg.setARGB(screenHelper.trans_overlay, 210, 80, 80);
		}
		// Corner radii are 1% of width and 1% of height, so the rounding scales with the screen.
		canvas.drawRoundRect(obj_pro.getRectF(), screenHelper.width / 100f * 1, screenHelper.height / 100f * 1, p_bg);
		canvas.drawText("Pro - Version", obj_pro.x + screenHelper.width / 100f * 2, obj_pro.y + screenHelper.height / 100f * 5, p_uberschrift);
		// Underline runs from the heading's left inset to obj_pro.xBit(), one height percent below
		// the heading baseline.
		canvas.drawLine(obj_pro.x + screenHelper.width / 100f * 2, obj_pro.y + screenHelper.height / 100f * 6, obj_pro.xBit(), obj_pro.y + screenHelper.height / 100f * 6, screenHelper.paint);
		screenHelper.drawTexte(canvas, obj_pro.x + screenHelper.width / 100f * 2, obj_pro.y + screenHelper.height / 100f * 8.5f, p_text, context.getString(R.string.settings_pro_nein), "-");
		
		/* Music */
		if(obj_music.hover) {
			p_bg.setARGB(screenHelper.trans_overlay + 30, 255, 255, 255);
		} else {
			p_bg.setARGB(screenHelper.trans_overlay, 250, 250, 250);
		}
		canvas.drawRoundRect(obj_music.getRectF(), screenHelper.width / 100f * 1, screenHelper.height / 100f * 1, p_bg);
		canvas.drawText("Music", obj_music.x + screenHelper.width / 100f * 2, obj_music.y + screenHelper.height / 100f * 5, p_uberschrift);
		canvas.drawLine(obj_music.x + screenHelper.width / 100f * 2, obj_music.y + screenHelper.height / 100f * 6, obj_music.xBit(), obj_music.y + screenHelper.height / 100f * 6, screenHelper.paint);
		screenHelper.drawTexte(canvas, obj_music.x + screenHelper.width / 100f * 2, obj_music.y + screenHelper.height / 100f * 10, p_text, context.getString(R.string.settings_music_soon), "-");
		
		/* Sound */
		if(obj_sound.hover) {
			p_bg.setARGB(screenHelper.trans_overlay + 30, 255, 255, 255);
		} else {
			p_bg.setARGB(screenHelper.trans_overlay, 250, 250, 250);
		}
		canvas.drawRoundRect(obj_sound.getRectF(), screenHelper.width / 100f * 1, screenHelper.height / 100f * 1, p_bg);
		canvas.drawText("Sound", obj_sound.x + screenHelper.width / 100f * 2, obj_sound.y + screenHelper.height / 100f * 5, p_uberschrift);
		canvas.drawLine(obj_sound.x + screenHelper.width / 100f * 2, obj_sound.y + screenHelper.height / 100f * 6, obj_sound.xBit(), obj_sound.y + screenHelper.height / 100f * 6, screenHelper.paint);
		screenHelper.drawTexte(canvas, obj_sound.x + screenHelper.width / 100f * 2, obj_sound.y + screenHelper.height / 100f * 10, p_text, context.getString(R.string.settings_sound_soon), "-");
		
		/* Tutorial */
		String tut;
		// The tutorial panel is green when the stored flag is on and red when it is off. In both
		// cases hover adds 20 alpha.
		if(DATA.settings_tutorial) {
			if(obj_tutorial.hover) {
				p_bg.setARGB(screenHelper.trans_overlay + 20, 80, 245, 80);
			} else {
				p_bg.setARGB(screenHelper.trans_overlay, 80, 210, 80);
			}
		} else {
			if(obj_tutorial.hover) {
				p_bg.setARGB(screenHelper.trans_overlay + 20, 245, 80, 80);
			} else {
				p_bg.setARGB(screenHelper.trans_overlay, 210, 80, 80);
			}
		}
		// The label text follows the same flag as the colour, so both update together after a tap
		// toggles it.
		if(DATA.settings_tutorial) {
			tut = context.getString(R.string.settings_tutorial_an);
		} else {
			tut = context.getString(R.string.settings_tutorial_aus);
		}
		canvas.drawRoundRect(obj_tutorial.getRectF(), screenHelper.width / 100f * 1, screenHelper.height / 100f * 1, p_bg);
		canvas.drawText("Tutorial", obj_tutorial.x + screenHelper.width / 100f * 2, obj_tutorial.y + screenHelper.height / 100f * 5, p_uberschrift);
		canvas.drawLine(obj_tutorial.x + screenHelper.width / 100f * 2, obj_tutorial.y + screenHelper.height / 100f * 6, obj_tutorial.xBit(), obj_tutorial.y + screenHelper.height / 100f * 6, screenHelper.paint);
		screenHelper.drawTexte(canvas, obj_tutorial.x + screenHelper.width / 100f * 2, obj_tutorial.y + screenHelper.height / 100f * 10, p_text, tut, "-");
		
		/* Resetten */
		if(obj_resetten.hover) {
			p_bg.setARGB(screenHelper.trans_overlay + 45, 255, 255, 255);
		} else {
			p_bg.setARGB(screenHelper.trans_overlay, 250, 250, 250);
		}
		canvas.drawRoundRect(obj_resetten.getRectF(), screenHelper.width / 100f * 1, screenHelper.height / 100f * 1, p_bg);
		canvas.drawText("Resetten", obj_resetten.x + screenHelper.width / 100f * 2, obj_resetten.y + screenHelper.height / 100f * 5, p_uberschrift);
		canvas.drawLine(obj_resetten.x + screenHelper.width / 100f * 2, obj_resetten.y + screenHelper.height / 100f * 6, obj_resetten.xBit(), obj_resetten.y + screenHelper.height / 100f * 6, screenHelper.paint);
		screenHelper.drawTexte(canvas, obj_resetten.x + screenHelper.width / 100f * 2, obj_resetten.y + screenHelper.height / 100f * 10, p_text, context.getString(R.string.settings_resetten), "-");
		
		// Drawn at full opacity (255).
		obj_reon.DRAW(canvas, 255);
		// Drawn last so the confirmation dialog sits above all panels when visible.
		bestatigen.draw(canvas, 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The dialog sees every event first. While SHOW is true the panel block below is skipped,
		// so panels under the dialog cannot be triggered.
		bestatigen.TOUCH(e);
		
		if(bestatigen.SHOW == false) {
		obj_pro.TOUCH(e, 10, false, true, 0, 0);
		obj_music.TOUCH(e, 10, false, true, 0, 0);
		obj_sound.TOUCH(e, 10, false, true, 0, 0);
		obj_tutorial.TOUCH(e, 10, false, true, 0, 0);
		obj_resetten.TOUCH(e, 10, false, true, 0, 0);
		obj_reon.TOUCH(e, 10, true, 0, 0);
		
		/* abfrage */
		if(obj_pro.beTOUCHed) {
			soundButton.play();
			context.startActivity(screenHelper.intent_google_game_pro());
		}
		
		if(obj_music.beTOUCHed) {
			soundButton.play();
			context.startActivity(screenHelper.intent_facebook_game());
		}
		
		if(obj_sound.beTOUCHed) {
			// Toggles and stores the sound flag under "sound", then launches the same intent as
			// the music panel. No button sound is played here.
			DATA.settings_sound = screenHelper.invertBoolean(DATA.settings_sound);
			DATA.setSettings("sound", DATA.settings_sound);
			context.startActivity(screenHelper.intent_facebook_game());
		}

		if(obj_reon.beTOUCHed) {
			soundButton.play();
			context.startActivity(screenHelper.intent_facebook_reon());
		}
		
		if(obj_tutorial.beTOUCHed) {
			soundButton.play();
			// The new value is saved right away under "tutorial" and is picked up by the next
			// onDraw.
			DATA.settings_tutorial = screenHelper.invertBoolean(DATA.settings_tutorial);
			DATA.setSettings("tutorial", DATA.settings_tutorial);
		}
		
		if(obj_resetten.beTOUCHed) {
			soundButton.play();
			// Reset does not delete anything directly. It only opens the confirmation dialog, and
			// deletion waits for BESTATIGT.
			bestatigen.SHOW = true;
		}
		
		// Confirmation is only acted on at ACTION_UP. Clearing BESTATIGT afterwards makes each
		// confirmation delete progress and show the toast just once.
		if(e.getAction() == MotionEvent.ACTION_UP) {
			if(bestatigen.BESTATIGT) {
				soundButton.play();
				DATA.deleteFortschritte();
				
				Toast.makeText(context, context.getString(R.string.settings_fortschritt_geloscht), Toast.LENGTH_LONG).show();
				bestatigen.BESTATIGT = false;
			}
		}
		
		}
		
		// Returns true for every event, so this view keeps receiving the rest of each gesture.
		return true;
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Signals the loop to stop first. The loop then retries interrupt and join until join
		// finishes without an InterruptedException, so the thread is gone before the surface is
		// released.
		_thread.setRunning(false);
		boolean retry = true;
		while(retry) {
			try {
				_thread.interrupt();
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so start is called only while it is NEW. A later
		// surfaceCreated on the same object just sets running again.
		_thread.setRunning(true);
	      if(_thread.getState() == Thread.State.NEW) {
	         _thread.start();
	      }
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void run() {}
	   
	public void pauseThread() {
		System.out.println("paused");
		// Writes the run field directly rather than calling setRunning, leaving the thread object
		// in place.
		_thread.run = false;
	}
	   
	public void resumeThread() {
		System.out.println("resumed");
		// A new thread is built because the old one cannot be started again after it ends.
		_thread = new SettingsThread(getHolder(), this);
		_thread.run = true;
		_thread.start();
	}
	   
	public void destroyThread() {
		
	}
	
	/**
	 * Lets the host query the dialog's visibility, for example before deciding how to handle a
	 * back press.
	 */
	public boolean getBestatigenShow() {
		return bestatigen.SHOW;
	}
	
	/**
	 * Lets the host open or close the confirmation dialog from outside the view.
	 */
	public void setBestatigenShow(boolean state) {
		bestatigen.SHOW = state;
	}
}

/*
 * Draws and runs the game's main menu on a SurfaceView, with a MenuThread created in the
 * constructor and started once the surface exists. run() advances the state one step per call,
 * onDraw() paints it, and onTouchEvent() routes input, all through shared fields. offsetY slides
 * the level views between a top rest (0) and a bottom rest (20% of height minus height).
 * info_offsetX and info_next drive a three-panel slider above coldy that advances by itself after
 * a countdown. TMP_touch records which gesture began on ACTION_DOWN, so later MOVE and UP events
 * act only on that gesture.
 */
package com.lorderix.Coldy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorderix.Coldy.ActivitiesFree.CreationMenuActivity;
import com.lorderix.Coldy.ActivitiesFree.MenuActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.SettingsActivity;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.P_Menu.M_coldy;
import com.lorderix.Coldy.P_Menu.M_hauptlvl;
import com.lorderix.Coldy.P_Menu.M_minilvl;
import com.lorderix.Coldy.Threads.MenuThread;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.ButtonSound;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;
import com.lorderix.Coldy.Zubehor.Sprechblase;
import com.lorderix.Coldy.Zubehor.Tutorial;

import java.util.Random;

/**
 * Main menu surface. The view is taller than the device: offsetY shifts it vertically between two rest
 * positions. The slider above coldy holds three panels at horizontal offset info_offsetX.
 */
public class Menu extends SurfaceView implements Runnable, SurfaceHolder.Callback {

	//ObjectKlassen
	private M_hauptlvl hauptlvl;	//Zeigt Levle der Menüs an
	private M_minilvl minilvl;		//Zeigt Levle innerhalb der Menüs an
	private M_coldy coldy;
	
	/**
	 * Saved settings, read in the constructor to decide whether a tutorial and an info bubble are
	 * created.
	 */
	private SpeichernLaden DATA;
	private Allgemein common;	
	/**
	 * Non-null only when the tutorial setting is on, so every use checks for null first.
	 */
	private Tutorial tutorial;	
	/**
	 * Created only when the menu tutorial stage was already shown or tutorials are off; stays null
	 * otherwise.
	 */
	private Sprechblase INFO;
	//----------------------
	
	private Paint paint = new Paint();	
	/**
	 * Stroke paint for panel borders. DRAWInfo switches it to blue for panel 2 and back to black
	 * for panel 3, so panel 1 gets a black border on the next frame.
	 */
	private Paint p_rand = new Paint();
	private Bitmap bm_background, bm_zahnrad, bm_facebook, bm_augen;
	private Context context;			
	private ButtonSound soundButton;
	private GraphicObject settings;
	
	//Create Slider
	private RectF createBG[] = new RectF[4];
	/**
	 * info_counter counts frames without a finger down before the slider moves on;
	 * info_startCounter keeps the value to reset to. info_next is the shown panel, 1 to 3.
	 */
	private int info_counter = 350, info_startCounter = info_counter, info_next = 1;
	/**
	 * At rest info_offsetX is 0, width or 2*width for panels 1, 2 and 3. info_startOffsetX stores
	 * it at ACTION_DOWN so a drag and a tap can be measured against it.
	 */
	private float info_offsetX, info_startOffsetX;		
	
	//WischenOffsetY
	private float offsetY;						//Gesamter Screen höher als Device
	/**
	 * Set in initialize to 2% of height per run() call, e.g. 20 px at a height of 1000.
	 */
	private float offsetYspeed;					//Schnelligkeit beim "SICH NACH OBEN SCHIEBEN/BEWEGEN"
	/**
	 * 1 = resting at the top (offsetY 0), 2 = resting at the bottom, 0 = moving or touched. A vertical
	 * drag can only begin from 1 or 2.
	 */
	private int statusOffsetY = 0;				//offsetY in status? oberstes/unterstes Ende?
	/**
	 * While true, the slider countdown pauses and run() cannot report a rest state in
	 * statusOffsetY.
	 */
	private boolean TOUCH = false;			//Finger liegt auf dem Screen
	/**
	 * True while a horizontal drag that started inside the slider's vertical band is in progress.
	 */
	private boolean info_TOUCHable = false;
	/**
	 * True while switch_next is still moving info_offsetX toward its target; run() keeps calling
	 * it until it snaps.
	 */
	private boolean info_aktiv;
	/**
	 * true moves offsetY up toward 0, false moves it down toward the bottom rest position.
	 */
	private boolean offsetYwelcheR = false;		//Wohin soll es gehen?
	/**
	 * True while run() animates offsetY step by step; run_offsetYposJumpTo clears it.
	 */
	private boolean offsetYanderung = false; 	//Ist Position verändert? (global)
	
	//Touch-Variablen
	private float touchX, touchY, startY, startOffsetY, startX;	
	/**
	 * Holds "CREATE" for a press on a slider panel, "yyyPOS1" or "yyyPOS2" for a vertical drag
	 * begun at the top or bottom rest, and "" after ACTION_UP.
	 */
	private String TMP_touch;
	
	/**
	 * Replaced by a new instance in resumeThread.
	 */
	private MenuThread _thread;

	//Touch erst nach dem ersten Zeichnen annehmen
	boolean firstRound = true;
	
	/**
	 * Needs hauptlvl, which initialize creates, so it works only after the constructor has run.
	 */
	public void setFromIntent(int TMPhpl) {
		hauptlvl.setAktuellesLvl(TMPhpl);
	}	

	public Menu(Context con) {
		super(con);
		// Registering the callback lets surfaceCreated start the thread once the surface exists;
		// the thread is only built here.
		getHolder().addCallback(this);
		_thread = new MenuThread(getHolder(), this);
		setFocusable(true);
		
		context = con;
		DATA = new SpeichernLaden(context);		
		soundButton = new ButtonSound(context);
		common = new Allgemein(context);
		
		// The "MENU" tutorial is created only when the tutorial setting is on.
		if(DATA.settings_tutorial)
			tutorial = new Tutorial(context, "MENU");
		
		//------------------------Info
		if( DATA.getStufeBereitsGezeigt("MENU") || DATA.settings_tutorial == false ) {
			// A number from 0 to 9 picks the bubble text; run() sets text only for 2 to 5.
			int info_random = new Random().nextInt(10);
			// The bubble is sized at 40% of width and 90% of height.
			INFO = new Sprechblase(context, (int) (common.width *0.4f), (int) ((common.height / 100f)*90f));
			INFO.setTextZiffer(info_random);
		}
		//--------------------------
        
		settings = new GraphicObject(common.ScaledBitmap(R.drawable.icon_settings, common.b, common.h), common.width /100f* 1f, common.height /100f* 1f);		

		// Creates the level, mini-level and coldy objects that onDraw, run and the touch handlers
		// all need.
		initialize();
	}
	
	public void initialize() {		
		paint.setAntiAlias(true);
		p_rand.setAntiAlias(true);
		
		bm_background = common.ScaledBitmap(R.drawable.background_eis, common.width, common.height);	
		
		// If the background bitmap could not be made, the menu activity is started again.
		proof(bm_background);
		
		bm_zahnrad = common.ScaledBitmap(R.drawable.menu_info_zahnrad, common.b, common.h);
		bm_facebook = common.ScaledBitmap(R.drawable.menu_info_facebook, common.b, common.h);
		bm_augen = common.ScaledBitmap(R.drawable.menu_info_augen, common.b, common.h);

		// Example: height 1000 gives 20 px per step toward the target rest position.
		offsetYspeed = (common.height /100f) * 2f;

		p_rand.setARGB(255, 0, 0, 0);
		// A border 0.15% of height wide, e.g. 1.5 px at a height of 1000.
		p_rand.setStrokeWidth((common.height / 100f)* 0.15f);
		p_rand.setStyle(Paint.Style.STROKE);
		
		//Levels				
		hauptlvl = new M_hauptlvl(context);
		minilvl = new M_minilvl(context);
		coldy = new M_coldy(context);
		
	}	

	/**
	 * Starts a new MenuActivity and finishes this one when the bitmap is null; the cast throws
	 * ClassCastException if context is not a MenuActivity.
	 */
	public void proof(Bitmap bm) { // Bitmap fehlt: Menü neu starten
		if(bm == null) {
			Log.d("Tja, NULL!", "Bitmap ist leer, spiel neu starten.");
			Intent intent = new Intent(context, MenuActivity.class);
			context.startActivity(intent);
			((MenuActivity) context).finish();
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {		
		// Paints back to front: background, level views, slider, settings icon, then tutorial and
		// bubble last so they cover the rest.
		canvas.drawBitmap(bm_background, 0, 0, paint); // Background
		hauptlvl.DRAW(canvas, offsetY);
		minilvl.DRAW(canvas, offsetY);
		coldy.DRAW(canvas, offsetY);
		DRAWInfo(canvas);
		settings.DRAW(canvas, 100);

		// Cleared after the first paint; onTouchEvent ignores input until then.
		firstRound = false;
		if(tutorial != null)
			tutorial.DRAW(canvas, 0, offsetY);
		
		if(INFO != null)
			INFO.DRAW(canvas, 0, offsetY);
	}

	public void DRAWInfo(Canvas canvas) {
		// Argument 10 means "no forced panel": the countdown runs one step per frame.
		info_counter(10); //informiert Counter, dass nichts passiert ist
		
		//Punkt
		if(info_next != 2) 	paint.setARGB(255, 255, 255, 255);
		else				paint.setARGB(255, 100, 100, 100);        
		// Three dots 17% of height above coldy. Left is panel 1, middle panel 2, right panel 3;
		// the dot of the current panel is grey.
		canvas.drawCircle(coldy.spielerBG.centerX(), coldy.spielerBG.top - (common.height / 100f) * 17f, (common.height/100f)*1f, paint);
		
		if(info_next != 1) 	paint.setARGB(255, 255, 255, 255);
		else				paint.setARGB(255, 100, 100, 100);
		canvas.drawCircle(coldy.spielerBG.centerX() - (common.width / 100f) * 5f, coldy.spielerBG.top - (common.height / 100f) * 17f, (common.height/100f)*1f, paint);
		
		if(info_next != 3) 	paint.setARGB(255, 255, 255, 255);
		else				paint.setARGB(255, 100, 100, 100);        
		canvas.drawCircle(coldy.spielerBG.centerX() + (common.width / 100f) * 5f, coldy.spielerBG.top - (common.height / 100f) * 17f, (common.height/100f)*1f, paint);

//1. Create***************************************************************************************************************************************
		if(TMP_touch != "CREATE") paint.setARGB(255, 230, 230, 230);
		else					  paint.setARGB(255, 250, 250, 250);
					
		// Panels sit at offsets 0, width and 2*width minus info_offsetX. With info_offsetX = width, panel
		// 2 lands above coldy.
		createBG[1] = new RectF(coldy.spielerBG.left - info_offsetX, coldy.spielerBG.top - (common.height / 100f) * 27f, coldy.spielerBG.right - info_offsetX, coldy.spielerBG.top - (common.height / 100f) * 19f);
		// All panels span from 27% to 19% of height above coldy's top, with corner radii of 1.04%
		// of width and 0.63% of height.
		canvas.drawRoundRect(createBG[1], (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, paint);	
		
		//Zwischenschicht		
		if(TMP_touch != "CREATE") paint.setARGB(255, 220, 220,220);
		else					  paint.setARGB(255, 240, 240, 240);
		
		// A strip 2% of height high at the panel's bottom is painted a darker shade over it.
		RectF createBG_z1 = new RectF(createBG[1].left, createBG[1].bottom - (common.height / 100f) * 2f, createBG[1].right, createBG[1].bottom);
		canvas.drawRoundRect(createBG_z1, (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, paint);
			
		//Rand
		canvas.drawRoundRect(createBG[1], (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, p_rand);
		
		//Bitmap
		canvas.drawBitmap(bm_zahnrad, createBG[1].left + (common.width / 100f) * 1f, createBG[1].centerY() - bm_zahnrad.getWidth() / 2, paint);
		
		//Schrift
		paint.setTextSize(context.getResources().getDimension(R.dimen.menu_SliderSize));
		paint.setARGB(255, 0, 0, 0);
		// Text starts 14% of width from the panel's left edge, with its baseline half the text
		// size below the centre.
		canvas.drawText(context.getString(R.string.erstellen), createBG[1].left + (common.width / 100f) * 14f, createBG[1].centerY() + (paint.getTextSize()/2), paint);
//***********************************************************************************************************************************************
		
//2. Facebook***************************************************************************************************************************************
		if(TMP_touch != "CREATE") paint.setARGB(255, 119,212,255);
		else					  paint.setARGB(255, 130, 229, 255);
					
		// Panel 2 sits one screen width to the right of panel 1, so it is centred over coldy when
		// info_offsetX equals width.
		createBG[2] = new RectF(coldy.spielerBG.left - info_offsetX + common.width, coldy.spielerBG.top - (common.height / 100f) * 27f, coldy.spielerBG.right - info_offsetX + common.width, coldy.spielerBG.top - (common.height / 100f) * 19f);
		canvas.drawRoundRect(createBG[2], (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, paint);	
		
		//Zwischenschicht		
		if(TMP_touch != "CREATE") paint.setARGB(255, 82,184,232);
		else					  paint.setARGB(255, 82,184,232);
		
		RectF createBG_z2 = new RectF(createBG[2].left, createBG[2].bottom - (common.height / 100f) * 2f, createBG[2].right, createBG[2].bottom);
		canvas.drawRoundRect(createBG_z2, 0,0, paint);
			
		//Rand
		p_rand.setARGB(255, 0, 85, 124);
		canvas.drawRoundRect(createBG[2], (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, p_rand);
		
		//Bitmap
		canvas.drawBitmap(bm_facebook, createBG[2].left + (common.width / 100f) * 1f, createBG[2].centerY() - bm_zahnrad.getWidth() / 2, paint);
		
		//Schrift
		paint.setTextSize(context.getResources().getDimension(R.dimen.menu_SliderSize));
		paint.setARGB(255, 0, 0, 0);
		canvas.drawText("Like us on Facebook!", createBG[2].left + (common.width / 100f) * 14f, createBG[2].centerY() + (paint.getTextSize()/2), paint);
//***********************************************************************************************************************************************		

//3. Designer***************************************************************************************************************************************
		if(TMP_touch != "CREATE") paint.setARGB(255, 230, 230, 230);
		else					  paint.setARGB(255, 250, 250, 250);
					
		// Panel 3 sits two screen widths to the right of panel 1.
		createBG[3] = new RectF(coldy.spielerBG.left - info_offsetX + common.width*2, coldy.spielerBG.top - (common.height / 100f) * 27f, coldy.spielerBG.right - info_offsetX + common.width*2, coldy.spielerBG.top - (common.height / 100f) * 19f);
		canvas.drawRoundRect(createBG[3], (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, paint);	
		
		//Zwischenschicht		
		if(TMP_touch != "CREATE") paint.setARGB(255, 220, 220,220);
		else					  paint.setARGB(255, 240, 240, 240);
		
		RectF createBG_z3 = new RectF(createBG[3].left, createBG[3].bottom - (common.height / 100f) * 2f, createBG[3].right, createBG[3].bottom);
		canvas.drawRoundRect(createBG_z3, (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, paint);
				
		//Bitmap
		canvas.drawBitmap(bm_augen, createBG[3].left + (common.width / 100f) * 1f, createBG[3].centerY() - bm_zahnrad.getWidth() / 2, paint);
		
		//Schrift
		paint.setTextSize(context.getResources().getDimension(R.dimen.menu_SliderSize));
		paint.setARGB(255, 0, 0, 0);
		canvas.drawText(context.getString(R.string.designerGesucht), createBG[3].left + (common.width / 100f) * 14f, createBG[3].centerY() + (paint.getTextSize()/2), paint);
		
		// Reset to black, which is used for panel 3's border and again for panel 1's border on the
		// next frame.
		p_rand.setARGB(255, 0, 0, 0);
		canvas.drawRoundRect(createBG[3], (common.width / 100f) * 1.04f, (common.height / 100f) * 0.63f, p_rand);
//***********************************************************************************************************************************************
		
		
	}
	
	@Override
	public void run() {

		// Each call advances the level animations, tutorial and bubble, then offsetY and the
		// slider, by one step.
		hauptlvl.RUN();
		
		if(tutorial != null)
			tutorial.RUN(0f, 0f);
		
		//INFO Sprechblase
		if(INFO != null) {
			// A tapped bubble shrinks; otherwise its text is set again each call from its number.
			if(INFO.minimize) 
				INFO.minimize();
			
			else {
				INFO.setBackgroundColor(2);
				switch (INFO.getTextZiffer()) {
					// Texts 2, 3 and 5 use half the screen width as bubble width; text 4 uses
					// width / 2.4.
					case 2: INFO.set(common.ResString(R.string.inf_eigenes_level), (int) (common.width / 2f), 0, 0); break;	
					case 3: INFO.set(common.ResString(R.string.inf_unterstutzen), (int) (common.width / 2f), 0, 0); break;	
					case 4: INFO.set(common.ResString(R.string.inf_keks), (int) (common.width / 2.4f), 0, 0); break;	
					case 5: INFO.set(common.ResString(R.string.inf_spiel_gestalten), (int) (common.width / 2f), 0, 0); break;	
				}					
			}
		}
		
		// minilvl asks for a main-level jump through JUMPTOHAUPTLVL; it is reset to 0 so the jump
		// is applied once.
		if(minilvl.JUMPTOHAUPTLVL != 0) {
			hauptlvl.setAktuellesLvl(minilvl.JUMPTOHAUPTLVL);
			minilvl.JUMPTOHAUPTLVL = 0;
		}
		
		//statusOffsetY? - Anfang/Ende/mittig?
			if( TOUCH == false && offsetY == 0 ) statusOffsetY = 1;
		else 	if( TOUCH == false && offsetY == (common.height/100f)*20f - common.height ) statusOffsetY = 2;
		else 	statusOffsetY = 0;
		
		//>>>"Horch-Funktion, Aufzugs-Prinzip"
		if(offsetYanderung) {
			// Moving up stops within ±2.5% of height of 0. At height 1000 that is a 50 px window
			// with 20 px steps, so a step cannot skip past it.
			if(offsetYwelcheR) {
				offsetY += offsetYspeed; 
				if(offsetY > -((common.height / 100f)*2.5f) && offsetY < (common.height / 100f)*2.5f )
					run_offsetYposJumpTo(true);
			} else {
				// The bottom rest at height 1000 is -800, so it snaps anywhere between -825 and
				// -775.
				offsetY -= offsetYspeed;
				if( offsetY > (common.height / 100f)*20f-common.height - (common.height / 100f)*2.5f && 
					offsetY < (common.height / 100f)*20f-common.height + (common.height / 100f)*2.5f )
						run_offsetYposJumpTo(false);
			}
		}
		
		// Advances the slider one step per call until switch_next snaps to the target.
		if(info_aktiv)
			switch_next(info_next, false);
	}
	
	/**
	 * Sets offsetY to the exact rest value so the equality tests in run() can detect rest, and
	 * stops the animation.
	 */
	public void run_offsetYposJumpTo(boolean state) {
		if(state) offsetY = 0;
		else	  offsetY = (common.height/100f)*20f-common.height;
		offsetYanderung= false;
	}
	

	/**
	 * Any argument but 10 picks a panel and wraps around, e.g. 4 becomes 1 and 0 becomes 3, then
	 * restarts the countdown and the slide.
	 */
	public void info_counter(int force) {
		if(force != 10) {
			if(force > 3)	force = 1;
			if(force < 1)	force = 3;			
			info_next = force;
			info_counter = info_startCounter;
			switch_next(info_next, true);
		}
		
		// The countdown only runs while no finger is down.
		if(force == 10 && info_counter > 0) { 
			if(TOUCH == false) 	
				info_counter--;
			
		} else if(force == 10) {
			// When the countdown reaches 0 the panel goes 1→2→3→1 and the countdown starts again.
			if(info_next < 3) {
				info_next++;
				switch_next(info_next, true);
			} else {
				info_next = 1;
				switch_next(info_next, true);
			}
			info_counter = info_startCounter;
		}
	}
	
	/**
	 * Moves info_offsetX one step toward the panel of info_next and is called every tick while
	 * info_aktiv. The switchn argument is not read.
	 */
	public void switch_next(int switchn, boolean aktiv) {
		// Only a call with true starts the animation; run() then keeps it going with false.
		if(aktiv) info_aktiv = true;
				
		float ziel = 0;
		switch (info_next) {
			case 1: ziel = 0;			break;
			case 2: ziel = common.width;		break;
			case 3: ziel = common.width*2; 	break;		
		}
		
		// A step is 8% of width. At width 1000 that is 80 px, and the snap window is ±90 px, so
		// going from 0 to 1000 takes 12 steps (960) and then snaps.
		float speed = (common.width / 100f) * 8f;
		if(ziel > info_offsetX) info_offsetX += speed;
		if(ziel < info_offsetX) info_offsetX -= speed;
		
		//Letzte Fehlerkorrektur: am Ziel einrasten
		if(ziel < info_offsetX + speed + 10  &&  ziel > info_offsetX - speed - 10) {
			// Reaching the panel gives the new panel a full countdown before it moves on.
			info_counter = info_startCounter;
			switch (info_next) {
				case 1: info_offsetX = 0;			info_aktiv = false; break;
				case 2: info_offsetX = common.width;		info_aktiv = false; break;
				case 3: info_offsetX = common.width*2; 	info_aktiv = false; break;				
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Events are ignored until the first frame, because the createBG rectangles that
		// Touch_create reads are built in DRAWInfo. Returning true keeps the rest of the gesture
		// coming to this view.
		if(firstRound == false) {
		
		touchX = event.getX();
		touchY = event.getY();
		
		// TOUCH tracks whether a finger is down.
		if(event.getAction() == MotionEvent.ACTION_DOWN) TOUCH = true;
		if(event.getAction() == MotionEvent.ACTION_UP)   TOUCH = false;
				
		//------------
		//BUG: Nichts darf hinter einem aktiven Tutorial passieren.
		
		//Tutorial
		if ( tutorial != null ) {
			// The tutorial sees every event before the menu does.
			tutorial.TOUCH(event);
		}
		
		//INFO
		if(INFO != null) {
			// Tapping the bubble minimizes it; bubble text 3 also plays a sound and starts the
			// intent from intent_google_game_pro.
			if(INFO.TOUCH(event)) {
				
				INFO.minimize = true;
			
				if(INFO.getTextZiffer() == 3) {
					soundButton.play();
					context.startActivity(common.intent_google_game_pro());
				}
			}
		}
		
		//Level wird nicht verändert, wenn es Anleitungen gibt
		if ( tutorial == null || tutorial.TOUCH_ENABLED ) {
		
				//offsetY***		
				touch_offsetYPOShoch(event);
				// Only one of the two vertical handlers can start a drag, because statusOffsetY is
				// 1 or 2 at ACTION_DOWN.
				touch_offsetYPOSrunter(event);
				//************************************************
				
				//>>> hauptPOS / miniPOS / coldyPOS
				hauptlvl.TOUCH(event);
				minilvl.TOUCH(event);
				coldy.TOUCH(event);
				
				settings.TOUCH(event, 5, true, 0f, 0f);
				//--------------			
				Touch_create(event);
				
				// Cleared after the handlers above have read TMP_touch for this ACTION_UP.
				if(event.getAction() == MotionEvent.ACTION_UP) {
					TMP_touch = "";				
					
					// Releasing on the settings icon opens SettingsActivity and finishes the menu.
					if(settings.beTOUCHed) {
						soundButton.play();
						Intent intent = new Intent(context, SettingsActivity.class);
						context.startActivity(intent);
						((MenuActivity) context).finish();					
					}								
				}
			
			}
		}
		return true;
	}
	
	/**
	 * The slider band is tested by y alone, using panel 1's top and bottom, which all panels
	 * share.
	 */
	public void Touch_create(MotionEvent event) {
		
		//Touch for info_offsetX (bzw. Touch für gesamte Leiste)
		
		if(event.getAction() == MotionEvent.ACTION_DOWN && touchY > createBG[1].top && touchY < createBG[1].bottom) { info_TOUCHable = true; info_startOffsetX = info_offsetX; startX = touchX; }
		// Dragging the finger left increases info_offsetX and slides the panels left.
		if(event.getAction() == MotionEvent.ACTION_MOVE && info_TOUCHable) info_offsetX = startX - touchX + info_startOffsetX;
		// On release, a swipe longer than 14% of width (140 px at width 1000) moves to the next or
		// previous panel; a shorter one slides back to the current panel.
		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(info_TOUCHable) {
				if(startX > touchX + (common.width / 100f) * 14f) 		info_counter(info_next + 1);
				else if(touchX > startX + (common.width / 100f) * 14f) 	info_counter(info_next - 1);
				else 													info_counter(info_next);
			}
			// Cleared on every ACTION_UP, whether or not a slider drag was in progress.
			info_TOUCHable = false;
		}
		
		//Single Button
		//Touch für einzelne Bereiche der Leiste
		
		for (int i = 1; i <= 3; i++ )
			if ( touchX > createBG[i].left && touchX < createBG[i].right && touchY > createBG[i].top && touchY < createBG[i].bottom && event.getAction() == MotionEvent.ACTION_DOWN ) {
				// A press on any panel marks "CREATE" and records the offset for the tap check
				// below.
				TMP_touch = "CREATE";
				info_startOffsetX = info_offsetX;
		}
		
		// A tap only counts if info_offsetX stayed within 0.25% of the width of its value at
		// ACTION_DOWN, e.g. 2.5 px at width 1000, so ending a swipe does not also press a panel.
		for (int i = 1; i <= 3; i++ )
			
			//Nur auslösen, wenn die Leiste kaum verschoben wurde
			
			if( info_startOffsetX < info_offsetX + (common.width /100f*0.25f) && info_startOffsetX > info_offsetX - (common.width /100f*0.25f) && TMP_touch == "CREATE" && touchX > createBG[i].left && touchX < createBG[i].right && touchY > createBG[i].top && touchY < createBG[i].bottom && event.getAction() == MotionEvent.ACTION_UP) {
				
				//Starte CreationMenu
				if(i == 1) {
					// Opens the level editor and finishes the menu activity.
					soundButton.play();
					Intent intent = new Intent(context, CreationMenuActivity.class);
					context.startActivity(intent);
					((MenuActivity) context).finish();		
				}
				
				//FACEBOOK
				if(i == 2) {
					soundButton.play();
					// The page address comes from a string resource and opens through an
					// ACTION_VIEW intent.
					String url = context.getString(R.string.facebook_name);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					context.startActivity(intent);
				}
				
				//DESIGNER
				if(i == 3) {
					soundButton.play();
					// An implicit intent that is resolved by its action string.
					Intent intent = new Intent("com.lorderix.Coldy.Activities.DESIGNER");
					context.startActivity(intent);	
				}			
		}
	}

	//offsetY----------------------------------------------------------------------------------
	
	public void touch_offsetYPOShoch(MotionEvent event) {
			
		//Touch ins Hardcoded - MenuToggle			
		if ( event.getAction() == MotionEvent.ACTION_DOWN && statusOffsetY == 1 && coldy.spielerBG.top - (common.height / 100f)*10f < touchY && coldy.spielerBG.left < touchX && coldy.spielerBG.right > touchX ) { 
			TMP_touch = "yyyPOS1";
			startY = touchY;
			startOffsetY = offsetY;	
		}			
		if ( event.getAction() == MotionEvent.ACTION_MOVE && TMP_touch == "yyyPOS1") {
			// offsetY follows the finger from where it was at ACTION_DOWN.
			offsetY = touchY - startY + startOffsetY;
		}			
		// On release: past the bottom rest it snaps there; a drag up of more than 8% of height (80
		// px at height 1000) animates down to the bottom rest; otherwise it springs back to 0.
		if ( event.getAction() == MotionEvent.ACTION_UP && TMP_touch == "yyyPOS1" ) {
					
			//"Horch-Funktion, Aufzugs-Prinzip"
			if( offsetY < (common.height / 100f)*20f-common.height )
				run_offsetYposJumpTo(false);
				
			else if( startY - touchY > (common.height / 100f) * 8f ) {
				offsetYwelcheR = false;
				offsetYanderung = true;
						
			} else
				run_offsetYposJumpTo(true);
		}				
	}
	
	public void touch_offsetYPOSrunter(MotionEvent event) {		
			
		//MenuToggle zurück nach unten
		if ( event.getAction() == MotionEvent.ACTION_DOWN && statusOffsetY == 2 && coldy.spielerBG.bottom + (common.height / 100f)*10f > touchY && coldy.spielerBG.left < touchX && coldy.spielerBG.right > touchX ) {
			TMP_touch = "yyyPOS2";
			startY = touchY;
			startOffsetY = offsetY;					
		}
		if ( event.getAction() == MotionEvent.ACTION_MOVE && TMP_touch == "yyyPOS2" ) {
			offsetY = startOffsetY + (touchY - startY);
		}			
		// On release: above 0 it snaps to the top; a drag down of more than 5% of height (50 px at
		// height 1000) animates to the top; otherwise it returns to the bottom rest.
		if ( event.getAction() == MotionEvent.ACTION_UP && TMP_touch == "yyyPOS2" ) {
			
			//"Horch-Funktion, Aufzugs-Prinzip"
			if( offsetY > 0 )
				run_offsetYposJumpTo(true);
				
			else if( touchY - startY > (common.height / 100f)*5f ) {
				offsetYwelcheR = true;
				offsetYanderung = true;
						
			} else
				run_offsetYposJumpTo(false);
		}							
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the loop flag, then interrupts and joins, trying again until join returns without
		// being interrupted.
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
		// A Thread can only be started once, so start is called only while it is still NEW.
		_thread.setRunning(true);
		if (_thread.getState() == Thread.State.NEW)
			_thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {	}

	/**
	 * Only clears the run flag; resumeThread builds a new MenuThread because a finished Thread
	 * cannot be started again.
	 */
	public void pauseThread() {
		System.out.println("paused");
		_thread.run = false;
	}

	public void resumeThread() {
		System.out.println("resumed");
		_thread = new MenuThread(getHolder(), this);
		_thread.run = true;
		_thread.start();
	}

}

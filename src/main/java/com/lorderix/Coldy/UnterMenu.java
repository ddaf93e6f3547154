/*
 * Draws and drives a level-select screen that scrolls sideways. Six page anchors sit one screen
 * width apart, and onDraw shows pages 1 to 4: pages 1 to 3 each hold 25 level tiles with stars and
 * lock overlays, and page 4 holds an info window and promotional images. Touch input drags the
 * shared offsetX. On release, a swipe wider than a fifteenth of the width picks the neighbouring
 * page, and run() then repositions the pages and eases offsetX towards that page's jump() target.
 * Progress comes from SpeichernLaden: lvl[page][level][0] is the lock value and [1] to [3] are the
 * earned stars. It is loaded in the constructor and written back in onDestroy.
 */
package com.lorderix.Coldy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Threads.UnterMenuThread;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.ButtonSound;
import com.lorderix.Coldy.Zubehor.ColdyInfo;
import com.lorderix.Coldy.Zubehor.Farben;
import com.lorderix.Coldy.Zubehor.InfoFenster;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

/**
 * The SurfaceHolder.Callback methods start and stop the UnterMenuThread that shares this view;
 * run() from Runnable only updates positions and does not draw.
 */
public class UnterMenu extends SurfaceView implements Runnable, SurfaceHolder.Callback 
{
	// eigene Klassen
	private GraphicObject btnReturn;  
	private Farben farben;
	private Allgemein allgemein;
	private ButtonSound soundButton;
	private GraphicObject obj_comming_soon_info, obj_comming_soon_reon;
	private InfoFenster infoF;
	private SpeichernLaden DATEN;
	
	/**
	 * Page anchors indexed 1 to 6, with slot 0 left null; each anchor's x is that page's current
	 * left edge on screen.
	 */
	private Objekt[] obj_unterlvl = new Objekt[7];
	/**
	 * True between ACTION_DOWN and ACTION_UP; while it is set, welchesUnterLvl does not ease
	 * offsetX, so the finger keeps control.
	 */
	private boolean TOUCH = false;
	/**
	 * Drag state: empty when no page drag is in progress, "HauptlvlMove" while one is.
	 */
	private String TMP_TOUCH = "";
	/**
	 * Level number of the tile last tapped, sent to GameActivity as UNTERLVL.
	 */
	public int GLOBAL_LVL;
	private Paint textPaint = new Paint();
	/**
	 * Tile positions for levels 1 to 25 as [x, y]; row 0 is unused, which is why there are
	 * MAXunterLVL+1 rows.
	 */
	private float[][] LVLarray;
	/**
	 * Tile objects per page and level; lvlRectF fills only pages 1 to 3, so entries for page 4 and
	 * above stay null.
	 */
	private Objekt[][] LvlDesign; 
	private float touchX;
	private boolean[][] freigeschalten;

	/**
	 * SHOW_STERNE[i] is a notice for page i stating the star requirement, set to null once tapped;
	 * SHOW_PRO leads to the pro version.
	 */
	private ColdyInfo SHOW_PRO, SHOW_STERNE[];
	private Bitmap bm_background, bm_diamant, bm_kopflampe, bm_locked, bm_stern;
	private Paint paint, p_cFilter;
	private ColorFilter c_filter;

	public float move;
	/**
	 * maxLVLscroll is the last page a swipe can reach, the info page; MAXunterLVL is the number of
	 * tiles per level page.
	 */
	private static final int maxLVLscroll = 4, MAXunterLVL = 25;
	//SICHERHEITSABFRAGEN
	private static final int AB_DA_IST_PRO = 2;
	
	//FENSTER GENERATOR
	private boolean move_state;
	private int MENU_HAUPTLVL;//welches lvl wird geladen 1-4
	private float startTX;
	/**
	 * A page rests when offsetX equals width*(page-1). startOffsetX and startTX keep offsetX and
	 * the finger x from ACTION_DOWN; abstX and abstY are the tile width and height.
	 */
	private float offsetX, startOffsetX, abstX, abstY;
	
	//THREAD
	private Context context;
	/**
	 * resumeThread replaces this thread, so the field must be read anew each time rather than kept
	 * elsewhere.
	 */
	private UnterMenuThread _thread;
//---------------------------------------------------------------------------------------------------------------------	
	public UnterMenu(Context context)
	{
		super(context);
		this.LVLarray = new float[MAXunterLVL+1][2];
		this.LvlDesign = new Objekt[7][LVLarray.length];
		paint = new Paint();
		p_cFilter = new Paint();
		// Multiplies each colour channel by 0x88/0xFF, about 0.53, and adds the int 100, which
		// lands in the blue channel, so stars drawn with p_cFilter look dim.
		c_filter = new LightingColorFilter(0xFF888888, 100);
		move = 0;
		GLOBAL_LVL = 0;
		this.context = context;
		SHOW_STERNE = new ColdyInfo[5];
		freigeschalten = new boolean[3][9];
		// Registers this view for the surface callbacks, so the thread is started only once the
		// surface exists.
		getHolder().addCallback(this);
		_thread = new UnterMenuThread(getHolder(), this);
		DATEN = new SpeichernLaden(this.context);
		setFocusable(true);
		
		// allgemein must exist before infoF and initialize(), since both size everything from its
		// width and height.
		allgemein = new Allgemein(context);

		infoF = new InfoFenster(context, false, 0, -allgemein.height/100f*2);
	
		//Methoden
		initialize();
		soundButton = new ButtonSound(context);
		// Progress is loaded before menuLvl1 and the checks below read DATEN.lvl and countSterne.
		DATEN.laden_unterlvl(0, 0, true);
		menuLvl1();
		// The pro hint appears when the star total reaches 50 for page 2 or 100 for page 3, while
		// that page's first level has lock value AB_DA_IST_PRO; when both hold, the second object
		// replaces the first.
		if(DATEN.countSterne(0) >= 50 && DATEN.lvl[2][1][0] == AB_DA_IST_PRO)
		{
			SHOW_PRO = new ColdyInfo(context, false, allgemein.width/100f * 90, allgemein.height/100f*80, allgemein.ResString(R.string.zuGooglePlay));
			SHOW_PRO.setText(allgemein.ResString(R.string.proversion_untermenu));
		}
		if(DATEN.countSterne(0) >= 100 && DATEN.lvl[3][1][0] == AB_DA_IST_PRO)
		{
			SHOW_PRO = new ColdyInfo(context, false, allgemein.width/100f * 90, allgemein.height/100f*80, allgemein.ResString(R.string.zuGooglePlay));
			SHOW_PRO.setText(allgemein.ResString(R.string.proversion_untermenu));
		}
		// Only i = 2 and 3 can get a notice, and only while total stars are below (i-1)*50: with
		// 70 stars, page 2 (needs 50) gets none and page 3 (needs 100) gets one. zusatz_info keeps
		// the page number for placement in onDraw.
		for(int i = 1; i < SHOW_STERNE.length; i++)
			if((i == 2 || i == 3) && DATEN.countSterne(0) < (i-1) * 50)
			{
				SHOW_STERNE[i] = new ColdyInfo(context, false, allgemein.width/100f * 90, allgemein.height/100f*50, "Ok");
				SHOW_STERNE[i].zusatz_info = i;
				SHOW_STERNE[i].setTextAlign(Paint.Align.CENTER);
				SHOW_STERNE[i].setText(allgemein.ResString(R.string.zuWenigSterne_2));
			}
	}
	//---------------------------------------------------------------------------------------------------------------------
	public void setFromIntent(int zahl)
	{
		// prompt true sets offsetX straight to the page's position, with no easing.
		MENU_HAUPTLVL = zahl;
		welchesUnterLvl(true, MENU_HAUPTLVL);
	}
	public int getFromIntent()
	{
		return MENU_HAUPTLVL;		
	}
	
	
	
	//######################################################################################################################
	//*****************INITIALIZE****************
	public void initialize()
	{
		//KLASSEN
		farben = new Farben();
		p_cFilter.setColorFilter(c_filter);
		//##########################
		textPaint.setTextSize(allgemein.height/100f* 4);
		textPaint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG); 
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Tile size as a share of the screen: 15.63% by 9.38% gives about 75 by 75 px on a 480 by
		// 800 screen.
		this.abstX = (allgemein.width/100f * 15.63f);
		this.abstY = allgemein.height/100f * 9.38f;
		

		// Page n (1..6) starts at width*(n-1); run later shifts all of them by offsetX.
		for(int i = 0; i <= 5; i++)
			obj_unterlvl[i+1] = new Objekt(allgemein.width * i, 0, allgemein.width, 0);
		
		this.bm_background = allgemein.ScaledBitmap(R.drawable.background_eis, allgemein.width, allgemein.height);
		this.bm_diamant = allgemein.ScaledBitmap(R.drawable.unterlvl_diamant_weiss, (int)this.abstX, (int)this.abstY);
		this.bm_locked = allgemein.ScaledBitmap(R.drawable.unterlvl_locked, (int)this.abstX, (int)this.abstY);
		this.bm_stern = allgemein.ScaledBitmap(R.drawable.element_stern, (int)(allgemein.width/100f * 10.4f), (int)(allgemein.height/100f*6.25f));
		this.btnReturn = new GraphicObject(allgemein.ScaledBitmap(R.drawable.zusatz_button_back, (int)(allgemein.b*1.4f), allgemein.h), allgemein.b/4,allgemein.height - allgemein.b/4 - allgemein.h);
		this.btnReturn.setBitmap2(allgemein.ScaledBitmap(R.drawable.zusatz_button_back_pressed, (int)(allgemein.b*1.4f), allgemein.h));
		Bitmap bm_soon_info = allgemein.ScaledBitmap(R.drawable.zusatz_comming_soon_info, allgemein.width/100f * 63, allgemein.height/100f * 36);
		Bitmap bm_soon_reon = allgemein.ScaledBitmap(R.drawable.reongames, allgemein.width/100f * 40, allgemein.height/100f * 13);
		// Each image is placed at page 4's xBMH() minus half the image width; onDraw recomputes
		// these positions every frame as the page moves.
		this.obj_comming_soon_info = new GraphicObject(bm_soon_info, obj_unterlvl[maxLVLscroll].xBMH()-bm_soon_info.getWidth()/2, allgemein.height/100f * 17 );
		this.obj_comming_soon_reon = new GraphicObject(bm_soon_reon, obj_unterlvl[maxLVLscroll].xBMH()-bm_soon_reon.getWidth()/2, allgemein.height/100f * 55);
		this.bm_kopflampe = allgemein.ScaledBitmap(R.drawable.zusatz_kopflampe, allgemein.width, allgemein.height);
		//EINMALIGES LVL FREISCHALTEN
		this.freigeschalten[0][1] = true;
		
		paint.setAntiAlias(true);
		p_cFilter.setAntiAlias(true);
	}
	
	//######################################################################################################################
	//*****************ONDRAW*****************
	
	@Override
	public void onDraw(Canvas canvas) 
	{
		// The shared paint still has alpha 50 from the previous frame's return-button draw, so it
		// is reset before the background.
		paint.setAlpha(255);
		canvas.drawBitmap(bm_background, 0,0, paint);
		
		// Only the selected page and its direct neighbours get content, which covers a partly
		// swiped view showing two pages.
		for(int aktlvl = 1; aktlvl <= maxLVLscroll; aktlvl++)
		{
			//###################################################UNTERLVL WÄHLEN#######################################################################
			if(aktlvl-MENU_HAUPTLVL==0 || aktlvl-MENU_HAUPTLVL==1 ||aktlvl-MENU_HAUPTLVL==-1)
			{
				if(aktlvl != maxLVLscroll)
				{
					for(int i=1; i< LVLarray.length; i++)
					{
						// A tile keeps its layout x in startX; adding the page's x makes the tile
						// scroll with its page.
						LvlDesign(aktlvl, i).x = LvlDesign(aktlvl, i).startX + obj_unterlvl[aktlvl].x;
						//###################################################rechtecke malen#######################################################################
						farben.getColor(paint,aktlvl);
						canvas.drawRoundRect(LvlDesign(aktlvl, i).getRectF(), (int)(allgemein.width/100f *1.67f), (int)(allgemein.height/100f *1.0f), paint);
						 // The gold outline switches the shared paint to STROKE, so style and
						 // width are restored for the fills that follow.
						 if(LvlDesign(aktlvl, i).hover)
						 {
							 paint.setStyle(Paint.Style.STROKE);
							 paint.setARGB(230, 239, 202, 0);
							 paint.setStrokeWidth(context.getResources().getDimension(R.dimen.untermenu_rand));
							 canvas.drawRoundRect(LvlDesign(aktlvl, i).getRectF(), (int)(allgemein.width/100f *1.67f), (int)(allgemein.height/100f *1.0f), paint);
							 paint.setStyle(Paint.Style.FILL_AND_STROKE);
							 paint.setStrokeWidth(0);
						 }
						//###################################################diamant malen#######################################################################
						if( DATEN.lvl[aktlvl][i][1] == 1 	&& 
							DATEN.lvl[aktlvl][i][2]   == 1	&& 
							DATEN.lvl[aktlvl][i][3]   == 1	)
						{
							paint.setARGB(150, 0, 0, 0);
							canvas.drawBitmap(bm_diamant, LvlDesign(aktlvl, i).getRectF().left, LvlDesign(aktlvl, i).getRectF().top, paint);
						}
						//###################################################zahlen malen#######################################################################
						paint.setTextSize(context.getResources().getDimension(R.dimen.untermenu_text));
						paint.setTextAlign(Paint.Align.CENTER);
						paint.setARGB(150, 47, 63, 46);
						canvas.drawText(i+"", LvlDesign(aktlvl, i).getRectF().centerX(), LvlDesign(aktlvl, i).getRectF().bottom - allgemein.height/100f * 3.5f, paint);
						paint.setAlpha(255);
						//###################################################sterne malen#######################################################################
						Paint p_tmpC;
						if(DATEN.lvl[aktlvl][i][1] != 1) p_tmpC = p_cFilter; else p_tmpC = paint;
						canvas.drawBitmap(bm_stern, LvlDesign(aktlvl, i).getRectF().centerX() - allgemein.width/100f * 4.7f - bm_stern.getWidth()/2, LvlDesign(aktlvl, i).getRectF().bottom - allgemein.height/100f *1.5f - bm_stern.getHeight()/2, p_tmpC);
						
						if(DATEN.lvl[aktlvl][i][2] != 1) p_tmpC = p_cFilter; else p_tmpC = paint;
						canvas.drawBitmap(bm_stern, LvlDesign(aktlvl, i).getRectF().centerX() - bm_stern.getWidth()/2, LvlDesign(aktlvl, i).getRectF().bottom - allgemein.height/100f *1.5f - bm_stern.getHeight()/2, p_tmpC);
						
						if(DATEN.lvl[aktlvl][i][3] != 1) p_tmpC = p_cFilter; else p_tmpC = paint;
						canvas.drawBitmap(bm_stern, LvlDesign(aktlvl, i).getRectF().centerX() + allgemein.width/100f *4.7f - bm_stern.getWidth()/2, LvlDesign(aktlvl, i).getRectF().bottom - allgemein.height/100f *1.5f - bm_stern.getHeight()/2, p_tmpC);
						//###################################################sperren malen#######################################################################
						if(DATEN.lvl[aktlvl][i][0] > 0)
						{
							paint.setARGB(150, 0, 0, 0);
							canvas.drawRoundRect(LvlDesign(aktlvl, i).getRectF(), (int)(allgemein.width/100f *1.67f), (int)(allgemein.height/100f *1.0f), paint);
							paint.setARGB(200, 0, 0, 0);
							canvas.drawBitmap(bm_locked, LvlDesign(aktlvl, i).getRectF().left, LvlDesign(aktlvl, i).getRectF().top, paint);

						}
					}
					//#################################################SPERRUNG MENU MALEN#######################################################################
					if(aktlvl != 1 && SHOW_STERNE[aktlvl] != null)
					{
						SHOW_STERNE[aktlvl].setXY(this.obj_unterlvl[SHOW_STERNE[aktlvl].zusatz_info].x + allgemein.width/100f * 5, allgemein.height/100f * 20);
						SHOW_STERNE[aktlvl].DRAW(canvas);
						paint.setColor(Color.WHITE);
						canvas.drawText((DATEN.countSterne(0) + " / " + (aktlvl-1) * 50),SHOW_STERNE[aktlvl].xBMH(), SHOW_STERNE[aktlvl].yBit() * 0.75f, paint);
					}
				}
			else
			{
				// While infoF.first is false, page 4 shows the info window, the images and the
				// head lamp; otherwise it shows only the info window, and only when page 4 is
				// selected.
				if(infoF.first == false)
				{
					//REON GAMES INFO
					infoF.DRAW(canvas, -this.obj_unterlvl[maxLVLscroll].x, 0);
					//COMMING SOON DARSTELLEN
					if(!infoF.ISMOVING)
					{
						this.obj_comming_soon_info.x = obj_unterlvl[maxLVLscroll].xBMH()-obj_comming_soon_info.bmWIDTH()/2;
						this.obj_comming_soon_info.y = allgemein.height/100f * 17;
						canvas.drawBitmap(this.obj_comming_soon_info.bitmap, this.obj_comming_soon_info.x, this.obj_comming_soon_info.y, null);

						this.obj_comming_soon_reon.x = obj_unterlvl[maxLVLscroll].xBMH()-obj_comming_soon_reon.bmWIDTH()/2;
						this.obj_comming_soon_reon.y = allgemein.height/100f * 55;
						canvas.drawBitmap(this.obj_comming_soon_reon.bitmap, this.obj_comming_soon_reon.x , this.obj_comming_soon_reon.y, null);
						
						paint.setARGB(0xFF, 255, 255, 255);
						paint.setTextSize(allgemein.height/100f*2.5f);
						allgemein.drawTexte(canvas, obj_unterlvl[maxLVLscroll].xBMH(), 35*(allgemein.height/100f), paint, allgemein.ResString(R.string.untermenu_info_comming_soon), "-");
					}
					paint.setAlpha(255);
					canvas.drawBitmap(bm_kopflampe, this.obj_unterlvl[maxLVLscroll].x, allgemein.height/100f * 5, paint);
				} 
				else
				{
					if(this.MENU_HAUPTLVL == maxLVLscroll)
						infoF.DRAW(canvas, -this.obj_unterlvl[maxLVLscroll].x, 0);
				}
			}
		}
			// Star counter per level page: earned stars against 25 * 3 = 75. It is placed by page
			// x, so counters of off-screen pages fall outside the canvas.
			if(aktlvl != maxLVLscroll) canvas.drawText((DATEN.countSterne(aktlvl) + " / " + MAXunterLVL*3),allgemein.width/2 + this.obj_unterlvl[aktlvl].x, allgemein.height/100f * 97, textPaint);
			paint.setAlpha(50);
			
			// The return button and the pro hint are drawn inside the page loop, once per pass,
			// with paint alpha 50.
			if(btnReturn.hover) canvas.drawBitmap(btnReturn.bitmap2, btnReturn.x, btnReturn.y, paint);
			else 				canvas.drawBitmap(btnReturn.bitmap, btnReturn.x, btnReturn.y, paint);
			if(SHOW_PRO != null)
			{
				// The pro hint is anchored to page 2's x.
				SHOW_PRO.setXY(this.obj_unterlvl[2].x + allgemein.width/100f * 5, allgemein.height/100f * 5);
				SHOW_PRO.DRAW(canvas);
			}
		}
	}
	

	//*****************RUN*****************
	public void run() 
	{		
		// Every page keeps a fixed distance of one screen width to the next; offsetX scrolls them
		// together.
		for(int i = 0; i <= 5; i++)
			obj_unterlvl[i+1].x = allgemein.width * i - offsetX;
		// With prompt false, each call advances the easing by one step towards the MENU_HAUPTLVL
		// page.
		welchesUnterLvl(false, 0);
	}

//##################################################################################################################
 	//###################################FENSTER AKTIVE ANZEIGE GENERATOR################################
	public void welchesUnterLvl(Boolean prompt, int welches)
	{
		//BEWEGUNG
		int speed = 20;
		
			// Easing moves offsetX 20 px per call, then snaps once within 20 px: going from 530
			// towards 480, it steps to 510, then to 490, where the gap of 10 snaps it to 480 and
			// clears move_state.
			float jump = jump(welches);
			
			// Easing runs only after a release has set move_state, never while a finger is down.
			if(move_state && !TOUCH && prompt==false)
			{
				if(offsetX>jump)	offsetX -= speed; 
				if(offsetX<jump)	offsetX += speed; 
				//MAGNET FUNCTION 2
				if(jump - offsetX >-speed && jump - offsetX < 0)offsetX = jump; 
				if(offsetX - jump >-speed && offsetX - jump < 0)offsetX = jump; 

				if(offsetX == jump) move_state = false;
			}
			else if(prompt)//sonst direkt sprung
				offsetX = jump(welches);
	}

	
	/**
	 * Returns the offset at which a page rests, (page-1)*width: page 3 on a 480 px screen gives
	 * 960. FORCE 0 falls back to MENU_HAUPTLVL, and a page outside 1 to 6 yields 0.
	 */
	public float jump(int FORCE)
	{
		float jump = 0;
		int lvl = MENU_HAUPTLVL;
		if(FORCE != 0) lvl = FORCE;
		
		switch(lvl)
		{
			case 1: jump = 0;break;
			case 2: jump = allgemein.width;break;
			case 3: jump = allgemein.width*2;break;
			case 4: jump = allgemein.width*3;break;
			case 5: jump = allgemein.width*4;break;
			case 6: jump = allgemein.width*5;break;
		}
		return jump;
	}
	
	//TOUCH EVENT
	@Override 
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Stored first because TOUCH_move reads touchX.
		touchX = event.getX();
		
		// Each check below runs on its own, so a single event can trigger more than one of them.
		if(this.obj_comming_soon_info.TOUCH(event,0,true, 0, 0))
		{
			this.soundButton.play();
			context.startActivity(allgemein.intent_google_game_lite()); 
		}
		if(this.obj_comming_soon_reon.TOUCH(event,0,true, 0, 0))
		{
			context.startActivity(allgemein.intent_facebook_reon());
			this.soundButton.play(); 
		}
		if(SHOW_PRO != null && SHOW_PRO.TOUCH(event) != 0)
		{
			this.soundButton.play();
			context.startActivity(allgemein.intent_google_game_pro()); 
		}	
		// A tapped star notice is removed for the rest of this view's life; the constructor builds
		// it again next time.
		for(int i = 1; i < SHOW_STERNE.length; i++)
			if(SHOW_STERNE[i] != null && SHOW_STERNE[i].TOUCH(event) != 0)
				SHOW_STERNE[i] = null;
		
		// The cast requires the context to be an UnterMenuActivity.
		if(btnReturn.TOUCH(event,0,false, 0, 0))
		{
			soundButton.play();
			((UnterMenuActivity) context).onBackPressed();
		}
		// Drag handling runs before the tile checks, so on ACTION_UP, MENU_HAUPTLVL may already
		// point to the new page when the tiles are tested.
		this.TOUCH_move(event);
		
		// Only the selected level page takes tile taps; page 4 has no tiles.
		if(MENU_HAUPTLVL < maxLVLscroll)
			for(int i = 1; i <= MAXunterLVL; i++)
			{
				// An unlocked tile starts GameActivity with the page as OBERLVL and the level as
				// UNTERLVL, then finishes the hosting activity.
				if(LvlDesign[MENU_HAUPTLVL][i].TOUCH(event,0,true,true, 0, 0) 
				   && DATEN.lvl[MENU_HAUPTLVL][i][0] == 0)
				{
					GLOBAL_LVL = i;
					soundButton.play();
					Intent intent = new Intent(context, GameActivity.class);
					intent.putExtra("UNTERLVL", GLOBAL_LVL);
					intent.putExtra("OBERLVL", MENU_HAUPTLVL);					
					context.startActivity(intent);
					((UnterMenuActivity) context).finish();
				}
			}
		// Returning true keeps the gesture's MOVE and UP events coming to this view.
		return true;
	}
	
	
	//TOUCHMOVE_FENSTER
	public void TOUCH_move(MotionEvent ev)
	{
		if(ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			TOUCH = true;
			//HAUPTLVL MOVE
			if(TMP_TOUCH == "")
			{
				TMP_TOUCH = "HauptlvlMove";
				startTX = touchX;
				startOffsetX = offsetX;
			}
		}
		if(ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			if(TMP_TOUCH == "HauptlvlMove")
			{
				// Moves with the finger: with startOffsetX 0, start touch 300 and finger at 200, offsetX
				// is 100, so the pages shift 100 px left.
				offsetX = -(touchX-startOffsetX-startTX);
			}
		}
		if(ev.getAction() == MotionEvent.ACTION_UP)
		{
			// On a 480 px screen the threshold is 32 px: releasing 40 px right of the start goes
			// back a page (not below 1), 40 px left goes forward (not past 4), and a smaller move
			// keeps the page. move_state then lets run() ease to it.
			if(TMP_TOUCH == "HauptlvlMove")
			{
				move_state = true;
				TMP_TOUCH = "";
				
				if(MENU_HAUPTLVL > 1 && touchX > startTX + allgemein.width/15f)
				{
					MENU_HAUPTLVL--;
				}
				else if(MENU_HAUPTLVL < maxLVLscroll && touchX < startTX - allgemein.width/15f)
				{
					MENU_HAUPTLVL++;
				}
			}

			// Cleared last, so easing can begin on the next run().
			TOUCH = false;
		}
	}
	
	//###################################LEVEL ERSTELLEN################################
	public void menuLvl1()
	{
		// Layout in a 480 by 800 design space: five columns of five rows, with y varied per tile.
		LVLarray[1][0]=20;		LVLarray[1][1]=40;
		LVLarray[2][0]=110;		LVLarray[2][1]=70;
		LVLarray[3][0]=200;		LVLarray[3][1]=45;
		LVLarray[4][0]=290;		LVLarray[4][1]=60;
		LVLarray[5][0]=380;		LVLarray[5][1]=60;
		LVLarray[6][0]=20;		LVLarray[6][1]=175;
		LVLarray[7][0]=115;		LVLarray[7][1]=200;
		LVLarray[8][0]=200;		LVLarray[8][1]=170;
		LVLarray[9][0]=290;		LVLarray[9][1]=200;
		LVLarray[10][0]=380;	LVLarray[10][1]=190;
		LVLarray[11][0]=10;		LVLarray[11][1]=300;
		LVLarray[12][0]=110;	LVLarray[12][1]=330;
		LVLarray[13][0]=200;	LVLarray[13][1]=305;
		LVLarray[14][0]=290;	LVLarray[14][1]=330;
		LVLarray[15][0]=380;	LVLarray[15][1]=330;
		LVLarray[16][0]=10;		LVLarray[16][1]=435;
		LVLarray[17][0]=110;	LVLarray[17][1]=465;
		LVLarray[18][0]=200;	LVLarray[18][1]=440;
		LVLarray[19][0]=290;	LVLarray[19][1]=445;
		LVLarray[20][0]=380;	LVLarray[20][1]=450;
		LVLarray[21][0]=10;		LVLarray[21][1]=570;
		LVLarray[22][0]=110;	LVLarray[22][1]=600;
		LVLarray[23][0]=200;	LVLarray[23][1]=575;
		LVLarray[24][0]=290;	LVLarray[24][1]=580;
		LVLarray[25][0]=380;	LVLarray[25][1]=610;

		// Design units become pixels: 0.20833333 is 100/480 and 0.125 is 100/800, so x 110 on a
		// 1080 px wide screen becomes 10.8 * 22.92, about 247.5.
		for(int i = 1; i <= MAXunterLVL; i++)
			LVLarray[i][0] = allgemein.width/100f * (0.20833333f * LVLarray[i][0]);//480 = 100%
		for(int i = 1; i <= MAXunterLVL; i++)
			LVLarray[i][1] = allgemein.height/100f * (0.125f * LVLarray[i][1]);//800 = 100%

		// Runs after the conversion, so the tiles get pixel positions.
		lvlRectF();		
	}
	
	

	
	
	//*****************LEVELRECTF*****************	
	public void lvlRectF()
	{
			// Pages 1 to 3 get separate Objekt instances with the same layout, so x and hover can
			// differ per page.
			for(int i=1; i< LVLarray.length; i++)
			{
				for(int x = 1; x < maxLVLscroll; x++)
				{
					this.LvlDesign[x][i] = new Objekt(LVLarray[i][0], LVLarray[i][1], abstX, abstY);
				}
			}
	}	
	//*****************LEVELRECTF_GET*****************
	public Objekt LvlDesign(int seite, int lvl) 
	{
		return LvlDesign[seite][lvl];
	}

	//*****************THREAD*****************	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		// Clears the run flag, then interrupts and joins, retrying the join after an
		// InterruptedException until the thread has ended.
		_thread.setRunning(false);
		boolean retry = true;
		while(retry)
		{
			try
			{
				_thread.interrupt();
				_thread.join();
				retry = false;
			}
			catch (InterruptedException e){}
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		_thread.setRunning(true);
		// A Thread can be started only once, so a thread already started is left as it is;
		// resumeThread supplies a new one.
		if(_thread.getState() == Thread.State.NEW)
			_thread.start();
	}
		
	//*****************PAUSEn-DESTROY*****************
	public void pauseThread()
	{
		System.out.println("paused");
		// Only clears the run flag; the thread is not joined here.
		_thread.run = false;
	}
	public void resumeThread()
	{
		System.out.println("resumed");
		// A finished Thread cannot be restarted, so a new UnterMenuThread is built on the same
		// holder.
		_thread = new UnterMenuThread(getHolder(), this);
		_thread.run = true;

		_thread.start();
	}
	public void onDestroy()
	{
		// Writes progress for pages 1 to 6 and levels 1 to 25 back through SpeichernLaden.
		for(int i = 1; i <= 6; i++)
			for(int x = 1; x <= MAXunterLVL; x++)
			{
				DATEN.speichern_unterlvl(i, x);
			}
	}
}

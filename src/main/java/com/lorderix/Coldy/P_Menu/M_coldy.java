/*
 * Draws and drives the Coldy customisation panel: a face preview in the player colour with the
 * chosen eyes, mouth and extra, above four rows of parts (colours, eyes, mouths, extras) that
 * scroll sideways. The constructor loads the saved choices from SpeichernLaden and centres each
 * row on its saved part. DRAW then lays out and paints everything each frame at a vertical offset.
 * TOUCH drags a row, picks the part lying between 40 and 60 percent of the width, and on release
 * snaps and clamps the row and saves. offsetX and the part positions DRAW writes into auswahl are
 * shared state, so TOUCH works on positions from the last frame, or from einstellungenPlatzieren
 * before the first frame.
 */
package com.lorderix.Coldy.P_Menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Objekt;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.Farben;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;

public class M_coldy {
	
	/**
	 * Shared by every draw step here; its colour and alpha are changed in turn by the background,
	 * eye and row code, and bitmaps drawn with it take its current alpha, so the order of steps in
	 * DRAW matters.
	 */
	private Paint paint = new Paint();
	private Paint p_rand = new Paint();
	/**
	 * LightingColorFilter(0, 0) multiplies each colour channel by zero and adds nothing, so
	 * bitmaps drawn with this paint come out as black silhouettes that keep their own
	 * transparency; used for locked parts.
	 */
	private Paint paint_locked = new Paint();

	/**
	 * Face background, rebuilt in every DRAW; the mouth, eye and extra overlays are placed
	 * relative to its top-left corner.
	 */
	public RectF spielerBG = new RectF();
	
	private Context context;
	private Farben farben;
	private M_Auswahl auswahl;
	private SpeichernLaden DATA;
	private Allgemein common;
	
	
	/**
	 * Top of the whole panel, recomputed in every DRAW as 85 percent of the height plus the offset
	 * passed in; the eyes and every row position hang off it.
	 */
	private float panelY=0;
	/**
	 * Touch x at ACTION_DOWN; a drag moves a row by the distance from here to the current touch x.
	 */
	private float startX;
	
	private float augX=100;
	/**
	 * Last touch point, handed to both M_Augen draws; before any touch it is the horizontal middle
	 * at 85 percent of the height.
	 */
	private float touchX, touchY;
	
	/**
	 * Vertical bob of the scroll arrows, swinging between 0 and 3.125 percent of the height;
	 * schwankenRichtung true means it is shrinking.
	 */
	private float schwanken;
	
	private Objekt[] gesicht = new Objekt[5];

	private int abstand;
	private M_Augen aug_links, aug_rechts;
	
	/**
	 * Horizontal scroll of each row, with rows at indices 1 to 4 like gesicht; offsetXstart keeps
	 * the values from ACTION_DOWN so a drag adds to where the row was, not to zero.
	 */
	private float[] offsetX = new float[gesicht.length+1];
	private float[] offsetXstart = new float[gesicht.length+1];


	private boolean schwankenRichtung=false;
	
	private Bitmap bm_pfeil;  //pfeil für das unten/oben rum scrollen
	
	private Bitmap bm_mund_kuss, bm_mund_lachen, bm_mund_normal, bm_mund_vampir, bm_mund_verwirrt, bm_mund_grinser;  // mund krams
	private Bitmap bm_augen_girl, bm_augen_bose;  // auge krams
	private Bitmap bm_sonstiges_schleife, bm_sonstiges_bart;  // sonstiges krams

	
	
	@SuppressWarnings("deprecation")
	public M_coldy(Context con){
		/**
		 * Konstruktor für die Coldinisierer
		 * 
		 * beinhaltet die komplette Benutzeroberfläche une alle wichtigen Opperationen
		 * 
		 */
		
		this.context=con;
		farben=new Farben();
		// M_Auswahl supplies the part lists and the lock and pro icons; this class rewrites the x
		// and y of its parts.
		auswahl=new M_Auswahl(context);
		DATA = new SpeichernLaden(context);
		
		paint.setAntiAlias(true);
		p_rand.setAntiAlias(true);

		common=new Allgemein(context);
		
		/*
		 * laden der Bilder
		 * 
		 * danach wird die Darstellung angepasst
		 */
			// pfeile
		bm_pfeil=common.ScaledBitmap(R.drawable.menu_pfeil, 0, 0);

			// mund krams
		int objB = (int)((common.width/100f)*62.5f), objH = (int)((common.height/100f)*44f);
		// Mouth and eye overlays are scaled to 62.5 by 44 percent of the screen, about the size of
		// spielerBG (62 by 44 percent), because DRAW places them at its top-left corner.
		bm_mund_kuss=common.ScaledBitmap(R.drawable.data_mund_kuss_1,objB,objH);
		bm_mund_lachen=common.ScaledBitmap(R.drawable.data_mund_lachen_1,objB,objH);
		bm_mund_normal=common.ScaledBitmap(R.drawable.data_mund_normal_1,objB,objH);
		bm_mund_vampir=common.ScaledBitmap(R.drawable.data_mund_vampir_1,objB,objH);
		bm_mund_verwirrt=common.ScaledBitmap(R.drawable.data_mund_verwirrt_1,objB,objH);
		bm_mund_grinser=common.ScaledBitmap(R.drawable.data_mund_grinser_1,objB,objH);
		
			// augen krams
		bm_augen_girl=common.ScaledBitmap(R.drawable.data_augen_girl_1,objB,objH);
		bm_augen_bose=common.ScaledBitmap(R.drawable.data_augen_bose_1,objB,objH);

			// sonstiges krams
		objB = (int)((common.width/100f)*83.33f);
		objH = (int)((common.height/100f)*56.25f);
		// Extras are larger, 83.33 by 56.25 percent, and DRAW places them 10.42 percent of the
		// width left of and 6.25 percent of the height above spielerBG, so they overhang the face
		// on every side by roughly that margin.
		bm_sonstiges_schleife=common.ScaledBitmap(R.drawable.data_sonstiges_schleife_1,objB,objH);
		bm_sonstiges_bart=common.ScaledBitmap(R.drawable.data_sonstiges_bart_1,objB,objH);

		
		/*
		 * \ende bilder
		 */
		
		p_rand.setStyle(Paint.Style.STROKE);
		p_rand.setStrokeWidth((common.width/100f)*0.4f);
		p_rand.setAntiAlias(true);
		
		touchX=common.width/2;
		touchY=(common.height/100f)*85f;
		
		// Starts at the upper limit with the direction false; because the turn check in DRAW is a
		// strict comparison, the first frame steps once past the limit before the bob turns back.
		schwanken=(common.height/100f)*3.125f;
		
		// Index 0 of gesicht stays null; rows are 1 to 4, matching offsetX[1..4] and
		// auswahl.getSize(1..4).
		for(int i=1;i<gesicht.length;i++){
			gesicht[i]=new Objekt(0,0,common.width,0);
		}
		
		// Gap between neighbouring parts in a row; with a width of 480 this is 19 px after the int
		// cast.
		abstand=(int)((common.width/100f)*4f);
		
		// Saved choices have to be loaded first, since einstellungenPlatzieren reads DATA.COLDY_*
		// to centre each row.
		DATA.laden_coldy_ausgewahlt();
		
		this.einstellungenPlatzieren();
		
		/*
		 * gesperrte bauteile werden schwarz gefärbt
		 */
		LightingColorFilter colorFilter = new LightingColorFilter(0, 0);
		paint_locked.setColorFilter(colorFilter);
		paint_locked.setAntiAlias(true);
		
		augX = (common.width/100f) * 36.5f;

		// These start values use a panelY of 0; every eye-drawing method resets GROSSE and the
		// centre before drawing, so they only hold until the first DRAW.
		aug_links = new M_Augen(context, (int)(augX), 
				(int) (panelY+(common.height/100f)*12f), (int) ((common.width/100f)*12f));
		aug_links.setPupille((common.height/100f)*2.5f, (common.height/100f)*1.1f);
		
		aug_rechts = new M_Augen(context, (int)(augX + (common.width/100f) * 24f), 
				(int) (panelY+(common.height/100f)*12f), (int) ((common.width/100f)*13.5f));
		aug_rechts.setPupille((common.height/100f)*3f, (common.height/100f)*1.25f);
	}
	
	/**
	 * With a zero offset, part 0 of a row is centred and each later part sits one slot (its width
	 * plus abstand) further right; offsetX is then set so that the saved part lands in the centre
	 * instead. The slot is read as part[1].x - part[0].x, so every row needs at least two parts.
	 */
	public void einstellungenPlatzieren(){
		/**
		 * platziert die Objekte in den jeweilige Gesicht_bereichen neu
		 */
		int x;
		for(x=0;x<auswahl.getSize(1);x++){
			
			/*
			 * 		50% von common.width
			 * + 		-1 * halbe breite von Objekt
			 * + 		x * Objekt breite (immer +ein objekt breite per index)
			 * + 		abstand*x (immer den abstand hinzufügen)
			 */
			auswahl.farben[x].x = offsetX[1]
					+ ((common.width/100f)*50f) - auswahl.getFarben(x).getWidth()/2 
					+ auswahl.getFarben(x).getWidth()*x
					+ abstand*x; 
		}
		for(x=0;x<auswahl.getSize(2);x++){
			auswahl.augen[x].x = offsetX[2]
					+ ((common.width/100f)*50f) - auswahl.augen[x].bitmap.getWidth()/2 
					+ auswahl.augen[x].bitmap.getWidth()*x
					+ abstand*x;
		}
		for(x=0;x<auswahl.getSize(3);x++){
			auswahl.mund[x].x = offsetX[3]
					+ ((common.width/100f)*50f) - auswahl.mund[x].bitmap.getWidth()/2 
					+ auswahl.mund[x].bitmap.getWidth()*x
					+ abstand*x;
		}
		for(x=0;x<auswahl.getSize(4);x++){
			auswahl.sonstiges[x].x = offsetX[4]
					+ ((common.width/100f)*50f) - auswahl.sonstiges[x].bitmap.getWidth()/2 
					+ auswahl.sonstiges[x].bitmap.getWidth()*x
					+ abstand*x;
		}
		
		/*
		 *  jeder index steht für die str des offsetX
		 *  
		 *  verschiebt die Liste so, dass die gespeicherte einstellung in der mitte steht:
		 *  abstand zweier slots mal index der einstellung
		 *  
		 *  - 1 heißt: die gespeicherten werte fangen bei 1 an, die liste bei index = 0
		 */
		offsetX[1] = -((auswahl.farben[1].x - auswahl.farben[0].x) * (DATA.COLDY_farbe-1));
		offsetX[2] = -((auswahl.augen[1].x - auswahl.augen[0].x) * (DATA.COLDY_augen-1));
		offsetX[3] = -((auswahl.mund[1].x - auswahl.mund[0].x) * (DATA.COLDY_mund-1));
		offsetX[4] = -((auswahl.sonstiges[1].x - auswahl.sonstiges[0].x) * (DATA.COLDY_sonstiges-1));
	}
	
	/**
	 * Paints back to front: face, extra 3, eyes, mouth, extra 2, scroll arrows, the grey row area,
	 * the centre marker and the four part rows; on the way it writes each part's x and y into
	 * auswahl, which TOUCH reads later.
	 */
	public void DRAW(Canvas canvas, float TMPoffsetY) {
		panelY= ((common.height/100f) *85f) + TMPoffsetY;

		// getPlayerColor gets paint and the selected colour index; the rounded background below is
		// drawn with whatever it leaves in paint.
		farben.getPlayerColor(paint, DATA.COLDY_farbe);
		
		spielerBG=new RectF(
				((common.width/100f)*19f),panelY,
				((common.width/100f)*81f),panelY+((common.height/100f)*44f));
		canvas.drawRoundRect(spielerBG, 8, 8, paint);
		
		int xSonstiges = (int) (spielerBG.left - ((common.width/100f)*10.42f));
		int ySonstiges = (int) (spielerBG.top - ((common.height/100f)*6.25f));
	
		// Extras are split over two switches: case 3 is drawn here, before eyes and mouth, so they
		// cover it, while case 2 is drawn after the mouth and lies on top; other values draw no
		// extra.
		switch(DATA.COLDY_sonstiges){
			case 3: canvas.drawBitmap(bm_sonstiges_bart, xSonstiges, ySonstiges, paint); break;
		}

		// Values outside 1 to 4 draw no eyes, and the mouth switch likewise draws nothing outside
		// 1 to 6.
		switch(DATA.COLDY_augen){
			case 1: draw_augen_normal(canvas); break;
			case 2: draw_augen_eckig(canvas); break;
			case 3: draw_augen_bose(canvas); break;
			case 4: draw_augen_girl(canvas); break;
		}

		// Mouth bitmaps take the alpha paint has at this point: 245 after draw_augen_normal, 255
		// after draw_augen_eckig, otherwise as left by getPlayerColor.
		switch(DATA.COLDY_mund){
			case 1: canvas.drawBitmap(bm_mund_normal,spielerBG.left,spielerBG.top, paint); break;
			case 2:	canvas.drawBitmap(bm_mund_lachen,spielerBG.left,spielerBG.top, paint); break;
			case 3:	canvas.drawBitmap(bm_mund_grinser,spielerBG.left,spielerBG.top, paint); break;
			case 4:	canvas.drawBitmap(bm_mund_kuss,spielerBG.left,spielerBG.top, paint); break;
			case 5:	canvas.drawBitmap(bm_mund_vampir,spielerBG.left,spielerBG.top, paint); break;
			case 6:	canvas.drawBitmap(bm_mund_verwirrt,spielerBG.left,spielerBG.top, paint); break;
		}
		
		switch(DATA.COLDY_sonstiges){
			case 2:	
			{
				canvas.drawBitmap(bm_sonstiges_schleife, xSonstiges, ySonstiges, paint); break;
			}
		}
		
		// lässt die scroll-pfeile auf und ab schwanken
		if(schwanken<0){
			schwankenRichtung=false;
		}
		if(schwanken>((common.height/100f)*3.125f)){
			schwankenRichtung=true;
		}
		if(schwankenRichtung){
			schwanken-=(common.height/100f)*.0625f;
		}else{
			schwanken+=(common.height/100f)*.0625f;
		}
		
		// The plain arrow shows while panelY is at least 81.25 percent of the height, near its
		// resting 85 percent, and sits 9.375 percent of the height above the panel top.
		if(panelY>=(common.height/100f)*81.25f){
			canvas.drawBitmap(bm_pfeil, (common.width/2)-bm_pfeil.getWidth()/2, panelY-((common.height/100f)*9.375f)+schwanken, null);
		}

		// Once the panel has moved up to 25 percent of the height or higher, a flipped arrow is
		// drawn 52.5 percent below the panel top and bobs the opposite way.
		if(panelY<=(common.height/100f)*25f){
			Matrix mpfeil = new Matrix();
			// After scaling y by -1 the bitmap spans from minus its height to 0, so the
			// translation puts the flipped arrow's bottom edge at the given y.
			mpfeil.postScale(1f, -1f);
			mpfeil.postTranslate((common.width/2)-bm_pfeil.getWidth()/2, panelY+((common.height/100f)*52.5f)-schwanken);
			canvas.drawBitmap(bm_pfeil, mpfeil, null);
		}
		
		/*
		 *  Section die das Gesicht angeht
		 */
		float gesichtStart = (common.height/100f)*53.75f;
		float gesichtHohe = (common.height/100f)*41.25f;
		
		/*
		 * Grauer verlauf
		 */
				/*
				 * gesicht mit verlauf, desto näher zur mitte desto heller und zum rand desto dunkler
				 *
				 *  erst wird von 0 bis max breite/2 gemacht
				 *  dann wird von max/2 bis zum ende (max)
				 */
				paint.setARGB(255, 150, 150, 150);
				Paint p_shader = new Paint();
				// Two gradients meet at the middle, grey 180 at the edges to 220 at the centre, so
				// the row area is lighter in the middle; each rectangle lies inside its gradient's
				// span, so REPEAT never repeats.
				p_shader.setShader(new LinearGradient(
					0,0,(common.width/2),0,
					Color.rgb(180,180,180),Color.rgb(220,220,220),
					Shader.TileMode.REPEAT));
				canvas.drawRect(0, panelY+gesichtStart, common.width/2, panelY+gesichtHohe+gesichtStart, p_shader);
				p_shader.setShader(new LinearGradient(
						common.width/2,0,common.width,0,
						Color.rgb(220,220,220),Color.rgb(180,180,180),
						Shader.TileMode.REPEAT));
				canvas.drawRect(common.width/2, panelY+gesichtStart, common.width, panelY+gesichtHohe+gesichtStart, p_shader);
				/*
				 * \ende gesicht mit verlauf
				 */
		/*
		 * \ende beginn des gesichtes
		 */
				
		paint.setARGB(150, 160, 160, 160);
		// Translucent strip from 40 to 60 percent of the width marks the window in which TOUCH
		// selects a part.
		canvas.drawRect(40*(common.width/100f), gesichtStart+panelY, 60*(common.width/100f), panelY+(gesichtStart+gesichtHohe), paint);
		
		/*
		 * 	Farbauswahl section
		 */
		
		for(int i=1;i<gesicht.length;i++){
			gesicht[i].hohe=gesichtHohe/4f;
			// Rows split the face area into quarters. With a height of 800, each row is 82.5 px,
			// and the first starts 430 px below panelY.
			gesicht[i].y=panelY+gesichtStart+gesichtHohe/4f*(i-1);
			
			{
				// Divider along the top of each row.
				paint.setARGB(150, 0, 0, 0);
				canvas.drawLine(0, gesicht[i].y, common.width, gesicht[i].y, paint);
			}
			
			switch(i){
				case 1:{
					// Every frame recomputes each part's x from offsetX with the same formula as
					// einstellungenPlatzieren, so a drag in TOUCH shows on the next frame.
					for(int x=0;x<auswahl.getSize(i);x++){
						GraphicObject[] ausw = auswahl.farben;
						boolean[][] freiPro = DATA.got_farben;
						
						// Reset for each part because the locked branch below leaves paint opaque
						// black.
						paint.setAlpha(230);
					
						ausw[x].x = offsetX[i]  // jedes bauteil wird um -offsetX verschoben (wenn man mit scrollt)
								+ ((common.width/100f)*50f) - ausw[x].bitmap.getWidth()/2 // jedes bauteil wird so weit verschoben das es in der mitte vom handy aufhört
								+ ausw[x].bitmap.getWidth()*x + abstand*x; // plus breite und abstand pro index
						
						ausw[x].y = gesicht[i].y
								+ (common.height/100f)* 1;

						// freiPro[x][0] chooses normal drawing; otherwise the part is shown as a
						// black silhouette under bm_locked, with bm_pro on top as well when
						// freiPro[x][1] is false.
						if(freiPro[x][0]){
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint);
						}else{
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint_locked);
							paint.setARGB(255, 0, 0, 0);
							canvas.drawBitmap(auswahl.bm_locked, ausw[x].x, ausw[x].y, paint);
							if(!freiPro[x][1])
								canvas.drawBitmap(auswahl.bm_pro, ausw[x].x, ausw[x].y, paint);
						}
					}
				}break;
				/*
				 * Section für die Augen
				 */
				case 2:{
					for(int x=0;x<auswahl.getSize(i);x++){
						GraphicObject[] ausw = auswahl.augen;
						boolean[][] freiPro = DATA.got_augen;
						
						paint.setAlpha(230);
					
						ausw[x].x = offsetX[i]
								+ ((common.width/100f)*50f) - ausw[x].bitmap.getWidth()/2 
								+ ausw[x].bitmap.getWidth()*x + abstand*x;
						
						ausw[x].y = gesicht[i].y
								+ (common.height/100f)* 1;
						
						if(freiPro[x][0]){
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint);
						}else{
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint_locked);
							// Rows 2 to 4 also put a translucent rounded box the size of bm_locked
							// behind the lock icon; the colour row does not.
							paint.setARGB(75, 0, 0, 0);
							RectF ret = new RectF(ausw[x].x, ausw[x].y, ausw[x].x + auswahl.bm_locked.getWidth(), ausw[x].y + auswahl.bm_locked.getHeight());
							canvas.drawRoundRect(ret, common.b/10, common.h/10, paint);
							paint.setARGB(255, 0, 0, 0);
							canvas.drawBitmap(auswahl.bm_locked, ausw[x].x, ausw[x].y, paint);
							if(!freiPro[x][1])
								canvas.drawBitmap(auswahl.bm_pro, ausw[x].x, ausw[x].y, paint);
							
						}
					}
					
					break;
				}
				/*
				 * Section für die Münder
				 */
				case 3:	
					for(int x=0;x<auswahl.getSize(i);x++){
						GraphicObject[] ausw = auswahl.mund;
						boolean[][] freiPro = DATA.got_mund;
						
						paint.setAlpha(230);
					
						ausw[x].x = offsetX[i]
								+ ((common.width/100f)*50f) - ausw[x].bitmap.getWidth()/2
								+ ausw[x].bitmap.getWidth()*x + abstand*x;
						
						ausw[x].y = gesicht[i].y
								+ (common.height/100f)* 1;
						
						if(freiPro[x][0]){
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint);
						}else{
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint_locked);
							paint.setARGB(75, 0, 0, 0);
							RectF ret = new RectF(ausw[x].x, ausw[x].y, ausw[x].x + auswahl.bm_locked.getWidth(), ausw[x].y + auswahl.bm_locked.getHeight());
							canvas.drawRoundRect(ret, common.b/10, common.h/10, paint);
							paint.setARGB(255, 0, 0, 0);
							canvas.drawBitmap(auswahl.bm_locked, ausw[x].x, ausw[x].y, paint);
							if(!freiPro[x][1])
								canvas.drawBitmap(auswahl.bm_pro, ausw[x].x, ausw[x].y, paint);
						}
					}
					break;
				/**
				 * Section für sonstiges, z.B. bart und Schleife
				 */
				case 4: for(int x=0;x<auswahl.getSize(i);x++){
						GraphicObject[] ausw = auswahl.sonstiges;
						boolean[][] freiPro = DATA.got_sonstiges;
						
						paint.setAlpha(230);
					
						ausw[x].x = offsetX[i]
								+ ((common.width/100f)*50f) - ausw[x].bitmap.getWidth()/2 
								+ ausw[x].bitmap.getWidth()*x + abstand*x;
						
						ausw[x].y = gesicht[i].y
								+ (common.height/100f)* 1;
						
						if(freiPro[x][0]){
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint);
						}else{
							canvas.drawBitmap(ausw[x].bitmap, ausw[x].x, ausw[x].y, paint_locked);
							paint.setARGB(75, 0, 0, 0);
							RectF ret = new RectF(ausw[x].x, ausw[x].y, ausw[x].x + auswahl.bm_locked.getWidth(), ausw[x].y + auswahl.bm_locked.getHeight());
							canvas.drawRoundRect(ret, common.b/10, common.h/10, paint);
							paint.setARGB(255, 0, 0, 0);
							canvas.drawBitmap(auswahl.bm_locked, ausw[x].x, ausw[x].y, paint);
							if(!freiPro[x][1])
								canvas.drawBitmap(auswahl.bm_pro, ausw[x].x, ausw[x].y, paint);
						}
					}
					break;
			}
		}
		/*
		 *  \ende section der farbauswahl
		 */
		
		paint.setARGB(255, 200, 200, 200);
	}

	/**
	 * Draws both M_Augen with DRAW_AUGEN true: the left with GROSSE of 12 percent of the width at
	 * augX, the right with 13.5 percent at augX plus 24 percent, both centred 12 percent of the
	 * height below panelY. The fields are set on every call because the other eye styles change
	 * them.
	 */
	public void draw_augen_normal(Canvas canvas) {
		/**
		 * Zeichnet normale Augen
		 * 
		 */

		// weiß
		paint.setColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		// paint is left white at alpha 245, which the mouth bitmap drawn next in DRAW also uses.
		paint.setAlpha(245);

		/*
		 * links
		 */
		aug_links.DRAW_AUGEN = true;
		aug_links.GROSSE = (int) ((common.width/100f)*12f);
		aug_links.CenterX = (int)augX;
		aug_links.startCenterY = (int) ((common.height/100f)*12f);
		aug_links.CenterY = (int) (aug_links.startCenterY + panelY);
		aug_links.draw(canvas, touchX, touchY);
		/*
		 * rechts
		 */
		aug_rechts.DRAW_AUGEN = true;
		aug_rechts.GROSSE = (int) ((common.width/100f)*13.5f);
		aug_rechts.CenterX = (int) (augX+(common.width/100f)*24f);
		aug_rechts.startCenterY = (int) ((common.height/100f)*12f);
		aug_rechts.CenterY = (int) (aug_rechts.startCenterY + panelY);
		aug_rechts.draw(canvas, touchX, touchY);

	}

	/**
	 * Draws bm_augen_girl over the face, then both M_Augen with DRAW_AUGEN false, GROSSE of 15
	 * percent of the width and centres 14 percent of the height below panelY, the left 3 percent
	 * and the right 30 percent right of augX.
	 */
	public void draw_augen_girl(Canvas canvas) {
		/**
		 * zeichnet Augen eines Girls
		 * 
		 * nutzt aug_links und aug_rechts als Pupillen
		 */
		// Wimpern
		canvas.drawBitmap(bm_augen_girl, spielerBG.left, spielerBG.top, paint);
		

		/*
		 * links
		 */
		aug_links.DRAW_AUGEN = false;
		aug_links.GROSSE = (int) ((common.width/100f)*15f);
		aug_links.CenterX = (int) (augX + (common.width/100f) * 3);
		aug_links.startCenterY = (int) ((common.height/100f)*14f);
		aug_links.CenterY = (int) (aug_links.startCenterY + panelY);
		aug_links.draw(canvas, touchX, touchY);
		/*
		 * rechts
		 */
		aug_rechts.DRAW_AUGEN = false;
		aug_rechts.GROSSE = (int) ((common.width/100f)*15f);
		aug_rechts.CenterX = (int) (augX+(common.width/100f) * 30);
		aug_rechts.startCenterY = (int) ((common.height/100f)*14f);
		aug_rechts.CenterY = (int) (aug_rechts.startCenterY + panelY);
		aug_rechts.draw(canvas, touchX, touchY);
	}

	/**
	 * Only a bitmap; no M_Augen is drawn, so the touch point has no effect with this style.
	 */
	public void draw_augen_bose(Canvas canvas) {
		canvas.drawBitmap(bm_augen_bose, spielerBG.left, spielerBG.top, paint);
	}
	
	/**
	 * Draws two white rounded squares with outlines and a white bridge between them, then the
	 * M_Augen with DRAW_AUGEN false at the square centres.
	 */
	public void draw_augen_eckig(Canvas canvas) {
		/**
		 * zeichnet eckige Augen
		 * 
		 */

		// AUGEN
		/*
		 * links
		 */
		paint.setColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		paint.setAlpha(255);
		// Both axes use 12% of the width, so each eye is a square 24% of the width across, centred
		// 12% of the height below panelY.
		RectF augen = new RectF((augX-(common.width/100f)*12f),
				panelY+((common.height/100f)*12f)-(common.width/100f)*12f,
				augX+(common.width/100f)*12f, 
				panelY+((common.height/100f)*12f)+(common.width/100f)*12f);
		canvas.drawRoundRect(augen, (common.width/100f)*2f, (common.height/100f)*1f, paint);
		canvas.drawRoundRect(augen, (common.width/100f)*2f, (common.height/100f)*1f, p_rand);
		/*
		 * rechts
		 */
		float augX1 = augX + (common.width/100f)*26f;
		paint.setColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		paint.setAlpha(255);
		RectF augen1 = new RectF((augX1-(common.width/100f)*12f),
				panelY+((common.height/100f)*12f)-(common.width/100f)*12f,
				augX1+(common.width/100f)*12f, 
				panelY+((common.height/100f)*12f)+(common.width/100f)*12f);
		canvas.drawRoundRect(augen1, (common.width/100f)*2f, (common.height/100f)*1f, paint);
		canvas.drawRoundRect(augen1, (common.width/100f)*2f, (common.height/100f)*1f, p_rand);		
		// BRÜCKE
		paint.setARGB(255, 255, 255, 255);
		// The bridge is a square 4 percent of the width wide, centred between the eyes; with width
		// 480 the eyes span 117.6 to 232.8 and 242.4 to 357.6 and the bridge 228 to 247.2, so it
		// covers the 9.6 px gap and overlaps both squares, joining them.
		canvas.drawRect((augX+augX1)/2-(common.width/100f)*2f, panelY+((common.height/100f)*12f)-(common.width/100f)*2f
				, (augX+augX1)/2+(common.width/100f)*2f, panelY+((common.height/100f)*12f)+(common.width/100f)*2f, paint);
		/*
		 * Pupillen
		 */
		aug_links.DRAW_AUGEN = false;
		// Pupils use the same centres as the squares, including augX plus 26 percent for the right
		// one.
		aug_links.GROSSE = (int) ((common.width/100f)*12f);
		aug_links.CenterX = (int)augX;
		aug_links.startCenterY = (int) ((common.height/100f)*12f);
		aug_links.CenterY = (int) (aug_links.startCenterY + panelY);
		aug_links.draw(canvas, touchX, touchY);

		aug_rechts.DRAW_AUGEN = false;
		aug_rechts.GROSSE = (int) ((common.width/100f)*12f);
		aug_rechts.CenterX = (int) (augX+(common.width/100f)*26f);
		aug_rechts.startCenterY = (int) ((common.height/100f)*12f);
		aug_rechts.CenterY = (int) (aug_rechts.startCenterY + panelY);
		aug_rechts.draw(canvas, touchX, touchY);
	}
	
	/**
	 * Handles one MotionEvent: drags the touched rows, picks the part in the centre window of each
	 * row, and on ACTION_UP snaps, clamps and saves.
	 */
	public void TOUCH(MotionEvent event){
		/**
		 * beuftragen die verschiedenen zum Gesicht zugehörigen Funktionen zum melden eines Klicks
		 * +
		 * speichert die gewählten Dinge, die mit dem Gesicht zusammen hängen
		 */
		
		touchX = event.getX();
		touchY = event.getY();
		
		// Recording the start here lets ACTION_MOVE set offsetX to the start offset plus finger
		// travel, so a row does not jump when a drag begins.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			startX=touchX;
			
			for(int i=1;i<offsetX.length;i++){
				offsetXstart[i]=offsetX[i];
			}
		}
		
		for(int i=1;i<gesicht.length;i++){
			// A row follows the drag only when its Objekt has TMPbeTOUCHed set after its own TOUCH
			// call; the rows' y and height come from DRAW.
			gesicht[i].TOUCH(event, 0, false, false, 0, 0);
			if(event.getAction() == MotionEvent.ACTION_MOVE && gesicht[i].TMPbeTOUCHed){
				offsetX[i]=offsetXstart[i]+touchX-startX;
			}
		}
		
		int x;
		
		// Runs on every action, so DATA.COLDY_* changes during a drag and the preview shows the
		// part passing the centre; positions come from the last DRAW, and the stored value is the
		// index plus 1. If no part's xBMH() lies between 40 and 60 percent of the width, the
		// previous choice stays.
		for(x=0;x<auswahl.farben.length;x++){
			if(auswahl.farben[x].xBMH()>(common.width/100f)*40 && auswahl.farben[x].xBMH()<(common.width/100f)*60){
				DATA.COLDY_farbe=x+1;
				if(event.getAction()==MotionEvent.ACTION_UP){
					// Snap on release: with a slot of 119, the part at index 2 gives offsetX -238,
					// which DRAW turns into the centred x.
					offsetX[1] = -((auswahl.farben[1].x - auswahl.farben[0].x) * x);
				}
			}
		}
		for(x=0;x<auswahl.augen.length;x++){
			if(auswahl.augen[x].xBMH()>(common.width/100f)*40 && auswahl.augen[x].xBMH()<(common.width/100f)*60){
				DATA.COLDY_augen=x+1;
				if(event.getAction()==MotionEvent.ACTION_UP){
					offsetX[2] = -((auswahl.augen[1].x - auswahl.augen[0].x) * x);
				}
			}
		}
		for(x=0;x<auswahl.mund.length;x++){
			if(auswahl.mund[x].xBMH()>(common.width/100f)*40 && auswahl.mund[x].xBMH()<(common.width/100f)*60){
				DATA.COLDY_mund=x+1;
				if(event.getAction()==MotionEvent.ACTION_UP){
					offsetX[3] = -((auswahl.mund[1].x - auswahl.mund[0].x) * x);
				}
			}
		}
		for(x=0;x<auswahl.sonstiges.length;x++){
			if(auswahl.sonstiges[x].xBMH()>(common.width/100f)*40 && auswahl.sonstiges[x].xBMH()<(common.width/100f)*60){
				DATA.COLDY_sonstiges=x+1;
				if(event.getAction()==MotionEvent.ACTION_UP){
					offsetX[4] = -((auswahl.sonstiges[1].x - auswahl.sonstiges[0].x) * x);
				}
			}
		}
		// These clamps run after the snaps and override them: a row whose first part lies right of
		// 40 percent returns to offset 0 with that part centred, and a row whose last part has
		// xBit() below 60 percent is set to centre its last part.
		if(event.getAction()==MotionEvent.ACTION_UP){

			if(auswahl.farben[0].x>(common.width/100f)*40){
				offsetX[1] = 0f;
			}
			if(auswahl.augen[0].x>(common.width/100f)*40){
				offsetX[2] = 0f;
			}
			if(auswahl.mund[0].x>(common.width/100f)*40){
				offsetX[3] = 0f;
			}
			if(auswahl.sonstiges[0].x>(common.width/100f)*40){
				offsetX[4] = 0f;
			}
			
			if(auswahl.farben[auswahl.farben.length-1].xBit() < (common.width/100f)*60){
				offsetX[1] = -((auswahl.farben[1].x - auswahl.farben[0].x) 
						* (auswahl.farben.length-1));
			}
			if(auswahl.augen[auswahl.augen.length-1].xBit() < (common.width/100f)*60){
				offsetX[2] = -((auswahl.augen[1].x - auswahl.augen[0].x) 
						* (auswahl.augen.length-1));
			}
			if(auswahl.mund[auswahl.mund.length-1].xBit() < (common.width/100f)*60){
				offsetX[3] = -((auswahl.mund[1].x - auswahl.mund[0].x)
						* (auswahl.mund.length-1));
			}
			if(auswahl.sonstiges[auswahl.sonstiges.length-1].xBit() < (common.width/100f)*60){
				offsetX[4] = -((auswahl.sonstiges[1].x - auswahl.sonstiges[0].x)
						* (auswahl.sonstiges.length-1));
			}
			
			// Choices are written only on release; the snapped offsets appear on the next DRAW.
			DATA.speichern_coldy_ausgewahlt();
		}
	}

	/**
	 * Has an empty body; drawing and input of this screen go through DRAW and TOUCH.
	 */
	public void RUN(){
	}
}

/*
 * Plays one level of a grid-based sliding game on a SurfaceView. Levels are built by the
 * createLVL_1_n methods or by ladeLvl() from a level code, and each c_ factory turns a grid cell
 * into a pixel position (cell times screen.b or screen.h) and adds the object to its list. run()
 * tests players, movable blocks and arrows against those lists before each Coldy's RUN(), and
 * onDraw() follows player 0 with the canvas offset einzug. Reaching the finish opens a ColdyInfo
 * dialog whose buttons save through SpeichernLaden and then continue, leave or restart.
 * lvl_reset() must run before a level's objects are created, because it replaces every list.
 */
package com.lorderix.Coldy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.lorderix.Coldy.ActivitiesFree.CreationMenuActivity;
import com.lorderix.Coldy.ActivitiesFree.GameActivity;
import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.ActivitiesFree.UnterMenuActivity;
import com.lorderix.Coldy.Game_zusatz.Background;
import com.lorderix.Coldy.Objects.Coldy;
import com.lorderix.Coldy.Objects.DrawObjekte;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Objects.Obj_Bomber;
import com.lorderix.Coldy.Objects.Obj_Button;
import com.lorderix.Coldy.Objects.Obj_Doppler;
import com.lorderix.Coldy.Objects.Obj_Finish;
import com.lorderix.Coldy.Objects.Obj_Gegner;
import com.lorderix.Coldy.Objects.Obj_Geschenk;
import com.lorderix.Coldy.Objects.Obj_Grip;
import com.lorderix.Coldy.Objects.Obj_Mauer;
import com.lorderix.Coldy.Objects.Obj_Move;
import com.lorderix.Coldy.Objects.Obj_Pfeil;
import com.lorderix.Coldy.Objects.Obj_Richtungspfeil;
import com.lorderix.Coldy.Objects.Obj_Stern;
import com.lorderix.Coldy.Objects.Obj_Teleport;
import com.lorderix.Coldy.Objects.Obj_Tor;
import com.lorderix.Coldy.Objects.Obj_Transparent;
import com.lorderix.Coldy.Objects.Obj_Zerbrechen;
import com.lorderix.Coldy.Threads.GameThread;
import com.lorderix.Coldy.Zubehor.Allgemein;
import com.lorderix.Coldy.Zubehor.ButtonSound;
import com.lorderix.Coldy.Zubehor.ColdyInfo;
import com.lorderix.Coldy.Zubehor.Koordinate;
import com.lorderix.Coldy.Zubehor.SpeichernLaden;
import com.lorderix.Coldy.Zubehor.Tutorial;

import java.util.ArrayList;

/**
 * run() performs one step of game logic and onDraw() renders it. The GameThread built in the
 * constructor receives this view and its holder, and touches arrive through onTouchEvent(); all of
 * these read the fields below.
 */
public class Game extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	public String EIGENES_LVL_NAME = "";
	public boolean EIGENES_LVL = false;
	public int GLOBAL_LVL = 1;
	public int GLOBAL_HAUPTLVL = 1;
	/**
	 * Static, so the value from the last setFromIntent() is shared by every Game in the process;
	 * it picks the editor buttons of the finish dialog and is passed on by resetGAME().
	 */
	private static boolean CREATE = false;
	
	private Tutorial tutorial;

	/**
	 * Sublevels per world: nextLVL() leaves for the menu at 25, and saveLVL() and lvl_reset()
	 * touch the following sublevel only below it.
	 */
	private static final float MAXunterLVL = 25.0f;

	/**
	 * Steps between bomber volleys: pfeilEngine() counts bomber_TimerCurrent down by one per step
	 * and fires at 0, so a volley comes every 51 steps (50 decrements plus the firing step).
	 */
	private static final int bomber_Rythmus = 50;
	/**
	 * Cooldown after a player teleports, shared by both players; while it is above 0 no player
	 * teleport is tested, so a player landing on the partner is not sent straight back.
	 */
	private int teleport_timer = 0;
	private int bomber_TimerCurrent = bomber_Rythmus;
	
	/**
	 * Animation counters advanced by the draw methods for teleporters and stars; each wraps to 0
	 * after passing 360.
	 */
	private int tele_counter = 0; 
	private int stern_counter = 0;
	
	/**
	 * startTime is set on the first logic step after lvl_reset() zeroed it; currentTime is the
	 * whole seconds since then, shown in the HUD and tested by resetGAME().
	 */
	private long currentTime = 0, startTime = 0;
	/**
	 * One flag per star id 1 to 3 (index id minus 1), copied from each star's GOT and read by the
	 * HUD, the finish dialog, countSterne() and saveLVL().
	 */
	private boolean[] GOTstern = new boolean[3];
	
	private Context context;
	private GraphicObject obj_pause;
	
	//MENU
	private boolean SHOW_UIF = true;
	
	//------------------
	private int finish_bg_alpha = 0;
	/**
	 * Angle in degrees of the finish background wedges, raised by one per drawn frame and set back
	 * to 0 after 360.
	 */
	private int finish_bg_winkel = 0;
	/**
	 * Alpha for walls; show_finishDialog() lowers it by 10 per call down to 0, and at 0 walls,
	 * gates and dopplers are no longer drawn.
	 */
	private int obj_alpha = 255;
	/**
	 * Frames to wait after the dialog appears before the background wedges fade in; lvl_reset()
	 * sets it back to 30.
	 */
	private int finish_bg_timer = 30;
	/**
	 * Lets show_finishDialog() build the dialog once although finishProof() calls it on every step
	 * the player stays on the finish.
	 */
	private boolean finishDialogShown;
	//-------------------
	
	//Thread
	private GameThread _thread;
	
	//Sound
	private ButtonSound soundButton;
	
	//Menu
	private Allgemein screen;
	private Background background;
	/**
	 * Camera offset: the canvas is translated by einzug, so anything meant to stay fixed on screen
	 * is drawn at its screen position minus einzug.
	 */
	private Koordinate einzug;
	/**
	 * Level bounds that onDraw() clamps the camera to; set by view_fullscreen() or by ladeLvl()
	 * from the loaded objects.
	 */
	private Koordinate view;

	//Grafiken
	private Bitmap bomber_r;
	private Bitmap bm_bomber_main;
	private Bitmap bm_move;
	private Bitmap bm_geschenk;
	private Bitmap bm_pfeil;
	private Bitmap bm_zerbrechen;
	private Bitmap bm_grip;
	private Bitmap bm_finish;
	private Bitmap bm_stern;
	private Bitmap bm_transparent;
	private Bitmap bm_teleport_dreh;
	private Bitmap bm_teleport_dreh_gelb;
	private Bitmap bm_teleport_dreh_rot;
	private Bitmap bm_finish_stern;
	private Bitmap bm_finish_stern_nicht;
	private Bitmap bm_status_an,bm_status_aus;
	
	//Objekten
	private Coldy[] coldy = new Coldy[2];
		private ArrayList<Obj_Mauer> _mauern = new ArrayList<Obj_Mauer>();
		private ArrayList<Obj_Teleport> _teleport= new ArrayList<Obj_Teleport>();
		private ArrayList<Obj_Zerbrechen> _zerbrechen= new ArrayList<Obj_Zerbrechen>();
		private ArrayList<Obj_Bomber> _bomber= new ArrayList<Obj_Bomber>();
		private ArrayList<Obj_Transparent> _transparent= new ArrayList<Obj_Transparent>();
		private ArrayList<Obj_Richtungspfeil> _rpfeil = new ArrayList<Obj_Richtungspfeil>();
		private ArrayList<Obj_Finish> _finish= new ArrayList<Obj_Finish>();
		private ArrayList<Obj_Pfeil> _pfeil = new ArrayList<Obj_Pfeil>();
		private ArrayList<Obj_Stern> _stern= new ArrayList<Obj_Stern>();
		private ArrayList<Obj_Move> _move= new ArrayList<Obj_Move>();
		private ArrayList<Obj_Gegner> _gegner= new ArrayList<Obj_Gegner>();
		private ArrayList<Obj_Tor> _tor= new ArrayList<Obj_Tor>();
		private ArrayList<Obj_Grip> _grip= new ArrayList<Obj_Grip>();
		private ArrayList<Obj_Button> _button= new ArrayList<Obj_Button>();
		private ArrayList<Obj_Doppler> _doppler= new ArrayList<Obj_Doppler>();

		/**
		 * Non-null while the finish dialog is open: it freezes the timer in run(), stops player
		 * touches and is drawn by draw_show_finish().
		 */
		private ColdyInfo SHOW_FINISH;
		
	//Objekte pro Instanz
	private Obj_Bomber bomber = null;
	/**
	 * Each of these holds the object most recently made by its c_ factory; finishProof() tests
	 * only finish, the last Obj_Finish created.
	 */
	private Obj_Teleport tele = null;
	private Obj_Gegner gegner = null;
	private Obj_Zerbrechen zerbrechen = null;
	private Obj_Stern stern = null;
	private Obj_Richtungspfeil rpfeil = null;
	private Obj_Finish finish = null;
	private Obj_Transparent transparent = null;
	private Obj_Move move = null;
	/**
	 * At most one gift per level; null when the level has none or it was already received, see
	 * c_Geschenk().
	 */
	public Obj_Geschenk geschenk = null;
	private Obj_Mauer mauer = null;
	private Obj_Grip grip = null;
	private Obj_Button button = null;
	private Obj_Doppler doppler = null;
	
	private DrawObjekte DRAW_OBJ;

	/**
	 * While false, run() skips all game logic except the tutorial; onTouchEvent() lets the gift
	 * set it on finger-up.
	 */
	private boolean GAMErun = true;
	private GraphicObject obj_replay = null;
	
	/**
	 * True only when the level holds a gift not yet received; the HUD then draws the gift icon
	 * from geschenk.
	 */
	public boolean lvlGeschenk = false;

	/**
	 * Set from outside this class; onDraw() calls pauseThread() after finishing the frame, and
	 * that clears the flag again.
	 */
	public boolean AUF_PAUSE = false;

	private long firstFrame = 0;
	private int frames = 0;
	private long currentFrame=0;
	private int fps = 0; 

	/**
	 * Running part numbers per teleporter colour id, used by c_Teleport() to tell the ends of a
	 * pair apart; lvl_reset() zeroes them.
	 */
	private int teil_1 = 0;
	private int teil_2 = 0;
	private int teil_3 = 0;
	
	//speichern und laden
	private SpeichernLaden DATA;
	/**
	 * Times of the last pause and resume; resumeThread() moves startTime forward by their
	 * difference so paused time is not counted.
	 */
	private Long timerPause;
	private Long timerResume;

	/**
	 * Registers for surface callbacks and builds the game thread first; coldy[0] and DATA must
	 * exist before initialisieren() and any level loading. The tutorial is created only when the
	 * saved tutorial setting is on, so every later use checks it for null.
	 */
	public Game(Context con) {
		super(con);

		getHolder().addCallback(this); 
		_thread = new GameThread(getHolder(),this);
		setFocusable(true);
		context=con;		
		coldy[0]=new Coldy(context);
		DATA=new SpeichernLaden(context);
		soundButton = new ButtonSound(con);
		screen=new Allgemein(context);
		if (DATA.settings_tutorial)
			tutorial=new Tutorial(context,"GAME");
		initialisieren();
	}

	/**
	 * Loads every bitmap scaled to one grid tile of screen.b by screen.h, except the arrow (1% of
	 * width by 0.5% of height), the finish-dialog stars (three tiles) and the replay icon (1.5
	 * times 6.25% by 3.75%).
	 */
	public void initialisieren() {
		// The offset starts at a negative margin of 3.5% of width and 3.125% of height; on a 1080
		// by 1920 screen the casts truncate 37.8 and 60.0 to give (-37, -60).
		einzug=new Koordinate(-(int)(screen.width/100f*3.5f), -(int)(screen.height/100f*3.125f) );
		einzug.setBH(screen.width,screen.height);
		view = new Koordinate(0f, 0f);
		background=new Background(context,einzug);
		bm_move=screen.ScaledBitmap(R.drawable.element_move, screen.b, screen.h);
		bm_finish=screen.ScaledBitmap(R.drawable.element_finish, screen.b, screen.h);
		bm_stern=screen.ScaledBitmap(R.drawable.element_stern, screen.b, screen.h);
		bm_transparent=screen.ScaledBitmap(R.drawable.element_transparent, screen.b, screen.h);
		bm_teleport_dreh=screen.ScaledBitmap(R.drawable.element_teleport_dreh, screen.b, screen.h);
		bm_teleport_dreh_gelb=screen.ScaledBitmap(R.drawable.element_teleport_dreh_gelb, screen.b, screen.h);
		bm_teleport_dreh_rot=screen.ScaledBitmap(R.drawable.element_teleport_dreh_rot, screen.b, screen.h);
		bm_bomber_main=screen.ScaledBitmap(R.drawable.element_bomber_main, screen.b, screen.h);
		bm_geschenk=screen.ScaledBitmap(R.drawable.element_geschenk, screen.b, screen.h);
		bm_pfeil=screen.ScaledBitmap(R.drawable.element_pfeil, (int)(screen.width/100f*1f),(int)(screen.height/100f*0.5f));
		bm_zerbrechen=screen.ScaledBitmap(R.drawable.element_zerbrechen, screen.b, screen.h);
		bm_grip=screen.ScaledBitmap(R.drawable.element_grip, screen.b, screen.h);
		// Its starting position is overwritten by UIF_DRAW() on every frame the HUD is drawn.
		obj_replay=new GraphicObject(screen.ScaledBitmap(R.drawable.icon_refresh, (int)(screen.width/100f*6.25f*1.5f),(int)(screen.height/100f*3.75f*1.5f)), -einzug.x,-einzug.y+screen.height/100f*5f);
		

		bm_finish_stern=screen.ScaledBitmap(R.drawable.zusatz_finish_stern, screen.b*3, screen.h*3);
		bm_finish_stern_nicht=screen.ScaledBitmap(R.drawable.zusatz_finish_stern_nicht, screen.b*3, screen.h*3);
		
		bm_status_an=screen.ScaledBitmap(R.drawable.zusatz_cre_status_an, screen.b, screen.h);
		bm_status_aus=screen.ScaledBitmap(R.drawable.zusatz_cre_status_aus, screen.b, screen.h);
			
		// Placed at the origin here; onDraw() moves it to the bottom-right corner every frame.
		obj_pause = new GraphicObject(screen.ScaledBitmap(R.drawable.zusatz_pause, screen.b, screen.h),  0f	,	0f);
		
		DRAW_OBJ = new DrawObjekte(context);
	}

	/**
	 * Stores the level identity from the launching intent; an own level is loaded by file name,
	 * and a built-in level is built through switchLvl() unless both level numbers are 0.
	 */
	public void setFromIntent(int unterlvl, int oberlvl,String eigLvl_name,boolean EIGLVL, boolean create) {
		GLOBAL_LVL=unterlvl;
		GLOBAL_HAUPTLVL=oberlvl;
		EIGENES_LVL_NAME = eigLvl_name;
		EIGENES_LVL = EIGLVL;
		CREATE=create;
		
		if (EIGLVL){
			ladeLvl(eigLvl_name, true);
		}
		
		if (GLOBAL_LVL!=0 || GLOBAL_HAUPTLVL!=0)
			switchLvl(GLOBAL_HAUPTLVL, GLOBAL_LVL);
	}
	
	/**
	 * Builds a level from a saved file (istDasDerDateiName true, through getLvlCode) or from a
	 * level code string (through entCoden). Each decoded object carries a pixel position, which is
	 * turned back into a grid cell so the matching c_ factory can place the object again.
	 */
	public void ladeLvl(String eigLvl,boolean istDasDerDateiName) {
		ArrayList<GraphicObject> objects;
		if (istDasDerDateiName)
			objects = DATA.getLvlCode(eigLvl, screen.b,screen.h,true);
		else
			objects = DATA.entCoden(eigLvl, screen.b,screen.h,true);

		boolean ohneColdy = true;
		// Bounds start at 0, so the minimum never rises above 0 and the maximum never drops below
		// 0; they hold pixel positions, not cells.
		int minX = 0, minY = 0,
			maxX = 0, maxY = 0;
		
		for (int i=0;i<objects.size();i++){
			GraphicObject o = objects.get(i);
			// Pixel position divided by the object's bitmap size gives the cell: with a
			// 96-pixel-wide bitmap an object at x 288 lands in column 3, and the factory
			// multiplies back to 288.
			int x = (int) (o.x/ o.bitmap.getWidth());
			int y = (int) (o.y/ o.bitmap.getHeight());
			
			if ((int)o.x < minX) minX = (int)o.x;
			if ((int)o.x > maxX) maxX = (int)o.x;
			if ((int)o.y < minY) minY = (int)o.y;
			if ((int)o.y > maxY) maxY = (int)o.y;
			
			
			switch(o.bitmapID){
			case Allgemein.ID_RPFEIL:
				c_RPfeil(x,y,o.zusatz[1],o.frequenz);
				break;
			case Allgemein.ID_TOR:
				c_Tor(x,y,o.zusatz[1],o.frequenz);
				break;
			case Allgemein.ID_BUTTON:
				c_Button(x,y,screen.intToBool(o.zusatz[1]),o.frequenz);
				break;
			case Allgemein.ID_MOVE:
				c_Move(x,y);
				break;
			case Allgemein.ID_ZERBRECHEN:
				// Breakable blocks from a code always get 3 lives.
				c_Zerbrechen(x,y,3);
				break;
			case Allgemein.ID_TRANSPARENT:
				c_Transparent(x,y,o.zusatz[1]);
				break;
			case Allgemein.ID_MAUER:
				c_Mauer(x,y);
				break;
			// The player is placed at the exact pixel position, and that position is kept as its
			// start in firstX and firstY.
			case Allgemein.ID_COLDY:
				coldy[0].x=o.x;
				coldy[0].y=o.y;
				coldy[0].firstX=o.x;
				coldy[0].firstY=o.y;
				ohneColdy = false;
				break;
			case Allgemein.ID_FINISH:
					c_Finish(x,y,true);
				break;
			case Allgemein.ID_BOMBER:
				c_Bomber(x,y,o.zusatz[1],o.zusatz[2],o.zusatz[3],o.zusatz[4],o.frequenz);
				break;
			case Allgemein.ID_DOPPLER:
				c_Doppler(x,y,o.zusatz[1],o.zusatz[2],o.zusatz[3],o.zusatz[4]);
				break;
			case Allgemein.ID_GRIP:
				c_Grip(x,y);
				break;
			case Allgemein.ID_TELEPORT_1:
				c_Teleport(x,y,1);break;
			case Allgemein.ID_TELEPORT_2:
				c_Teleport(x,y,2);break;
			case Allgemein.ID_TELEPORT_3:
				c_Teleport(x,y,3);break;
			case Allgemein.ID_STERN:
				// Stars from a code carry id 0, so c_Stern() numbers them in load order.
				c_Stern(x,y,0);
			}
		}
		// The view becomes the extreme object positions, with one tile added to the minimum and
		// einzug's start margins applied, and onDraw() clamps the camera to it.
		view.set(screen.b+minX+einzug.startX,
				screen.h+minY+einzug.startY,
				maxX-einzug.startX, maxY-einzug.startY);
		background.setView(view);
		
		// A code without a player entry cannot be played, so lvlNichtLaden() shows a message and
		// returns to the creation menu.
		if (ohneColdy)
			lvlNichtLaden();
	}

	/**
	 * Collisions are tested before each Coldy's RUN(), so a player or block is stopped or
	 * redirected from where it ended the last step. The order matters: teleporting, arrows and
	 * block pushes read the directions that the checks just before them have set or cleared.
	 */
	@Override
	public void run() {
		if (tutorial != null){
			tutorial.RUN(coldy[0].x+screen.b*0.75f, coldy[0].y+screen.h*0.75f);
		}
		
		if (GAMErun) {
			for (Obj_Stern stern:_stern){
				stern.Run();
			}
			if (geschenk!=null) geschenk.Run();

			// The clock starts on the first step after lvl_reset() zeroed startTime, so loading
			// time is not counted.
			if (startTime == 0) {
				startTime = System.currentTimeMillis();
			}
				
			// Once the finish dialog exists, the shown time stays frozen.
			if (SHOW_FINISH == null)
				currentTime = (System.currentTimeMillis() - startTime) / 1000;
	
			collisionProof(0); // 0 => spieler 1

			if (coldy[1] != null)
				collisionProof(1);
			richtungpfCollision();
			
			gripCollision();
			sternCollision();
			finishProof();
			teleportEngine();
			pfeilEngine();
			moveBlock();
			buttonRun();
			dopplerCollision();
			
			coldy[0].RUN();
			if (coldy[1] != null) coldy[1].RUN();
			
			geschenkCollission();
			// The two players merge back into one when neither is touched and the xBMH()/yBMH()
			// point of the second lies inside the first's box; clearing slot 1 ends the doubled
			// state that dopplerCollision() started.
			if (coldy[1] != null
					&& (!coldy[1].spieler_touch && !coldy[0].spieler_touch)
					&& coldy[1].xBMH() > coldy[0].x
					&& coldy[1].xBMH() < coldy[0].xBit()
					&& coldy[1].yBMH() > coldy[0].y
					&& coldy[1].yBMH() < coldy[0].yBit())
				coldy[1] = null;
		}
	}
	/**
	 * Stops player welcheID (0 or 1) when its leading edge enters a solid object, and restarts the
	 * level when the player touches an enemy. Most checks run only while the player moves, and
	 * collision() returns 0 for direction 0 in any case.
	 */
	public void collisionProof(int welcheID) {

		//MAUERN
		if (_mauern != null) {
			for (Obj_Mauer graphic : _mauern) {
				if (coldy[welcheID].direction != 0)
					if ((graphic.x + screen.b > coldy[welcheID].x || graphic.x - screen.b * 2 < coldy[welcheID].x)
							&& (graphic.y + screen.h > coldy[welcheID].y || graphic.y - screen.h * 2 < coldy[welcheID].y))
						if (collision(welcheID, graphic.x, graphic.y, graphic.xBit(), graphic.yBit()) != 0) {
							coldy[welcheID].setDirectionNull();
						
						}
			}
		}
		//BOMBER
		if (_bomber != null) {
			for (GraphicObject graphic : _bomber) {
				if (coldy[welcheID].direction != 0)
					if ((graphic.x + screen.b > coldy[welcheID].x || graphic.x - screen.b * 2 < coldy[welcheID].x)
							&& (graphic.y + screen.h > coldy[welcheID].y || graphic.y - screen.h * 2 < coldy[welcheID].y))
						if (collision(welcheID, graphic.x, graphic.y, graphic.xBit(), graphic.yBit()) != 0) {
							coldy[welcheID].setDirectionNull();
						}
			}
		}
		//ZERBRECHEN
		if (_zerbrechen != null) {
			for (Obj_Zerbrechen graphic:_zerbrechen) {
				if (graphic!=null)
				if (graphic.getLeben()>0) {
					if (coldy[welcheID].direction != 0)
						if ((graphic.x + screen.b > coldy[welcheID].x || graphic.x - screen.b * 2 < coldy[welcheID].x)
								&& (graphic.y + screen.h > coldy[welcheID].y || graphic.y - screen.h * 2 < coldy[welcheID].y))
							
							if (collision(welcheID, graphic.x, graphic.y, graphic.xBit(), graphic.yBit()) != 0) {
								coldy[welcheID].setDirectionNull();
								// Only when isMovingFeld() is true does the impact call
								// setLeben(-1, false); otherwise the block only stops the player.
								if (coldy[welcheID].isMovingFeld()==true){
									graphic.setLeben(-1,false);
								}
							}
				}
			}
		}
		//TRANSPARENT
		if (_transparent != null) {
			for (Obj_Transparent graphic:_transparent) {
				if (graphic!=null)
				{
					if (coldy[welcheID].direction != 0)
						if ((graphic.x + screen.b > coldy[welcheID].x || graphic.x - screen.b * 2 < coldy[welcheID].x)
								&& (graphic.y + screen.h > coldy[welcheID].y || graphic.y - screen.h * 2 < coldy[welcheID].y))
							if (!graphic.CheckDirection(coldy[welcheID].direction))
								if (collision(welcheID, graphic.x, graphic.y, graphic.xBit(), graphic.yBit()) != 0) {
									coldy[welcheID].setDirectionNull();
								}
				}
			}
		}
		//GEGNER
			if (_gegner != null) {
				// Enemies are tested whatever the direction, so a resting player in an enemy's
				// path also causes a restart; the test is skipped while spieler_touch is set.
				if (!coldy[welcheID].spieler_touch)
				for (Obj_Gegner graphic : _gegner) {
					if (graphic!=null)
						if ((graphic.x + screen.b > coldy[welcheID].x || graphic.x - screen.b * 2 < coldy[welcheID].x)
								&& (graphic.y + screen.h > coldy[welcheID].y || graphic.y - screen.h * 2 < coldy[welcheID].y))
						if (graphic.collision(coldy[welcheID].x, coldy[welcheID].y, coldy[welcheID].xBit(), coldy[welcheID].yBit()))
							resetGAME();
				}
			}
			
			if (_tor != null) {
				for (Obj_Tor graphic : _tor) {
					if (coldy[welcheID].direction != 0)
						if ((graphic.x + screen.b > coldy[welcheID].x || graphic.x - screen.b * 2 < coldy[welcheID].x)
								&& (graphic.y + screen.h > coldy[welcheID].y || graphic.y - screen.h * 2 < coldy[welcheID].y)) {
							int collRet = collision(welcheID, graphic.x, graphic.y, graphic.xBit(), graphic.yBit());
							if (collRet != 0) {
								// A gate stops a player hitting any side except along its own axis
								// (getDirection() or getGegenDirection()); along that axis it
								// stops the player only while getStatus() is true. Example: gate
								// direction 2 with status false lets a player moving in 2 pass and
								// stops one moving in 1.
								if (collRet == graphic.getDirection() || collRet == graphic.getGegenDirection()) {
									if (graphic.getStatus()) coldy[welcheID].setDirectionNull();
								} else {
									coldy[welcheID].setDirectionNull();
								}
							}
						}
					// The same gate rule is applied to every moving block inside this gate loop.
					for (int i = 0; i < _move.size(); i++) {
						Obj_Move move = _move.get(i);
						if (move.direction != 0)
							if ((graphic.x + screen.b > move.x || graphic.x - screen.b * 2 < move.x)
									&& (graphic.y + screen.h > move.y || graphic.y - screen.h * 2 < move.y)) {
								int collRet = collisionWithMove(move, graphic.x, graphic.y, graphic.xBit(), graphic.yBit());
								if (collRet != 0) {
									if (collRet == graphic.getDirection() || collRet == graphic.getGegenDirection()) {
										if (graphic.getStatus()) move.setDirectionNull();
									} else {
										move.setDirectionNull();
									}
								}
							}
					}
				}
			}
	}
	/**
	 * Returns the player's direction (1 to 4) when its leading edge lies inside the rectangle from
	 * (startX, startY) to (endX, endY) and its xBMH() or yBMH() lies strictly inside the other
	 * axis, else 0. Direction 1 tests the top edge y, 2 the right edge x + screen.b, 3 the bottom
	 * edge y + screen.h, 4 the left edge x. Example: direction 2, x 190, screen.b 100, wall from
	 * 288 to 384: the edge 290 is inside, so 2 is returned once yBMH() lies within the wall's
	 * height.
	 */
	public int collision(int welcheID, float startX, float startY, float endX, float endY) {
		int coll = 0;
		if (coldy[welcheID].direction == 1 && coldy[welcheID].y <= endY && coldy[welcheID].y >= startY && coldy[welcheID].xBMH() > startX && coldy[welcheID].xBMH() < endX)
			coll = 1;
		else if (coldy[welcheID].direction == 2 && coldy[welcheID].x + screen.b >= startX && coldy[welcheID].x + screen.b <= endX && coldy[welcheID].yBMH() > startY && coldy[welcheID].yBMH() < endY)
			coll = 2;
		else if (coldy[welcheID].direction == 3 && coldy[welcheID].y+screen.h >= startY && coldy[welcheID].y+screen.h <= endY && coldy[welcheID].xBMH() > startX && coldy[welcheID].xBMH() < endX)
			coll = 3;
		else if (coldy[welcheID].direction == 4 && coldy[welcheID].x <= endX && coldy[welcheID].x >= startX && coldy[welcheID].yBMH() > startY && coldy[welcheID].yBMH() < endY)
			coll = 4;
		return coll;
	}
	/**
	 * Same test as collision(), but for a movable block, whose right edge comes from xBit()
	 * instead of x + screen.b. moveBlock() also passes a player's box as the rectangle to see
	 * whether a sliding block runs into that player.
	 */
	public int collisionWithMove(Obj_Move move,float startX, float startY, float endX, float endY) {
		int coll = 0;
		if (move.direction == 1 && move.y <= endY && move.y >= startY && move.xBMH() > startX && move.xBMH() < endX)
			coll = 1;
		else if (move.direction == 2 && move.xBit() >= startX && move.xBit() <= endX && move.yBMH() > startY && move.yBMH() < endY)
			coll = 2;
		else if (move.direction == 3 && move.y + screen.h >= startY && move.y + screen.h <= endY && move.xBMH() > startX && move.xBMH() < endX)
			coll = 3;
		else if (move.direction == 4 && move.x <= endX && move.x >= startX && move.yBMH() > startY && move.yBMH() < endY)
			coll = 4;
		return coll;
	}
	/**
	 * Fires bomber arrows on a fixed rhythm and moves every arrow that is still flying. An arrow
	 * ends on the first solid object it meets, and an arrow reaching a player restarts the level.
	 */
	public void pfeilEngine() {
		if (_bomber != null) {
			if (bomber_TimerCurrent == 0) {
				for (Obj_Bomber bomber : _bomber) {
					if (bomber.getStatus()) {
						// Directions 1 to 4 are tried in turn; each one the bomber has enabled
						// gets its own arrow, starting at the bomber's centre.
						for (int i = 1; i <= 4; i++) {
							if (bomber.GET_direction(i)) {
								Obj_Pfeil pfeil = new Obj_Pfeil(bm_pfeil,
										bomber.x + bomber.bmWIDTH() / 2,
										bomber.y + bomber.bmHEIGHT() / 2, i
										);
								_pfeil.add(pfeil);
							}
						}
					}
				}
				bomber_TimerCurrent = bomber_Rythmus;

			} else {
				bomber_TimerCurrent--;
			}
		}

		if (_pfeil != null) {
			for (Obj_Pfeil pfeil : _pfeil) {
				if (!pfeil.nix){
					// Arrows advance 0.6% of the screen width per step, about 6.5 pixels on a
					// 1080-pixel-wide screen.
					pfeil.position(screen.width/100f*0.6f);
					//Colision mit coldy
					if (!coldy[0].spieler_touch && pfeil.collision(coldy[0].x + screen.b/10f, coldy[0].y
						+ screen.b/10f, coldy[0].xBit() - screen.b/10f, coldy[0].yBit() - screen.b/10f))
					resetGAME();
					if (coldy[1] != null) {
						if (!coldy[1].spieler_touch && pfeil.collision(coldy[1].x + screen.b/10f, coldy[1].y
								+ screen.b/10f, coldy[1].xBit() - screen.b/10f, coldy[1].yBit() - screen.b/10f))
						resetGAME();
					}
					//Collision mit Mauer
					if (_mauern != null) {
						for (Obj_Mauer mauer : _mauern) {
							if (pfeil.collision(mauer.x, mauer.y, mauer.xBit(),mauer.yBit())) {
								pfeil.nix = true;
							}
						}
					}
					if (_move != null) {
						for (GraphicObject move: _move) {
							if (pfeil.collision(move.x, move.y, move.xBit(), move.yBit())) {
								pfeil.nix = true;
							}
						}
					}
					if (_bomber != null) {
						for (GraphicObject bomber: _bomber) {
							if (pfeil.collision(bomber.x, bomber.y, bomber.xBit(), bomber.yBit())) {
								pfeil.nix = true;
							}
						}
					}
					if (_transparent != null) {
						for (Obj_Transparent schleu : _transparent) {
							if (pfeil.collision(schleu.x, schleu.y,schleu.xBit(), schleu.yBit())) {
								// A transparent block stops an arrow unless the arrow travels in
								// the block's DIRECTION.
								if (schleu.DIRECTION!=pfeil.GETDirection()){
									pfeil.nix = true;
								}
							}
						}
					}
					if (_zerbrechen != null) {
						for (Obj_Zerbrechen zerbrechen : _zerbrechen) {
							// A live breakable block absorbs the arrow and loses a life through
							// setLeben(-1, false).
							if (zerbrechen.leben>0)
							if (pfeil.collision(zerbrechen.x, zerbrechen.y,zerbrechen.xBit(), zerbrechen.yBit())) {
									pfeil.nix = true;
									zerbrechen.setLeben(-1,false);
								}
						}
					}
					if (_tor != null) {
						for (Obj_Tor tor : _tor) {
							if ((tor.x + screen.b > pfeil.x || tor.x - screen.b * 2 < pfeil.x)
									&& (tor.y + screen.h > pfeil.y || tor.y - screen.h * 2 < pfeil.y)) {
								if (pfeil.collision(tor.x, tor.y, tor.xBit(), tor.yBit())) {
									// Same gate rule as for players: an arrow not along the gate's
									// axis always ends, and one along it ends only while
									// getStatus() is true.
									if (tor.getDirection() != pfeil.GETDirection() && pfeil.GETDirection() != tor.getGegenDirection()) {
										pfeil.nix = true;
									} else if (tor.getStatus()) {
										pfeil.nix = true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Each button whose timer is 0 reacts to the first of player 0, player 1 and the moving blocks
	 * for which its collision() reports a change; once one does, the rest are skipped. Buttons
	 * with a running timer only count it down.
	 */
	public void buttonRun() {
		if (_button!=null) {
			for (int i=0; i<_button.size(); i++) {
				Obj_Button o = _button.get(i);
				if (o.timer == 0){
				boolean ANDERUNG = o.collision(coldy[0],true);
					if (coldy[1]!=null && !ANDERUNG)
						ANDERUNG = o.collision(coldy[1],true);
					if (!ANDERUNG && _move != null)
					for (Obj_Move move : _move) {
						if (move.direction != 0 && !ANDERUNG)
							ANDERUNG = o.collision(move,true);
					}
				} else
					o.timer--;
			}
		}
	}
	/**
	 * Pushes and stops movable blocks. A moving block meeting a player who moves against it stops
	 * both, and one reaching an idle player hands its direction to the player and stops. An idle
	 * block hit by a player takes over the player's direction while the player stops. A moving
	 * block then stops on walls, bombers, live breakable blocks and transparent sides that refuse
	 * its direction, and passes its motion to another block it runs into.
	 */
	public void moveBlock() {
		if (_move != null) {
			for (Obj_Move move : _move) {
				if (move.direction != 0){
					if (coldy[0].direction == move.getGegenDirection()) {
						if (collision(0, move.x, move.y, move.xBit(), move.yBit()) != 0) {
							coldy[0].setDirectionNull();
							move.setDirectionNull();
						}
					} else if (coldy[0].direction == 0) {
						// With the player's box as the target, collisionWithMove() returns the
						// block's direction when the block runs into the resting player, and that
						// becomes the player's direction; for example a block moving in 3 onto a
						// resting player gives the player direction 3.
						coldy[0].direction = collisionWithMove(move, coldy[0].x, coldy[0].y, coldy[0].xBit(), coldy[0].yBit());
						if (coldy[0].direction != 0) {
							move.setDirectionNull();
						}
					}
				}
				if (move.direction == 0) {
					// Example: player 0 moving in direction 2 reaches an idle block, collision()
					// returns 2, the block starts moving in 2 and the player stops behind it.
					move.direction = collision(0, move.x, move.y, move.xBit(), move.yBit());
						if (move.direction != 0) coldy[0].setDirectionNull();
					// Player 1 gets a chance only when player 0 did not start the block.
					if (move.direction == 0)
						if (coldy[1] != null) {
							move.direction = collision(1, move.x, move.y, move.xBit(), move.yBit());
							if (move.direction != 0) coldy[1].setDirectionNull();
						}
				}
				if (move.direction != 0) {
					for (Obj_Mauer graphic : _mauern) {
						if ((graphic.x + screen.b > move.x || graphic.x - screen.b * 2 < move.x)
								&& (graphic.y + screen.h > move.y || graphic.y - screen.h * 2 < move.y))
							if (collisionWithMove(move, graphic.x, graphic.y, graphic.xBit(), graphic.yBit()) != 0) {
								move.setDirectionNull();
							}
					}
					if (_bomber != null) {
						for (GraphicObject graphic : _bomber) {
							if ((graphic.x + screen.b > coldy[0].x || graphic.x - screen.b * 2 < move.x)
									&& (graphic.y + screen.h > move.y || graphic.y - screen.h * 2 < move.y))
								if (collisionWithMove(move, graphic.x, graphic.y, graphic.xBit(), graphic.yBit()) != 0) {
									move.setDirectionNull();
								}
						}
					}
					if (_zerbrechen != null) {
						for (Obj_Zerbrechen graphic : _zerbrechen) {
							if (graphic != null)
								if (graphic.getLeben() > 0) {
								if ((graphic.x + screen.b > move.x ||
										graphic.x - screen.b * 2 < move.x)
										&& (graphic.y + screen.h > move.y ||
										graphic.y - screen.h * 2 < move.y))
										if (collisionWithMove(move, graphic.x, graphic.y,	graphic.xBit(), graphic.yBit()) != 0) {
											move.setDirectionNull();
											// A live breakable block loses a life as well as
											// stopping the block.
											graphic.setLeben(-1,false);
										}
								}
						}
					}
					if (_transparent != null) {
						for (Obj_Transparent graphic : _transparent) {
							if (graphic != null)
								if ((graphic.x + screen.b > move.x ||
										graphic.x - screen.b * 2 < move.x)
										&& (graphic.y + screen.h > move.y ||
										graphic.y - screen.h * 2 < move.y))
									if (!graphic.CheckDirection(move.direction))
										if (collisionWithMove(move, graphic.x, graphic.y,	graphic.xBit(), graphic.yBit()) != 0) {
											move.setDirectionNull();
										}
						}
					}
					if (_move != null) {
						for (Obj_Move graphic : _move) {
							if (graphic != null) {
								// A moving block hands its motion to another block that is idle or
								// heading towards it, then stops itself, so a pushed row moves one
								// block at a time.
								if (move != graphic && (move.direction == graphic.getGegenDirection() || graphic.direction == 0)) {
									if ((graphic.x + screen.b > move.x ||
											graphic.x - screen.b * 2 < move.x)
											&& (graphic.y + screen.h > move.y ||
											graphic.y - screen.h * 2 < move.y))
										if (collisionWithMove(move, graphic.x, graphic.y,	graphic.xBit(), graphic.yBit()) != 0) {
											graphic.direction = move.direction;
											move.setDirectionNull();
										}
								}
							}
						}
					}
				}
				// Active direction arrows whose direction differs from the block's act on it
				// through collision(move, true).
				if (_rpfeil != null) {
					for (Obj_Richtungspfeil rpfeil : _rpfeil) {
						if (rpfeil.x + screen.b > coldy[0].x || rpfeil.x - screen.b * 2 < move.x)
							if (rpfeil.y + screen.h > move.y || rpfeil.y - screen.h * 2 < move.y)
								if (rpfeil.getStatus()) {
									if (rpfeil.getDir() != move.direction) {
										rpfeil.collision(move,true);
									}
								}
					}
				}
				// The block moves only after every check above has had its chance to stop or
				// redirect it.
				move.RUN();
			}
		}
	}
	/**
	 * Only the finish kept in finish, the last one created, is tested, against the point half a
	 * tile into the player; both sides of its square use the bitmap height. With one player,
	 * reaching it saves a collected gift, turns stars whose animation has started into GOT and
	 * opens the dialog. With two players, either one reaching it restarts the level, so they must
	 * merge first.
	 */
	public void finishProof() {
		if (_finish != null && finish!=null && finish.bitmap!=null) {
			if (coldy[1] == null) {
			if (!coldy[0].spieler_touch && coldy[0].x +screen.b/2> finish.x
					&& coldy[0].x +screen.b/2< finish.x + finish.bitmap.getHeight())
					if (coldy[0].y +screen.h/2 > finish.y 
					&& coldy[0].y +screen.h/2< finish.y + finish.bitmap.getHeight()) {

					// The gift is recorded as unlocked only here, when the level is finished with
					// the gift collected.
					if (geschenk!=null)
					if (geschenk.GOT)
						DATA.speichern_coldy_freigeschaltet(DATA.geschenk_getString(geschenk.id, 2), true);

					for (Obj_Stern stern:_stern) {
						if (stern.SternAnimation) {
							stern.GOT = true;
							GOTstern[stern.id - 1] = stern.GOT;
						}
					}
					show_finishDialog();
				}
			} else {
				for (int i = 0; i <= 1; i++) {
					if (!coldy[i].spieler_touch && coldy[i].x + screen.b/2 > finish.x
							&& coldy[i].x + screen.b/2 < finish.x + finish.bitmap.getHeight())
							if (coldy[i].y + screen.h/2 > finish.y
							&& coldy[i].y + screen.h/2 < finish.y + finish.bitmap.getHeight()) {
						resetGAME();
					}
				}
			}
		}
	}
	/**
	 * Starts a star's animation when a player's tile centre lies inside a player-sized box, sized
	 * from spielerBG, from the star's corner. The last line copies each star's GOT into GOTstern
	 * on every step; finishProof() is what sets GOT.
	 */
	public void sternCollision() {
		if (_stern != null) {
			for (Obj_Stern stern : _stern) {
				for (int i = 0; i <= 1; i++) {
					if (coldy[i] != null) {
						float spX = coldy[i].x + screen.b/2;
						float spY = coldy[i].y + screen.h/2;
						
						if (!coldy[i].spieler_touch) {
							if(spX >=stern.x) {
								if (spX <=stern.x+coldy[i].spielerBG.width()) {
									if (spY >= stern.y) {
										if (spY <=stern.y+coldy[i].spielerBG.height()) {
											stern.startAnimation();
										
										}
									}
								}
							}
						}
					}
				}
				GOTstern[stern.id-1] = stern.GOT;
			}
		}
	}
	
	
	/**
	 * Moves players, moving blocks and arrows that enter a teleporter to another teleporter with
	 * the same id. For each teleporter entered, every teleporter of that id is scanned, and the
	 * last match in list order (a different teil, or part 1) sets the destination. A cooldown of
	 * 10 steps then blocks further teleports: one shared by both players and one for each block or
	 * arrow.
	 */
	public void teleportEngine() {
		if (_teleport != null) {
		// While player 0 is touched no player teleports at all, player 1 included.
		if (!coldy[0].spieler_touch) {
			if (_teleport != null) {
				for (int i = 0; i <= 1; i++) {
					if (coldy[i] != null) {
						float spX = coldy[i].x + screen.b / 2;
						float spY = coldy[i].y + screen.h / 2;

						// The shared timer is lowered once per present player per step, so with
						// two players it runs out twice as fast.
						if (teleport_timer <= 0) {
							for (Obj_Teleport tele : _teleport) {
								if (spX >= tele.x) {
									if (spX <= tele.x + coldy[i].spielerBG.width()) {
										if (spY >= tele.y) {
											if (spY <= tele.y + coldy[i].spielerBG.height()) {
												for (Obj_Teleport tele1 : _teleport) {

													if (tele1.id == tele.id && tele1.teil != tele.teil) {
														coldy[i].x = tele1.x;
														coldy[i].y = tele1.y;
														teleport_timer = 10;
													} else if (tele1.id == tele.id && tele1.teil == 1) {
														coldy[i].x = tele1.x;
														coldy[i].y = tele1.y;
														teleport_timer = 10;
													}
												}
											}
										}
									}
								}
							}
						} else teleport_timer--;
					}
				}
			}
		}
		
		//MOVE-TELEPORT
				if (_move != null)
					for (Obj_Move move : _move) {
						// Only moving blocks teleport, tested by their tile centre inside the
						// teleporter's x..xBit() and y..yBit() box.
						if (move.direction!=0) {
							float spX = move.x + screen.b / 2;
							float spY = move.y + screen.h / 2;
							
							if (move.teleport_timer <= 0) {
								for (Obj_Teleport tele : _teleport) {
									if (spX >= tele.x) {
										if (spX <= tele.xBit()) {
											if (spY >= tele.y) {
												if (spY <= tele.yBit()) {
													for (Obj_Teleport tele1 : _teleport) {

														if (tele1.id == tele.id && tele1.teil != tele.teil) {
															move.x = tele1.x;
															move.y = tele1.y;
															move.teleport_timer = 10;
														} else if (tele1.id == tele.id && tele1.teil == 1) {
															move.x = tele1.x;
															move.y = tele1.y;
															move.teleport_timer = 10;
														}
													}
												}
											}
										}
									}
								}
							} else move.teleport_timer--;
						}
					}
				//PFEIL-TELEPORT
				if (_pfeil != null)
					for (Obj_Pfeil pfeil : _pfeil) {
						float spX = pfeil.xBMH();
						float spY = pfeil.yBMH();

						if (pfeil.teleport_timer <= 0) {
							for (Obj_Teleport tele : _teleport) {
								// Arrows teleport only when their xBMH()/yBMH() point lies between
								// the teleporter's xBMviertel() and xBMdreiviertel() and between
								// its yBMviertel() and yBMdreiviertel().
								if (spX >= tele.xBMviertel() ) {
									if (spX <= tele.xBMdreiviertel()) {
										if (spY >= tele.yBMviertel()) {
											if (spY <= tele.yBMdreiviertel()) {
												for (Obj_Teleport tele1 : _teleport) {

													if (tele1.id == tele.id && tele1.teil != tele.teil) {
														// The arrow is placed so that its xBMH() and yBMH()
														// match the destination's.
														pfeil.x = tele1.xBMH()-pfeil.bmWIDTH()/2;
														pfeil.y = tele1.yBMH()-pfeil.bmHEIGHT()/2;
														pfeil.teleport_timer = 10;
													} else if (tele1.id == tele.id && tele1.teil == 1) {
														pfeil.x = tele1.xBMH()-pfeil.bmWIDTH()/2;
														pfeil.y = tele1.yBMH()-pfeil.bmHEIGHT()/2;
														pfeil.teleport_timer = 10;
													}
												}
											}
										}
									}
								}
							}
						} else pfeil.teleport_timer--;
					}
			}
	}


	/**
	 * Uses the same centre test as stars; it only starts the gift's animation and sets GOTshow,
	 * and the saving happens in finishProof().
	 */
	public void geschenkCollission() {
		if (geschenk!=null){
		for (int i = 0; i <= 1; i++) {
			if (coldy[i] != null) {
				float spX = coldy[i].x + screen.b/2;
				float spY = coldy[i].y + screen.h/2;
				
				if (!coldy[i].spieler_touch) {
					if(spX >=geschenk.x) {
						if (spX <=geschenk.x+coldy[i].spielerBG.width()) {
							if (spY >= geschenk.y) {
								if (spY <=geschenk.y+coldy[i].spielerBG.height()) {
									geschenk.startAnimation();
									geschenk.GOTshow = true;
								}
							}
						}
					}
				}
			}
		}
		}
	}

	/**
	 * Active direction arrows whose direction differs from a player's act on that player through
	 * collision(coldy, true); touched players are skipped.
	 */
	public void richtungpfCollision() {
		for (int i = 0; i <= 1; i++) {
			if (coldy[i] != null) {
				if (!coldy[i].spieler_touch) {
					if (_rpfeil != null) {
						for (Obj_Richtungspfeil rpfeil : _rpfeil) {
							if (rpfeil.getStatus()){
								if (rpfeil.getDir() != coldy[i].direction) rpfeil.collision(coldy[i],true);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Lets every grip act on both players and on each moving block; idle blocks are skipped.
	 */
	public void gripCollision() {
		if (_grip!=null){
		for (Obj_Grip grip:_grip) {
			grip.collision(coldy[0],true);
			if (coldy[1] != null)
				grip.collision(coldy[1],true);
			for (Obj_Move m:_move){
				if (m.direction != 0)
				grip.collision(m,true);
			}
				
		}
		}
	}
	
	/**
	 * Splits the player in two when the doppler's xBMH()/yBMH() point lies inside player 0's box.
	 * Player 0 jumps to target 1 and stops, and a new Coldy starts at target 2, with that spot
	 * kept as its start position. This runs only while there is one player, and run() merges the
	 * two again.
	 */
	public void dopplerCollision() {
		if (_doppler != null) {
			for (Obj_Doppler doppler : _doppler) {
				if (coldy[1] == null) {
					if (doppler.xBMH() > coldy[0].x && doppler.xBMH() < coldy[0].xBit() && doppler.yBMH() > coldy[0].y && doppler.yBMH() < coldy[0].yBit() && !coldy[0].spieler_touch) {
						coldy[0].x = doppler.xZ[1];
						coldy[0].y = doppler.yZ[1];
						coldy[0].setDirectionNull();
						coldy[1] = new Coldy(context);
						coldy[1].x = doppler.xZ[2];
						coldy[1].y = doppler.yZ[2];
						coldy[1].firstX = doppler.xZ[2];
						coldy[1].firstY = doppler.yZ[2];
					}
				}
			}
		}
	}
	
	/**
	 * Counts the set GOTstern flags, so the result is 0 to 3.
	 */
	public int countSterne(){
		int sterne = 0;
		if (GOTstern[0]) sterne++;
		if (GOTstern[1]) sterne++;
		if (GOTstern[2]) sterne++;
		return sterne;
	}
	
	/**
	 * The camera centres player 0 and is clamped to the view bounds, but only while the player is
	 * not being touched, so dragging does not move the camera. Everything is drawn on a canvas
	 * translated by einzug.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (!coldy[0].spieler_touch) {
			// Example: width 1080 and player x 2000 give einzug.x = -(2000 - 540) + startX, that
			// is -1460 + startX, which puts the player near mid-screen.
			einzug.x = (int) -(coldy[0].x - screen.width / 2) + einzug.startX;
			einzug.y = (int) -(coldy[0].y - screen.height / 2) + einzug.startY;
			if (view.maxX < einzug.getEndX(true,false)) {
				// Setting -view.maxX + screen.width puts the level's right bound on the screen's
				// right edge; the checks below likewise put view.minX or view.minY on the left or
				// top edge.
				einzug.x = -view.maxX + screen.width;
			}
			if (view.minX > -einzug.x) {
				einzug.x = -view.minX;
			}
			if (view.maxY < einzug.getEndY(true,false)) {
				einzug.y = -view.maxY + screen.height;
			}
			if (view.minY > -einzug.y) {
				einzug.y = -view.minY;
			}
		}
		canvas.translate(einzug.x, einzug.y);

		screen.paint.setAlpha(255);
		canvas.drawBitmap(background.background, -einzug.x, -einzug.y, screen.paint);
		
		drawOBJEKTE(canvas);
		int cAlph = 255;
		// Both players are drawn at alpha 150 while doubled.
		if (coldy[1]!=null)
			cAlph=150;
		coldy[0].DRAW(canvas,cAlph);
		if (coldy[1]!=null) coldy[1].DRAW(canvas,cAlph);
		
		// Teleporters, the gift and enemies are drawn after the players and appear on top of them.
		drawOBJEKT_teleport(canvas);
		drawOBJEKT_geschenk(canvas);
		drawOBJEKT_gegner(canvas);

		if (SHOW_UIF)
			UIF_DRAW(canvas);
		
		obj_pause.x = Math.round(screen.width-screen.b*1.1f-einzug.x);
		obj_pause.y = Math.round(screen.height-screen.h*1.1f-einzug.y);
		obj_pause.DRAW(canvas,175);
		
		if (SHOW_FINISH != null)
			draw_show_finish(canvas);
		
		if (tutorial!=null)
			tutorial.DRAW(canvas, 0f, 0f);
				
		// The pause takes effect only after this frame has been fully drawn.
		if (AUF_PAUSE)
			pauseThread();
	}
	
	/**
	 * The call order sets the layering: grips and walls are drawn first, and arrows, gates,
	 * dopplers and bombers last.
	 */
	public void drawOBJEKTE (Canvas canvas){
		drawOBJEKT_grip(canvas);
		drawOBJEKT_mauer(canvas);
		drawOBJEKT_zerbrechen(canvas);
		drawOBJEKT_rpfeil(canvas);
		drawOBJEKT_transparent(canvas);
		drawOBJEKT_finish(canvas);
		// Buttons are drawn with the bomber, direction-arrow and gate lists passed along.
		if (_button != null)
			DRAW_OBJ.objekt_button(canvas, _button,_bomber,_rpfeil,_tor);
		drawOBJEKT_move(canvas);
		drawOBJEKT_stern(canvas);
		drawOBJEKT_pfeil(canvas);
		drawOBJEKT_tor(canvas);
		drawOBJEKT_doppler(canvas);
		drawOBJEKT_bomber(canvas);
	}
	public void drawOBJEKT_mauer(Canvas canvas) {
		// Walls use obj_alpha, so they fade out while the finish dialog appears and are skipped
		// once it reaches 0.
		if (obj_alpha == 0) return;
		if (_mauern != null)
			DRAW_OBJ.objekt_Mauern(canvas, _mauern,obj_alpha);
	}
	public void drawOBJEKT_finish(Canvas canvas) {
		if (_finish != null) {
			for (Obj_Finish graphic : _finish) {
				graphic.onDRAW(canvas);
			}
		}
	}
	public void drawOBJEKT_transparent(Canvas canvas) {
		if (_finish != null) {
			for (Obj_Transparent graphic : _transparent) {
				graphic.DRAW(canvas);
			}
		}
	}
	public void drawOBJEKT_stern(Canvas canvas) {
			if (_stern != null) {
				for (Obj_Stern graphic : _stern) {
					graphic.onDRAW(canvas,stern_counter,einzug.x,einzug.y);
				}
				// The counter climbs by 3 per frame and drops to 0 once it passes 360: 357, 360,
				// 363, 0.
				if (stern_counter>360) stern_counter = 0;
				else stern_counter+=3;
			}
	}
	public void drawOBJEKT_rpfeil(Canvas canvas) {
		if (_rpfeil != null) {
				DRAW_OBJ.objekt_Richtungspfeil(canvas, _rpfeil);
		}
	}
	public void drawOBJEKT_zerbrechen(Canvas canvas) {
		if (_zerbrechen != null) {
			for (Obj_Zerbrechen graphic : _zerbrechen) {
				if (graphic!=null)
				if (graphic.getLeben()>0)
					graphic.onDRAW(canvas,einzug.x,einzug.y);
			}
		}
	}
	public void drawOBJEKT_gegner(Canvas canvas) {
	if (_gegner != null) {
			for (Obj_Gegner graphic : _gegner) {
				graphic.onDRAW(canvas);
			}
		}
	}
	public void drawOBJEKT_pfeil(Canvas canvas) {
	if (_pfeil != null) {
			for (Obj_Pfeil graphic : _pfeil) {
				graphic.onDRAW(canvas);
			}
		}
	}
	public void drawOBJEKT_bomber(Canvas canvas) {
	if (_bomber != null) {
			for (Obj_Bomber graphic : _bomber) {
				graphic.onDRAW(canvas);
				// Bombers with frequency -1 get no status marker; the others show bm_status_an or
				// bm_status_aus according to getStatus().
				if (graphic.getFrequenz() != -1)
					if (graphic.getStatus())
						canvas.drawBitmap(bm_status_an, graphic.x, graphic.y, null);
					else
						canvas.drawBitmap(bm_status_aus, graphic.x, graphic.y, null);
			}
		}
	}
	public void drawOBJEKT_teleport(Canvas canvas) {
	if (_teleport != null) {
			for (Obj_Teleport graphic : _teleport) {
				graphic.onDRAW(canvas,tele_counter);
			}
			
			// Same wrap with a step of 5: 360, 365, 0.
			if (tele_counter>360) tele_counter = 0;
			else tele_counter+=5;
		}
	}
	public void drawOBJEKT_move(Canvas canvas) {
	if (_move != null) {
			for (Obj_Move graphic : _move) {
				graphic.DRAW(canvas);
			}
		}
	}
	public void drawOBJEKT_grip(Canvas canvas) {
		if (_grip != null) {
			for (Obj_Grip graphic : _grip) {
				graphic.DRAW(canvas);
			}
		}
	}
	public void drawOBJEKT_geschenk(Canvas canvas){
		if (geschenk!=null) geschenk.onDRAW(canvas,einzug.x,einzug.y);
	}
	/**
	 * Gates, like dopplers below, vanish outright once obj_alpha reaches 0.
	 */
	public void drawOBJEKT_tor(Canvas canvas) {
		if (obj_alpha == 0) return;
		if (_tor != null)
			DRAW_OBJ.objekt_Tor(canvas, _tor);
	}
	public void drawOBJEKT_doppler(Canvas canvas) {
		if (obj_alpha == 0) return;
		if (_tor != null)
			DRAW_OBJ.objekt_Doppler(canvas, _doppler);
	}
	/**
	 * Draws the top bar with star slots, gift icon, elapsed seconds, level title and replay
	 * button, all shifted by -einzug so they stay fixed on screen. The bar fades as player 0 nears
	 * the top: lessAlpha is 100 unless the player's y is below 100, and then it takes that y.
	 */
	public void UIF_DRAW(Canvas canvas) {
		int lessAlpha = 100;
		// Example: a player y of 40 gives lessAlpha 40, so the fill is drawn at alpha 155 and the
		// border at alpha 40.
		if (coldy[0].y-einzug.y<100.0f-einzug.y)
			lessAlpha = (int)coldy[0].y;
		//RAHMEN
		RectF UIF = new RectF(screen.width/100f*8.33f-einzug.x, -10.0f-einzug.y,
				getWidth()-screen.width/100f*5.2f-einzug.x, screen.height/100f*2.5f-einzug.y);
		
		//FÜLLUNG
		screen.paint.setARGB(lessAlpha+115,255,255,255);
		screen.paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(UIF, 8, 8, screen.paint);
		
		//RAND
		screen.paint.setStyle(Paint.Style.FILL_AND_STROKE);
		screen.p_rand.setARGB(lessAlpha + 0, 100, 100, 100);
		canvas.drawRoundRect(UIF, 8, 8, screen.p_rand);
		
		//STERNE
		if (GOTstern[0])
			screen.paint.setARGB(255, 0, 0, 0);
		else
			screen.paint.setARGB(50, 0, 0, 0);
		// Collected stars are drawn at alpha 255 and missing ones at 50; the three slots differ
		// only in their x offset.
		canvas.drawBitmap(bm_stern, 
				screen.width/100f*4.17f -einzug.x + screen.width/100f*3.13f, 
				-screen.height/100f*2f -einzug.y, screen.paint);

		screen.paint.setARGB(80, 0, 0, 0);
		if (GOTstern[1])
			screen.paint.setARGB(255, 0, 0, 0);
		else
			screen.paint.setARGB(50, 0, 0, 0);
		canvas.drawBitmap(bm_stern, 
				screen.width/100f*9.38f -einzug.x + screen.width/100f*3.13f, 
				-screen.height/100f*2f -einzug.y, screen.paint);

		screen.paint.setARGB(80, 0, 0, 0);
		if (GOTstern[2]) 
			screen.paint.setARGB(255, 0, 0, 0);
		else 
			screen.paint.setARGB(50, 0, 0, 0);
		canvas.drawBitmap(bm_stern, 
				screen.width/100f*14.58f -einzug.x + screen.width/100f*3.13f, 
				-(screen.height/100f*2) -einzug.y, screen.paint);
		
		//GESCHENK
		screen.paint.setARGB(80, 0, 0, 0);
		// Drawn only when the level holds an unreceived gift, using geschenk, at half size, and
		// darker once GOT is set.
		if (lvlGeschenk) {
			Matrix mg = new Matrix();
			mg.postScale(0.5f,0.5f);
			mg.postTranslate(screen.width/100f*26.04f -einzug.x, -(screen.height/100f*0.38f) -einzug.y);
			if (geschenk.GOT)
				screen.paint.setARGB(255 - lessAlpha, 0, 0, 0);
			else
				screen.paint.setARGB(150 - lessAlpha, 0, 0, 0);
			canvas.drawBitmap(bm_geschenk, mg, screen.paint);
		}
		
		//ZEITansage
		screen.paint.setTextAlign(Paint.Align.RIGHT);
		screen.paint.setTextSize(screen.height/100f*2.75f);
		screen.paint.setARGB(lessAlpha + 50, 100, 100, 100);
		canvas.drawText(currentTime+" sec.", getWidth() - screen.width/100f*10.42f -einzug.x, screen.height/100f*2.3f -einzug.y, screen.paint);
			
		screen.paint.setTextAlign(Paint.Align.CENTER);
		screen.paint.setARGB(lessAlpha + 50, 100, 100, 100);
		String UIF_TEXT;
		// Own levels run with level numbers 0, so their name is shown instead of level and world.
		if (GLOBAL_HAUPTLVL == 0 || GLOBAL_LVL == 0) {
			UIF_TEXT = EIGENES_LVL_NAME;
		} else {
			UIF_TEXT = "Level "+GLOBAL_LVL+" - "+screen.ResString(R.string.welt)+" "+GLOBAL_HAUPTLVL;
		}
		canvas.drawText(UIF_TEXT, getWidth() / 2 -einzug.x, screen.height/100f*2.3f -einzug.y, screen.paint);

		//REPLAY BUTTON
		obj_replay.x = -screen.width/100f*1 -einzug.x;
		obj_replay.y = -einzug.y;
		obj_replay.DRAW(canvas,lessAlpha + 100);
	}
	
	/**
	 * After finish_bg_timer counts down from 30, the background fades in by 5 alpha per frame up
	 * to 170 (34 frames). Meanwhile wedges 45 degrees wide and screen.height/1.4 long, in two
	 * alternating colours, turn one degree per frame around the screen centre. The dialog and its
	 * three stars, filled or empty from GOTstern, are placed around the dialog's xBMH()/yBMH()
	 * point.
	 */
	public void draw_show_finish(Canvas canvas) {
		if (finish_bg_timer <= 0) {
			finish_bg_alpha += 5;
			if (finish_bg_alpha > 170)
				finish_bg_alpha = 170;
			//HINTERGRUND
			finish_bg_winkel++;
			if (finish_bg_winkel>360)
				finish_bg_winkel=0;
			
			float startX = -einzug.x+screen.width/2;
			float startY = -einzug.y+screen.height/2;
			int anzahlAnStreifen = 8;
			float grosse = screen.height/1.4f;
			
			for (int i=0; i<=anzahlAnStreifen;i++) {
				// Example: with finish_bg_winkel 10, wedge 1 spans 55 to 100 degrees.
				double alphaStart = Math.toRadians(1 * i * (360 /anzahlAnStreifen)+finish_bg_winkel);
				double alphaZiel;
				if (i + 1 > anzahlAnStreifen)
					alphaZiel = Math.toRadians(finish_bg_winkel+ 0);
				else
					alphaZiel = Math.toRadians(1 * (i + 1) * (360 / anzahlAnStreifen)+finish_bg_winkel);
				Path pfad = new Path();
				pfad.moveTo(startX, startY);
				pfad.lineTo((float)(grosse * Math.cos( alphaZiel )) + startX,
						(float)(grosse * Math.sin(alphaZiel))+ startY);
				pfad.lineTo((float)(grosse*Math.cos( alphaStart))+ startX,
						(float)(grosse*Math.sin(alphaStart))+ startY);
				pfad.close();
				if (i%2==0){
					screen.paint.setARGB(finish_bg_alpha,191,238,234);
					canvas.drawPath(pfad, screen.paint);
				} else {
					screen.paint.setARGB(finish_bg_alpha,82, 209, 198);
					canvas.drawPath(pfad, screen.paint);
				}
			}
		} else
			finish_bg_timer--;
		
		// -einzug is the level position of the screen's top-left corner, which keeps the dialog
		// fixed on screen.
		SHOW_FINISH.setCenter(-einzug.x,-einzug.y);
		SHOW_FINISH.DRAW(canvas);
		
		//STERNE
		if (GOTstern[0])
				canvas.drawBitmap(bm_finish_stern,
						SHOW_FINISH.xBMH()-bm_finish_stern.getWidth()/100f*90f,
						SHOW_FINISH.yBMH()-bm_finish_stern.getHeight()/100*43f, null);
		else
				canvas.drawBitmap(bm_finish_stern_nicht,
						SHOW_FINISH.xBMH()-bm_finish_stern_nicht.getWidth()/100f*90f,
						SHOW_FINISH.yBMH()-bm_finish_stern_nicht.getHeight()/100*43f, null);
		if (GOTstern[1])
				canvas.drawBitmap(bm_finish_stern,
						SHOW_FINISH.xBMH()-bm_finish_stern.getWidth()/100f*10f,
						SHOW_FINISH.yBMH()-bm_finish_stern.getHeight()/100*43f, null);
		else
				canvas.drawBitmap(bm_finish_stern_nicht,
						SHOW_FINISH.xBMH()-bm_finish_stern_nicht.getWidth()/100f*10f,
						SHOW_FINISH.yBMH()-bm_finish_stern_nicht.getHeight()/100*43f, null);
		if (GOTstern[2])
				canvas.drawBitmap(bm_finish_stern,
						SHOW_FINISH.xBMH()-bm_finish_stern.getWidth()/2,
						SHOW_FINISH.yBMH()-bm_finish_stern.getHeight()/2, null);
		else
				canvas.drawBitmap(bm_finish_stern_nicht,
						SHOW_FINISH.xBMH()-bm_finish_stern_nicht.getWidth()/2,
						SHOW_FINISH.yBMH()-bm_finish_stern_nicht.getHeight()/2, null);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both are drawn on the canvas translated by einzug, so they take the touch in level coordinates.
		event.offsetLocation(-einzug.x, -einzug.y);
		if (tutorial!=null)
			tutorial.TOUCH(event);
		// The game thread may clear the dialog or the gift at any time, so each is read once.
		ColdyInfo finishDialog = SHOW_FINISH;
		if (finishDialog!=null)
			finishDialog.TOUCH(event);
		event.offsetLocation(einzug.x, einzug.y);
		
		//TUTORIAL-TOUCH
		if (tutorial!=null && !tutorial.TOUCH_ENABLED)
			return true;
		
		// Players ignore touches once the finish dialog exists.
		if (SHOW_FINISH == null) {
			coldy[0].TOUCH(event,einzug.x,einzug.y);
			if (coldy[1] != null) coldy[1].TOUCH(event,einzug.x,einzug.y);
		}		
		
		//PAUSE
		if (obj_pause.TOUCH(event, (int)(screen.width/100f*2f), true ,einzug.x,einzug.y)) {
			// The pause button acts like pressing back in GameActivity.
			soundButton.play();
			((GameActivity)context).onBackPressed();
		}
		
		Obj_Geschenk gift = geschenk;
		if (gift!=null) {
			gift.TOUCH(event,GAMErun);
		}

		//REPLAY
		if (obj_replay.TOUCH(event, 10,false,einzug.x,einzug.y)) {
			soundButton.play();
			resetGAME();
		}
		
		// On finger-up the gift decides the new GAMErun value, so a gift interaction can halt or
		// resume the game logic.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (gift!=null)
			GAMErun=gift.GAMErun(GAMErun);
		}
		return true;
	}

	/**
	 * The stop flag is set first, then the thread is interrupted and joined, repeating when the
	 * join is interrupted, so this method returns only after the thread has ended.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		_thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				_thread.interrupt();
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {};
		}
	}
	/**
	 * A Thread can be started only once, so a thread that was already started is only flagged to
	 * run again.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_thread.setRunning(true);
		if (_thread.getState()==Thread.State.NEW)
			_thread.start();	
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Stops the current thread through its run flag and records the time; clearing AUF_PAUSE keeps
	 * onDraw() from pausing again on the next frame.
	 */
	public void pauseThread() {
		System.out.println("paused");
		_thread.run = false;
		AUF_PAUSE = false;
		
		//TIMER
		timerPause = System.currentTimeMillis();
	}
	/**
	 * Starts a fresh GameThread, since a stopped one cannot be restarted, and moves startTime
	 * forward by the paused span. pauseThread() must run first, because timerPause is a Long that
	 * stays null until then. Example: paused at 10,000 ms and resumed at 13,000 ms, startTime
	 * 4,000 becomes 7,000, and the clock goes on as if the 3 seconds had not passed.
	 */
	public void resumeThread() {
		System.out.println("resumed");
		_thread = new GameThread(getHolder(),this);
		_thread.run = true;
		_thread.start();
		
		//TIMER
		timerResume = System.currentTimeMillis();
		startTime = startTime + (timerResume - timerPause);
	}
	
	/**
	 * Called on every step while the player is on the finish. It builds the dialog once, fades the
	 * walls by 10 alpha per call (26 calls from 255 to 0) and then polls the three buttons. In the
	 * editor (CREATE) the buttons lead to the creation menu, back to editing, or a restart;
	 * otherwise they lead to the next level, the world's sublevel menu, or a restart.
	 */
	public void show_finishDialog() {
		if (!finishDialogShown) {
			if (CREATE) {
				SHOW_FINISH = new ColdyInfo(context,true,
						screen.width/100f*90f, screen.height/100f*60f, "");
				//Text
				SHOW_FINISH.setTextAlign(Paint.Align.CENTER);
				SHOW_FINISH.setTextSize(3);
				SHOW_FINISH.setButtons(1, 
						screen.ResString(R.string.didIt_menu),
						SHOW_FINISH.xBMH()+screen.width/100f*7f, 0, 
						SHOW_FINISH.breite/100f*40f, 0);
				SHOW_FINISH.setButtons(2, 
						screen.ResString(R.string.didIt_bearb),
						screen.width/100f*3f, 0, 
						screen.width/100f*20f, 0);
				SHOW_FINISH.setButtons(3, 
						screen.ResString(R.string.didIt_replay),
						screen.width/100f*24f, 0, 
						screen.width/100f*20f, 0);
				// The message is chosen by the star count, 0 to 3.
				switch (countSterne()){
					case 0:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_nichtSchlecht));
						break;
					case 1:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_gut));
						break;
					case 2:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_fantastisch));
						break;
					case 3:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_coldtastisch));
						break;
				}
			} else {
				SHOW_FINISH = new ColdyInfo(context,true,
						screen.width/100f*90f, screen.height/100f*60f, "");
				//Text
				SHOW_FINISH.setTextAlign(Paint.Align.CENTER);
				SHOW_FINISH.setTextSize(3);
				SHOW_FINISH.setButtons(1, 
						screen.ResString(R.string.didIt_next),
						SHOW_FINISH.xBMH()+screen.width/100f*7f, 0, 
						SHOW_FINISH.breite/100f*40f, 0);
				SHOW_FINISH.setButtons(2, 
						screen.ResString(R.string.didIt_menu),
						screen.width/100f*3f, 0, 
						screen.width/100f*20f, 0);
				SHOW_FINISH.setButtons(3, 
						screen.ResString(R.string.didIt_replay),
						screen.width/100f*24f, 0, 
						screen.width/100f*20f, 0);
				switch (countSterne()){
					case 0:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_nichtSchlecht));
						break;
					case 1:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_gut));
						break;
					case 2:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_fantastisch));
						break;
					case 3:
						SHOW_FINISH.setText(screen.ResString(R.string.didIt_coldtastisch));
						break;
				}
			}
			
			// Stopping player 0 keeps it from sliding on while the dialog is open.
			finishDialogShown = true;
			coldy[0].setDirectionNull();
		}
		if (obj_alpha != 0) {
			obj_alpha -=10;
			if (obj_alpha < 0)
				obj_alpha = 0;
		}
		
		// A tapped button stays touched: once it has left the game, later frames must not act on
		// it again.
		if (((GameActivity)context).isFinishing())
			return;
		// Each button check reads SHOW_FINISH again because button 1 can set it to null.
		if (SHOW_FINISH != null)
			if (SHOW_FINISH.beTouched(1)){
				if (!CREATE) {
					soundButton.play();
					// nextLVL(true) saves and builds the next level in this same view, so the
					// dialog is dropped here.
					nextLVL(true);
					SHOW_FINISH=null;
				} else{
					soundButton.play();
					Intent intent = new Intent(context,CreationMenuActivity.class);
					context.startActivity(intent);
					((GameActivity)context).finish();
				}
			}
		if (SHOW_FINISH != null)
			if (SHOW_FINISH.beTouched(2)){
				if (!CREATE) {
					soundButton.play();
					saveLVL();
					Intent intent = new Intent(context,UnterMenuActivity.class);
					intent.putExtra("MENU_HAUPTLVL", GLOBAL_HAUPTLVL);
					context.startActivity(intent);
					((GameActivity)context).finish();
				} else{
					soundButton.play();
					((GameActivity)context).gameBearbeiten();
				}
			}
		if (SHOW_FINISH != null)
			if (SHOW_FINISH.beTouched(3)) {
				soundButton.play();
				// The restart also saves, so stars won in this run are kept.
				saveLVL();
				resetGAME();
			}
	}

	/**
	 * Restarts by launching a fresh GameActivity with the same extras and finishing this one.
	 * Nothing happens while currentTime is 0, that is during the first whole second of play, or
	 * once the restart has begun and this activity is finishing.
	 */
	public void resetGAME() {
		if (currentTime > 0 && !((GameActivity)context).isFinishing()) {
			Intent intent = new Intent(context,
					GameActivity.class);
			// The extras carry the level numbers, the own-level name and both flags held by this
			// view.
			intent.putExtra("UNTERLVL", GLOBAL_LVL);
			intent.putExtra("OBERLVL", GLOBAL_HAUPTLVL);
			intent.putExtra("EIGENES_LVL", EIGENES_LVL_NAME);
			intent.putExtra("EIGLVL", EIGENES_LVL);
			intent.putExtra("CREATE", CREATE);
			context.startActivity(intent);
			((GameActivity)context).finish();
		}
	}

	/**
	 * Shows the ownLvl_minimum message, opens the creation menu and closes this activity.
	 */
	public void lvlNichtLaden() {
		Toast.makeText(context, context.getString(R.string.ownLvl_minimum), Toast.LENGTH_LONG).show();
		Intent intent = new Intent(context, CreationMenuActivity.class);
		context.startActivity(intent);
		((GameActivity)context).finish();
	}
	
	/**
	 * Every c_ factory takes grid cells and multiplies them by the tile size; with screen.b 96,
	 * cell 3 gives x 288.
	 */
	public void c_Mauer(int x,int y) {
		mauer = new Obj_Mauer( screen, screen.b*x, screen.h*y);
		_mauern.add(mauer);
	}
	/**
	 * Numbers each teleporter within its colour id: for ids 2 and 3 the part comes from teil_2 or
	 * teil_3, and for id 1 from teil_1. In level 1_8 the two id-1 teleporters become parts 1 and
	 * 2, and the two id-2 teleporters after them also become parts 1 and 2.
	 */
	public void c_Teleport(int x,int y, int id) {
		Bitmap bm =bm_teleport_dreh;
		teil_1++;
		int teil = teil_1;
		switch(id) {
		case 2:
			bm = bm_teleport_dreh_gelb;
			teil_2++;
			teil = teil_2;
			break;
		case 3:
			bm = bm_teleport_dreh_rot;
			teil_3++;
			teil = teil_3;
			break;
		}
		
		tele = new Obj_Teleport(bm, screen.b*x, screen.h*y,1,id,teil);
		_teleport.add(tele);
	}
	public void c_Move(int x,int y) {
		move = new Obj_Move(context, bm_move, screen.b*x, screen.h*y);
		_move.add(move);
	}
	public void c_Grip(int x,int y) {
		grip = new Obj_Grip(context, bm_grip, screen.b*x, screen.h*y);
		_grip.add(grip);
	}
	public void c_Zerbrechen(int x,int y,int leben) {
		zerbrechen = new Obj_Zerbrechen(context, bm_zerbrechen, screen.b*x, screen.h*y,leben);
		_zerbrechen.add(zerbrechen);
	}
	/**
	 * The block's DIRECTION is what pfeilEngine() compares arrows against.
	 */
	public void c_Transparent(int x,int y,int DIRECTION) {
		transparent = new Obj_Transparent(context, bm_transparent, screen.b*x, screen.h*y,DIRECTION);
		_transparent.add(transparent);
	}
	public void c_Gegner(int x,int y,Path pfad) {
		gegner = new Obj_Gegner(context, bm_teleport_dreh, pfad,screen.b*x,screen.h*y);
		_gegner.add(gegner);
	}
	/**
	 * The four direction values are cast to byte for the constructor, and the frequency is set
	 * afterwards.
	 */
	public void c_Bomber(int x,int y,int oben,int rechts,int unten,int links, int frequenz) {
		bomber = new Obj_Bomber(bm_bomber_main, bomber_r, screen.b*x, screen.h*y,
				(byte)oben, (byte)rechts, (byte)unten,(byte)links,context);
		bomber.setFrequenz(frequenz);
		_bomber.add(bomber);
	}
	/**
	 * A gift already received (bereitsBekommen()) is dropped and lvlGeschenk stays false, so the
	 * HUD shows no gift icon for it.
	 */
	public void c_Geschenk(int x,int y, int id) {
		geschenk = new Obj_Geschenk(context, bm_geschenk, screen.b*x, screen.h*y, id);
		if (geschenk.bereitsBekommen())
			geschenk = null;
		else
			lvlGeschenk = true;
	}
	/**
	 * An id of 0 means the next number in load order, capped at 3 so GOTstern[id - 1] stays in
	 * range; a fourth star from a code also gets id 3.
	 */
	public void c_Stern(int x,int y, int id) {
		if (id==0){
			id=_stern.size()+1;
			if (id>3) id=3;
		}
		stern = new Obj_Stern(context, bm_stern, screen.b*x, screen.h*y, id);
		_stern.add(stern);
	}
	/**
	 * Each call replaces finish, so the last finish created is the one finishProof() tests.
	 */
	public void c_Finish(int x,int y, boolean vert) {
		finish = new Obj_Finish( bm_finish, screen.b*x, screen.h*y,vert);
		_finish.add(finish);
	}
	public void c_RPfeil(int x,int y, int dir,int frequenz) {
		rpfeil = new Obj_Richtungspfeil( screen, screen.b*x, screen.h*y,dir);
		rpfeil.setFrequenz(frequenz);
		_rpfeil.add(rpfeil);
	}
	
	public void c_Button(int x,int y,boolean status,int frequenz) {
		_button.add(new Obj_Button(screen, screen.b*x, screen.h*y,status,frequenz));
	}
	public void c_Tor(int x,int y,int direction,int frequenz) {
		_tor.add(new Obj_Tor(screen, screen.b*x, screen.h*y,direction,frequenz));
	}
	/**
	 * dopplerCollision() reads the two targets back from xZ and yZ at indexes 1 and 2.
	 */
	public void c_Doppler(int x,int y,int xZiel1,int yZiel1,int xZiel2,int yZiel2) {
		_doppler.add(new Obj_Doppler(screen.b*x, screen.h*y, screen.b, screen.h, xZiel1, yZiel1, xZiel2, yZiel2));
	}
	
	/**
	 * Clears the finish state, saves if asked and steps to the next sublevel; at 25 it opens the
	 * world's sublevel menu and finishes the activity instead of counting up.
	 */
	public void nextLVL(boolean save) {
		obj_alpha = 255;
		finish_bg_alpha = 0;
		finishDialogShown = false;
		SHOW_FINISH = null;
		if (save)
			saveLVL();

		if (GLOBAL_LVL>=MAXunterLVL) {
			Intent i = new Intent(context,UnterMenuActivity.class);
			i.putExtra("MENU_HAUPTLVL", GLOBAL_HAUPTLVL);
			context.startActivity(i);
			((GameActivity)context).finish();
		}else GLOBAL_LVL++;
		coldy[0].setDirectionNull();
		switchLvl(GLOBAL_HAUPTLVL, GLOBAL_LVL);
	}
	/**
	 * Mirror of nextLVL(): below sublevel 2 it opens the world's sublevel menu instead of counting
	 * down.
	 */
	public void prevLVL() {
		if (GLOBAL_LVL<=1){
			Intent i = new Intent(context,UnterMenuActivity.class);
			i.putExtra("MENU_HAUPTLVL", GLOBAL_HAUPTLVL);
			context.startActivity(i);
			((GameActivity)context).finish();
		}else GLOBAL_LVL--;
		coldy[0].setDirectionNull();
		switchLvl(GLOBAL_HAUPTLVL, GLOBAL_LVL);
	}
	
	/**
	 * Writes the stars only when this run has at least as many as the stored total. For example, a
	 * stored 1 + 0 + 1 = 2 with 3 now saves all three flags, while 1 now saves nothing, not even
	 * the unlock below; a tie overwrites which stars are set.
	 */
	public void saveLVL() {
		//Zeit
		DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][0]=0;
		
		if (DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][1] + DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][2] +
				DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][3] <= countSterne()) {
			//Sterne
			DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][1] = screen.boolToInt(GOTstern[0]);
			DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][2] = screen.boolToInt(GOTstern[1]);
			DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL][3] = screen.boolToInt(GOTstern[2]);
			//Freischalten
			DATA.speichern_unterlvl(GLOBAL_HAUPTLVL,GLOBAL_LVL); //speichert daten
			// A following level whose state is 2 gets 0 and is saved, to unlock it. The last
			// sublevel has no following level.
			if (GLOBAL_LVL<MAXunterLVL)
				if (DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL+1][0]==2) {
					DATA.lvl[GLOBAL_HAUPTLVL][GLOBAL_LVL+1][0]=0;
					DATA.speichern_unterlvl(GLOBAL_HAUPTLVL,GLOBAL_LVL+1);
					}
		}
	}

	/**
	 * Only world 1 is mapped; any other world, or a sublevel outside 1 to 25, builds nothing.
	 */
	public void switchLvl(int oberlvl, int unterlvl){
		switch (oberlvl) {
		case 1:
			switch (unterlvl){
				case 1:		createLVL_1_1();break;
				case 2:		createLVL_1_2();break;
				case 3:		createLVL_1_3();break;
				case 4:		createLVL_1_4();break;
				case 5:		createLVL_1_5();break;
				case 6: 	createLVL_1_6();break;
				case 7:		createLVL_1_7();break;
				case 8:		createLVL_1_8();break;
				case 9:		createLVL_1_9();break;
				case 10:	createLVL_1_10();break;
				case 11:	createLVL_1_11();break;
				case 12:	createLVL_1_12();break;
				case 13:	createLVL_1_13();break;
				case 14:	createLVL_1_14();break;
				case 15:	createLVL_1_15();break;
				case 16:	createLVL_1_16();break;
				case 17:	createLVL_1_17();break;
				case 18:	createLVL_1_18();break;
				case 19:	createLVL_1_19();break;
				case 20:	createLVL_1_20();break;
				case 21:	createLVL_1_21();break;
				case 22:	createLVL_1_22();break;
				case 23:	createLVL_1_23();break;
				case 24:	createLVL_1_24();break;
				case 25:	createLVL_1_25();break;
			}
		}
	}
	
	/**
	 * Must come first in every level builder: it loads saved data for this sublevel and the next,
	 * replaces every object list with a new empty one, and clears gift, timer, stars and
	 * teleporter part counters. Objects created before it would be lost.
	 */
	public void lvl_reset() {
		if (tutorial!=null) {
			tutorial.setLevel(GLOBAL_LVL);
			tutorial.welt = GLOBAL_HAUPTLVL;
		}
		finish_bg_timer = 30;
		
		// The following sublevel is loaded too, because saveLVL() reads it and may unlock it.
		DATA.laden_unterlvl(GLOBAL_HAUPTLVL, GLOBAL_LVL,false);
		if (GLOBAL_LVL<MAXunterLVL)
			DATA.laden_unterlvl(GLOBAL_HAUPTLVL, GLOBAL_LVL+1,false);
		_mauern = new ArrayList<Obj_Mauer>();
		_teleport = new ArrayList<Obj_Teleport>();
		_bomber = new ArrayList<Obj_Bomber>();
		_finish = new ArrayList<Obj_Finish>();
		_pfeil = new ArrayList<Obj_Pfeil>();
		_transparent = new ArrayList<Obj_Transparent>();
		_move = new ArrayList<Obj_Move>();
		_grip=new ArrayList<Obj_Grip>();
		_gegner = new ArrayList<Obj_Gegner>();
		_stern= new ArrayList<Obj_Stern>();
		_zerbrechen = new ArrayList<Obj_Zerbrechen>();
		_rpfeil = new ArrayList<Obj_Richtungspfeil>();
		
		_button= new ArrayList<Obj_Button>();
		_tor = new ArrayList<Obj_Tor>();
		_doppler = new ArrayList<Obj_Doppler>();
		geschenk=null;
		currentTime = 0;
		startTime = 0;
		GOTstern[0] = GOTstern[1] = GOTstern[2] = false;
		lvlGeschenk=false;
		teil_1=teil_2=teil_3=0;
	}
	
	//----------------------------------------------------------------------------------------------
	public void StandartRand(int PosAuslass,int direction){
		//TOP-Rand
		for (int x=0;x<=10;x++) {
			// The loops build a border ring over columns 0 to 10 and rows 0 to 16 and leave out
			// one wall at index PosAuslass on the side given by direction: 1 top, 2 right, 3
			// bottom, 4 left. Direction 0 leaves no gap. Example: StandartRand(7, 3) leaves out
			// (7, 16), where level 1_1 puts its finish.
			if (x!=PosAuslass || direction !=1)
				c_Mauer(x, 0);
		}
		//RIGHT-Rand
		for (int y=0;y<=16;y++) {
			if (y!=PosAuslass || direction !=2)
				c_Mauer(10, y);
		}
		//BOTTOM-Rand
		for (int x=0;x<=10;x++) {
			if (x!=PosAuslass || direction !=3)
				c_Mauer(x, 16);
		}
		//LEFT-Rand
		for (int y=0;y<=16;y++) {
			if (y!=PosAuslass || direction !=4)
				c_Mauer(0, y);
		}
	}

	//----------------------------------------------------------------------------------------------
	// LEVELS ADDEN!
	//----------------------------------------------------------------------------------------------
	//----------------------------------------------------------------------------------------------
	
	public void createLVL_1_1() {
		// The hand-built levels follow one pattern: lvl_reset(), one-screen view bounds, a start
		// cell, walls, three stars with fixed ids, a finish, and a border whose gap sits at the
		// finish.
		lvl_reset();
		view_fullscreen();
		// The same gap column stays open in rows 14 and 15, so a way leads down to the finish at
		// (7, 16).
		final int auslass = 7;
		final int direction = 3;
		
		// The start position is given in grid cells.
		coldy[0].SETstartXY(2, 4);
		
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
			c_Mauer(x, 14);
		}
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
			c_Mauer(x, 15);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 1);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 2);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 3);
		}
		for (int y=0;y<=16;y++) {
			c_Mauer(1, y);
		}
		for (int y=0;y<=16;y++) {
			c_Mauer(9, y);
		}
		
		c_Mauer(2, 8);
		c_Mauer(8, 7);
		
		c_Stern(2, 7,1);
		c_Stern(7, 7,2);
		c_Stern(7, 14,3);
		c_Finish(7, 16,false);
		StandartRand(auslass, direction);
	}
	public void createLVL_1_2() {
		lvl_reset();
		view_fullscreen();
		final int auslass = 6;
		final int direction = 3;
		
		coldy[0].SETstartXY(2, 3);
		
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
			c_Mauer(x, 14);
		}
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
			c_Mauer(x, 15);
		}
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
				c_Mauer(x, 16);
		}
		for (int y=0;y<=16;y++) {
			c_Mauer(1, y);
		}
		for (int y=0;y<=16;y++) {
			c_Mauer(9, y);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 1);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 2);
		}
		//custom
		c_Mauer(3, 6);
		c_Mauer(1, 8);
		c_Mauer(6, 5);
		c_Mauer(7, 10);
		//zickzack
		c_Mauer(2, 11);
		c_Mauer(3, 11);
		c_Mauer(2, 12);
		c_Mauer(3, 12);
		c_Mauer(2, 13);
		c_Mauer(3, 13);
		
		c_Stern(6, 10,1);
		c_Stern(6, 6,2);
		c_Stern(4, 13,3);
		c_Finish(6, 16,false);
		StandartRand(auslass, direction);
	}
	public void createLVL_1_3() {
		lvl_reset();
		view_fullscreen();
		final int auslass = 6;
		final int direction = 3;
		
		coldy[0].SETstartXY(2, 3);
		
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
			c_Mauer(x, 15);
		}
		for (int x=0;x<=10;x++) {
			if (x!=auslass)
				c_Mauer(x, 16);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 1);
		}
		c_Mauer(2, 4);
		c_Mauer(4, 6);
		c_Mauer(4, 11);
		c_Mauer(1, 8);
		c_Mauer(8, 3);
		c_Mauer(7, 9);
		
		c_Geschenk(4, 5,1);
		c_Stern(7, 3,1);
		c_Stern(5, 9,3);
		c_Stern(1, 7,2);
		
		c_Finish(6, 16,false);
		StandartRand(auslass, direction);
	}
	public void createLVL_1_4() {
		lvl_reset();
		view_fullscreen();
		// Built from level code pieces joined into one string and loaded with ladeLvl(…, false),
		// so the start position comes from the code itself.
		String bounds = "(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,7,0)(1,7,16)"
				+ "(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)"
				+ "(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)"
				+ "(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(0,2,2)(1,5,6)(1,2,10)(1,7,9)";
		String stern = "(2,6,16)(1,9,14)(3,2,13)(1,9,15)(1,8,15)";
		//=========================
		//OBJEKTE
		//=========================
		String objekte = "(1,1,2)(1,1,1)(1,2,1)(1,3,1)(1,1,3)";
		String bomber = "(3,8,5)";
		String t4orte = "(3,3,4)";
		String rpfeil = "(1,6,2)";
		String gripps = "(1,7,15)";
		
		String game_objekte = objekte+bomber+t4orte+rpfeil+gripps;
		ladeLvl(bounds+stern+game_objekte, false);
	}
	public void createLVL_1_5() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(2, 2);

		c_Mauer(1, 4);
		c_Mauer(2, 4);
		
		c_Mauer(4, 1);
		c_Mauer(4, 2);
		
		c_Mauer(7, 3);
		c_Mauer(6, 2);
		
		c_Mauer(7, 3);
		
		c_Mauer(6, 6);
		
		c_Mauer(5, 9);
		c_Mauer(4, 10);
		
		c_Mauer(9, 9);
		
		c_Mauer(1, 12);
		
		c_Mauer(8, 12);
		c_Mauer(9, 12);
		
		c_Mauer(6, 14);
		c_Mauer(6, 15);
		c_Mauer(5, 15);
		
		c_Stern(5, 6,1);
		c_Stern(6, 5,2);
		c_Stern(5, 10,3);
		c_Finish(9, 16,false);
		// The border gap at (9, 16) matches the finish.
		StandartRand(9, 3);
	}
	public void createLVL_1_6() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(5, 1);

		c_Mauer(1, 4);
		c_Mauer(2, 4);
		
		c_Mauer(4, 1);
		c_Mauer(4, 2);
		c_Mauer(6, 1);
		c_Mauer(6, 2);
		
		//erste Welle
		c_Mauer(4, 4);
		c_Mauer(5, 4);
		c_Mauer(6, 4);
		
		c_Mauer(8, 4);
		c_Mauer(9, 4);
		
		c_Mauer(2, 7);
		c_Mauer(3, 7);
		c_Mauer(4, 7);
		
		c_Mauer(6, 7);
		c_Mauer(7, 7);
		c_Mauer(8, 7);
		
		c_Mauer(3, 9);
		c_Mauer(4, 10);
		
		c_Mauer(7, 9);
		c_Mauer(6, 10);
		
		c_Mauer(1, 11);
		c_Mauer(2, 12);
		
		c_Mauer(9, 11);
		c_Mauer(8, 12);
		
		c_Mauer(4, 13);
		
		c_Mauer(6, 14);
		c_Mauer(1, 15);
		
		c_Stern(9, 12,3);
		c_Stern(5, 7,2);
		c_Stern(1, 14,1);
		
		c_Finish(5, 16,false);
		StandartRand(5, 3);
	}
	public void createLVL_1_7() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(1, 3);

		c_Mauer(4, 1);
		c_Mauer(4, 2);
		
		c_Mauer(6, 1);
		
		c_Mauer(8, 2);
		
		//erste Welle
		c_Mauer(4, 4);
		c_Mauer(5, 4);
		c_Mauer(6, 4);
		
		c_Mauer(1, 5);
		c_Mauer(2, 5);
		
		c_Mauer(4, 5);
		c_Mauer(4, 6);
		
		c_Mauer(9, 6);
		
		c_Mauer(6, 7);
		
		c_Mauer(3, 8);
		
		c_Mauer(2, 9);
		
		c_Mauer(5, 10);
		c_Mauer(8, 10);
		
		c_Mauer(5, 12);
		
		c_Mauer(1, 13);
		
		c_Mauer(9, 14);
		
		c_Mauer(5, 15);
		c_Mauer(8, 15);
		c_Mauer(9, 15);
		
		c_Stern(5, 5,1);
		c_Stern(7, 8,2);
		c_Stern(1, 11,3);
		
		c_Finish(3, 16,false);
		StandartRand(3, 3);
	}
	public void createLVL_1_8() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(1, 3);
		
		//waagerechte
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 1);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 5);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 6);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 10);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 11);
		}
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 15);
		}
		
		//links
		c_Mauer(1, 2);
		c_Mauer(1, 4);
		
		c_Mauer(1, 7);
		c_Mauer(1, 9);
		
		c_Mauer(1,12);
		c_Mauer(1,14);
		//rechts
		c_Mauer(9, 2);
		c_Mauer(9, 4);
		
		c_Mauer(9, 7);
		c_Mauer(9, 9);
		
		c_Mauer(9,12);
		c_Mauer(9,14);
		
		c_Stern(5, 3,1);
		c_Stern(5, 8,2);
		c_Stern(5, 13,3);
		
		//Teleport
		c_Teleport(9, 3,1);
		// Teleporters pair by id: the id-1 ones link (9, 3) with (1, 8), and the id-2 ones link
		// (9, 8) with (1, 13).
		c_Teleport(1, 8,1);
		c_Teleport(9, 8,2);
		c_Teleport(1, 13,2);
		
		c_Finish(9, 13,true);
		// Direction 0 leaves the border closed; the finish lies inside the level.
		StandartRand(9, 0);
	}
	public void createLVL_1_9() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(8, 2);

		c_Mauer(4, 2);
		
		c_Mauer(2, 5);
		c_Mauer(8, 6);
		
		c_Mauer(9, 1);
		
		for (int x=0;x<=10;x++) {
			c_Mauer(x, 8);
		}
		
		c_Mauer(1, 9);
		c_Mauer(2, 9);
		
		c_Mauer(1, 10);
		c_Mauer(7, 10);
		
		c_Mauer(6, 14);
		c_Mauer(1, 14);
		c_Mauer(3, 14);
		c_Mauer(1, 15);
		c_Mauer(2, 15);
		c_Mauer(3, 15);
		
		c_Teleport(3, 2,1);
		c_Teleport(2, 14,1);
		
		c_Stern(3, 5,1);
		c_Stern(2, 10,2);
		c_Stern(1, 11,3);
		
		c_Finish(10, 13,true);
		// The gap is on the right side at row 13, where the finish sits at (10, 13).
		StandartRand(13, 2);
	}
	public void createLVL_1_10() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(2, 1);
		
		c_Mauer(5, 1);c_Mauer(6, 1);c_Mauer(7, 1);c_Mauer(8, 1);
		
		c_Mauer(3, 4);c_Mauer(4, 4);
		
		c_Mauer(5, 2);
		c_Mauer(5, 3);
		c_Mauer(5, 4);
		c_Mauer(5, 5);
		c_Mauer(5, 6);
		
		c_Mauer(6, 6);c_Mauer(7, 6);c_Mauer(8, 6);c_Mauer(9, 6);
		
		c_Mauer(7, 7);
		
		c_Mauer(1,13);
		
		c_Mauer(8, 10);
		c_Mauer(8, 11);
		c_Mauer(8, 12);
		c_Mauer(8, 13);
		
		c_Stern(6, 4,1);
		c_Stern(3, 8,2);
		c_Stern(9, 11,3);
		
		c_Teleport(3, 3,1);
		c_Teleport(8, 2,1);
		
		c_Mauer(9, 1);
		
		c_Finish(10, 7,true);
		StandartRand(7, 2);
	}
	public void createLVL_1_11() {
		lvl_reset();
		view_fullscreen();
		
		coldy[0].SETstartXY(2, 12);
		
		// Column 9 skips row 8, which opens the way to the finish at (10, 8).
		for (int i=1;i<=15;i++){
			c_Mauer(1, i);
			if (i!=8)
			c_Mauer(9, i);
		}
		c_Mauer(6, 1);
		c_Mauer(7, 1);
		c_Mauer(8, 1);
		
		c_Mauer(3, 2);
		c_Mauer(4, 2);
		
		c_Mauer(3, 3);
		c_Mauer(4, 3);
		c_Mauer(5, 3);
		c_Mauer(6, 3);
		c_Mauer(7, 3);
		
		for (int i=1;i<=9;i++) {
			if (i!=8)
			c_Mauer(i, 5);
		}
		
		c_Mauer(3, 8);
		c_Mauer(3, 9);
		
		c_Mauer(5, 8);
		c_Mauer(5, 9);
		c_Mauer(5, 10);
		
		c_Mauer(7, 6);
		c_Mauer(7, 7);
		c_Mauer(7, 8);
		c_Mauer(7, 9);
		
		c_Mauer(8, 7);
		c_Mauer(6, 6);
		
		for (int i=1;i<=8;i++) 
				c_Mauer(i, 11);
		
		//ZICK-ZACK-MAUERN
		c_Mauer(3, 13);
		c_Mauer(4, 13);
		
		c_Mauer(2, 15);
		c_Mauer(3, 15);
		
		c_Mauer(6, 13);
		c_Mauer(7, 13);
		
		c_Mauer(6, 14);
		c_Mauer(7, 14);
		
		c_Teleport(2, 4,1);
		c_Teleport(8, 12,1);
		
		c_Teleport(2, 7,2);
		c_Teleport(8, 4,2);
		
		c_Geschenk(8, 6,6);
		c_Stern(5, 13,1);
		c_Stern(2, 1,2);
		c_Stern(3, 10,3);
		
		c_Finish(10, 8,true);
		StandartRand(8, 2);
	}
	public void createLVL_1_12() {
		lvl_reset();
		view_fullscreen();
		// From here on each level comes from one level code string, and ladeLvl() replaces the
		// one-screen view with bounds taken from the code's objects.
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,3,10)(1,1,5)(1,4,7)(1,2,5)(1,4,6)(1,3,5)(1,4,5)(1,6,4)(1,4,9)(1,6,3)(1,7,4)(1,4,15)(1,6,9)(1,2,9)(1,4,8)(1,1,10)(1,9,4)(1,9,6)(1,6,8)(1,6,10)(1,7,10)(1,8,10)(1,9,10)(1,5,12)(1,2,12)(1,6,14)(1,4,14)(1,6,12)(1,8,14)(1,8,13)(1,8,15)(1,8,12)(1,3,12)(6,9,9)(1,7,6)(1,8,6)(6,9,1)(7,1,9)(8,3,6)(8,7,3)(7,7,13)(1,6,13)(1,4,12)(1,2,14)(1,2,13)(2,9,16)(1,7,12)(1,6,6)(1,2,7)(1,2,8)(1,8,4)(1,8,2)(1,6,7)(1,4,10)(1,2,10)(1,6,2)(0,2,2)(1,8,1)(1,8,8)(1,8,9)(3,3,9)(3,9,3)(3,7,9)",
				false);
	}
	public void createLVL_1_13() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,1,7)(1,3,7)(1,2,7)(1,3,6)(1,4,3)(1,3,2)(1,3,3)(1,2,3)(1,2,8)(1,6,6)(1,7,5)(1,6,5)(1,6,7)(1,7,6)(1,8,1)(1,8,2)(1,9,2)(1,4,2)(1,9,9)(1,8,9)(1,8,10)(1,3,10)(1,2,11)(1,3,12)(1,3,11)(1,6,12)(1,6,13)(1,5,13)(1,5,14)(1,7,13)(1,1,15)(1,1,14)(1,2,15)(1,8,15)(1,9,15)(1,9,14)(2,10,12)(0,1,1)(6,9,3)(6,1,13)(1,4,4)(1,7,1)(1,9,1)(1,5,2)(1,9,10)(1,2,14)(3,1,8)(3,4,7)(3,7,7)",
				false);
	}
	public void createLVL_1_14() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,0,10)(1,10,9)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,4,3)(1,4,2)(1,3,4)(1,2,4)(1,8,2)(1,8,1)(1,9,1)(1,8,5)(1,6,5)(1,2,9)(1,3,9)(1,4,9)(1,5,9)(1,6,9)(1,6,8)(1,1,9)(1,4,11)(1,4,12)(1,4,13)(1,2,13)(1,4,14)(1,5,12)(1,6,12)(1,8,15)(1,8,8)(1,9,8)(1,8,12)(1,8,13)(1,7,12)(1,8,14)(1,1,16)(1,7,5)(8,1,10)(1,1,7)(0,3,3)(8,5,8)(7,8,9)(7,7,15)(1,9,7)(1,8,7)(1,9,15)(1,9,14)(1,9,12)(1,9,13)(1,3,2)(1,2,2)(1,1,2)(1,8,3)(1,9,3)(1,9,2)(1,1,13)(1,9,11)(1,4,10)(1,5,11)(1,6,11)(6,1,6)(6,5,1)(1,6,6)(1,6,7)(1,4,4)(1,6,4)(1,5,4)(1,1,8)(1,2,7)(1,4,7)(1,2,5)(1,3,5)(1,4,5)(1,2,8)(1,6,2)(1,7,2)(1,7,1)(1,6,1)(3,1,1)(3,1,12)(3,5,10)(2,10,10)",
				false);
	}
	public void createLVL_1_15() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,10)(1,0,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,1,12)(1,2,12)(1,3,12)(1,4,12)(1,4,13)(1,4,14)(1,4,15)(1,6,15)(1,6,14)(1,6,13)(1,6,12)(1,7,12)(1,8,12)(1,9,12)(1,1,8)(0,2,3)(1,4,3)(7,1,13)(8,3,15)(8,7,13)(6,9,15)(7,9,7)(1,4,11)(3,3,13)(3,9,13)(3,5,15)(1,6,5)(1,4,7)(1,6,1)(1,8,8)(1,9,8)(2,10,9)(6,1,9)(1,9,11)(1,8,11)(1,9,10)(1,7,8)",
				false);
	}
	public void createLVL_1_16() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,3,0)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,10,15)(1,10,16)(0,2,2)(1,2,3)(1,2,1)(1,1,1)(1,1,2)(1,1,3)(1,8,1)(1,8,3)(1,9,3)(1,9,2)(1,9,1)(1,3,3)(1,5,3)(1,6,3)(10,5,2)(1,3,1)(1,4,1)(1,5,1)(1,6,1)(1,7,1)(1,1,4)(1,2,4)(1,3,4)(1,4,4)(1,6,4)(1,5,4)(1,9,4)(1,8,4)(1,8,5)(1,9,5)(1,9,6)(1,8,6)(1,9,7)(1,8,7)(1,6,8)(1,5,8)(1,1,8)(1,1,7)(1,1,5)(1,2,5)(1,2,8)(1,1,6)(1,4,8)(1,2,6)(1,3,5)(1,4,5)(1,6,5)(1,5,5)(1,8,8)(1,9,8)(1,7,8)(10,5,7)(1,4,6)(1,3,6)(1,5,6)(1,6,6)(1,4,3)(1,1,9)(1,1,10)(1,2,10)(1,2,9)(1,4,9)(1,4,10)(1,5,10)(1,6,10)(1,7,10)(1,9,10)(1,8,9)(1,7,9)(1,6,9)(1,8,10)(1,5,9)(1,9,9)(1,1,11)(1,2,11)(1,1,12)(1,2,12)(1,4,12)(1,3,12)(1,5,12)(1,6,12)(1,9,12)(1,8,12)(1,9,11)(1,9,13)(1,8,13)(1,6,13)(1,5,13)(1,3,13)(1,4,13)(1,1,13)(1,2,13)(1,9,14)(1,9,15)(1,8,15)(1,7,15)(1,6,15)(1,5,15)(1,4,15)(1,1,15)(1,0,16)(1,0,15)(1,2,15)(1,1,14)(1,2,16)(2,3,16)(10,5,14)(10,5,11)(3,6,7)(3,4,11)(3,6,14)(1,8,14)",
				false);
	}
	public void createLVL_1_17() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(0,1,2)(10,3,2)(1,5,16)(1,1,5)(1,2,5)(1,3,5)(1,4,5)(1,5,5)(1,7,5)(1,9,5)(1,6,3)(1,8,2)(1,4,1)(1,6,5)(1,9,10)(1,8,10)(1,7,10)(1,6,10)(1,5,10)(1,4,10)(1,4,8)(1,1,10)(10,6,7)(1,2,10)(1,8,9)(1,9,8)(1,9,9)(1,6,6)(10,4,12)(1,1,13)(1,5,15)(1,6,15)(2,8,16)(1,1,6)(1,1,7)(3,4,2)(1,7,1)(3,5,6)(1,9,15)(3,6,12)",
				false);
		// The gift is added after loading, and c_Geschenk() drops it if it was already received.
		c_Geschenk(2, 13,9);
	}
	public void createLVL_1_18() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,0,7)(1,0,8)(1,0,9)(1,10,8)(1,0,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,1,1)(1,1,2)(1,1,3)(1,1,4)(1,1,5)(1,1,6)(1,1,7)(1,1,8)(1,1,9)(1,1,10)(1,1,11)(1,1,12)(1,1,13)(1,1,14)(1,1,15)(1,2,15)(1,5,15)(1,6,15)(1,7,15)(1,9,15)(1,9,13)(1,9,12)(1,9,14)(1,8,15)(1,9,11)(1,9,7)(1,9,9)(1,9,6)(1,9,5)(1,9,4)(1,9,3)(1,9,2)(1,2,1)(1,3,1)(1,4,1)(1,5,1)(1,6,1)(1,7,1)(1,8,1)(1,9,1)(1,3,3)(1,4,3)(1,5,3)(1,6,3)(1,7,3)(1,7,2)(1,8,2)(1,8,3)(1,2,14)(1,2,13)(1,3,15)(1,2,11)(1,3,11)(1,4,15)(1,5,14)(1,5,13)(1,6,14)(1,7,14)(1,5,11)(1,8,14)(1,5,12)(1,2,12)(6,6,2)(6,3,14)(10,4,7)(1,7,4)(1,7,5)(1,8,5)(1,8,4)(2,10,10)(1,7,11)(1,10,6)(0,3,4)(1,10,7)(1,9,8)(1,10,9)(1,3,13)(1,3,12)(1,7,6)(1,8,6)(3,7,8)(3,5,9)(3,5,5)(10,2,9)",
				false);
	}
	public void createLVL_1_19() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,4,3)(1,6,15)(6,7,13)(6,5,15)(1,4,16)(10,6,8)(1,8,12)(1,7,12)(1,9,12)(2,9,16)(1,10,15)(1,8,2)(1,9,8)(1,1,9)(0,5,6)(1,9,7)(1,6,12)(1,6,13)(1,6,14)(3,8,14)(1,8,15)(1,9,11)(1,9,10)(1,9,9)(3,7,3)(1,7,6)(3,2,7)(1,3,12)(1,9,2)(1,8,1)(1,9,1)(1,3,1)(1,4,1)(1,1,1)(1,2,1)(1,7,1)(1,1,10)(1,1,11)(1,10,14)(1,3,2)(1,4,2)",
				false);
	}
	public void createLVL_1_20() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,0,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(10,4,7)(0,4,3)(1,2,2)(1,1,1)(1,1,2)(1,1,3)(1,1,4)(1,1,5)(1,1,7)(1,1,8)(1,1,6)(1,1,9)(1,1,10)(1,1,11)(1,1,12)(1,1,13)(1,1,14)(1,1,16)(1,1,15)(1,2,15)(1,3,15)(1,4,15)(1,9,16)(1,5,15)(1,8,15)(1,6,15)(1,9,15)(1,7,15)(1,9,14)(1,9,13)(1,9,12)(1,9,10)(1,9,9)(1,9,7)(1,9,6)(1,9,8)(1,9,5)(1,9,3)(1,9,4)(1,9,2)(1,9,1)(1,8,1)(1,7,1)(1,2,1)(1,4,1)(1,3,1)(1,6,2)(1,7,2)(1,8,2)(1,5,2)(1,2,14)(1,3,14)(1,4,14)(1,5,14)(1,6,14)(1,7,14)(1,8,14)(10,6,7)(1,2,7)(1,2,3)(3,5,12)(10,4,11)(3,6,4)(3,5,10)(1,8,8)(2,9,11)(1,10,10)(1,10,11)(1,5,1)(1,6,1)",
				false);
	}
	public void createLVL_1_21() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,2,0)(1,3,0)(1,4,0)(1,5,0)(1,6,0)(1,7,0)(1,8,0)(1,9,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,10,12)(1,0,12)(1,5,16)(1,2,12)(1,4,12)(1,8,12)(1,6,12)(1,9,5)(10,2,4)(10,8,4)(1,1,5)(0,1,2)(1,8,10)(2,10,13)(1,6,7)(1,3,8)(1,1,8)(3,4,9)(1,1,9)(1,1,12)(1,9,12)(1,10,3)(1,4,4)(1,10,7)(1,9,1)(1,10,0)(3,8,8)(3,7,5)(1,0,13)(1,0,14)(1,0,15)(1,0,16)(1,1,16)(1,2,16)(1,3,16)(1,4,16)(1,6,16)(1,7,16)(1,4,15)(1,4,14)(1,6,14)(1,6,15)(1,8,16)(1,9,16)(1,10,16)(1,10,15)(1,10,14)(1,1,14)(1,1,15)(1,2,15)(1,3,15)(1,2,14)(1,8,14)(1,9,14)(1,8,15)(1,9,15)(1,7,15)(1,4,1)(1,3,14)(1,7,14)(1,7,12)(1,3,12)(1,4,13)(1,3,13)(1,2,13)(1,1,13)(1,5,15)",
				false);
	}
	public void createLVL_1_22() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,2,15)(0,5,6)(1,1,15)(1,1,14)(1,3,15)(1,1,13)(1,1,12)(1,1,11)(1,7,15)(1,1,10)(1,6,15)(1,1,9)(1,8,15)(1,1,7)(1,9,15)(1,1,6)(1,9,13)(1,1,8)(1,9,12)(1,9,11)(1,9,9)(1,1,5)(1,9,10)(1,1,3)(1,9,8)(1,1,4)(1,9,7)(1,1,1)(1,9,6)(1,1,2)(1,9,1)(1,9,5)(1,9,4)(1,9,2)(1,8,0)(1,2,9)(10,4,8)(10,7,4)(10,3,5)(1,2,4)(6,2,11)(6,8,7)(1,9,14)(1,8,14)(10,6,13)(2,10,3)(1,5,15)(1,4,15)(3,7,5)(3,4,12)(3,3,2)(1,5,3)(1,8,1)",
				false);
	}
	public void createLVL_1_23() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,10,13)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,2,3)(1,2,5)(1,2,4)(1,3,5)(1,4,5)(1,6,3)(1,4,3)(1,3,3)(1,7,3)(1,6,4)(1,7,4)(1,6,5)(1,7,5)(1,8,5)(1,2,7)(1,2,8)(1,2,9)(1,3,9)(1,4,9)(1,4,8)(1,4,7)(1,3,7)(1,3,8)(1,6,9)(1,6,8)(1,6,7)(1,8,8)(1,8,7)(1,8,9)(1,7,9)(1,2,12)(1,2,13)(1,3,13)(1,4,13)(1,4,12)(1,4,11)(1,3,11)(1,6,13)(1,6,12)(1,8,12)(1,6,11)(1,7,12)(1,8,11)(1,8,13)(1,7,13)(1,2,11)(1,7,11)(1,7,7)(1,1,15)(1,3,15)(1,2,15)(1,4,15)(1,6,15)(1,7,15)(1,1,1)(1,2,1)(1,3,1)(1,5,1)(1,6,1)(1,4,1)(1,7,1)(1,8,1)(1,9,1)(1,8,4)(10,7,2)(10,3,2)(10,1,4)(10,1,8)(10,1,12)(10,3,14)(10,9,12)(10,9,8)(10,7,6)(10,3,6)(10,5,4)(10,5,8)(10,5,12)(10,9,4)(1,8,3)(10,3,10)(10,7,10)(0,1,2)(1,0,4)(3,5,6)(3,9,6)(3,1,10)(10,1,14)(1,0,13)(1,0,14)(2,9,16)(1,8,15)",
				false);
		// As in level 17, the gift is added after the code is loaded.
		c_Geschenk(3, 4,14);
	}
	public void createLVL_1_24() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,5,16)(1,6,0)(1,6,16)(1,7,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(1,1,11)(1,3,11)(1,3,9)(1,3,8)(1,5,8)(1,6,8)(1,6,7)(1,6,6)(1,6,5)(1,8,5)(1,9,5)(1,3,10)(1,4,8)(10,2,13)(10,8,12)(10,7,7)(10,3,4)(10,6,2)(0,4,9)(3,8,2)(3,5,14)(3,4,6)(2,10,13)(1,1,1)(1,1,2)(1,8,15)(1,2,15)",
				false);
	}
	public void createLVL_1_25() {
		lvl_reset();
		view_fullscreen();
		ladeLvl("(1,0,0)(1,1,0)(1,1,16)(1,2,0)(1,2,16)(1,3,0)(1,3,16)(1,4,0)(1,4,16)(1,5,0)(1,6,0)(1,7,16)(1,8,0)(1,8,16)(1,9,0)(1,9,16)(1,10,0)(1,0,1)(1,10,1)(1,0,2)(1,10,2)(1,0,3)(1,10,3)(1,0,4)(1,10,4)(1,0,5)(1,10,5)(1,0,6)(1,10,6)(1,0,7)(1,10,7)(1,0,8)(1,10,8)(1,0,9)(1,10,9)(1,0,10)(1,10,10)(1,0,11)(1,10,11)(1,0,12)(1,10,12)(1,0,13)(1,10,13)(1,0,14)(1,10,14)(1,0,15)(1,10,15)(1,0,16)(1,10,16)(0,2,2)(1,1,2)(1,1,1)(1,2,1)(1,3,1)(1,3,2)(9,2,4,2)(9,8,4,1)(9,8,2,4)(9,5,2,3)(9,5,6,4)(9,2,6,3)(9,2,14,2)(9,8,14,1)(9,8,8,4)(9,4,8,3)(9,4,12,2)(9,7,12,1)(9,7,9,4)(9,5,9,3)(1,6,16)(2,5,16)(1,5,1)(1,4,1)(1,6,1)(1,7,0)(1,7,1)(1,8,1)(1,9,1)(1,9,2)(1,9,3)(1,9,4)(1,9,5)(1,9,6)(1,9,7)(1,9,8)(1,9,9)(1,9,11)(1,9,12)(1,9,10)(1,9,13)(1,9,15)(1,9,14)(1,8,15)(1,7,15)(1,6,15)(1,4,15)(1,3,15)(1,2,15)(1,1,15)(1,1,14)(1,1,13)(1,1,12)(1,1,11)(1,1,9)(1,1,10)(1,1,8)(1,1,7)(1,1,6)(1,1,5)(1,1,4)(1,1,3)(1,3,7)(1,3,8)(1,3,9)(1,3,10)(1,3,11)(1,3,12)(1,3,5)(1,4,5)(1,3,3)(1,4,3)(1,4,2)(1,6,3)(1,7,3)(1,6,5)(1,7,5)(1,4,7)(1,7,13)(1,8,7)(1,7,7)(1,6,7)(1,5,7)(1,4,13)(1,6,13)(1,6,11)(1,6,10)(1,2,5)(3,5,14)(3,5,4)(3,2,10)(1,6,6)(1,7,6)(1,8,6)(1,8,5)(1,3,13)",
				false);
	}
	
	//----------------------------------------------------------------------------------------------
	public void view_fullscreen() {
		// One-screen bounds; levels loaded with ladeLvl() overwrite them with bounds from their
		// objects.
		view.set(screen.b+0+einzug.startX,
				screen.h+0+einzug.startY,
				screen.width-einzug.startX,
				screen.height-einzug.startY);
	}
}

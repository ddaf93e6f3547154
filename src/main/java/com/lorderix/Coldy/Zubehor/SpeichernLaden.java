/*
 * Persists the game's state on an Android device. Settings, editor toggles, tutorial flags and the
 * unlocked or chosen character parts go to SharedPreferences files, per-level progress goes to
 * four-byte private files, and custom levels are stored as text. The constructor loads unlock
 * flags and settings, fills lvl with defaults and builds the progress file names, so
 * laden_unterlvl, speichern_unterlvl and countSterne rely on it having run first. Custom levels
 * round-trip through setLvlCode, which turns a GraphicObject list into "(id,x,y,...)" groups, and
 * getLvlCode/entCoden, which parse them back, rebuild bitmaps with cre_getBitmap and enforce
 * per-id limits with cre_gehtNochEins.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.GraphicObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SpeichernLaden {
	/**
	 * Stream fields reused by the progress load and save methods and by setLvlCode; each use opens
	 * and closes its own stream.
	 */
	private FileInputStream fis;
	private FileOutputStream fos;
	private Context context;
	Allgemein a;
	
	/**
	 * Private file names for level progress, indexed [group 1..6][level 1..25]; index 0 in both
	 * dimensions stays null.
	 */
	private String name_LvlMenu[][] = new String[7][26];
	public int MAXunterLVL = 25;
	public int OberMenu[] = new int[7];
	/**
	 * Progress per level as [group][level][slot], 1-based like name_LvlMenu; slots 1 to 3 are star
	 * flags counted when equal to 1, while slot 0 holds a separate value that countSterne ignores.
	 */
	public int lvl [][][] = new int [7][26][4];
	/**
	 * Set once countSterne has triggered a load of every progress file, so later calls reuse the
	 * array instead of reopening all 150 files.
	 */
	private boolean unterlvl_geladen = false;
	
	private static final String SHARED_COLDY_FREIGESCHALTEN = "coldy_freigeschalten";
	
	public boolean settings_tutorial;
	public boolean settings_music;
	public boolean settings_sound;
	
	/**
	 * Column 0 of each got_ table is the unlocked flag loaded from preferences; column 1 is set in
	 * code by laden_coldy_freigeschaltet and decides in speichern_coldy_ausgewahlt whether a
	 * choice may be stored.
	 */
	public boolean got_farben[][] = new boolean[6][2];
	public boolean got_augen[][] = new boolean[4][2];
	public boolean got_mund[][] = new boolean[6][2];
	public boolean got_sonstiges[][] = new boolean[3][2];
	
	/**
	 * Chosen parts, 1-based: speichern_coldy_ausgewahlt indexes the got_ tables with the value
	 * minus 1, so 0 or a value above the table length throws.
	 */
	public int COLDY_farbe;
	public int COLDY_augen;
	public int COLDY_mund;
	public int COLDY_sonstiges;
	
	public SpeichernLaden(Context con) {
		context = con;
		a = new Allgemein(context);
		
		laden_coldy_freigeschaltet();
		getSettings();
		// Defaults before any file is read: slot 0 is 2 and all star slots are 0 for every level,
		// then level 1 of group 1 gets slot 0 set to 0.
		for(int y=1; y<=MAXunterLVL; y++)
			for(int x=1; x<=6; x++){
				lvl[x][y][0] = 2;
				lvl[x][y][1] = 0;
				lvl[x][y][2] = 0;
				lvl[x][y][3] = 0;
			}
		lvl[1][1][0] = 0;
		// Names follow coldy_LvlMenu_<group>_<level>, for example coldy_LvlMenu_2_7 for group 2,
		// level 7.
		for(int x=1; x<=6; x++)
			for(int y=1; y<=MAXunterLVL; y++)
				name_LvlMenu[x][y] = "coldy_LvlMenu_"+x+"_"+y;
	}
	
	/**
	 * Reads three flags from the settings preference file, each defaulting to true when never
	 * stored.
	 */
	public void getSettings(){
		SharedPreferences userDetails = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		settings_tutorial = userDetails.getBoolean("tutorial", true);
		settings_music = userDetails.getBoolean("music", true);
		settings_sound = userDetails.getBoolean("sound", true);
	}
	/**
	 * Commits synchronously, so the value is on disk when this returns; the public settings_
	 * fields are not refreshed until getSettings runs again.
	 */
	public void setSettings(String name, boolean wert){
		
		SharedPreferences userDetails = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		Editor edit = userDetails.edit();
		edit.putBoolean(name, wert);
		edit.commit();
		if(name.equals("tutorial")){
		}
	}
	/**
	 * Reads the current value through getCreationSettings, with its defaults, and stores
	 * a.invertBoolean of it under grid (stelle 1) or advanced (stelle 2); any other stelle commits
	 * an unchanged editor.
	 */
	public void setCreationSettings(int stelle){
		SharedPreferences coldyDetails = context.getSharedPreferences("creation_settings", Context.MODE_PRIVATE);
		Editor edit = coldyDetails.edit();
		switch(stelle){
		case(1):
			edit.putBoolean("grid", a.invertBoolean(getCreationSettings(stelle)));
			break;
		case(2):
			edit.putBoolean("advanced", a.invertBoolean(getCreationSettings(stelle)));
			break;
		}
		edit.commit();
	}
	/**
	 * Returns false for any stelle other than 1 or 2.
	 */
	public boolean getCreationSettings(int stelle){
		SharedPreferences userDetails = context.getSharedPreferences("creation_settings", Context.MODE_PRIVATE);
		boolean value = false;
		switch(stelle){
		case(1):
			value = userDetails.getBoolean("grid", true);
			break;
		case(2):
			value = userDetails.getBoolean("advanced", false);
			break;
		}
		return value;
	}
	
	/**
	 * With alle true the arguments are used only in the log line, and every group 1..6 and level
	 * 1..MAXunterLVL is read in nested order. Each file supplies four bytes through read(), so a
	 * file shorter than four bytes leaves -1 in the remaining slots. An IOException, such as a
	 * missing file, ends the whole load; entries not yet reached keep their current values.
	 */
	public void laden_unterlvl(int oberlvl, int unterlvl, boolean alle){
		try {
			if(alle){
				for(int x=1; x<= 6; x++)
					for(int y=1; y<= MAXunterLVL; y++){
								fis = context.openFileInput(name_LvlMenu[x][y]);
								for(int stelle = 0; stelle <= 3; stelle++)
									lvl[x][y][stelle] = fis.read();
								fis.close();
					}
			}
			else{
				fis = context.openFileInput(name_LvlMenu[oberlvl][unterlvl]);
				for(int stelle = 0; stelle <= 3; stelle++)
					lvl[oberlvl][unterlvl][stelle] = fis.read();
				fis.close();
			}
			System.out.println("GELADEN: unterlvl"+oberlvl);
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("NICHT GELADEN: unterlvl"+oberlvl);
		}
	}
	/**
	 * Writes the four slots as single bytes, so only the low eight bits of each value are stored;
	 * MODE_PRIVATE replaces any previous file.
	 */
	public void speichern_unterlvl(int oberlvl, int unterlvl){
		try {
			fos = context.openFileOutput(name_LvlMenu[oberlvl][unterlvl], Context.MODE_PRIVATE);
			for(int stelle = 0; stelle <= 3; stelle++)
				fos.write(lvl[oberlvl][unterlvl][stelle]);
			fos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("NICHT GESPEICHERT: unterlvl");
		}
	}
	/**
	 * olvl 0 sums all six groups, otherwise only that group is summed, and only slots equal to 1
	 * count. Example: a group where every level has slots 1 and 2 at 1 and slot 3 at 0 gives 25 *
	 * 2 = 50; all groups together reach at most 6 * 25 * 3 = 450.
	 */
	public int countSterne(int olvl){
		int counter_sterne = 0;
		// The flag is set after the first load attempt even if that load stopped on an exception.
		if(!unterlvl_geladen){
			laden_unterlvl(0, 0, true);
			unterlvl_geladen = true;
		}
		if(olvl == 0){
			for(int olvl2=1; olvl2<=6; olvl2++){
				for(int ulvl=1; ulvl<=MAXunterLVL; ulvl++){
					for(int stelle=1; stelle<=3; stelle++){
						if(lvl[olvl2][ulvl][stelle] == 1)
							counter_sterne++;
					}
				}
			}
		}
		else{
			for(int ulvl=1; ulvl<=MAXunterLVL; ulvl++){
				for(int stelle=1; stelle<=3; stelle++){
					if(lvl[olvl][ulvl][stelle] == 1)
						counter_sterne++;
				}
			}
		}
		return counter_sterne;
	}
	/**
	 * Deletes the files only; the lvl array keeps its values in memory.
	 */
	public void loschen_unterlvl(){
		for(int x=1; x<=6; x++){
			for(int y=1; y<=MAXunterLVL; y++){
				context.deleteFile(name_LvlMenu[x][y]);
			}
		}
	}
	
	/**
	 * Unlocked flags default to true only for the first entry of each table, so with no stored
	 * keys one colour, eye, mouth and extra are available.
	 */
	public void laden_coldy_freigeschaltet() {
		SharedPreferences userDetails = context
				.getSharedPreferences(SHARED_COLDY_FREIGESCHALTEN,
						Context.MODE_PRIVATE);
		got_farben[0][0] = userDetails.getBoolean("farbe_grun", true);
		got_farben[1][0] = userDetails.getBoolean("farbe_blau", false);
		got_farben[2][0] = userDetails.getBoolean("farbe_rot", false);
		got_farben[3][0] = userDetails.getBoolean("farbe_orange", false);
		got_farben[4][0] = userDetails.getBoolean("farbe_violett", false);
		got_farben[5][0] = userDetails.getBoolean("farbe_grau", false);
		got_augen[0][0] = userDetails.getBoolean("augen_normal", true);
		got_augen[1][0] = userDetails.getBoolean("augen_eckig", false);
		got_augen[2][0] = userDetails.getBoolean("augen_bose", false);
		got_augen[3][0] = userDetails.getBoolean("augen_girl", false);
		got_mund[0][0] = userDetails.getBoolean("mund_normal", true);
		got_mund[1][0] = userDetails.getBoolean("mund_lachen", false);
		got_mund[2][0] = userDetails.getBoolean("mund_grinser", false);
		got_mund[3][0] = userDetails.getBoolean("mund_kuss", false);
		got_mund[4][0] = userDetails.getBoolean("mund_vampir", false);
		got_mund[5][0] = userDetails.getBoolean("mund_verwirrt", false);
		got_sonstiges[0][0] = userDetails.getBoolean("sonstiges_nix", true);
		got_sonstiges[1][0] = userDetails.getBoolean("sonstiges_schleife", false);
		got_sonstiges[2][0] = userDetails.getBoolean("sonstiges_bart", false);
		// Column 1 is true only for these seven entries and false for all others.
		got_farben[0][1] = got_farben[1][1] = got_augen[0][1] = got_augen[1][1] = got_mund[0][1] = got_mund[1][1] = got_sonstiges[1][1] = true;
	}
	/**
	 * Unlike the loaded tables, any key not stored yields false here, including the ones whose
	 * loaded default is true.
	 */
	public boolean getColdy_freigeschaltet(String name) {
		SharedPreferences userDetails = context
				.getSharedPreferences(SHARED_COLDY_FREIGESCHALTEN,
						Context.MODE_PRIVATE);
		return userDetails.getBoolean(name, false);
	}
	/**
	 * Keys written here are the ones laden_coldy_freigeschaltet reads, such as the strings
	 * geschenk_getString returns for slot 2; the got_ tables only reflect them after that method
	 * runs again.
	 */
	public void speichern_coldy_freigeschaltet(String FreischaltenName,boolean wert) {
		SharedPreferences coldyDetails = context.getSharedPreferences(
				SHARED_COLDY_FREIGESCHALTEN, Context.MODE_PRIVATE);
		Editor edit = coldyDetails.edit();
		edit.putBoolean(FreischaltenName, wert);
		edit.commit();
	}
	/**
	 * Each part defaults to 1 when absent, which matches the first table entry.
	 */
	public void laden_coldy_ausgewahlt() {
		SharedPreferences userDetails = context.getSharedPreferences("coldy_details",Context.MODE_PRIVATE);
		COLDY_farbe = userDetails.getInt("farbe", 1);
		COLDY_augen = userDetails.getInt("augen", 1);
		COLDY_mund = userDetails.getInt("mund", 1);
		Log.d("AHAHAHAH", ""+COLDY_mund);
		COLDY_sonstiges = userDetails.getInt("sonstiges", 1);
	}
	/**
	 * Clears the file first, so any part not written below reverts to 1 on the next load. For each
	 * part: if its column 1 entry is false nothing is stored, and when a.PLAYEVERYTHING is true
	 * its column 0 entry is set to true in memory only; if column 1 is true, the value is stored
	 * only when column 0 is also true. Example: COLDY_mund = 3 checks got_mund[2], whose column 1
	 * is false, so mund is not written.
	 */
	public void speichern_coldy_ausgewahlt() {
		SharedPreferences coldyDetails = context.getSharedPreferences("coldy_details", Context.MODE_PRIVATE);
		Editor edit = coldyDetails.edit();
		edit.clear();
		if(!got_farben[COLDY_farbe-1][1]){
			if(a.PLAYEVERYTHING == true)got_farben[COLDY_farbe-1][0] = true;
		}
		else if(got_farben[COLDY_farbe-1][0])
			edit.putInt("farbe", COLDY_farbe);
		if(!got_augen[COLDY_augen-1][1]){
			if(a.PLAYEVERYTHING == true)got_augen[COLDY_augen-1][0] = true;
		}
		else if(got_augen[COLDY_augen-1][0])
			edit.putInt("augen", COLDY_augen);
		if(!got_mund[COLDY_mund-1][1]){
			if(a.PLAYEVERYTHING == true)got_mund[COLDY_mund-1][0] = true;
		}
		else if(got_mund[COLDY_mund-1][0]){
			edit.putInt("mund", COLDY_mund);
			Log.d("AHAHAHAH", ""+COLDY_mund);
		}
		if(!got_sonstiges[COLDY_sonstiges-1][1]){
			if(a.PLAYEVERYTHING == true)got_sonstiges[COLDY_sonstiges-1][0] = true;
		}
		else if(got_sonstiges[COLDY_sonstiges-1][0])
			edit.putInt("sonstiges", COLDY_sonstiges);
		edit.commit();
	}
	/**
	 * Ids 1..15 run through colours 1..5, eyes 6..8, mouths 9..13 and extras 14..15, the same
	 * order as geschenk_getBitmap. Slot 0 returns a resource text, slot 2 returns the unlock
	 * preference key read by laden_coldy_freigeschaltet; any other slot or id returns null.
	 */
	public String geschenk_getString(int id, int slot){
		String geschenk = null;
		switch(slot){
		case(0):
			switch(id){
			case(1):
				geschenk = a.ResString(R.string.got_blau);
				break;
			case(2):
				geschenk = a.ResString(R.string.got_rot);
				break;
			case(3):
				geschenk = a.ResString(R.string.got_orange);
				break;
			case(4):
				geschenk = a.ResString(R.string.got_violett);
				break;
			case(5):
				geschenk = a.ResString(R.string.got_grau);
				break;
				
			case(6):
				geschenk = a.ResString(R.string.got_aug_eckig);
				break;
			case(7):
				geschenk = a.ResString(R.string.got_aug_bose);
				break;
			case(8):
				geschenk = a.ResString(R.string.got_aug_girl);
				break;
				
			case(9):
				geschenk = a.ResString(R.string.got_mund_lachen);
				break;
			case(10):
				geschenk = a.ResString(R.string.got_mund_grinser);
				break;
			case(11):
				geschenk = a.ResString(R.string.got_mund_girl);
				break;
			case(12):
				geschenk = a.ResString(R.string.got_mund_vampir);
				break;
			case(13):
				geschenk = a.ResString(R.string.got_mund_verwirrt);
				break;
				
			case(14):
				geschenk = a.ResString(R.string.got_sonstiges_1);
				break;
			case(15):
				geschenk = a.ResString(R.string.got_sonstiges_2);
				break;
			}
			break;
		case(2):
			switch(id){
			case(1):
				geschenk = "farbe_blau";
				break;
			case(2):
				geschenk = "farbe_rot";
				break;
			case(3):
				geschenk = "farbe_orange";
				break;
			case(4):
				geschenk = "farbe_violett";
				break;
			case(5):
				geschenk = "farbe_grau";
				break;
			case(6):
				geschenk = "augen_eckig";
				break;
			case(7):
				geschenk = "augen_bose";
				break;
			case(8):
				geschenk = "augen_girl";
				break;
			case(9):
				geschenk = "mund_lachen";
				break;
			case(10):
				geschenk = "mund_grinser";
				break;
			case(11):
				geschenk = "mund_kuss";
				break;
			case(12):
				geschenk = "mund_vampir";
				break;
			case(13):
				geschenk = "mund_verwirrt";
				break;
			case(14):
				geschenk = "sonstiges_schleife";
				break;
			case(15):
				geschenk = "sonstiges_bart";
				break;
			}
		}
		return geschenk;
	}
	/**
	 * Unknown ids fall back to the blue colour resource, the same as id 1.
	 */
	public int geschenk_getBitmap(int id){
		int bitmapRes = R.drawable.menu_auswahl_color_blue;
		switch(id){
		case(1):
			bitmapRes = R.drawable.menu_auswahl_color_blue;
			break;
		case(2):
			bitmapRes = R.drawable.menu_auswahl_color_red;
			break;
		case(3):
			bitmapRes = R.drawable.menu_auswahl_color_orange;
			break;
		case(4):
			bitmapRes = R.drawable.menu_auswahl_color_violett;
			break;
		case(5):
			bitmapRes = R.drawable.menu_auswahl_color_gray;
			break;
		case(6):
			bitmapRes = R.drawable.data_augen_eckig_3;
			break;
		case(7):
			bitmapRes = R.drawable.data_augen_bose_1;
			break;
		case(8):
			bitmapRes = R.drawable.data_augen_girl_1;
			break;
		case(9):
			bitmapRes = R.drawable.data_mund_lachen_2;
			break;
		case(10):
			bitmapRes = R.drawable.data_mund_grinser_1;
			break;
		case(11):
			bitmapRes = R.drawable.data_mund_kuss_2;
			break;
		case(12):
			bitmapRes = R.drawable.data_mund_vampir_1;
			break;
		case(13):
			bitmapRes = R.drawable.data_mund_verwirrt_1;
			break;
		case(14):
			bitmapRes = R.drawable.data_sonstiges_schleife_1;
			break;
		case(15):
			bitmapRes = R.drawable.data_sonstiges_bart_1;
			break;
			
		}
		return bitmapRes;
	}
	
	/**
	 * Bitmap id range accepted for custom-level objects; entCoden sizes its per-id counter array
	 * with the maximum plus 1.
	 */
	private static final int MINIMAL_OBJEKT_BITMAP_ID = 0;
	private static final int MAXIMAL_OBJEKT_BITMAP_ID = 16;
	/**
	 * Encodes each object not flagged nix as a group (id,x,y[,extras]) with the grid cells cast to
	 * int. Slots start at -10 and only slots no longer -10 are printed, so extras appear only for
	 * the ids handled below. Example: id 1 at cell 3,4 gives (1,3,4), the trailing comma being cut
	 * before the closing bracket. A null list writes nothing and shows nothing.
	 */
	@SuppressWarnings("static-access")
	public void setLvlCode(ArrayList<GraphicObject> objectList, String lvlname){
		String INHALT = "";
		if(objectList != null){
			for(int x=0; x<objectList.size(); x++){
    			if(!objectList.get(x).nix){
    				GraphicObject object = objectList.get(x);
    				int obj[] = new int[8];
        			for(int i=0; i<obj.length;i++)
        				obj[i] = -10;
        			obj[0] = object.bitmapID;
        			obj[1] = (int) object.xfeld();
        			obj[2] = (int) object.yfeld();
        			if(object.bitmapID == Allgemein.ID_BOMBER){
        				for(int i=1; i <=4; i++)obj[i+2] = object.zusatz[i];
        				obj[7] = object.frequenz;
        			}
        			if(object.bitmapID == Allgemein.ID_TRANSPARENT || object.bitmapID == Allgemein.ID_RPFEIL)
        				obj[3] = object.zusatz[1];
        			if(object.bitmapID == Allgemein.ID_RPFEIL)
        				obj[4] = object.frequenz;
        			if(object.bitmapID == Allgemein.ID_BUTTON){
        				obj[3] = object.zusatz[1];
        				obj[4] = object.frequenz;
        			}
        			if(object.bitmapID == Allgemein.ID_TOR){
        				obj[3] = object.zusatz[1];
        				obj[4] = object.frequenz;
        			}
        			// Doppler extras are stored divided by a.b and a.h and entCoden multiplies
        			// them back; integer division drops any remainder.
        			if(object.bitmapID == Allgemein.ID_DOPPLER){
        				obj[3] = object.zusatz[1]/a.b;
        				obj[4] = object.zusatz[2]/a.h;
        				obj[5] = object.zusatz[3]/a.b;
        				obj[6] = object.zusatz[4]/a.h;
        			}
        			INHALT += "(";
        			for(int z=0; z<obj.length; z++){
        				if(obj[z] != -10)
        					INHALT += obj[z]+",";
        			}
        			INHALT = INHALT.substring(0,INHALT.length()-1);
        			INHALT +=")";
    			}
    		}
			try {
				File pfad = new File(getDirectory());
				pfad.mkdirs();
				File outputFile = new File(pfad, lvlname+".cldy");
				// The text goes to a private file named lvlname in the files root, while the
				// marker sits under getDirectory() as lvlname.cldy; with no objects neither is
				// written and a toast is shown instead.
				if(!INHALT.equals("")){
					
					// The empty file in the Coldy folder lists the level in the creation menu.
					new FileOutputStream(outputFile).close();
					fos = context.openFileOutput(lvlname, Context.MODE_PRIVATE);
					fos.write(INHALT.getBytes());
					fos.close();
				}
				else
					Toast.makeText(context, context.getString(R.string.ownLvl_nichtGespeichert), Toast.LENGTH_LONG).show();
				System.out.println("lvlSpeichern: Erfolgreich "+INHALT);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("lvlSpeichern: "+e.toString());
				System.out.println("lvlSpeichern: "+getDirectory());
			}
		}
		
	}
	
	/**
	 * Reads the stored text with lvlFileLaden and decodes it with entCoden at the given bitmap
	 * size.
	 */
	public ArrayList<GraphicObject> getLvlCode(String lvlname, int width, int height, boolean create) {
		String TMPinhalt = lvlFileLaden(lvlname);
		return entCoden(TMPinhalt, width, height, true);
	}
	/**
	 * Splitting on an opening bracket leaves the text before the first group in index 0, so
	 * parsing starts at 1 and row 0 of objDaten is never used. Values that fail to parse are
	 * logged and left 0, as are slots missing from a short group. Each row becomes a GraphicObject
	 * given its cells multiplied by the bitmap size, for example cell 3 with a 40-pixel-wide
	 * bitmap passes 120.
	 */
	@SuppressWarnings("unused")
	public ArrayList<GraphicObject> entCoden(String TMPinhalt, int width, int height, boolean create){
		//Daten entcoden
		ArrayList<GraphicObject> objectList = new ArrayList<GraphicObject>();
		String[] INHALT = TMPinhalt.split("\\(");
		int objDaten[][] = new int[INHALT.length][8];
		for(int i=1; i<INHALT.length; i++){
			INHALT[i] = INHALT[i].replace("(", "");
			INHALT[i] = INHALT[i].replace(")", "");
			String[] ZEICHEN = INHALT[i].split(",");
			for(int z=0; z<ZEICHEN.length; z++){
				try{
					objDaten[i][z] = Integer.parseInt(ZEICHEN[z]);
				}catch(NumberFormatException nfe){
					Log.d("BUG", "FEHLER BEIM PARSEN"+nfe);
				}
			}
		}
		//objekte wieder in Objektliste einfügen
		int obj_count[] = new int[MAXIMAL_OBJEKT_BITMAP_ID+1];
		for(int y=1; y<objDaten.length; y++){
			Bitmap bm = cre_getBitmap(objDaten[y][0], width, height);
			GraphicObject object = new GraphicObject(bm, objDaten[y][1]*bm.getWidth(), objDaten[y][2]*bm.getHeight());
			object.bitmapID = objDaten[y][0];
			// Objects with ids outside 0..16 are dropped here although they already got a bitmap
			// above; the check also keeps obj_count indexing in range.
			if(object.bitmapID >= MINIMAL_OBJEKT_BITMAP_ID && object.bitmapID <= MAXIMAL_OBJEKT_BITMAP_ID){
				// Runs before the new object is added, marking earlier objects at the same x and y
				// as nix, which setLvlCode skips when saving.
				proofUberschneidung(object, objectList);
				//zusatz
				if(objDaten[y][0] == Allgemein.ID_BOMBER){
					// Values are cast to byte, so only -128..127 come back unchanged.
					for(int i=1; i <=4; i++)object.zusatz[i] = (byte)objDaten[y][i+2];
					object.frequenz = (byte)objDaten[y][7];
				}
				if(objDaten[y][0] == Allgemein.ID_TRANSPARENT || objDaten[y][0] == Allgemein.ID_RPFEIL)
					object.zusatz[1] = (byte)objDaten[y][3];
				if(objDaten[y][0] == Allgemein.ID_RPFEIL)
					object.frequenz = (byte)objDaten[y][4];
				if(objDaten[y][0] == Allgemein.ID_BUTTON){
					object.zusatz[1] = (byte)objDaten[y][3];
					object.frequenz = (byte)objDaten[y][4];
				}
				if(objDaten[y][0] == Allgemein.ID_TOR){
					object.zusatz[1] = (byte)objDaten[y][3];
					object.frequenz = (byte)objDaten[y][4];
				}
				if(objDaten[y][0] == Allgemein.ID_DOPPLER){
					object.zusatz[1] = (objDaten[y][3]*a.b);
    				object.zusatz[2] = (objDaten[y][4]*a.h);
    				object.zusatz[3] = (objDaten[y][5]*a.b);
    				object.zusatz[4] = (objDaten[y][6]*a.h);
				}
				// The count grows even for rejected objects, so for a teleport id the third and
				// every later occurrence is refused.
				if(cre_gehtNochEins(object.bitmapID, obj_count[object.bitmapID])){
					objectList.add(object);
				}
				obj_count[object.bitmapID]++;
			}
		}
		return objectList;
	}
	/**
	 * Reads into a buffer sized by available() and appends it as a String on each read using the
	 * platform charset; a missing file or read error returns the text gathered so far, possibly
	 * empty, which entCoden turns into an empty list. All spaces are removed before returning.
	 */
	public String lvlFileLaden(String lvlname){
		FileInputStream fis;
		String INHALT = "";
		try {
			fis = context.openFileInput(lvlname);
			byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1)
				INHALT += new String(input);
			fis.close();
		} catch (FileNotFoundException e) {e.printStackTrace();}
		  catch (IOException e) {e.printStackTrace();}
		return INHALT.replace(" ", "");
	}
	/**
	 * Compares by identity first so an object already in the list does not mark itself; positions
	 * must match exactly.
	 */
	public void proofUberschneidung(GraphicObject objekt, ArrayList<GraphicObject> _objects){
		for(int z=0; z<_objects.size(); z++){
			if(objekt != _objects.get(z)){
				if(objekt.x == _objects.get(z).x && objekt.y == _objects.get(z).y) {
					_objects.get(z).nix = true;
				}
			}
		}
	}
	
	/**
	 * The wall bitmap is scaled as the default on every call, even when a case replaces it, and
	 * any id outside 0..16 returns that wall bitmap.
	 */
	public Bitmap cre_getBitmap(int i, int b_width, int b_height) {
		Bitmap bitmap = a.ScaledBitmap(R.drawable.element_mauer,
				b_width, b_height);
		switch (i) {
		case (0):
			bitmap = a.ScaledBitmap(R.drawable.ic_launcher,
					b_width, b_height);
			break;
		case (1):
			bitmap = a.ScaledBitmap(R.drawable.element_mauer,
					b_width, b_height);
			break;
		case (2):
			bitmap = a.ScaledBitmap(
					R.drawable.element_finish, b_width, b_height);
			break;
		case (3):
			bitmap = a.ScaledBitmap(
					R.drawable.element_stern, b_width, b_height);
			break;
		case (4):
			bitmap = a.ScaledBitmap(
					R.drawable.element_transparent, b_width, b_height);
			break;
		case (5):
			bitmap = a.ScaledBitmap(
					R.drawable.element_bomber_main, b_width, b_height);
			break;
		case (6):
			bitmap = a.ScaledBitmap(
					R.drawable.element_teleport_dreh, b_width, b_height);
			break;
		case (7):
			bitmap = a.ScaledBitmap(
					R.drawable.element_teleport_dreh_gelb, b_width,
					b_height);
			break;
		case (8):
			bitmap = a.ScaledBitmap(
					R.drawable.element_teleport_dreh_rot, b_width, b_height);
			break;
		case (9):
			bitmap = a.ScaledBitmap(R.drawable.element_rpfeil_menu, b_width, b_height);
			break;
		case (10):
			bitmap = a.ScaledBitmap(R.drawable.element_move, b_width, b_height);
			break;
		case (11):
			bitmap = a.ScaledBitmap(R.drawable.element_zerbrechen, b_width, b_height);
			break;
		case (12):
			bitmap = a.ScaledBitmap(R.drawable.zusatz_radiergummi, b_width, b_height);
			break;
		case (13):
			bitmap = a.ScaledBitmap(R.drawable.element_grip, b_width, b_height);
			break;
		case (14):
			bitmap = a.ScaledBitmap(R.drawable.element_button_on, b_width, b_height);
			break;
		case (15):
			bitmap = a.ScaledBitmap(R.drawable.element_tor_0, b_width, b_height);
			break;
		case (16):
			bitmap = a.ScaledBitmap(R.drawable.element_verdoppler, b_width, b_height);
			break;
		}
		return bitmap;
	}
	/**
	 * Name texts for the same ids as cre_getBitmap; an unknown id gives an empty string.
	 */
	public String cre_getString(int i){
		String text = "";
		switch(i){
		case(0):
			text = a.ResString(R.string.element_bezeichnung_coldy);
			break;
		case(1):
			text = a.ResString(R.string.element_bezeichnung_mauer);
			break;
		case(2):
			text = a.ResString(R.string.element_bezeichnung_ziel);
			break;
		case(3):
			text = a.ResString(R.string.element_bezeichnung_stern);
			break;
		case(4):
			text = a.ResString(R.string.element_bezeichnung_direction);
			break;
		case(5):
			text = a.ResString(R.string.element_bezeichnung_bomber);
			break;
		case(6):
			text = a.ResString(R.string.element_bezeichnung_teleport);
			break;
		case(7):
			text = a.ResString(R.string.element_bezeichnung_teleport_gelb);
			break;
		case(8):
			text = a.ResString(R.string.element_bezeichnung_teleport_rot);
			break;
		case(9):
			text = a.ResString(R.string.element_bezeichnung_richtungspfeil);
			break;
		case(10):
			text = a.ResString(R.string.element_bezeichnung_move);
			break;
		case(11):
			text = a.ResString(R.string.element_bezeichnung_zerbrechen);
			break;
		case(12):
			text = a.ResString(R.string.element_bezeichnung_radiergummi);
			break;
		case(13):
			text = a.ResString(R.string.element_bezeichnung_grip);
			break;
		case(14):
			text = a.ResString(R.string.element_bezeichnung_button);
			break;
		case(15):
			text = a.ResString(R.string.element_bezeichnung_tor);
			break;
		case(16):
			text = a.ResString(R.string.element_bezeichnung_doppler);
			break;
		}
		return text;
	}
	/**
	 * A limit of -1 means no limit: the Coldy id allows 1 object, each of the three teleport ids
	 * 2, and all other ids are unlimited. Example: a teleport id with bereitsVorhanden 2 gives 2 <
	 * 2, so false.
	 */
	public boolean cre_gehtNochEins(int id, int bereitsVorhanden){
		boolean result = true;
		int limit = -1;
		switch(id){
		case(Allgemein.ID_COLDY):
			limit = 1;
			break;
		case(Allgemein.ID_TELEPORT_1):
			limit = 2;
			break;
		case(Allgemein.ID_TELEPORT_2):
			limit = 2;
			break;
		case(Allgemein.ID_TELEPORT_3):
			limit = 2;
			break;
		}
		if(bereitsVorhanden<limit)
			result = true;
		else
			result = false;
		if(limit == -1)
			result = true;
		return result;
	}
	/**
	 * Deletes from the app's private files root, where setLvlCode stores level text under the
	 * level name.
	 */
	public void deleteFile(String fileName){
		context.deleteFile(fileName);
	}
	
	
	
	/**
	 * Tutorial steps default to not shown; keys are caller-chosen names in the
	 * tutorial_fortschritt file.
	 */
	public boolean getStufeBereitsGezeigt(String Name) {
		SharedPreferences userDetails = context.getSharedPreferences("tutorial_fortschritt",Context.MODE_PRIVATE);
		return userDetails.getBoolean(Name, false);
	}
	public void setStufeBereitsGezeigt(String Name, boolean wert) {
		SharedPreferences coldyDetails = context.getSharedPreferences("tutorial_fortschritt", Context.MODE_PRIVATE);
		Editor edit = coldyDetails.edit();
		edit.putBoolean(Name, wert);
		edit.commit();
	}
	
	/**
	 * Clears chosen parts, unlocks and tutorial flags and deletes the progress files; settings,
	 * creation settings, saved levels and the in-memory fields are left as they are.
	 */
	public void deleteFortschritte(){
		context.getSharedPreferences("coldy_details", Context.MODE_PRIVATE).edit().clear().commit();
		context.getSharedPreferences(SHARED_COLDY_FREIGESCHALTEN, Context.MODE_PRIVATE).edit().clear().commit();
		context.getSharedPreferences("tutorial_fortschritt", Context.MODE_PRIVATE).edit().clear().commit();
		loschen_unterlvl();
	}
	
	/**
	 * Folder for the .cldy markers, a Coldy subfolder of the files root that getDirectoryRemove
	 * returns.
	 */
	public String getDirectory(){
		return context.getFilesDir().getPath() + "/Coldy";
	}
	public String getDirectoryRemove(){
		return context.getFilesDir().getPath();
	}
}

/*
 * Loads and scales the menu's selection images in four categories (colours, eyes, mouths and
 * others) plus the pro and locked indicators, all at one tile size taken from the screen. The
 * constructor stores the context, builds an Allgemein helper and then runs initialisieren. That
 * method fills each bitmap array and wraps every bitmap in a GraphicObject at position 0,0.
 * Callers read single images by index through the get methods and ask getSize for a category's
 * count, using categories numbered 1 to 4.
 */
package com.lorderix.Coldy.P_Menu;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorderix.Coldy.ActivitiesFree.R;
import com.lorderix.Coldy.Objects.GraphicObject;
import com.lorderix.Coldy.Zubehor.Allgemein;

public class M_Auswahl {
	
	private Allgemein allgemein;
	
/***********************************************************************************************************************************************************************/
/** ERSTELLE DIE BITMAPS */
	
    private Bitmap[] bm_farben = new Bitmap[6];
    /**
     * Array lengths fix how many choices each category offers; getSize reports exactly these
     * lengths.
     */
    private Bitmap[] bm_augen = new Bitmap[4];
    private Bitmap[] bm_mund = new Bitmap[6];
    private Bitmap[] bm_sonstiges = new Bitmap[3];
    
    /** Indikatoren Pro und Gesperrt */
    public Bitmap bm_pro, bm_locked;
	
    /**
     * Each object array takes its length from the matching bitmap array, so the fill loops in
     * initialisieren cover every bitmap.
     */
    public GraphicObject[] farben = new GraphicObject[bm_farben.length];
	public GraphicObject[] augen = new GraphicObject[bm_augen.length];
	public GraphicObject[] mund = new GraphicObject[bm_mund.length];
	public GraphicObject[] sonstiges = new GraphicObject[bm_sonstiges.length];
    
    /*	 *************************************************************************************************************************************
    /* AUSWAHL ***************************************************************************************************************************
    /* ERSTELLT DIE AUSWAHL */
    	
    	private Context context;
    	
    	/**
    	 * The context must be stored before initialisieren runs, because Allgemein is built from
    	 * it first.
    	 */
    	public M_Auswahl(Context TMPcontext) {
    		context = TMPcontext;
    		allgemein = new Allgemein (context);
    		
    		initialisieren ();
    	}
    	
    	/**
    	 * Calling this again reloads and rescales every bitmap and replaces all GraphicObjects
    	 * with new ones at 0,0.
    	 */
    	public void initialisieren () {
    	    	 
    	    	/**** PRO-GRAPHIKEN ****/
    	    	int auswahlBreite = (int) (allgemein.width/100f*14f), auswahlHohe = (int) (allgemein.height/100f*8f);
    	    	// Tile size is 14 percent of the width by 8 percent of the height, truncated to
    	    	// int: a 1000 by 800 screen gives 140 by 64.
    	    	bm_pro = allgemein.ScaledBitmap(R.drawable.menu_pro, auswahlBreite, auswahlHohe);
    	    	bm_locked = allgemein.ScaledBitmap(R.drawable.menu_locked, auswahlBreite, auswahlHohe);
    	    	
    	//**** BITMAP ****//
	    	    /** FARBEN INIT*/
    		bm_farben[0] = allgemein.ScaledBitmap(R.drawable.menu_auswahl_color_green, auswahlBreite, auswahlHohe);
    		// Index order defines the colour choice: 0 green, 1 blue, 2 red, 3 orange, 4 violet, 5
    		// gray.
    		bm_farben[1] = allgemein.ScaledBitmap(R.drawable.menu_auswahl_color_blue, auswahlBreite, auswahlHohe);
    		bm_farben[2] = allgemein.ScaledBitmap(R.drawable.menu_auswahl_color_red, auswahlBreite, auswahlHohe);
    		bm_farben[3] = allgemein.ScaledBitmap(R.drawable.menu_auswahl_color_orange, auswahlBreite, auswahlHohe);
    		bm_farben[4] = allgemein.ScaledBitmap(R.drawable.menu_auswahl_color_violett, auswahlBreite, auswahlHohe);
    		bm_farben[5] = allgemein.ScaledBitmap(R.drawable.menu_auswahl_color_gray, auswahlBreite, auswahlHohe);
    	
    		/** AUGEN INIT*/
    		bm_augen[0] = allgemein.ScaledBitmap(R.drawable.data_augen_normal_2, auswahlBreite, auswahlHohe);
    		bm_augen[1] = allgemein.ScaledBitmap(R.drawable.data_augen_eckig_3, auswahlBreite, auswahlHohe);
    		bm_augen[2] = allgemein.ScaledBitmap(R.drawable.data_augen_bose_1, auswahlBreite, auswahlHohe);
    		bm_augen[3] = allgemein.ScaledBitmap(R.drawable.data_augen_girl_1, auswahlBreite, auswahlHohe);
    	    
    		/** MUND INIT*/
    		bm_mund[0] = allgemein.ScaledBitmap(R.drawable.data_mund_normal_1, auswahlBreite, auswahlHohe);
    		bm_mund[1] = allgemein.ScaledBitmap(R.drawable.data_mund_lachen_2, auswahlBreite, auswahlHohe);
    		bm_mund[2] = allgemein.ScaledBitmap(R.drawable.data_mund_grinser_1, auswahlBreite, auswahlHohe);
    		bm_mund[3] = allgemein.ScaledBitmap(R.drawable.data_mund_kuss_2, auswahlBreite, auswahlHohe);
    		bm_mund[4] = allgemein.ScaledBitmap(R.drawable.data_mund_vampir_1, auswahlBreite, auswahlHohe);
    		bm_mund[5] = allgemein.ScaledBitmap(R.drawable.data_mund_verwirrt_1, auswahlBreite, auswahlHohe);
    		
    		/** SONSTIGE INIT*/
    		bm_sonstiges[0] = allgemein.ScaledBitmap(R.drawable.data_nix_2, auswahlBreite, auswahlHohe);	
    		// Index 0 of this category holds data_nix_2; indices 1 and 2 hold the bow and the
    		// beard.
    		bm_sonstiges[1] = allgemein.ScaledBitmap(R.drawable.data_sonstiges_schleife_1, auswahlBreite, auswahlHohe);
    		bm_sonstiges[2] = allgemein.ScaledBitmap(R.drawable.data_sonstiges_bart_1, auswahlBreite, auswahlHohe);	
    		
    		//*** FILLED OBJEKTS
    		for (int i=0; i < farben.length; i++) {farben[i] = new GraphicObject(bm_farben[i], 0, 0);} //Anzahl: BM
    		// Each object shares its bitmap with the array of the same index and starts at 0,0.
    		for (int i=0; i < augen.length; i++) {augen[i] = new GraphicObject(bm_augen[i], 0, 0);} //Anzahl: BM
    		for (int i=0; i < mund.length; i++) {mund[i] = new GraphicObject(bm_mund[i], 0, 0);} //Anzahl: BM
    		for (int i=0; i < sonstiges.length; i++) {sonstiges[i] = new GraphicObject(bm_sonstiges[i], 0, 0);} //Anzahl: BM   				
    		/************************************************************************************************************************************************/
    	}
    
/******************************************************************************/

    
	/** Übergebe Bitmaps */
	public Bitmap getFarben (int POSITION) {
		// POSITION must lie within the array, for example 0 to 5 here, or Java throws
		// ArrayIndexOutOfBoundsException.
		return bm_farben[POSITION];
	}	
	public Bitmap getAugen (int POSITION) {
		return bm_augen[POSITION];
	}	
	public Bitmap getMund (int POSITION) {
		return bm_mund[POSITION];
	}	
	public Bitmap getSonstiges (int POSITION) {
		return bm_sonstiges[POSITION];
	}	
	
		/** Übergebe Länge */
		public int getSize (int KATEGORIE) {
			// Any category other than 1 to 4 leaves the result at 0; getSize(3) returns 6, the
			// number of mouths.
			int BACK = 0;
			switch (KATEGORIE) {
			case 1: BACK = bm_farben.length; break;
			case 2: BACK = bm_augen.length;	break;
			case 3: BACK = bm_mund.length; break;
			case 4: BACK = bm_sonstiges.length; break;
			}
			return BACK;
		}	
		
	
	
	
}

/*
 * Hosts the Game view full-screen in portrait and configures it from intent extras: the two level
 * numbers, the own-level name and flag, and the create flag. A pause dialog, opened and closed by
 * back and by dismiss, offers resume and restart, plus either level navigation and selection or,
 * in create mode, editing and a return to CreationMenuActivity. dialogState keeps dialogIsActive,
 * the dialog's visibility and the game thread in step: showing the dialog pauses the thread and
 * hiding it resumes the thread. After a pause, onStart and onResume reopen the game with the
 * dialog shown.
 */
package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lorderix.Coldy.Game;
import com.lorderix.Coldy.Zubehor.ButtonSound;

public class GameActivity extends Activity implements OnClickListener, DialogInterface.OnDismissListener {
	
	// Buttons um Dialog zu steuern
	private Button b_prevlvl;
	private Button b_nextlvl;
	private Button b_bearbeiten;
	private Button b_nix;
	private Button b_lvlauswahl;
	private Button b_restart;
	private Button b_create_menu;

	/**
	 * firstStart turns false at the first onPause; onStart and onResume then treat every later
	 * return as coming back from the background.
	 */
	private boolean firstStart = true, dialogIsActive = false;
	/**
	 * Read from the CREATE extra; it chooses the dialog layout and its buttons, and stays false
	 * when there are no extras.
	 */
	private boolean create = false;
	
	private Dialog dialog;
	private ButtonSound soundButton;
	/**
	 * Stays "" without extras, but becomes null if extras exist without EIGENES_LVL;
	 * gameBearbeiten passes it on to CreationActivity.
	 */
	String nameEigenesLvl = "";
	private Game spiel;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Quellcode ersetzt das XML-Layout komplett
		requestWindowFeature(Window.FEATURE_NO_TITLE);
  	    spiel = new Game(this);
  	    setContentView(spiel);
  	    soundButton = new ButtonSound(this);
  	    
  	    // Orientation festlegen + Fullscreen Mode
  	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    // Missing int extras read as 0 and missing booleans as false.
	    if (this.getIntent().getExtras() != null) {
	    	Bundle extras = this.getIntent().getExtras();
	    	create = extras.getBoolean("CREATE");
	    	int unterlvl = extras.getInt("UNTERLVL");
	    	int oberlvl = extras.getInt("OBERLVL");
	    	nameEigenesLvl = extras.getString("EIGENES_LVL");
	    	boolean eigenesLvl = extras.getBoolean("EIGLVL");
	    	spiel.setFromIntent(unterlvl, oberlvl, nameEigenesLvl, eigenesLvl, create);
	    }
	    
	    
	    // ----------Dialog----------------
	    dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    
	    // In create mode b_lvlauswahl, b_nextlvl and b_prevlvl stay null; otherwise b_bearbeiten
	    // and b_create_menu do, so only the buttons of the chosen layout get listeners.
	    if (create) {
	    dialog.setContentView(R.layout.dialog_game_cre);
	    dialog.hide();
	    dialog.setOnDismissListener(this);
	    
	    // Finde Objekte im Layout
	    b_nix = dialog.findViewById(R.id.game_zuruck);
	    b_restart = dialog.findViewById(R.id.game_restart);
	    b_bearbeiten = dialog.findViewById(R.id.game_bearbeiten);
	    b_create_menu = dialog.findViewById(R.id.game_create_menu); // Zurück zum CreationMenu
	    
	    b_bearbeiten.setOnClickListener(this);
	    b_restart.setOnClickListener(this);
	    b_nix.setOnClickListener(this);
	    b_create_menu.setOnClickListener(this);
	    }
	    else {
	    dialog.setContentView(R.layout.dialog_game);
	    dialog.hide();
	    dialog.setOnDismissListener(this);
	    
	    // Finde Objekte im Layout
	    b_nix = dialog.findViewById(R.id.game_zuruck);
	    b_restart = dialog.findViewById(R.id.game_restart);
	    b_lvlauswahl = dialog.findViewById(R.id.game_levelauswahl);
	    b_nextlvl = dialog.findViewById(R.id.game_nextlvl);
	    b_prevlvl = dialog.findViewById(R.id.game_prevlvl);
	    
	    // onclick listener
	    b_nextlvl.setOnClickListener(this);
	    b_prevlvl.setOnClickListener(this);
	    b_restart.setOnClickListener(this);
	    b_lvlauswahl.setOnClickListener(this);
	    b_nix.setOnClickListener(this);
	    
	    }
	}
	
    @SuppressWarnings("deprecation")
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// A dialog once shown stays attached while hidden; it goes with the activity, without
		// the toggle that its dismiss listener would run.
		dialog.setOnDismissListener(null);
		dialog.dismiss();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onPause(){
		super.onPause();
		spiel.pauseThread();
		firstStart = false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onStart(){
		super.onStart();
		if (!firstStart){
			// On a return from the background the game is flagged as paused before onResume
			// restarts its thread.
			spiel.AUF_PAUSE = true;
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume(){
		// Wenn man wieder in die Activity kommt ...
		super.onResume();
		if (!firstStart) {
			spiel.resumeThread();
			// Shown directly rather than through dialogState, so the flag is set by hand to let
			// the next back press hide it and resume play.
			dialog.show();
			dialogIsActive = true;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.game_prevlvl:
			soundButton.play();
			dialogState();
			spiel.prevLVL();
			break;
		case R.id.game_nextlvl:
			soundButton.play();
			dialogState();
			spiel.nextLVL(false);
			break;
		case R.id.game_zuruck:
			soundButton.play();
			dialogState();
			break;
		case R.id.game_restart:
			soundButton.play();
			// Restart leaves the dialog open.
			spiel.resetGAME();
			break;
		case R.id.game_levelauswahl:
			soundButton.play();
			// The dismiss fires onDismiss, and dialogState then hides the dialog and resumes the
			// game thread before the activity finishes.
			dialog.dismiss();
			Intent i = new Intent (this, UnterMenuActivity.class);
			// Passes the current world so the level selection opens on it.
			i.putExtra("MENU_HAUPTLVL", spiel.GLOBAL_HAUPTLVL);
			startActivity(i);
            finish();
			break;
		case R.id.game_bearbeiten:
			soundButton.play();
			dialog.dismiss();
			gameBearbeiten();
			break;
		case R.id.game_create_menu:
			soundButton.play();
			dialog.dismiss();
			Intent in = new Intent (this, CreationMenuActivity.class);
			startActivity(in);
            finish();
			break;
		}
	}
	
	@Override
	public void onBackPressed(){
		// Back never leaves the activity itself; it only opens or closes the pause dialog.
		dialogState();
	}
	
	/**
	 * The thread is paused before the dialog is shown and resumed after it is hidden, so play
	 * never runs while the dialog is up.
	 */
	public void dialogState() {
		if (dialogIsActive) {
			dialog.hide();
			dialogIsActive = false;
			spiel.resumeThread();
		} else if (!dialogIsActive) {
			spiel.pauseThread();
			dialog.show();
			dialogIsActive = true;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dialogState();
	}
	
	/**
	 * Exposes the game's lvlGeschenk flag to holders of this activity.
	 */
	public boolean getGeschenk() {
		return spiel.lvlGeschenk;
	}
	
	/**
	 * Reopens the own level in CreationActivity with an empty code and neu false, then finishes
	 * this activity.
	 */
	public void gameBearbeiten() {
		Intent edit = new Intent (this, CreationActivity.class);
		edit.putExtra("EIGENES_LVL", nameEigenesLvl);
		edit.putExtra("CODE", "");
		edit.putExtra("neu", false);
		startActivity(edit);
        finish();
	}
	
}

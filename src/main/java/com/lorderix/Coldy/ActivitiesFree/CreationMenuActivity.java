/*
 * Hosts the CreationMenu view full-screen in portrait and keeps a hidden dialog for entering a new
 * level's name and code. The commit button toggles the dialog through dialogState and then hands
 * both texts to createMenu.createEDIT. dialogIsActive records whether the dialog is showing;
 * dialogState flips it, and the dismiss listener calls dialogState as well. The lifecycle methods
 * pause and resume the menu's thread, and the back key leaves for MenuActivity only when
 * createMenu.backpressed() returns true.
 */
package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorderix.Coldy.CreationMenu;

public class CreationMenuActivity extends Activity implements OnClickListener, DialogInterface.OnDismissListener {
	
	public EditText et_name;
	public EditText et_code;
	public TextView hinweis;
	private Button b_commit;
	/**
	 * Stays true until the first onPause, so onResume calls resumeThread only on returns after a
	 * pause, never on the initial resume.
	 */
	private boolean firstStart = true;
	/**
	 * Flipped only by dialogState, so a show or hide done elsewhere without it would put the
	 * toggle out of step with the dialog.
	 */
	public boolean dialogIsActive = false;
	
	public Dialog dialog;
	
	private CreationMenu createMenu;
	private TextView textView;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
  	    createMenu = new CreationMenu(this);
  	    setContentView(createMenu);
  	    
  	    // Orientation festlegen + Fullscreen Mode
  	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    // ----------Dialog----------------
	    dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    dialog.setContentView(R.layout.game_create);
	    // Starts hidden with dialogIsActive false, so the first dialogState call shows it.
	    dialog.hide();
	    dialog.setOnDismissListener(this);
	    
	    // Finde Objekte im Layout
	    textView = dialog.findViewById(R.id.NEUES_LVL_BESCHR);
	    et_name = dialog.findViewById(R.id.NEUES_LVL_NAME);
	    et_code = dialog.findViewById(R.id.NEUES_LVL_CODE);
	    b_commit = dialog.findViewById(R.id.NEUES_LVL_COMMIT);
	    hinweis = dialog.findViewById(R.id.NEUES_LVL_HINWEIS);
	    
	    // Onclick Listener
	    b_commit.setOnClickListener(this);
	    
        // Three greys, lighter in the middle, give a top-to-bottom gradient behind the description
        // text.
        final int colors[] = { Color.argb(255,185,185,185), Color.argb(255,190,190,190), Color.argb(255,185,185,185)};
        final GradientDrawable grad = new GradientDrawable(Orientation.TOP_BOTTOM, colors);
    	textView.setBackgroundDrawable(grad);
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
		firstStart = false;
		createMenu.pauseThread();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume(){
		// Wenn man wieder in die Activity kommt ...
		super.onResume();
		if (!firstStart) { 
			createMenu.resumeThread();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.NEUES_LVL_COMMIT: 
			// An empty name blocks the commit and leaves the dialog open; an empty code is
			// accepted.
			if (!et_name.getText().toString().equals("")) {
				// The dialog is showing when its button is clicked, so this toggle hides it before
				// the level is handed on.
				dialogState();
				createMenu.createEDIT(true, et_name.getText().toString(), et_code.getText().toString());
			}
			break;
		}
		
	}
	
	@Override
	public void onBackPressed(){
		// When backpressed returns false the activity stays.
		if (createMenu.backpressed()) {
			Intent menuIntent = new Intent (this, MenuActivity.class);
			startActivity(menuIntent);
			finish();
		}
	}
	
	/**
	 * The else-if test is always true when reached, so it acts as a plain else.
	 */
	public void dialogState() {
		if (dialogIsActive) {
			dialog.hide();
			dialogIsActive = false;
		} else if (!dialogIsActive) {
			dialog.show();
			dialogIsActive = true;
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// A dismiss runs the same toggle as hide and show, keeping dialogIsActive in step with the
		// dialog.
		dialogState();
	}
	
}

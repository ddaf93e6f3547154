package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.lorderix.Coldy.Menu;

/**
 * Hosts the Menu view in portrait full screen.
 */
public class MenuActivity extends Activity{

	private Menu menu;
	private boolean firstStart = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
  	    menu = new Menu(this);
  	    setContentView(menu);
  	    // Orientation festlegen
  	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    // The world is only set when extras exist, and not when a missing card has restarted the
	    // menu; a missing MENU_HAUPTLVL reads as 0.
	    if (this.getIntent().getExtras() != null && !isFinishing()) {
	    	int WELT = this.getIntent().getExtras().getInt("MENU_HAUPTLVL");
	    	menu.setFromIntent(WELT);
	    }
	}
	
    @SuppressWarnings("deprecation")
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onPause(){
		super.onPause();
		menu.pauseThread();
		firstStart = false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume(){
		// Wenn man wieder in die Activity kommt ...
		super.onResume();
		// The first onResume follows onCreate, so resumeThread only runs after a pause.
		if (!firstStart) {
			menu.resumeThread();
		}
	}
}

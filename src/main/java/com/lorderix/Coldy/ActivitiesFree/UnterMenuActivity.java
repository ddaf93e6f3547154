/*
 * Shows an UnterMenu view full-screen in portrait, hands it the MENU_HAUPTLVL level from the
 * launching intent, and sends the view's level back to MenuActivity on back press. onPause always
 * pauses the view's thread, onResume resumes it only after a pause, and dialogState switches
 * between the two.
 */
package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorderix.Coldy.UnterMenu;

public class UnterMenuActivity extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener
{
	private UnterMenu unterMenu;
	
	private boolean firstStart = true;
	/**
	 * True while dialogState has paused the view; onResume clears it because resuming the view
	 * ends that pause as well.
	 */
	private boolean dialogIsActive = false;	
		
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		unterMenu = new UnterMenu(this);		
		setContentView(unterMenu);		
			
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Erzwingt PortraitMode
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Vollbildmodus setzen	

		Intent menuIntent;	
		int menulvl = 0;				
		Bundle extras = getIntent().getExtras();		
		
		// The launching intent must carry extras here; a missing MENU_HAUPTLVL key yields 0.
		menulvl = extras.getInt("MENU_HAUPTLVL");

		
		// With ZURUCK set, the level goes straight on to MenuActivity and this activity finishes;
		// finish() does not return, so setFromIntent below still runs.
		if (extras.getBoolean("ZURUCK"))
		{						
			menuIntent = new Intent (this, MenuActivity.class);
			menuIntent.putExtra("MENU_HAUPTLVL", extras.getInt("MENU_HAUPTLVL"));
			startActivity(menuIntent);
			finish();
		}
			
		unterMenu.setFromIntent(menulvl);
		
		System.out.println("INFO - Erstellt: MenuActivity");
	}
	
	@Override
	public void onBackPressed() 
	{
		Intent menuIntent = new Intent (this, MenuActivity.class);
		menuIntent.putExtra("MENU_HAUPTLVL", unterMenu.getFromIntent());
		startActivity(menuIntent);
		
		finish();
	}
	
	/**
	 * Calls alternate: the first pauses the view and sets the flag, the second resumes it and
	 * clears the flag.
	 */
	public void dialogState()
	{
		if (dialogIsActive)
		{			
			dialogIsActive = false;			
			unterMenu.resumeThread();						
		}
		else if (!dialogIsActive)
		{
			unterMenu.pauseThread();
			dialogIsActive = true;			
		}
	}

	@Override
	public void onClick(View v) 
	{
	}

	@Override
	public void onDismiss(DialogInterface dialog) 
	{
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		unterMenu.onDestroy();
		System.out.println("INFO - Zerstört: UnterMenuActivity");
	}
	
	
	@Override
	protected void onPause() 
	{		
		super.onPause();
		unterMenu.pauseThread();
		firstStart = false;
	}
	
	@Override
	protected void onResume() 
	{		
		super.onResume();
		if (!firstStart)
		{
			unterMenu.resumeThread();
			dialogIsActive = false;
		}
	}
}

/*
 * Hosts a Settings view full-screen in portrait and ties its thread calls to the activity
 * lifecycle: onPause pauses it, onDestroy destroys it, and onResume resumes it only after a pause
 * has happened. Back either clears the view's getBestatigenShow flag or returns to MenuActivity.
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

import com.lorderix.Coldy.Settings;

public class SettingsActivity extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener
{
	
	private Settings setting;
	/**
	 * Stays true until the first onPause, so the onResume that directly follows onCreate does not
	 * call resumeThread.
	 */
	private boolean firstStart = true;

	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setting = new Settings(this);
		setContentView(setting);								
				
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Erzwingt PortraitMode
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // Vollbildmodus setzen	
		
	}
	
	protected void onDestroy()
	{
		super.onDestroy();
		setting.destroyThread();
	}
	
	protected void onPause() 
	{
		super.onPause();
		setting.pauseThread();		
		firstStart = false;		
	}
	
	protected void onResume() 
	{
		super.onResume();
		if (!firstStart)
			setting.resumeThread();	
	}

	public void onClick(View v) 
	{								
	}
		
	@Override
	public void onBackPressed() 
	{												
		// While the flag is set, a back press only clears it; the next press leaves for
		// MenuActivity.
		if (setting.getBestatigenShow())		
			setting.setBestatigenShow(false);
		else
		{												
			Intent menuIntent = new Intent (this, MenuActivity.class);
			startActivity(menuIntent);
			finish();
		}					
	}

	@Override
	public void onDismiss(DialogInterface dialog) 
	{				
	}

	
}

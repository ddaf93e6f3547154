/*
 * Forwards straight to MenuActivity with its own MENU_HAUPTLVL int, which is 0 when there are no
 * extras or no such key, and finishes itself.
 */
package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UberleitungActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		
		int WELT = 0;					
		Intent menuIntent;
		
		if (this.getIntent().getExtras() != null)
			WELT = this.getIntent().getExtras().getInt("MENU_HAUPTLVL");
						
		menuIntent = new Intent (this, MenuActivity.class);
		menuIntent.putExtra("MENU_HAUPTLVL", WELT);
		startActivity(menuIntent);			
		finish();	
	}	
}

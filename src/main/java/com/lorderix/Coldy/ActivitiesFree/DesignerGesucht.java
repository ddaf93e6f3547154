/*
 * Shows the designer layout and does nothing more.
 */
package com.lorderix.Coldy.ActivitiesFree;

import android.app.Activity;
import android.os.Bundle;

public class DesignerGesucht extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.designer);
		
		
	}
	
	
}

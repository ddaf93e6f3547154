/*
 * Plays a button click sound, created once from a raw resource at 10% volume, but only when the
 * "sound" entry in the "settings" preferences is true or missing.
 */
package com.lorderix.Coldy.Zubehor;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorderix.Coldy.ActivitiesFree.R;

public class ButtonSound {
	
	private Context context;
	private MediaPlayer sound_button_click;
	
	public ButtonSound(Context context){
		
		this.context = context;
		
		sound_button_click = MediaPlayer.create(context.getApplicationContext(), R.raw.button_click);
		
		sound_button_click.setVolume(0.1f, 0.1f);
		
	}//ButtonSound
	
	public void play(){
		
		// The preference is read on every call, so a change takes effect at the next click.
		boolean settings_sound = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("sound", true);
		
		if(settings_sound)
			sound_button_click.start();
		
	}//play
	
	
}//class ButtonSound

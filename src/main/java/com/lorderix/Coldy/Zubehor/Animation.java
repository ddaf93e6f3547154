/*
 * Steps through an array of frames. Each call counts down a per-frame delay; when the delay is
 * spent, the animation moves to the next frame, and after the last frame it wraps to 0 and sets
 * durchlauf. update returns the frame's bitmap and updateZAHL returns its index. Both methods
 * share the same counters, so calling both in one tick advances the animation twice.
 */
package com.lorderix.Coldy.Zubehor;

import android.graphics.Bitmap;

public class Animation {

	private Bitmap[] sprite;
	
	private int momentan = 0;
	private int startDuration = 0;
	private int duration = startDuration;
	public boolean durchlauf = false;
	
	public Animation(Bitmap[] sprite, int duration){
		this.sprite = sprite;
		this.startDuration = duration;
		this.duration = duration;
	}//Animation()

	public Bitmap update(){
		
		// The first frame is returned for duration calls and every later frame for duration + 1
		// calls. For example, with 2, frame 0 is returned for two calls and each following frame
		// for three.
		if(duration <= 0){
			
			duration = startDuration;
			
			if(momentan < sprite.length-1){
				
				momentan++;
				
			}
			
			else{
				
				momentan = 0;
				durchlauf = true;
				
			}
			
		}
		
		else{
			
			duration--;
			
		}
		
		return sprite[momentan];
		
	}//update()

	public int updateZAHL(){
		
		if(duration <= 0){
			
			duration = startDuration;
			
			if(momentan < sprite.length-1){
				
				momentan++;
				
			}
			
			else{
				
				momentan = 0;
				durchlauf = true;
				
			}
			
		}
		
		else{
			
			duration--;
			
		}
		
		return momentan;
		
	}//updateZAHL()
	
}//Animation

/*
 * Runs the Settings screen's loop on its own thread. While the volatile flag is set, each pass
 * with a valid surface locks a canvas, calls run() and then onDraw() on the screen while holding
 * the holder's lock, and posts the frame.
 */
package com.lorderix.Coldy.Threads;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorderix.Coldy.Settings;

public class SettingsThread extends Thread {

	public volatile boolean run = false;
	private SurfaceHolder _surfaceHolder;
	private Settings _aktiv;
	
	public SettingsThread(SurfaceHolder surfaceHolder, Settings spiel){
		_surfaceHolder = surfaceHolder;
		_aktiv = spiel;
	}
	
	public void setRunning(boolean running){
		run = running;
	}
	
	public SurfaceHolder SPUCKSurfaceHolder(){
		return _surfaceHolder;
	}
	
	public void run(){
		
		//Game_Loop
		while(run){

			if(_surfaceHolder.getSurface().isValid()){
				
				Canvas c = null;
				
				try{
					
					c = _surfaceHolder.lockCanvas(null);
					
					synchronized(_surfaceHolder){
						
						if(run){
							
							_aktiv.run();
							_aktiv.onDraw(c);
							
						}//if(run)
						
					}//synchronized(_surfaceHolder)

				}//try
				
				finally{
					
					// Posting in the finally block releases the surface even if run() or onDraw()
					// throws, so the holder is not left locked.
					if(c != null){
						
						_surfaceHolder.unlockCanvasAndPost(c);
						
					}
					
				}//finally
				
			}//if(_surfaceHolder.getSurface().isValid())

		}//while(run)
		
	}//run
	
}//class SettingsThread extends Thread

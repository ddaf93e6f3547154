/*
 * Runs the UnterMenu screen's loop on its own thread. While the volatile run flag is set and the
 * surface is valid, it locks a canvas, calls the screen's run() and then onDraw() while holding
 * the holder's lock, and posts the canvas. setRunning(false) stops it.
 */
package com.lorderix.Coldy.Threads;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorderix.Coldy.UnterMenu;

public class UnterMenuThread extends Thread {

	public volatile boolean run = false;
	private SurfaceHolder _surfaceHolder;
	private UnterMenu _aktiv;
	
	public UnterMenuThread(SurfaceHolder surfaceHolder, UnterMenu spiel){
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
				
				//Game_Logic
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
					
					// lockCanvas can return null when the surface is not available, so only a
					// canvas that was actually obtained is posted back.
					if(c != null){
						
						_surfaceHolder.unlockCanvasAndPost(c);
						
					}
					
				}//finally
				
			}//if(_surfaceHolder.getSurface().isValid())

		}//while(run)
		
	}//run
	
}//class UnterMenuThread extends Thread

/*
 * Runs the Menu screen's loop on its own thread. While the volatile run flag is set and the
 * surface is valid, it locks a canvas, updates and draws the menu while holding the holder's lock,
 * and posts the result. Callers toggle the flag with setRunning().
 */
package com.lorderix.Coldy.Threads;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorderix.Coldy.Menu;

public class MenuThread extends Thread {

	public volatile boolean run = false;
	private SurfaceHolder _surfaceHolder;
	private Menu _aktiv;
	
	public MenuThread(SurfaceHolder surfaceHolder, Menu spiel){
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
					
					// The no-argument lockCanvas, like lockCanvas(null) in the other loops, locks
					// the whole surface.
					c = _surfaceHolder.lockCanvas();
					
					synchronized(_surfaceHolder){
						
						if(run){
							
							_aktiv.run();
							_aktiv.onDraw(c);
							
						}//if(run)
						
					}//synchronized(_surfaceHolder)

				}//try
				
				finally{
					
					if(c != null){
						
						_surfaceHolder.unlockCanvasAndPost(c);
						
					}
					
				}//finally
				
			}//if(_surfaceHolder.getSurface().isValid())

		}//while(run)
		
	}//run
	
}//class MenuThread extends Thread

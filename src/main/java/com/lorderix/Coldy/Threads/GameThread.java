/*
 * Runs the Game screen's loop on its own thread. Each pass that finds a valid surface locks a
 * canvas, advances the game with run(), draws it with onDraw() while holding the holder's lock,
 * and then posts the canvas. The loop ends once setRunning(false) clears the volatile flag.
 */
package com.lorderix.Coldy.Threads;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorderix.Coldy.Game;

public class GameThread extends Thread {

	public volatile boolean run = false;
	private SurfaceHolder _surfaceHolder;
	private Game _aktiv;
	
	public GameThread(SurfaceHolder surfaceHolder, Game spiel){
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
		try {
			// Waits 16 ms before the first frame. An interrupt only cuts the wait short, and the
			// loop still starts.
			Thread.sleep(16);
		} catch (InterruptedException e) {}
		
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
					
					if(c != null){
						
						_surfaceHolder.unlockCanvasAndPost(c);
						
					}
					
				}//finally
				
			}//if(_surfaceHolder.getSurface().isValid())

		}//while(run)
		
	}//run
	
}//class GameThread extends Thread

/*
 * Editor render loop: while run is set and the surface is valid, it locks a canvas, calls the
 * view's run() then onDraw under a lock on the holder, and posts the frame. The view clears the
 * volatile run flag to stop it.
 */
package com.lorderix.Coldy.Threads;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorderix.Coldy.Creation;

public class CreationThread extends Thread {

	public volatile boolean run = false;
	private SurfaceHolder _surfaceHolder;
	private Creation _aktiv;
	
	public CreationThread(SurfaceHolder surfaceHolder, Creation spiel){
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
						
						// run is read again after locking, because surfaceDestroyed may have
						// cleared it meanwhile; then nothing is drawn.
						if(run){
							
							_aktiv.run();
							_aktiv.onDraw(c);
							
						}//if(run)
						
					}//synchronized(_surfaceHolder)

				}//try
				
				finally{
					
					// lockCanvas can return null; only a locked canvas is posted.
					if(c != null){
						
						_surfaceHolder.unlockCanvasAndPost(c);
						
					}
					
				}//finally
				
			}//if(_surfaceHolder.getSurface().isValid())

		}//while(run)
		
	}//run
	
}//class CreationThread extends Thread

/*
 * Hosts the game in a GLSurfaceView backed by an AWRenderer. Touch events are forwarded to the
 * native engine as mouse down, move and up. The screen size is read once from the hosting
 * Activity's display, so the context passed in must be an Activity.
 */
package com.pelnonex.icarus.free;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

class AWView extends GLSurfaceView {
	private static final int INVALID_POINTER_ID = -1;
	public AWRenderer mRenderer;
	public boolean bRequestLoad = false;
	public boolean bTouched = false;
	public int touchedCount = 0;
	private int mActivePointerId = INVALID_POINTER_ID;
	private float oldX = 0.0f, oldY = 0.0f;
	
	private static native void nativeMouseDown( float x, float y );
	private static native void nativeMouseMove( float x, float y );
	private static native void nativeMouseUp( float x, float y );
	
	int deviceWidth = 0, deviceHeight = 0;
	
	public AWView(Context context) {
		super(context);
		
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;

		mRenderer = new AWRenderer( context );
        setRenderer(mRenderer);
        
        bTouched = false;
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
		try { 
	    	float x = event.getX();
	    	float y = event.getY();
	    	switch (event.getAction()) {
		    	//Began
		        case MotionEvent.ACTION_DOWN:
		        	// Coordinates are truncated to whole pixels before being passed on as floats,
		        	// e.g. 120.7 becomes 120.0.
		        	nativeMouseDown((int)x, (int)y);
		        	break;
		        //Ended
		        case MotionEvent.ACTION_UP:
		        	nativeMouseUp((int)x, (int)y);
		        	break;
		        //Moved
		        case MotionEvent.ACTION_MOVE:
		        	nativeMouseMove((int)x, (int)y);
		        	break; 
		    }
    	} catch( Exception e ){}
    	
    	return true;
    }

	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mRenderer.bFocus = hasFocus;
        // Clears a pending load request once the window regains focus.
        if( bRequestLoad && mRenderer.bFocus == true )
        {
        	bRequestLoad = false;
        }
    }

}

/*
 * Forwards every touch on the view to the main activity's gesture detector and reports it handled
 * only when the detector does.
 */
package com.teltebex.words.toefl;

import android.view.MotionEvent;
import android.view.View;

final class MainTouchListener implements View.OnTouchListener
{
	final ActivityMain main;
	MainTouchListener(ActivityMain main)
	{
		this.main = main;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		return this.main.gestureDetector.onTouchEvent(event);
	}
}

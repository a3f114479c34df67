/*
 * Handles message 1000, the code DialogChoiceListener posts. When arg1 is 1, the positive button,
 * it switches the main view flipper to child arg2.
 */
package com.teltebex.words.toefl;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler
{
	final ActivityMain main;
	MainHandler(ActivityMain main)
	{
		this.main = main;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 1000:
				if(msg.arg1 == 1)
				{
					this.main.viewFlipper.setDisplayedChild(msg.arg2);
				}
				break;
		}
		
		super.handleMessage(msg);
	}

}

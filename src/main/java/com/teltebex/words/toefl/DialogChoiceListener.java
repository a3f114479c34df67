/*
 * Relays a choice dialog's outcome to a Handler. A tap on a list item records its index. The
 * positive or negative button then posts message 1000 with arg1 set to 1 or 0 and arg2 set to the
 * recorded index, which starts at -1.
 */
package com.teltebex.words.toefl;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

final class DialogChoiceListener implements DialogInterface.OnClickListener
{
	private final Handler handler;
	private int selectedIndex;
	
	DialogChoiceListener(Handler handler)
	{
		this.handler = handler;
		this.selectedIndex = -1;
	}
	
	/**
	 * Presets the index reported if a button is pressed before any item is tapped. It returns this
	 * so it can be passed straight to the dialog.
	 */
	public final DialogInterface.OnClickListener withSelection(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
		return this;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		// Button constants are negative and list positions are zero or more, which is how the two
		// kinds of click are told apart. Other negative buttons, such as neutral, fall through the
		// switch and do nothing.
		if(which < 0)
		{
			switch(which)
			{
				case DialogInterface.BUTTON_POSITIVE:
				{
					Message message = this.handler.obtainMessage();
					message.what = 1000;
					message.arg1 = 1;
					message.arg2 = this.selectedIndex;
					this.handler.sendMessage(message);
				}
				break;
					
				case DialogInterface.BUTTON_NEGATIVE:
				{
					Message message = this.handler.obtainMessage();
					message.what = 1000;
					message.arg1 = 0;
					message.arg2 = this.selectedIndex;
					this.handler.sendMessage(message);
				}
				break;
			}
		}
		else
		{
			this.selectedIndex = which;
		}
	}
}

/*
 * Dialog click listener that does nothing for any button.
 */
package com.teltebex.words.toefl;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
	}
}

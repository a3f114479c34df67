/*
 * Plays the audio asset named after a tapped word's book index.
 */
package com.teltebex.words.toefl;

import android.view.View;
import android.widget.AdapterView;

final class MainItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityMain main;
	MainItemClickListener(ActivityMain main)
	{
		this.main = main;
	}
	
	@Override
	public void onItemClick(AdapterView<?> container,
							View view,
							int position,
							long id) 
	{
		// Positions are relative to the adapter's current window, which getWord offsets. For
		// example, row 2 with offset 100 plays 102.mp3.
		WordAdapter adapter = (WordAdapter)container.getAdapter();
		WordItem item = adapter.getWord(position);
		
		ActivityMain.playAssetMusic(this.main, item.index + ".mp3");
	}
}

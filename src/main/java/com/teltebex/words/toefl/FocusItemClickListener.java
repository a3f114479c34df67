/*
 * Plays the audio asset for a tapped row in ActivityFocus's list, named after the word number
 * stored in the row.
 */
package com.teltebex.words.toefl;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class FocusItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivityFocus focus;
	FocusItemClickListener(ActivityFocus focus)
	{
		this.focus = focus;
	}
	
	@Override
	public void onItemClick(AdapterView<?> container,
							View view,
							int position,
							long id) 
	{
		// Each row is expected to be a map holding an Integer under id. For example, the row with
		// id 7 plays 7.mp3.
		Map<String, Object> map = (Map<String, Object>)this.focus.adapter.getItem(position);
		
		int index = (Integer)map.get("id");
		
		ActivityFocus.playAssetMusic(this.focus, index + ".mp3");
	}
}

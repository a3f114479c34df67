/*
 * Flips the mark on a long-pressed word through its WordAdapter, which then redraws the list.
 */
package com.teltebex.words.toefl;

import android.view.View;
import android.widget.AdapterView;

final class MainItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ActivityMain main;
	MainItemLongClickListener(ActivityMain main)
	{
		this.main = main;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> container,
			View view,
			int position,
			long id)
	{
		WordAdapter adapter = (WordAdapter)container.getAdapter();
		adapter.toggleMark(position);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}

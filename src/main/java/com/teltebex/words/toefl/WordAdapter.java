/*
 * Shows a window [offset, end) of a shared WordItem list as two-line rows of English and Chinese
 * text. Row positions are relative to the window, so each lookup adds offset before indexing the
 * list. setRange moves the window, and toggleMark flips a word's mark and forces a redraw. Marked
 * words are drawn in blue text and unmarked ones in white, both on black.
 */
package com.teltebex.words.toefl;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class WordAdapter extends BaseAdapter 
{
	private Activity activity = null;
	private List<WordItem> words = null;
	private int offset = 0;
	private int end = 0;
	private int selected = -1;
	
	public WordAdapter(Activity activity, List<WordItem> words)
	{
		this.activity = activity;
		this.words = words;
		
		this.offset = 0;
		// The window starts as the whole list. A later change in the list's size is not seen until
		// setRange is called.
		this.end = this.words.size();
	}
	
	public final void toggleMark(int position)
	{
		// position is relative to the window: with offset 50, position 3 flips the item at list
		// index 53. The mark is stored on the shared WordItem itself.
		this.words.get(this.offset + position).marked = !this.words.get(this.offset + position).marked;
		notifyDataSetInvalidated();
	}
	
	/**
	 * start is inclusive and end is exclusive, so setRange(0, 50) shows 50 rows. Both bounds must
	 * lie within the list, or get will throw when rows are drawn.
	 */
	public final void setRange(int start, int end)
	{
		this.offset = start;
		this.end = end;
		this.selected = -1;
		
		notifyDataSetInvalidated();
	}

	public final WordItem getWord(int position)
	{
		return this.words.get(this.offset + position);
	}
	
	@Override
	public final int getCount() 
	{
		return this.end - this.offset;
	}

	@Override
	public final Object getItem(int position) 
	{
		return this.getWord(position);
	}

	@Override
	public final long getItemId(int position) 
	{
		// The id is the absolute list index, so a word keeps the same id whichever window shows
		// it. Positions outside the window return -1.
		if(position < 0 || position >= this.end - this.offset)
		{
			return -1;
		}
		else
		{
			return this.offset + position;
		}
	}

	@Override
	public final View getView(int position, 
							  View convertView, 
							  ViewGroup parent) 
	{
		if(convertView == null)
		{
			// Recycled views keep their old colours and text, so every branch below must set the
			// background and both text colours.
			convertView = this.activity.getLayoutInflater().inflate(android.R.layout.two_line_list_item, null);
		}
		
		TextView txtEnglish = (TextView)convertView.findViewById(android.R.id.text1);
		TextView txtChinese = (TextView)convertView.findViewById(android.R.id.text2);
		WordItem item = this.words.get(this.offset + position);
		
		if(txtEnglish != null && txtChinese != null)
		{
			if(position != this.selected)
			{
				if(!item.marked)
				{
					convertView.setBackgroundColor(Color.BLACK);
					txtEnglish.setTextColor(Color.WHITE);
					txtChinese.setTextColor(Color.WHITE);
				}
				else
				{
					convertView.setBackgroundColor(Color.BLACK);
					txtEnglish.setTextColor(Color.rgb(0, 187, 255));
					txtChinese.setTextColor(Color.rgb(0, 187, 255));
				}
			}
			else
			{
				convertView.setBackgroundColor(Color.GREEN);
				txtEnglish.setTextColor(Color.WHITE);
				txtChinese.setTextColor(Color.WHITE);
			}

			// Numbers are shown starting from 1: index 41 appears as "42." followed by the word.
			txtEnglish.setText((item.index + 1) + "." + item.english);
			txtChinese.setText(item.chinese);
		}
		
		return convertView;
	}
}

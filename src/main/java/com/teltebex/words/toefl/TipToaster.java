/*
 * Shows one tip from a fixed list, picked at random, as a long toast.
 */
package com.teltebex.words.toefl;

import android.content.Context;
import android.widget.Toast;

import java.util.Date;
import java.util.Random;

public final class TipToaster 
{
	private static final String[] tips = {
		"长按句子变绿，添加重点。",
		"长按绿色句子，移除重点。",
		"绿色句子是重点记忆，可以通过长按添加和移除。",
		"向左或者向右快速滑动，可以换页。",
		"前往菜单可以直接定位页数。",
		"直接手势菜单更加简单。",
		"关于菜单可以显示软件当前版本。"
	};
	/**
	 * Seeded once from the clock when the class loads, so the order of tips differs between runs.
	 * nextInt(tips.length) yields 0 to 6 for the seven tips.
	 */
	private static Random random = new Random(new Date().getTime());
	
	public TipToaster()
	{
	}
	
	public static void showRandomTip(Context context)
	{
		int index = random.nextInt(tips.length);
		Toast.makeText(context, tips[index], Toast.LENGTH_LONG).show();
	}
}

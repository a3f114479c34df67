/*
 * Main screen: loads the word book from a raw resource into BookParser and restores the marked
 * words and last page from "config" preferences. It builds one ListView per page of 100 words
 * inside a ViewFlipper, and onDestroy saves the page and marks back. Horizontal flings turn pages
 * through the GestureDetector, and long presses are forwarded to the long-click listener. onCreate
 * also starts an AnalyticsAgent session, initializes WAPS, counts the launch and, once ads are
 * due, starts the push and alarm threads. The menu opens the marked-words screen, a page picker,
 * an about dialog and feedback.
 */
package com.teltebex.words.toefl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.analytics.agent.AnalyticsAgent;
import com.teltebex.ad.util.AlarmSetThread;
import com.teltebex.ad.util.PushStartThread;
import com.teltebex.tool.AdConfig;
import com.teltebex.tool.AdPushHelper;
import com.teltebex.tool.UseCounter;
import com.teltebex.tool.WapsInitializer;

import filelog.io.util.FileLogger;
import log.core.Logger;

import java.io.InputStream;
import java.util.List;

public class ActivityMain extends Activity implements
    GestureDetector.OnGestureListener {

	// 第几页
	private int currentPage = 0;
	// 每页显示条数
	private int pageSize = 100;
	// 页数
	private int pageCount = 1;
	// 滑动窗口ViewFlipper，它能实现多个View之间的切换
	ViewFlipper viewFlipper = null;
	GestureDetector gestureDetector = null;

    /**
     * Shared by playAssetMusic for every clip and released in onDestroy.
     */
    MediaPlayer player = new MediaPlayer();

	private Handler handler = new MainHandler(this);

    private AdapterView.OnItemClickListener itemClickListener =
        new MainItemClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener =
        new MainItemLongClickListener(this);
    
	/**
	 * 加载词库，并把各页的内容加载到ViewFlipper中
	 */
	private void loadPages() {

		// BookParser.loadWords must run before anything below, since every later BookParser call
		// in this class reads the list it fills.
		InputStream stream = this.getResources()
			.openRawResource(
				R.raw.book);

		BookParser.loadWords(stream);

		// 获得键值对存储对象
		SharedPreferences settings = getSharedPreferences("config",
			Activity.MODE_PRIVATE);

		// 读取上次读取的页面
		currentPage = settings.getInt("current_page", 0);

		// 读取上次的重点项内容
		String values = settings.getString("focus_items", "");
		// Uses the format onDestroy writes, e.g. "3;17;". split drops trailing empty strings, and
		// an empty stored value yields a single "" that the loop skips.
		String[] array = values.split(";"); // 分号分隔的数字索引集合
		// 遍历数组，把对应项设为重点
		List<WordItem> words = BookParser.getWords();
		for (int i = 0; i < array.length; i++) {
			String id = array[i];
			if (id.length() == 0) {
				continue;
			}
			// Each entry is a position in the word list at save time and is used directly as an
			// index into getWords.
			int index = Integer.parseInt(id);
			WordItem word = words.get(index);
			word.marked = true;
		}

		// 得到总页数
		if (BookParser.getWordCount() % pageSize != 0) {
			pageCount = BookParser.getWordCount() / pageSize + 1;
		} else {
			pageCount = BookParser.getWordCount() / pageSize;
		}

		this.viewFlipper = ((ViewFlipper) findViewById(R.id.ViewFlipper01));
		// 装载ListView
		for (int i = 0; i < pageCount; i++) {
			// 本页显示的词语范围
			int from = i * pageSize;
			int to = from + pageSize;
			// Only the last page can run short: with 250 words the third page starts at 200, and
			// to drops from 300 to 250.
			if (to > /*词语数*/BookParser.getWordCount()) {
				to = /*词语数*/BookParser.getWordCount();
			}
			// Each page's adapter gets the whole list plus a range, so all pages share the same
			// WordItem objects, and a mark set on any page is what onDestroy saves.
			WordAdapter adapter = new WordAdapter(
                    this,
                    BookParser.getWords()); // 词库里全 部数据
            adapter.setRange(from, to);

			ListView listView = new ListView(this);
			// 用于标识页面号，比如0,1,2……
			listView.setTag(Integer.valueOf(i));
			listView.setOnItemClickListener(itemClickListener);
            listView
                .setOnItemLongClickListener(itemLongClickListener);
			listView.setAdapter(adapter);
			// 快速拖动拇指滚动，快速滚动角标
			listView.setFastScrollEnabled(true);
			listView.setOnTouchListener(new MainTouchListener(this));// listItem上响应滑动手势
			viewFlipper.addView(listView);
		}

        viewFlipper.setDisplayedChild(currentPage);
	}

	/**
	 * 播放assets中的音频文件
	 */
	static void playAssetMusic(final ActivityMain main, final String assetPath) {
		try (AssetFileDescriptor descriptor = main.getResources().getAssets().openFd(assetPath)) {
			long startOffset = descriptor.getStartOffset();
			long length = descriptor.getLength();
			if (main.player.isPlaying()) {
				main.player.stop();
			}
			main.player.reset();
			main.player.setDataSource(descriptor.getFileDescriptor(), startOffset, length);
			main.player.prepare();
			main.player.start();
		} catch (Exception e) {
			String stackTraceString = Log.getStackTraceString(e);
			AnalyticsAgent.reportError(main, "ActivityMain.PlayAssetMusic:\n" + stackTraceString);
			FileLogger.append(AdConfig.logDir, AdConfig.logFileName, stackTraceString);
			e.printStackTrace();
		}
	}

	/**
	 * Called when the activity is first created. override
	 * */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);	// must before setContentView
		this.setContentView(R.layout.layout_main);

		// This activity is the listener; onTouchEvent feeds touches to the detector, which calls
		// back onFling, onLongPress and the rest.
		gestureDetector = new GestureDetector(this);

		// 滑动窗口ViewFlipper，它能实现多个View之间的切换
		loadPages();
		TipToaster.showRandomTip(this);
		{
			AnalyticsAgent.updateOnlineConfig(getApplicationContext());
			/* Required for Feedback */
			com.feedback.b_2
			    .a(this,
			        com.feedback.a_2
			            .AlertDialog);
			AnalyticsAgent
                .checkUpdate(this);
			AnalyticsAgent.init();
			AnalyticsAgent.startSession(this);
			// Sets AdPushHelper.waps now, so the push thread started below finds it when pushWaps
			// runs.
			WapsInitializer.initWaps(this);
		}

		{// ad
			// The returned count is the value before this launch. The first launch returns 0, so
			// with the default of 5 free uses ads are first due on the sixth launch, when 5 is
			// returned. A failed commit returns 999.
			int useCount = UseCounter.incrementUseCount(this);
			if (UseCounter.shouldShowAd(this, useCount)) {
				Logger.of("").debug(
					"showAds");
				this.findViewById(R.id.rootLinearLayoutM);
				AdPushHelper.setup();
				AdPushHelper.teardown();
				// The push thread waits 30 to 89 seconds before pushing; the alarm thread
				// registers the three-hour alarm once per process.
				new PushStartThread(this).start();
				new AlarmSetThread(this).start();
			}
		}
	}

	/**
	 * Initialize the contents of the Activity's standard
     * options menu to the given Menu. Called only the first
     * time the options menu is displayed.
     * 
	 * override
	 * */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// The IDs must match the cases in onOptionsItemSelected.
		menu.add( 0, Menu.FIRST, 0, "显示重点").setIcon(android.R.drawable.ic_menu_edit);
		menu.add( 0, Menu.FIRST + 1, 0, "前往").setIcon(android.R.drawable.ic_menu_revert);
		menu.add( 0, Menu.FIRST + 2, 0, "关于").setIcon(android.R.drawable.ic_menu_more);
		// Menu.FIRST + 3 is not used; the feedback item takes FIRST + 4.
		menu.add( 0, Menu.FIRST + 4, 0,
			getString(R.string.main_menu_fb));

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * 退出程序时保存设置 override
	 * */
	@Override
	protected void onDestroy() {
		// Flipping pages changes the displayed child without updating currentPage, so the page is
		// read back from the current list's tag before saving.
		this.currentPage = ((Integer) this.viewFlipper.getCurrentView().getTag());

		// 获得键值对存储对象
		SharedPreferences settings = getSharedPreferences("config",
			Activity.MODE_PRIVATE);

		// 将所有的重点项索引记录到值中，用分号分隔
		String values = "";
		List<WordItem> words = BookParser.getWords();
		for (int i = 0; i < words.size(); i++) {
			WordItem word = words.get(i);
			if (word.marked) {
				// Appends each marked word's position with a trailing separator: marks at 3 and 17
				// give "3;17;", the format loadPages parses.
				values += i + ";";
			}
		}
		// 修改值
		settings.edit().putInt("current_page", this.currentPage).putString("focus_items", values)
			.commit();

		player.release();
		super.onDestroy();
	}

	/**----------------viewFlipper手势切换处理-↓----------------*/
	/**
	 * 用户按下触摸屏、快速移动后松开即触发这个事件，而down事件单独没有此事件，其中down事件有多个 1个down事件的后面MotionEvent事件肯定包括：1个down,0个或多个move,1个up
	 * */
	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2,
		final float velocityX, final float velocityY) {
		// Horizontal travel, in pixels, needed to turn a page. A down at x=400 and an up at x=250
		// gives 150 > 120, so the next page slides in. An up at x=550 gives -150, so the previous
		// page returns. Shorter moves return false.
		float minDistance = 120.0F;
		if (e1.getX() - e2.getX() > minDistance) {
			// flip.超出右侧边距范围，从右侧向左侧滑动
			this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
			this.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_out));
			// ViewFlipper wraps around, so from the last page this shows the first.
			this.viewFlipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -minDistance) {
			// flip.超出左侧边距范围，从左侧向右侧滑动
			this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_right_in));
			this.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_right_out));
			this.viewFlipper.showPrevious();
			return true;
		} else {
			// flip.在左右边距范围之间移动
			return false;
		}
	}

	/*----------------主窗口手势-↑----------------*/
	/*----------------主窗口触屏方法-↓----------------*/
	@Override
	public boolean onDown(final MotionEvent e) {
		// Returning true claims the down event, so the detector keeps tracking and can later
		// report a fling or long press.
		return true;
	}

	@Override
	public void onShowPress(final MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(final MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(final MotionEvent e1,
		final MotionEvent e2, final float distanceX,
		final float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(final MotionEvent e) {
		ListView listView = (ListView) this.viewFlipper
			.getCurrentView();
		// pointToPosition gives an adapter position, but getChildAt counts only visible rows,
		// hence the subtraction: position 15 with row 10 first visible is child 5. A press outside
		// every row gives INVALID_POSITION and is ignored.
		int position = listView.pointToPosition((int) e.getX(), (int) e.getY());
		if (position != AdapterView.INVALID_POSITION) {
			View itemView = listView.getChildAt(position
				- listView.getFirstVisiblePosition());
			if (itemView != null) {
				// Reuses the list's long-click listener with id 0, so a long press caught by the
				// detector acts like one on the row.
				itemLongClickListener.onItemLongClick(listView, itemView, position,
					0);
			}
		}
	}

	/*----------------主窗口触屏方法-↑----------------*/

	/**
	 * override
	 * */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		return this.gestureDetector.onTouchEvent(event);
	}

	/*----------------主窗口菜单处理-↓----------------*/

	/**
	 * 处理菜单(显示重点、前往、关于、反馈)
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		switch (item.getItemId()) {

		case Menu.FIRST:// 显示重点
			// 显式的Intent，指定要启动的Activity
			Intent intent = new Intent(this, ActivityFocus.class);
			startActivity(intent);

			break;
		case Menu.FIRST + 1:// 前往
			// One label per page, "第1页" through the last, with the current page from its tag
			// preselected.
			String[] arrayPage = new String[this.pageCount];
			for (int i = 0; i < this.pageCount; i++) {
				arrayPage[i] = ("第" + (i + 1) + "页");
			}
			int which = ((Integer) this.viewFlipper.getCurrentView().getTag())
				.intValue();
			// 创建对话框
			DialogInterface.OnClickListener choiceListener = new DialogChoiceListener(this.handler)
				.withSelection(which);
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_gallery)
				.setTitle("请选择前往页").setSingleChoiceItems(arrayPage, which, choiceListener)
				.setPositiveButton(android.R.string.ok, choiceListener)
				.setNegativeButton(android.R.string.cancel, choiceListener)
				.show();

			break;
		case Menu.FIRST + 2:// 关于
			String version = ""; // 版本号
			PackageManager pm = getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_META_DATA);
				// If the package lookup fails, version stays "" and the about text is formatted
				// without it.
				version = "v" + pi.versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
			String msg = getResources().getString(
				R.string.about_v,
				version);
			new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_menu_gallery)
				.setTitle("关于")
				.setMessage(msg)
				.setPositiveButton(
					android.R.string.ok, 
                    new NoOpClickListener()).show();

			break;
        case Menu.FIRST + 4:// 反馈
            com.feedback.b_2.a(this);
            break;
		}
		// Every item, handled here or not, still goes to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	/*----------------主窗口菜单处理-↑----------------*/

    /**
     * override
     */
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	/**
	 * override
	 * */
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}

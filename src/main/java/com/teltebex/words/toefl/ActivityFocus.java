/*
 * Lists only the marked words, English above Chinese, from the word list that ActivityMain loaded
 * through BookParser, and puts their count in the title. Row clicks go to FocusItemClickListener.
 * playAssetMusic plays an asset through this activity's single MediaPlayer, which onDestroy
 * releases. Before deciding whether ads are due, onCreate reads the launch count without
 * incrementing it. AnalyticsAgent is notified in onPause and onResume.
 */
package com.teltebex.words.toefl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.analytics.agent.AnalyticsAgent;
import com.teltebex.tool.AdConfig;
import com.teltebex.tool.AdPushHelper;
import com.teltebex.tool.UseCounter;

import filelog.io.util.FileLogger;
import log.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityFocus extends Activity {

    private ListView listView = null;
    SimpleAdapter adapter = null;

    /**
     * One player per activity, reused for every clip and released in onDestroy.
     */
    MediaPlayer player = new MediaPlayer();

    private AdapterView.OnItemClickListener itemClickListener =
        new FocusItemClickListener(this);

    /**
     * Plays an audio file from the assets with the activity's player.
     */
    static void playAssetMusic(final ActivityFocus activity, final String assetPath) {
        try (AssetFileDescriptor descriptor = activity.getResources().getAssets().openFd(assetPath)) {
            long startOffset = descriptor.getStartOffset();
            long length = descriptor.getLength();
            // Stopping first ends a clip in progress. reset then returns the player to the idle
            // state that setDataSource requires, whatever state the last clip left it in.
            if (activity.player.isPlaying()) {
                activity.player.stop();
            }
            activity.player.reset();
            // Offset and length select the asset's bytes within the file the descriptor points
            // into.
            activity.player.setDataSource(descriptor.getFileDescriptor(), startOffset, length);
            activity.player.prepare();
            activity.player.start();
        } catch (Exception e) {
            // Failures are reported to AnalyticsAgent, appended to the log file and printed, never
            // rethrown, so a missing asset only means silence.
            String stackTraceString = Log.getStackTraceString(e);
            AnalyticsAgent.reportError(activity, "ActivityFocus.PlayAssetMusic:\n" + stackTraceString);
            FileLogger.append(AdConfig.logDir, AdConfig.logFileName, stackTraceString);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_focus);
        listView = (ListView) this.findViewById(R.id.Focus_ListView01);
        listView.setOnItemClickListener(itemClickListener);

        ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();

        List<WordItem> words = BookParser.getWords();
        for (int i = 0; i < words.size(); i++) {
            WordItem word = words.get(i);
            if (word.marked) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("english", word.english);
                map.put("chinese", word.chinese);
                // Stores the word's own index, not the row position, because this list skips
                // unmarked words.
                map.put("id", word.index);
                listItems.add(map);
            }
        }
        adapter =
            new SimpleAdapter(this, listItems, android.R.layout.two_line_list_item, new String[] {
                "english", "chinese" }, new int[] { android.R.id.text1, android.R.id.text2 });
        listView.setAdapter(adapter);
        this.setTitle("重点语句：" + listItems.size() + "个");
        
        {// ad
            // Uses getUseCount, not incrementUseCount, so opening this screen does not count as a
            // launch.
            int useCount = UseCounter.getUseCount(this);
            if (UseCounter.shouldShowAd(this, useCount)) {
                Logger.of("").debug(
                    "showAds");
                this.findViewById(R.id.rootLinearLayoutF);
                AdPushHelper.setup();
            }
        }
    }

    /**
     * override
     * */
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

    /**
     * override
     * */
    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}

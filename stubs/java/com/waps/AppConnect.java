/*
 * getInstance makes a new object on every call; getPushAd only logs appId and the three settings.
 */
package com.waps;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the WAPS ad service, which is not rebuilt: it keeps its settings and logs a push.
 */
public final class AppConnect {

    private final String appId;
    private String adViewClassName;
    private int pushIcon;
    private boolean pushAudio;

    private AppConnect(final String appId) {
        this.appId = appId;
    }

    public static AppConnect getInstance(final String appId, final String channel,
                                         final Context context) {
        Log.d("AppConnect", "getInstance " + appId + "," + channel);
        return new AppConnect(appId);
    }

    public void setAdViewClassName(final String className) {
        this.adViewClassName = className;
    }

    public void setPushIcon(final int icon) {
        this.pushIcon = icon;
    }

    public void setPushAudio(final boolean audio) {
        this.pushAudio = audio;
    }

    public void getPushAd() {
        Log.i("AppConnect", "getPushAd app=" + appId + " icon=" + pushIcon + " audio=" + pushAudio
                              + " view=" + adViewClassName);
    }
}

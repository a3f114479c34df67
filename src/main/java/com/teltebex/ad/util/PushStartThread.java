/*
 * Waits a random 30 to 89 seconds on its own thread, then asks AdPushHelper for a push ad. An
 * interrupted sleep is only logged, and the push still follows.
 */
package com.teltebex.ad.util;

import android.content.Context;

import com.teltebex.tool.AdPushHelper;

import log.core.Logger;

import java.util.Random;

public final class PushStartThread extends Thread {

    Context context;

    public PushStartThread(final Context theContext) {
        this.context = theContext;
    }

    @Override
    public void run() {
        Logger.of("ThreadPushStart").debug("into run");
        int maxS = 90;
        int minS = 30;
        int rangeS = maxS - minS;
        // nextInt(60) yields 0..59, so startSecond runs from 30 to 89; for example, a draw of 17
        // gives 47 seconds, or 47000 ms.
        int startSecond = minS + new Random().nextInt(rangeS);
        int startMilliSecond = startSecond * 1000;

        Logger.of("ThreadPushStart").debug("sleepTime1=" + startMilliSecond);
        try {
            Thread.sleep(startMilliSecond);
        } catch (Exception e1) {
            Logger.of("ThreadPushStart").error(
                            e1.toString());
        }
        Logger.of("ThreadPushStart").debug("to AdTool.wapsPush");
        AdPushHelper.pushWaps(context);
    }
}

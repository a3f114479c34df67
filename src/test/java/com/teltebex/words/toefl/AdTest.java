/*
 * Drives the app's ad code the way the system would: activity launches, boot and alarm broadcasts,
 * and direct calls to UseCounter, UseCountChecker, WapsInitializer and AdPushHelper. Online
 * switches are set by writing to the "online_config" preferences, which the AnalyticsAgent stub
 * reads back. A push is detected by the log line the AppConnect stub writes under the tag
 * AppConnect. The local hour is steered by changing the JVM's default time zone. Static state in
 * AlarmSetThread and AdPushHelper is reset before each test and the zone is restored after it, so
 * the tests can run in any order.
 */
package com.teltebex.words.toefl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.teltebex.ad.util.AlarmSetThread;
import com.teltebex.ad.util.PushStartThread;
import com.teltebex.ad.util.UseCountChecker;
import com.teltebex.ap.br.BrAlarmAd;
import com.teltebex.tool.AdConfig;
import com.teltebex.tool.AdPushHelper;
import com.teltebex.tool.UseCounter;
import com.teltebex.tool.WapsInitializer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The use count, the online switches, the alarms and the ad push.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * 3 × 3600 × 1000 = 10,800,000 ms, the repeat interval that every alarm check expects.
     */
    private static final long THREE_HOURS = 3L * 3600L * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshStatics() throws Exception {
        // alarmSet is private and static, so reflection is the only way to clear it; static values
        // can outlive a single test, and each test expects its alarm to be set anew.
        Field alarmSet = AlarmSetThread.class.getDeclaredField("alarmSet");
        alarmSet.setAccessible(true);
        alarmSet.set(null, false);
        // Cleared so that a later non-null waps proves the code under test created it.
        AdPushHelper.waps = null;
    }

    @After
    public void restoreZone() {
        // hour() changes the JVM-wide default zone, which would otherwise leak into later tests.
        TimeZone.setDefault(zone);
    }

    private void online(String key, String value) {
        // commit writes synchronously, so the very next getConfigParams call already sees the
        // value.
        app.getSharedPreferences("online_config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private SharedPreferences prefs() {
        // The default preferences hold use_count_key, the count that the ad code reads and
        // increments.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Makes the local hour this one by choosing the default time zone. */
    private static void hour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Java's % keeps the sign, so the double modulo maps any difference into 0..23; for a UTC
        // hour of 20 and a wanted hour of 12, (12 − 20) % 24 is −8 and the result is 16.
        int offset = ((hour - utc) % 24 + 24) % 24;
        // Offsets above 12 become negative so they stay within GMT−11..GMT+12: 16 becomes "GMT-8",
        // whose local hour is 20 − 8 = 12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
    }

    private static Set<PushStartThread> pushThreads() {
        Set<PushStartThread> threads = new HashSet<PushStartThread>();
        // Every live thread is scanned; callers compare the set before and after a launch to find
        // the thread that launch started.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof PushStartThread && t.isAlive()) {
                threads.add((PushStartThread) t);
            }
        }
        return threads;
    }

    /** The repeating alarm, once the thread that sets it has run. */
    private ShadowAlarmManager.ScheduledAlarm alarm() throws InterruptedException {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm is set on another thread, so this polls up to 100 × 50 ms, about five seconds,
        // before asserting that exactly one alarm exists.
        for (int i = 0; i < 100 && alarms.peekNextScheduledAlarm() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, alarms.getScheduledAlarms().size());
        return alarms.peekNextScheduledAlarm();
    }

    /** Whether the WAPS stand-in was asked for a push ad with this text in its log line. */
    private static boolean pushed(String text) {
        // The text may match anywhere in the message, and every string contains "", so pushed("")
        // means any push at all.
        return ShadowLog.getLogsForTag("AppConnect").stream()
            .anyMatch(l -> l.msg.startsWith("getPushAd") && l.msg.contains(text));
    }

    private boolean alarmPushes(Intent alarm) {
        // Cleared first so that a push from an earlier broadcast cannot satisfy the check.
        ShadowLog.clear();
        app.sendBroadcast(alarm);
        // sendBroadcast only queues delivery; idling the main looper is what runs the receiver.
        ShadowLooper.idleMainLooper();
        return pushed("");
    }

    @Test
    public void launchesCountUsesAndStartTheAdThreadsFromTheAllowanceOn() throws Exception {
        // On the first launch the count goes from 0 to 1, which is below the allowance, so no push
        // thread starts.
        Set<PushStartThread> before = pushThreads();
        WordListTest.start();
        assertEquals(1, prefs().getInt("use_count_key", 0));
        assertEquals(before, pushThreads());

        // A stored 5 reaches the default allowance of five; this launch stores 6, starts one push
        // thread and sets the three-hour alarm.
        prefs().edit().putInt("use_count_key", 5).commit();
        WordListTest.start();
        assertEquals(6, prefs().getInt("use_count_key", 0));
        Set<PushStartThread> started = pushThreads();
        started.removeAll(before);
        assertEquals(1, started.size());
        assertEquals(THREE_HOURS, alarm().interval);

        ShadowLog.clear();
        // The test relies on an interrupt making the waiting thread push at once; join waits at
        // most 5 s for the thread to end.
        PushStartThread push = started.iterator().next();
        push.interrupt();
        push.join(5000);
        assertTrue(pushed(""));

        // With adbar_switcher off, a launch past the allowance starts no thread.
        online("adbar_switcher", "off");
        before = pushThreads();
        WordListTest.start();
        assertEquals(before, pushThreads());
    }

    @Test
    public void allowanceFallsBackToFiveAndIncrementGivesTheCountBefore() {
        // Only built, never set up: the calls below need nothing more than a Context.
        Activity activity = Robolectric.buildActivity(ActivityFocus.class).get();
        // An unset value, zero and non-number text all leave the allowance at five, so a count of
        // 4 gives no ad and 5 does.
        String[] fallbacks = { null, "0", "abc" };
        for (String value : fallbacks) {
            if (value != null) {
                online("free_use_count", value);
            }
            assertFalse(value, UseCounter.shouldShowAd(activity, 4));
            assertTrue(value, UseCounter.shouldShowAd(activity, 5));
            assertFalse(value, UseCountChecker.shouldShowAd(activity, 4));
            assertTrue(value, UseCountChecker.shouldShowAd(activity, 5));
        }
        online("free_use_count", "12");
        assertFalse(UseCounter.shouldShowAd(activity, 11));
        assertTrue(UseCounter.shouldShowAd(activity, 12));
        assertFalse(UseCountChecker.shouldShowAd(activity, 11));
        assertTrue(UseCountChecker.shouldShowAd(activity, 12));

        // incrementUseCount returns the count before the increment, 7, and stores 8.
        prefs().edit().putInt("use_count_key", 7).commit();
        assertEquals(7, UseCounter.incrementUseCount(activity));
        assertEquals(8, UseCountChecker.getUseCount(activity));
    }

    @Test
    public void bootSetsTheRepeatingAlarmAndLogsIt() throws Exception {
        long now = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = alarm();

        assertEquals(AlarmManager.RTC, alarm.type);
        // The first trigger lands three hours on, with up to a minute allowed for the thread that
        // sets it.
        assertTrue(alarm.triggerAtTime >= now + THREE_HOURS);
        assertTrue(alarm.triggerAtTime < now + THREE_HOURS + 60000);
        assertEquals(THREE_HOURS, alarm.interval);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BrAlarmAd.class.getName(), intent.getComponent().getClassName());
        assertEquals("ThreadAlarmSetAd", intent.getStringExtra("from"));

        // The boot receiver and the alarm thread both append to wordsToefl.log in AdConfig.logDir,
        // through the FileLogger stub.
        String log = new String(Files.readAllBytes(new File(AdConfig.logDir, "wordsToefl.log").toPath()), "UTF-8");
        assertTrue(log.contains("BrBoot,onReceive:"));
        assertTrue(log.contains("ThreadAlarmSetAd,setInexactRepeating:"));
    }

    @Test
    public void alarmPushesPastTheAllowanceByDay() throws Exception {
        // Calls run() on the test thread rather than start(), so the alarm exists before the next
        // line runs.
        new AlarmSetThread(app).run();
        ShadowLog.clear();
        prefs().edit().putInt("use_count_key", 5).commit();
        // A count of 5 at noon is past the allowance in daytime, so sending the alarm's own
        // PendingIntent pushes and creates waps.
        hour(12);
        alarm().operation.send();
        ShadowLooper.idleMainLooper();
        assertNotNull(AdPushHelper.waps);
        assertTrue(pushed(""));
    }

    @Test
    public void alarmDoesNotPushBelowTheAllowanceAtNightOrSwitchedOff() {
        // Built by hand with the same target and extra as the alarm's intent.
        Intent alarm = new Intent(app, BrAlarmAd.class).putExtra("from", "ThreadAlarmSetAd");
        hour(12);
        // Each case changes one condition from a state that pushes: a count of 4 is below the
        // allowance, 3 a.m. is night, and either switch turned off stops the push.
        prefs().edit().putInt("use_count_key", 4).commit();
        assertFalse(alarmPushes(alarm));

        prefs().edit().putInt("use_count_key", 5).commit();
        hour(3);
        assertFalse(alarmPushes(alarm));

        hour(12);
        online("push_waps", "off");
        assertFalse(alarmPushes(alarm));
        online("push_waps", "on");
        assertTrue(alarmPushes(alarm));

        online("adbar_switcher", "off");
        assertFalse(alarmPushes(alarm));
    }

    @Test
    public void theTestDeviceGetsTheTestPushIcon() {
        // The device id differs from the online test id, so the normal icon is used; once the two
        // match, icon_test is used instead.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("35000001");
        online("device_id_test", "35000002");
        WapsInitializer.initWaps(app);
        AdPushHelper.pushWaps(app);
        // The trailing space ends the number, because the stub logs " audio=" right after the
        // icon, so one icon id cannot match as a prefix of another.
        assertTrue(pushed("icon=" + R.drawable.icon_aski72 + " "));

        online("device_id_test", "35000001");
        ShadowLog.clear();
        WapsInitializer.initWaps(app);
        AdPushHelper.pushWaps(app);
        assertTrue(pushed("icon=" + R.drawable.icon_test + " "));
    }
}

/*
 * Drives ActivityMain and ActivityFocus through synthetic touches, options-menu picks and dialog
 * clicks. It then checks the flipper's page, the row text and colour, the MediaPlayer's state and
 * data source, and what the "config" preferences hold. The static helpers are shared with AdTest,
 * which launches the app through start(). Before each test the media player shadow is given
 * playable media and a way to tell asset files apart, which assertPlays depends on. The assertions
 * show that pages begin at words 1, 101 and 201, and that a word's sound asset is numbered one
 * below the number its row shows.
 */
package com.teltebex.words.toefl;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The word list, driven as a user drives it, by touches and the options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    /**
     * The colour of a marked word's English text; an unmarked word's text is white.
     */
    private static final int BLUE = Color.rgb(0, 187, 255);

    @Before
    public void mediaInfo() {
        // Every data source gets 1000 ms of media and no preparation delay, so players can start
        // instead of failing on unknown media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Assets share one file descriptor and differ only by offset, so keying sources on the
        // offset keeps them apart; assertPlays builds its expected source through the same
        // transform.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
    }

    static ActivityController<ActivityMain> start() {
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views are laid out and can be touched.
        return Robolectric.buildActivity(ActivityMain.class).setup();
    }

    static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    static View row(ActivityMain main, int i) {
        // i counts the children laid out in the shown page's ListView, that is, the rows on
        // screen.
        return ((ListView) main.viewFlipper.getCurrentView()).getChildAt(i);
    }

    static TextView english(View row) {
        return (TextView) row.findViewById(android.R.id.text1);
    }

    /** Presses a view in the middle, holds it, moves by dx in four steps and lifts. */
    static void touch(Activity activity, View view, long holdMs, float dx) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates, the same space that the activity's
        // touch dispatch uses.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper clock by holdMs lets a 1000 ms hold act as a long press, while
        // a hold of 0 gives a tap.
        ShadowLooper.idleMainLooper(holdMs, MILLISECONDS);
        // Four moves 10 ms apart reach dx in equal steps: a dx of −200 moves by −50, −100, −150
        // and −200 within 40 ms, which the tests expect to turn a page, while −100 does not.
        for (int i = 1; i <= 4; i++) {
            ShadowLooper.idleMainLooper(10, MILLISECONDS);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP, x + dx, y, 0));
        // The 300 ms idle lets callbacks posted after the lift, such as tap detection, run before
        // the caller asserts.
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
    }

    /** Chooses the options menu item with this title, as the menu built by the activity has it. */
    static void menu(Activity activity, String title) {
        // A fresh menu filled by the activity's own onCreateOptionsMenu carries the exact titles
        // the app sets.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals works with any CharSequence title; a missing title throws, so a
            // renamed item fails the test clearly.
            if (title.contentEquals(item.getTitle())) {
                activity.onOptionsItemSelected(item);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static void assertPlays(Activity activity, MediaPlayer player, String asset) throws IOException {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // The expected source is rebuilt from the asset's own descriptor, offset and length, so it
        // equals the player's source only if that asset was the one set.
        try (AssetFileDescriptor fd = activity.getAssets().openFd(asset)) {
            assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
                shadowOf(player).getDataSource());
        }
    }

    @Test
    public void launchShowsTheBookInPagesFromTheSavedPage() {
        // Saved page 2 means the third of three pages; its first row is word 201 and it holds 41
        // rows.
        config().edit().putInt("current_page", 2).commit();
        ActivityMain main = start().get();

        assertEquals(3, main.viewFlipper.getChildCount());
        assertEquals(2, main.viewFlipper.getDisplayedChild());
        assertEquals("201.sediment", english(row(main, 0)).getText().toString());
        assertEquals("n. 沉淀物；沉积物",
            ((TextView) row(main, 0).findViewById(android.R.id.text2)).getText().toString());
        assertEquals(41, ((ListView) main.viewFlipper.getCurrentView()).getCount());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flingsTurnPagesAndAShortMoveDoesNot() {
        ActivityMain main = start().get();
        // A −200 swipe goes forward a page and +200 goes back; the last move, −100, leaves page 1
        // shown.
        touch(main, row(main, 2), 0, -200);
        assertEquals(1, main.viewFlipper.getDisplayedChild());
        assertEquals("101.ensure", english(row(main, 0)).getText().toString());
        touch(main, row(main, 2), 0, -200);
        assertEquals(2, main.viewFlipper.getDisplayedChild());
        touch(main, row(main, 2), 0, 200);
        assertEquals(1, main.viewFlipper.getDisplayedChild());
        touch(main, row(main, 2), 0, -100);
        assertEquals(1, main.viewFlipper.getDisplayedChild());
    }

    @Test
    public void tappingARowPlaysItsWordOnItsPage() throws IOException {
        ActivityMain main = start().get();
        // Row 1 of page 0 plays 1.mp3 and row 1 of page 1 plays 101.mp3, so the asset is 100 ×
        // page + row.
        touch(main, row(main, 1), 0, 0);
        assertPlays(main, main.player, "1.mp3");

        main.viewFlipper.setDisplayedChild(1);
        ShadowLooper.idleMainLooper();
        touch(main, row(main, 1), 0, 0);
        assertPlays(main, main.player, "101.mp3");
    }

    @Test
    public void longPressTogglesMarksThatTheFocusScreenLists() throws IOException {
        ActivityMain main = start().get();
        // A 1000 ms press toggles the mark on word index 3: the text turns blue when the mark is
        // set and white when it is cleared again.
        touch(main, row(main, 3), 1000, 0);
        assertTrue(BookParser.getWords().get(3).marked);
        assertEquals(BLUE, english(row(main, 3)).getCurrentTextColor());
        touch(main, row(main, 3), 1000, 0);
        assertEquals(Color.WHITE, english(row(main, 3)).getCurrentTextColor());
        // These leave two marks: row 1 of page 0 and, after the −200 swipe, row 0 of page 1, which
        // is word index 100.
        touch(main, row(main, 1), 1000, 0);
        touch(main, row(main, 3), 0, -200);
        touch(main, row(main, 0), 1000, 0);

        menu(main, "显示重点");
        ActivityController<ActivityFocus> focusScreen = Robolectric.buildActivity(ActivityFocus.class,
            shadowOf(main).getNextStartedActivity()).setup();
        ActivityFocus focus = focusScreen.get();
        // The focus list shows only the marked words, in order and without numbers; its row 1,
        // index 100, plays 100.mp3.
        assertEquals("重点语句：2个", focus.getTitle().toString());
        ListView list = (ListView) focus.findViewById(R.id.Focus_ListView01);
        assertEquals("abundant", english(list.getChildAt(0)).getText().toString());
        assertEquals("ensure", english(list.getChildAt(1)).getText().toString());
        touch(focus, list.getChildAt(1), 0, 0);
        assertPlays(focus, focus.player, "100.mp3");
        // Destroying the screen releases its player, which the shadow reports as END.
        focusScreen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(focus.player).getState());
    }

    @Test
    public void goToPageShowsTheChosenPageAndCancelKeepsIt() {
        ActivityMain main = start().get();
        menu(main, "前往");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog checks the shown page; choosing page 3 and OK shows that page, while choosing
        // page 1 and Cancel leaves the page unchanged.
        assertEquals("[第1页, 第2页, 第3页]", Arrays.toString(shadowOf(dialog).getItems()));
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.viewFlipper.getDisplayedChild());

        menu(main, "前往");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.viewFlipper.getDisplayedChild());
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackOpensTheForm() {
        ActivityMain main = start().get();
        menu(main, "关于");
        // The about text is the about_v resource formatted with "v1.0"; the feedback item opens
        // the b_2 stub's form, whose view is an EditText.
        assertEquals(main.getString(R.string.about_v, "v1.0"),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        menu(main, main.getString(R.string.main_menu_fb));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(shadowOf(form).getView() instanceof EditText);
    }

    @Test
    public void pageAndMarksComeBackAfterTheAppIsLeft() {
        ActivityController<ActivityMain> first = start();
        ActivityMain main = first.get();
        touch(main, row(main, 3), 1000, 0);
        touch(main, row(main, 2), 0, -200);
        touch(main, row(main, 0), 1000, 0);
        // Leaving saves the shown page, 1, and the marked word indices, each followed by ";", as
        // "3;100;"; the next launch opens on that page with word 100 in blue.
        first.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.player).getState());
        assertEquals(1, config().getInt("current_page", -1));
        assertEquals("3;100;", config().getString("focus_items", null));

        main = start().get();
        assertEquals(1, main.viewFlipper.getDisplayedChild());
        assertEquals(BLUE, english(row(main, 0)).getCurrentTextColor());
        assertTrue(BookParser.getWords().get(3).marked);
    }
}

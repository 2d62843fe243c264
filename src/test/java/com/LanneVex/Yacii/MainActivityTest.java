/*
 * Robolectric tests of the main screen: the category list, the matches tab, the side menu,
 * sharing, the version and exit dialogs, and screens torn down before their data arrives. Tests
 * load nodes through the TestDatabase rule, build the activity, and call idle so callbacks posted
 * to the main looper have run before views are checked. idle is also used by AdsTest, AppTest and
 * ChannelActivityTest.
 */
package com.LanneVex.Yacii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TestDatabase database = new TestDatabase();

    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static MainActivity open() {
        // setup() runs create, start, resume and visible, so the views get laid out and the
        // RecyclerView has child views to inspect.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the main-looper tasks due within one second of simulated time; a callback posted
        // with a longer delay stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View item, int id) {
        // Casts to TextView, so each id passed must name a TextView inside the item.
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesAreListedInOneColumnAndOpenTheirChannels() throws Exception {
        // Two categories under keys '1' and '2', listed in that order.
        database.use("Category", "{'1': {ID: 'kids', Title: 'Kids'}, '2': {ID: 'docs', Title: 'Documentaries'}}");
        MainActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.cat_recyclerview_id);
        // A GridLayoutManager with span count 1 gives one card per row.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getChildCount());
        assertEquals("Kids", text(list.getChildAt(0), R.id.category_title_id));
        assertEquals("Documentaries", text(list.getChildAt(1), R.id.category_title_id));

        // The second card must send its own ID and Title, not the first card's.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("docs", opened.getStringExtra("ID"));
        assertEquals("Documentaries", opened.getStringExtra("Title"));
    }

    @Test
    public void matchesTabSwapsTheButtonsAndListsTheMatches() throws Exception {
        // One match with every field set, so the card text and the watch intent can be checked
        // field by field.
        database.use("Matchs", "{'1': {ChannelName: 'Ch 5', CommentName: 'Sam', LeagueLogo: 'http://localhost/l.png',"
                + " LeagueName: 'Cup', MatchTime: '21:30', Team1Logo: 'http://localhost/1.png', Team1Name: 'Reds',"
                + " Team2Logo: 'http://localhost/2.png', Team2Name: 'Blues', HD_Link: 'http://localhost/hd',"
                + " SD_Link: 'http://localhost/sd', LQ_Link: 'http://localhost/lq', Type: 'video/mp4'}}");
        MainActivity activity = open();
        TextView home = activity.findViewById(R.id.btn_home);
        TextView matchs = activity.findViewById(R.id.btn_matchs);

        // The matches tab swaps both buttons' backgrounds and text colours and replaces the list's
        // contents.
        matchs.performClick();
        idle();
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.btn_channels).getConstantState(),
                home.getBackground().getConstantState());
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.btn_matchs_click).getConstantState(),
                matchs.getBackground().getConstantState());
        // White text on the selected tab, black on the other.
        assertEquals(0xFFFFFFFF, matchs.getCurrentTextColor());
        assertEquals(0xFF000000, home.getCurrentTextColor());

        RecyclerView list = activity.findViewById(R.id.cat_recyclerview_id);
        // The same RecyclerView now holds the single match card.
        assertEquals(1, list.getChildCount());
        View card = list.getChildAt(0);
        // Six fields joined with spaces in a fixed order, so a field bound to the wrong view shows
        // up as a mismatch.
        assertEquals("Reds Blues Cup 21:30 Ch 5 Sam", text(card, R.id.team1_title) + " " + text(card, R.id.team2_title)
                + " " + text(card, R.id.league_name) + " " + text(card, R.id.match_time) + " "
                + text(card, R.id.channel_match) + " " + text(card, R.id.comment_match));

        card.performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Watch_Activity.class.getName(), watch.getComponent().getClassName());
        assertEquals("http://localhost/hd http://localhost/sd http://localhost/lq video/mp4",
                watch.getStringExtra("HD_Link") + " " + watch.getStringExtra("SD_Link") + " "
                        + watch.getStringExtra("LQ_Link") + " " + watch.getStringExtra("Type"));

        // Home brings back the selected style and the category list; no Category node is set in
        // this test, so the 3 comes from the categories the database starts with.
        home.performClick();
        idle();
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.btn_channels_click).getConstantState(),
                home.getBackground().getConstantState());
        assertEquals(0xFFFFFFFF, home.getCurrentTextColor());
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void sideMenuOpensListsAndFollowsItsLinksAndADragClosesIt() throws Exception {
        database.use("Menu", "{'1': {Title: 'Site', Icon: 'http://localhost/i.png', Link: 'http://localhost/site'}}");
        // Built without visible() so the menu can be opened before the screen is laid out and
        // before idle delivers the lists.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        MainActivity activity = screen.get();
        View menuButton = activity.findViewById(R.id.btn_menu);
        View menu = activity.findViewById(R.id.menu_layout);
        assertEquals(View.GONE, menu.getVisibility());

        // Opened before the categories arrive, which then still go to the main list.
        menuButton.performClick();
        // visible() attaches the window so both RecyclerViews lay out their children.
        screen.visible();
        idle();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // While the menu is open its button is hidden; the drag below reverses both.
        assertEquals(View.GONE, menuButton.getVisibility());
        RecyclerView entries = activity.findViewById(R.id.menu_recycleview);
        assertEquals(1, entries.getChildCount());
        assertEquals("Site", text(entries.getChildAt(0), R.id.title_menu));
        // The category list is filled as well, so opening the menu first does not send the
        // categories elsewhere.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.cat_recyclerview_id)).getChildCount());

        // A menu entry opens its Link as a VIEW intent.
        entries.getChildAt(0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost/site", link.getDataString());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_MOVE at (5, 5) sent to the menu layout is enough to close it; no down or
        // up event goes with it.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 5, 0));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, menuButton.getVisibility());
    }

    @Test
    public void shareOffersTheAppNameAsPlainText() {
        MainActivity activity = open();

        // Share wraps a plain-text SEND intent in a chooser, with app_name as its subject.
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void anotherVersionShowsTheVersionDialog() throws Exception {
        // check true and a version other than the app's own make the dialog appear once the node
        // arrives.
        database.use("Version", "{check: true, version: '5.0', Link_download: 'http://localhost/new.apk'}");
        MainActivity activity = open();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Download opens the link but leaves the dialog open, so it can still be closed
        // afterwards.
        dialog.findViewById(R.id.btn_download).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost/new.apk", download.getDataString());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachResumeLeavesOneVersionDialogThatItsCloseButtonCloses() throws Exception {
        database.use("Version", "{check: true, version: '5.0', Link_download: 'http://localhost/new.apk'}");
        // Not idled, so the version node has not arrived when the screen is paused and resumed.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Left and resumed before the version arrives: one check, one dialog.
        screen.pause().resume();
        idle();
        // Two resumes before delivery still give a single dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Back from the download link with the first dialog still open.
        screen.pause().resume();
        // The second resume happens while the first dialog is still open.
        idle();
        // Closing the latest dialog must leave none showing, so no earlier dialog stays behind it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aScreenDestroyedBeforeItsListArrivesIsNotFilled() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Destroyed before idle delivers the categories; the list must be left with no adapter.
        screen.pause().stop().destroy();
        idle();
        assertNull(((RecyclerView) screen.get().findViewById(R.id.cat_recyclerview_id)).getAdapter());
    }

    @Test
    public void theSameVersionOrNoCheckShowsNoDialog() throws Exception {
        // Only the version changes, to the value the app compares as its own, so no dialog
        // appears.
        database.use("Version/version", "'4.0.0.154'");
        open();
        assertNull(ShadowDialog.getLatestDialog());

        // check false keeps the dialog away even though the version differs.
        database.use("Version", "{check: false, version: '5.0', Link_download: 'http://localhost/new.apk'}");
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsAnExitDialogThatOpensTheStorePage() {
        MainActivity activity = open();

        // Back shows an exit dialog instead of finishing the screen.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back on the dialog neither closes it nor finishes the activity.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Yes opens the app's store page as a VIEW intent.
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.LanneVex.Yacii", store.getDataString());
    }
}

/*
 * Robolectric tests of the channel grid and the watch screen: the grid filled from Channels/<ID>,
 * a dialog for an id that is no valid path, a screen torn down before its data arrives, and each
 * watch button handing its link to the player as a VIEW intent. open() is also used by AdsTest.
 */
package com.LanneVex.Yacii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    @Rule
    public TestDatabase database = new TestDatabase();

    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Builds a ChannelActivity with the extras CategoryAdapter sends, then idles the main looper
     * so the database callback has filled the grid before the caller checks it.
     */
    static ChannelActivity open(String id) {
        // The title is "Kids" for every id; only the toolbar check reads it.
        Intent intent = new Intent().putExtra("ID", id).putExtra("Title", "Kids");
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        MainActivityTest.idle();
        return activity;
    }

    @Test
    public void channelsOfTheCategoryFillAThreeColumnGridAndOpenTheWatchScreen() throws Exception {
        // Two children under Channels/kids; the first carries full links and a MIME type that the
        // click must pass on unchanged.
        database.use("Channels/kids", "{'1': {Title: 'Toons', Image: 'http://localhost/t.png', HD_Link: 'http://localhost/hd',"
                + " SD_Link: 'http://localhost/sd', LQ_Link: 'http://localhost/lq', Type: 'video/mp4'},"
                + " '2': {Title: 'Tales', Image: 'http://localhost/s.png', HD_Link: 'h', SD_Link: 's', LQ_Link: 'l', Type: 't'}}");
        ChannelActivity activity = open("kids");

        assertEquals("Kids", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = activity.findViewById(R.id.recyclerview_id);
        // Three channels per row, unlike the single-column category list.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Both entries appear, in the order of their keys '1' and '2'.
        assertEquals(2, grid.getChildCount());
        assertEquals("Tales", ((TextView) grid.getChildAt(1).findViewById(R.id.channel_title_id)).getText().toString());

        // The first child is 'Toons', so its HD, SD and LQ links and its Type are expected in the
        // watch intent.
        grid.getChildAt(0).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Watch_Activity.class.getName(), watch.getComponent().getClassName());
        assertEquals("http://localhost/hd http://localhost/sd http://localhost/lq video/mp4",
                watch.getStringExtra("HD_Link") + " " + watch.getStringExtra("SD_Link") + " "
                        + watch.getStringExtra("LQ_Link") + " " + watch.getStringExtra("Type"));

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIdThatIsNoPathShowsNoDataAndAMissingNodeAnEmptyGrid() {
        // An id with a dot is not taken as a path; the screen answers with a dialog whose message
        // is NO DATA.
        open("a.b");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("NO DATA", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // A valid path with no data gives an adapter with zero items rather than the dialog.
        RecyclerView grid = open("nothing-here").findViewById(R.id.recyclerview_id);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void aScreenLeftBeforeItsChannelsArriveIsNotFilled() {
        Intent intent = new Intent().putExtra("ID", "news").putExtra("Title", "News");
        // Destroyed before idling, so the data arrives after teardown; the grid must be left with
        // no adapter at all.
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).create().start().resume().pause().stop().destroy().get();
        MainActivityTest.idle();
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview_id)).getAdapter());
    }

    @Test
    public void watchScreenHandsTheChosenLinkToThePlayer() {
        // Type is a MIME type string, carried into the player intent by setDataAndType.
        Intent intent = new Intent().putExtra("HD_Link", "http://localhost/hd").putExtra("SD_Link", "http://localhost/sd")
                .putExtra("LQ_Link", "http://localhost/lq").putExtra("Type", "application/x-mpegURL");
        Watch_Activity activity = Robolectric.buildActivity(Watch_Activity.class, intent).setup().get();

        // Each button carries its own link: SD here, HD next, while the type stays the same.
        activity.findViewById(R.id.btn_sd).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://localhost/sd", play.getDataString());
        assertEquals("application/x-mpegURL", play.getType());

        activity.findViewById(R.id.btn_hd).performClick();
        assertEquals("http://localhost/hd", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

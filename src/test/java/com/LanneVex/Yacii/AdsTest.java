/*
 * Robolectric tests of how each screen's banner follows its AppADS node and how the channel
 * screen's interstitial follows its Visible flag. Each test loads nodes through the TestDatabase
 * rule, builds screens, and then reads either the banner container's child or the INFO lines
 * logged under the "Ads" tag. adsLog joins those lines and is also used by AppTest to count
 * app-open shows.
 */
package com.LanneVex.Yacii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public TestDatabase database = new TestDatabase();

    @Before
    public void providers() {
        // Robolectric does not create the manifest's content providers by itself, so Picasso's is
        // set up before any screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * The banner of a screen once the database callbacks have settled and the screen has resumed
     * again: MyApplication read the banner ids when the app started, before the test's database
     * was in use, and the first show only reloads them.
     */
    private static RelativeLayout banner(ActivityController<? extends Activity> screen, int id) {
        // First idle delivers the database callbacks, the pause and resume make the screen show
        // its banner with the reloaded ids, and the second idle lets that show's callbacks put the
        // view into the container.
        MainActivityTest.idle();
        screen.pause().resume();
        MainActivityTest.idle();
        return screen.get().findViewById(id);
    }

    static String adsLog() {
        // Only INFO entries count, so other levels under the same tag never disturb comparisons
        // such as the empty-string check after a hidden interstitial.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.type == Log.INFO)
                .map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void bannersShowTheNetworkAndUnitOfTheirNode() throws Exception {
        // Two banner nodes with different AdMob units, so each screen's text tells which node it
        // read: BannerAd1 for the main screen, BannerAd2 for the channel screen.
        database.use("AppADS/BannerAd1", "{AdType: 'admob', AdmobBanner: 'main-unit', FanBanner: 'f1', UnityBanner: 'u1'}",
                "AppADS/BannerAd2", "{AdType: 'admob', AdmobBanner: 'channel-unit', FanBanner: 'f2', UnityBanner: 'u2'}");
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        RelativeLayout main = banner(mainScreen, R.id.myBanner);
        assertEquals(1, main.getChildCount());
        assertEquals("AdMob banner: main-unit", ((TextView) main.getChildAt(0)).getText().toString());

        RelativeLayout channel = banner(Robolectric.buildActivity(ChannelActivity.class,
                new android.content.Intent().putExtra("ID", "news").putExtra("Title", "News")).setup(), R.id.myBanner2);
        assertEquals(1, channel.getChildCount());
        assertEquals("AdMob banner: channel-unit", ((TextView) channel.getChildAt(0)).getText().toString());

        // Back on the main screen, its banner keeps its own unit.
        main = banner(mainScreen, R.id.myBanner);
        assertEquals("AdMob banner: main-unit", ((TextView) main.getChildAt(0)).getText().toString());
    }

    @Test
    public void anApplovinBannerShowsAndAnUnknownTypeLeavesTheContainer() throws Exception {
        // Only AdType changes here: 'applovin' puts an AppLovinAdView in the container.
        database.use("AppADS/BannerAd1/AdType", "'applovin'");
        RelativeLayout main = banner(Robolectric.buildActivity(MainActivity.class).setup(), R.id.myBanner);
        assertEquals(1, main.getChildCount());
        assertTrue(main.getChildAt(0) instanceof AppLovinAdView);

        database.use("AppADS/BannerAd1/AdType", "'none'");
        // 'none' matches no network, so the container stays empty.
        assertEquals(0, banner(Robolectric.buildActivity(MainActivity.class).setup(), R.id.myBanner).getChildCount());

        // Switching back to admob restores the text view, so each change to the node shows up
        // within one process.
        database.use("AppADS/BannerAd1", "{AdType: 'admob', AdmobBanner: 'main-unit'}");
        main = banner(Robolectric.buildActivity(MainActivity.class).setup(), R.id.myBanner);
        assertEquals("AdMob banner: main-unit", ((TextView) main.getChildAt(0)).getText().toString());
    }

    @Test
    public void theChannelScreenShowsInterstitialOneOnlyWhenVisible() throws Exception {
        database.use("AppADS/Interstitial1/AdType", "'admob'", "AppADS/Interstitial1/Visible", "true");
        ChannelActivityTest.open("news");
        assertTrue(adsLog(), adsLog().contains("AdMob interstitial shown: "));

        // Clears the log so the second check sees only what the open with Visible false produced.
        ShadowLog.reset();
        database.use("AppADS/Interstitial1/Visible", "false");
        ChannelActivityTest.open("news");
        // An empty result means nothing at INFO was logged under "Ads" while the flag was false.
        assertEquals("", adsLog());
    }
}

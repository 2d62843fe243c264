/*
 * Robolectric tests of app-wide behaviour: the launcher splash and its delayed hand-over, the
 * app-open ad counted through the "Ads" log, and MyApplication's static context and banner
 * teardown. The splash tests run in real time, sleeping and polling, so each takes several
 * seconds.
 */
package com.LanneVex.Yacii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theLauncherSplashOpensTheMainScreenAfterItsDelayAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must be Splach.
        assertEquals(Splach.class.getName(), launch.getComponent().getClassName());
        Splach splash = Robolectric.buildActivity(Splach.class, launch).setup().get();
        // Right after setup nothing has started; the hand-over waits for its delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // At least 3.9 s from setup to hand-over; polling every 50 ms keeps the measured time
        // close to the real delay.
        assertTrue(millisUntilItStartsAnActivity(splash) >= 3900);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Gives the splash time to finish itself after starting the main screen.
        Thread.sleep(200);
        assertTrue(splash.isFinishing());
    }

    /** Waits, up to 10 s, until the activity starts another one. */
    private static long millisUntilItStartsAnActivity(Activity activity) throws InterruptedException {
        long started = System.currentTimeMillis();
        // Stops at the first started activity or after 10 s; on timeout the result is about 10000
        // and the caller's next check fails on a null intent.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(50);
        }
        return System.currentTimeMillis() - started;
    }

    @Test
    public void aSplashLeftDuringItsDelayOpensNothingUntilItComesBack() throws Exception {
        ActivityController<Splach> splash = Robolectric.buildActivity(Splach.class).setup();
        // Stopped inside the delay; 4.5 s is longer than the delay, so any pending hand-over would
        // have fired by then.
        splash.pause().stop();
        Thread.sleep(4500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        splash.restart().start().resume();
        // After coming back the whole delay runs again rather than only its remainder.
        assertTrue(millisUntilItStartsAnActivity(splash.get()) >= 3900);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesToTheScreenOnly() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first started activity takes the count of started activities from none to one, which
        // shows the ad.
        assertEquals(1, appOpenShows());

        ActivityController<Watch_Activity> second = Robolectric.buildActivity(Watch_Activity.class).setup();
        // A second screen over the first keeps the count above zero, so nothing new is shown.
        assertEquals(1, appOpenShows());

        second.pause().stop();
        first.pause().stop();
        // Both stopped brings the count to zero; starting one again is a new arrival and shows the
        // ad loaded after the first show.
        first.start();
        assertEquals(2, appOpenShows());
    }

    private static long appOpenShows() {
        // Counts only exact lines naming AppOpenManager's unit id, so shows of other ad types are
        // not counted.
        return AdsTest.adsLog().lines()
                .filter("AdMob app open shown: ca-app-pub-3940256099942544/3419835294"::equals).count();
    }

    @Test
    public void publicCallsGiveTheContextAndDestroyTheBanner() {
        // getAppContext returns the same Application instance Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.idle();
        RelativeLayout banner = main.get().findViewById(R.id.myBanner);
        Object shown = banner.getChildAt(0);
        // The resume starts a new show whose callback replaces the banner's child.
        main.pause().resume();
        // Up to the callback that puts MyApplication's current AdMob banner into the layout.
        while (banner.getChildAt(0) == shown) {
            // Runs main-looper tasks one at a time so the check happens right after the
            // replacement, before later tasks change it.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(((TextView) banner.getChildAt(0)).getText().toString().isEmpty());
        ((MyApplication) RuntimeEnvironment.getApplication()).onDestroyBanner();
        // After onDestroyBanner the text view still in the layout is left with empty text.
        assertEquals("", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}

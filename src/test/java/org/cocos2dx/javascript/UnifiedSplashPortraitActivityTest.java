/*
 * Runs the app's launcher activity under Robolectric with the splash ad class shown here, which
 * fails at once when there is no active network and otherwise posts its ad view, then fires a
 * time-over 5000 ms later. Helpers start an activity from an intent, advance the main looper clock
 * and look inside the container_splash_ad_view group. Each test launches, acts on the ad or the
 * lifecycle, then checks the container and the queue of activities the splash asked to start.
 * Every way out must drain that queue to exactly one AppActivity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jallara.qrjlaxj.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnifiedSplashPortraitActivityTest {
    /**
     * Follows whichever activity the manifest marks as the launcher; if there is none, the intent
     * is null and start fails on it.
     */
    static ActivityController<? extends Activity> launch() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jallara.qrjlaxj.vivo"));
    }

    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
    }

    static void idleFor(long seconds) {
        // Moves the main clock forward and runs what falls due, so 5 seconds reaches the 5000 ms
        // time-over exactly, and idleFor(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static ViewGroup container(Activity splash) {
        return splash.findViewById(R.id.container_splash_ad_view);
    }

    private static View findText(Activity splash, String text) {
        ArrayList<View> found = new ArrayList<>();
        container(splash).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Matching is by contained text, so a partial match counts; if nothing matches, get(0)
        // throws and the test fails.
        return found.get(0);
    }

    private static void assertOpensMain(Activity splash) throws Exception {
        // getNextStartedActivity removes the intent it returns, so the null check at the end
        // proves there was exactly one start.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(splash.getPackageManager().resolveActivity(next, 0));
        assertTrue(start(next).get() instanceof AppActivity);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void assertLeftEmpty(Activity splash) throws Exception {
        assertEquals(0, container(splash).getChildCount());
        assertEquals(View.GONE, container(splash).getVisibility());
        assertTrue(splash.isFinishing());
        assertOpensMain(splash);
    }

    @Test
    public void launchInitializesAndShowsTheAd() throws Exception {
        // Presetting MANUAL means the AUTO check below can pass only if the launch itself sets the
        // mode.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        Activity splash = launch().get();
        assertEquals("suceess", ShadowLog.getLogsForTag("===SDKInit").get(0).msg);
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        assertEquals(View.VISIBLE, container(splash).getVisibility());
        assertEquals(1, container(splash).getChildCount());
        // The ad's text shows its title and description, so finding the app name shows the
        // activity passed it as the title.
        findText(splash, splash.getString(R.string.app_name));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedLoadGoesStraightToMain() throws Exception {
        // With no network, loadAd reports failure inside launch, so no clock advance is needed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        assertLeftEmpty(launch().get());
    }

    @Test
    public void skipAndTimeOverGoToMain() throws Exception {
        Activity skipped = launch().get();
        findText(skipped, "跳过").performClick();
        // Skip already cancelled the pending time-over; running past 5 seconds makes any second
        // start fail in assertLeftEmpty.
        idleFor(5);
        assertLeftEmpty(skipped);

        Activity timedOut = launch().get();
        idleFor(5);
        assertLeftEmpty(timedOut);
    }

    @Test
    public void resumeAfterAdClickGoesToMain() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        container(controller.get()).getChildAt(0).performClick();
        // There is no clock advance, so the time-over cannot be what opens main here; only the
        // resume can.
        controller.pause().resume();
        assertOpensMain(controller.get());
    }

    @Test
    public void backIsIgnored() throws Exception {
        Activity splash = launch().get();
        splash.onBackPressed();
        // A plain Activity finishes on back, so this passes only if the splash overrides it.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void destroyReleasesTheAd() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        controller.pause().stop().destroy();
        // If destroy had left the time-over pending, it would fire here and queue a start.
        idleFor(5);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void reloadKeepsOneAdAndOneTimeOver() throws Exception {
        UnifiedSplashPortraitActivity splash = (UnifiedSplashPortraitActivity) launch().get();
        splash.loadAd();
        // Runs the second ad's posted show without moving the clock, so both ads' time-overs fall
        // due at the same 5000 ms.
        idleFor(0);
        // One child means the new ad view replaced the old one instead of being added beside it.
        assertEquals(1, container(splash).getChildCount());
        // The single start checked in assertLeftEmpty shows that only one of the two time-overs
        // took effect.
        idleFor(5);
        assertLeftEmpty(splash);
    }
}

/*
 * Launches the app, prints the text of each view in the splash ad, lets 6 seconds pass, then opens
 * whatever the splash started and prints that activity's class.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, not a test: the app launched under Robolectric, its host here. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Activity splash = UnifiedSplashPortraitActivityTest.launch().get();
        ViewGroup ad = (ViewGroup) UnifiedSplashPortraitActivityTest.container(splash).getChildAt(0);
        for (int i = 0; i < ad.getChildCount(); i++) {
            // Each child is cast to TextView, which the ad's skip Button also is.
            System.out.println(((TextView) ad.getChildAt(i)).getText());
        }
        UnifiedSplashPortraitActivityTest.idleFor(6);
        // Six seconds runs past the ad's 5000 ms time-over; if nothing was started, the intent is
        // null and start fails on it.
        Activity next = UnifiedSplashPortraitActivityTest.start(shadowOf(splash).getNextStartedActivity()).get();
        System.out.println("opened: " + next.getClass().getName());
    }
}

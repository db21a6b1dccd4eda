/*
 * Robolectric tests that build a c on a view with the number 50 and a callback that records each
 * boolean it receives, then move the main looper's clock and compare what was recorded. The
 * reports list is shared by every c a test creates, so the expected sequences and counts span all
 * of them in creation order. One test calls a.a directly on a view that reaches past its window.
 */
package com.startapp.sdk.adsbase.k;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    private final List<Boolean> reports = new ArrayList<>();

    /**
     * The callback returns true while fewer than stopAfter values are recorded, so with stopAfter
     * 2 it returns true after the first report and false after the second.
     */
    private c poll(View view, final int stopAfter) {
        return new c(view, 50, new c.a() {
            @Override
            public boolean onUpdate(boolean visibility) {
                reports.add(visibility);
                return reports.size() < stopAfter;
            }
        });
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void reportsShownViewVisibleAndHiddenOrNullNot() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        poll(view, 10);
        idle(100);
        view.setVisibility(View.INVISIBLE);
        idle(100);
        poll(null, 10);
        idle(100);
        assertEquals(Arrays.asList(true, false, false, false), reports);
    }

    @Test
    public void visibleWhenAtLeastThePercentOfTheAreaIsOnScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        View half = new View(activity);
        frame.addView(half, new FrameLayout.LayoutParams(100, 200));
        // The 100 by 200 child sits in a 100 by 100 content area, so only its top half can be on
        // screen.
        activity.setContentView(frame, new ViewGroup.LayoutParams(100, 100));
        idle(100);
        // Visible area 100 * 100 times 100 is 1,000,000, equal to the full area 20,000 times 50,
        // so 50 passes; times 51 gives 1,020,000, which is more, so 51 fails.
        assertTrue(a.a(half, 50));
        assertFalse(a.a(half, 51));
    }

    @Test
    public void stopsWhenCallbackReturnsFalseAndAfterA() {
        poll(null, 2);
        idle(1000);
        assertEquals(2, reports.size());

        // The earlier c made with stopAfter 2 has already stopped, so the two reports it recorded
        // are counted in the expected total of three.
        c poller = poll(null, 10);
        idle(100);
        poller.a();
        idle(1000);
        assertEquals(3, reports.size());
    }
}

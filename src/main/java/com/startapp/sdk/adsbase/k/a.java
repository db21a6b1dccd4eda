package com.startapp.sdk.adsbase.k;

import android.graphics.Rect;
import android.view.View;

/**
 * The visibility check that c polls.
 */
public final class a {
    /**
     * True when the view is shown and at least percent per cent of its area is on screen; false for
     * null (a collected view).
     */
    public static boolean a(View view, int percent) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        // Long products keep width × height × 100 from overflowing int, and a zero area is never
        // visible. Example: a 100×200 view with 100×100 on screen passes at 50 but fails at 51.
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) visible.width() * visible.height() * 100 >= area * percent;
    }
}

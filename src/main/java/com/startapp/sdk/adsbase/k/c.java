/*
 * Polls on the main thread: 100 ms after construction and then every 100 ms, it hands a.a's result
 * for the weakly held view and minVisiblePercent to the callback, repeating while onUpdate returns
 * true.
 */
package com.startapp.sdk.adsbase.k;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public final class c {
    public interface a {
        boolean onUpdate(boolean visibility);
    }

    private final int minVisiblePercent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WeakReference<View> viewRef;

    public c(View view, int minVisiblePercent, a callback) {
        this.viewRef = new WeakReference<>(view);
        this.minVisiblePercent = minVisiblePercent;
        // Re-checks the view every 100 ms for as long as the callback returns true.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                if (callback.onUpdate(com.startapp.sdk.adsbase.k.a.a(viewRef.get(), c.this.minVisiblePercent)))
                    handler.postDelayed(this, 100L);
            }
        }, 100L);
    }

    /**
     * Clears every pending post on this instance's own handler, so no further check runs even if
     * the callback would keep returning true.
     */
    public final void a() {
        this.handler.removeCallbacksAndMessages(null);
    }
}

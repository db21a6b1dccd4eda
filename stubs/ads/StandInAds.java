package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service behind Tik_BaseActivity (not rebuilt here): no network, no real ads.
 */
public final class StandInAds {

    /** An interstitial that loads at once and, when shown, closes at once. */
    public static final class Interstitial {
        private boolean loaded;

        public void load() {
            loaded = true;
        }

        /**
         * Returns false when nothing was loaded; else uses up the load and runs onClosed, if given.
         */
        public boolean show(Runnable onClosed) {
            if (!loaded) {
                return false;
            }
            loaded = false;
            if (onClosed != null) {
                onClosed.run();
            }
            return true;
        }
    }

    /** A banner that shows the word "Ad". */
    public static final class Banner extends TextView {
        public Banner(Context context) {
            super(context);
            setText("Ad");
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
        }
    }
}

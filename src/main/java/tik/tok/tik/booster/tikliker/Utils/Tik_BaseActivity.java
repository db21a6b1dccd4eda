package tik.tok.tik.booster.tikliker.Utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.Callable;

import ads.StandInAds;

/**
 * Base of every screen: the banner and the interstitials that the screens show.
 */
public class Tik_BaseActivity extends Activity {
    /**
     * Each interstitial keeps its own load state, so loading one never makes another showable.
     */
    private final StandInAds.Interstitial interstitial1 = new StandInAds.Interstitial();
    private final StandInAds.Interstitial interstitial2 = new StandInAds.Interstitial();
    private final StandInAds.Interstitial interstitial3 = new StandInAds.Interstitial();
    private final StandInAds.Interstitial splashInterstitial = new StandInAds.Interstitial();

    /**
     * Puts the banner along the bottom of the screen's content frame.
     */
    public void showBannerAd(int gravity, int margin) {
        // Gravity.BOTTOM is always OR'd in, so a caller can only add horizontal placement; the
        // banner stays at the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity | Gravity.BOTTOM);
        // A positive margin lifts the banner above the bottom edge of the content frame.
        params.bottomMargin = margin;
        ((FrameLayout) findViewById(android.R.id.content)).addView(new StandInAds.Banner(this), params);
    }

    public void loadInterstitial1() {
        interstitial1.load();
    }

    public void loadInterstitial2() {
        interstitial2.load();
    }

    public void loadInterstitial3() {
        interstitial3.load();
    }

    public void loadSplashInterstitial() {
        splashInterstitial.load();
    }

    public void showInterstitial1(boolean reload, Callable<Void> afterAd) {
        showInterstitial(interstitial1, reload, afterAd);
    }

    public void showInterstitial2(boolean reload, Callable<Void> afterAd) {
        showInterstitial(interstitial2, reload, afterAd);
    }

    public void showInterstitial3(boolean reload, Callable<Void> afterAd) {
        showInterstitial(interstitial3, reload, afterAd);
    }

    public void showSplashInterstitial() {
        // No callback is passed, so nothing follows the ad, and a false return (no ad shown) is
        // ignored.
        splashInterstitial.show(null);
    }

    /**
     * Shows the ad and calls afterAd when it closes, or at once when none could be shown; with
     * reload, loads the ad again for the next show.
     */
    private void showInterstitial(final StandInAds.Interstitial ad, final boolean reload, final Callable<Void> afterAd) {
        Runnable onClosed = new Runnable() {
            @Override
            public void run() {
                // The reload comes before afterAd, so the next show finds a loaded ad even if
                // afterAd throws.
                if (reload) {
                    ad.load();
                }
                try {
                    afterAd.call();
                } catch (Exception e) {
                    // The checked exception from afterAd is wrapped, so it reaches the caller
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        };
        // When no ad could be shown, the callback runs right here, so the caller always moves on.
        if (!ad.show(onClosed)) {
            onClosed.run();
        }
    }
}

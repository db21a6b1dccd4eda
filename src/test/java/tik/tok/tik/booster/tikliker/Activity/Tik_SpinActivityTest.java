/*
 * Robolectric tests of the spin wheel: the angle it stops at picks the score, which is shown,
 * saved under "txt_points" and followed by either Start again or Continue. Frames are paused in
 * setUp so the test can inspect the wheel mid-spin, then unpaused to let it finish. Continue opens
 * a share dialog whose OK starts the sharing screen.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import tik.tok.tik.booster.tikliker.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Tik_SpinActivityTest {
    private Tik_SpinActivity spin;

    /** Frames only when the test moves the clock, so the spin can be seen under way; unpaused, it runs to its end. */
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        spin = Robolectric.setupActivity(Tik_SpinActivity.class);
    }

    /**
     * Exactly one of buttonStart and btn_continue must be visible: Start only when startAgain is
     * true, Continue only when it is false.
     */
    private void assertScore(String score, boolean startAgain) {
        assertEquals(score, spin.txt_points.getText().toString());
        assertEquals(View.VISIBLE, spin.txt_points.getVisibility());
        assertEquals(startAgain, spin.buttonStart.getVisibility() == View.VISIBLE);
        assertEquals(!startAgain, spin.btn_continue.getVisibility() == View.VISIBLE);
        assertEquals(score, spin.getSharedPreferences("mypref", 0).getString("txt_points", null));
    }

    @Test
    public void bandOfLandingAngleDecidesScore() {
        // Each 45 degree band gets one score, and both edges are tested, so 44 must still give
        // 1000 while 45 already gives 50.
        long[] angles = {0, 44, 45, 89, 90, 134, 135, 179, 180, 224, 225, 269, 270, 314, 315, 359};
        String[] scores = {"1000", "1000", "50", "50", "5000", "5000", "100", "100", "3500", "3500",
                "2000", "2000", "500", "500", "0", "0"};
        for (int i = 0; i < angles.length; i++) {
            // Both buttons are hidden first so each case's visibility comes only from
            // onAnimationEnd.
            spin.buttonStart.setVisibility(View.GONE);
            spin.btn_continue.setVisibility(View.GONE);
            spin.rotation = angles[i];
            // The end of the spin is simulated by setting rotation and calling onAnimationEnd
            // directly with no animation object.
            spin.onAnimationEnd(null);
            // Only the last band, 315 to 359, scores 0 and is expected to bring back Start.
            assertScore(scores[i], angles[i] >= 315);
        }
    }

    @Test
    public void spinThenContinueAndOkOpenSharingScreen() {
        spin.buttonStart.performClick();
        // After one 100 ms step with frames paused, the spin has begun: Start and the old score
        // must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, spin.buttonStart.getVisibility());
        assertEquals(View.GONE, spin.txt_points.getVisibility());
        // Unpaused, five seconds are given for the spin to run to its end.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long r = spin.rotation;
        // The same bands as in the angle test are worked out from wherever the wheel stopped,
        // since the angle is not fixed.
        String score = r < 45 ? "1000" : r < 90 ? "50" : r < 135 ? "5000" : r < 180 ? "100"
                : r < 225 ? "3500" : r < 270 ? "2000" : r < 315 ? "500" : "0";
        assertScore(score, r >= 315);

        spin.btn_continue.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.txtTitleProcessDialog)).getText().toString();
        // No name was stored in this test, so the title must use "You".
        assertTrue(title, title.startsWith("We are going to share your profile @You With " + score + " users"));
        dialog.findViewById(R.id.txtOk).performClick();
        assertEquals(Tik_SharingProfileActivity.class.getName(),
                shadowOf(spin).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of the sharing screen's timed progress and dialog, and of the final screen's
 * total, countdown and hashtag copy. Frames are paused before each test and the clock is moved in
 * small steps, so the assertions can check the screens at chosen seconds. The expected timeline is
 * 19 s on the first caption, the second caption by 21 s, and the dialog by 41 s.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import tik.tok.tik.booster.tikliker.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharingAndFinalTest {
    /** Frames only when the test moves the clock, so the progress and the countdown don't run ahead. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * idle(19) makes 190 steps of 100 ms, 19 s in all.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void sharingSwitchesCaptionAtHalfAndShowsDialogOnceAtFull() {
        ActivityController<Tik_SharingProfileActivity> controller =
                Robolectric.buildActivity(Tik_SharingProfileActivity.class).setup();
        Tik_SharingProfileActivity sharing = controller.get();
        // At 19 s the caption must still be the first text; after 2 more seconds it must have
        // switched to the second.
        idle(19);
        assertEquals(sharing.getString(R.string.profile_progress_text_1), sharing.txtlooking.getText().toString());
        idle(2);
        assertEquals(sharing.getString(R.string.profile_progress_text_2), sharing.txtlooking.getText().toString());
        // No dialog may appear before the end, here at 21 s.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(20);
        // By 41 s exactly one dialog must be shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A pause and resume followed by another 41 s must not bring a second dialog.
        controller.pause().resume();
        idle(41);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Tapping OK on that dialog must start the final screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        assertEquals(Tik_FinalActivity.class.getName(),
                shadowOf(sharing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingSharingBeforeFullShowsNoDialog() {
        ActivityController<Tik_SharingProfileActivity> controller =
                Robolectric.buildActivity(Tik_SharingProfileActivity.class).setup();
        idle(10);
        // The screen is destroyed at 10 s, so the 31 s after it pass the point where a running
        // screen would show the dialog.
        controller.pause().stop().destroy();
        idle(31);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void finalScreenShowsDefaultTotalCountdownAndCopiesShownHashtags() {
        ActivityController<Tik_FinalActivity> controller = Robolectric.buildActivity(Tik_FinalActivity.class).setup();
        Tik_FinalActivity finalScreen = controller.get();
        // No total has been stored in this test, so 1000 is the figure expected when nothing has
        // been saved.
        assertEquals("Profile shared with 1000 user", finalScreen.profileshare.getText().toString());
        idle(1);
        // One second after setup the countdown must read one second less than 24 hours.
        assertEquals("23:59:59", ((TextView) finalScreen.findViewById(R.id.textViewCountDown)).getText().toString());

        // The hashtags may vary, so the test reads whatever is shown and expects the clipboard to
        // hold exactly that text.
        finalScreen.btnhashtag.performClick();
        String shown = finalScreen.txthashtag.getText().toString();
        finalScreen.txtcopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) finalScreen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // After destroy, two more seconds must leave the countdown text unchanged.
        controller.pause().stop().destroy();
        TextView countdown = finalScreen.findViewById(R.id.textViewCountDown);
        String left = countdown.getText().toString();
        idle(2);
        assertEquals(left, countdown.getText().toString());
    }
}

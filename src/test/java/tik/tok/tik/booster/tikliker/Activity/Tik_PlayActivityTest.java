/*
 * Robolectric tests of the card game: each card turns over to show one face, its points are added
 * to txtsum, and login shares the total. reveal checks each flip against the parallel cards and
 * points arrays and returns the new sum for the next call. Login must refuse until all three cards
 * are turned, then its dialog leads to the sharing screen, and the final screen shows the same
 * total.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import tik.tok.tik.booster.tikliker.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Tik_PlayActivityTest {
    /**
     * JUnit makes a new test object for each test method, so every test starts with a freshly set
     * up activity.
     */
    private Tik_PlayActivity play = Robolectric.setupActivity(Tik_PlayActivity.class);

    /**
     * Taps the card twice, the second time during the flip, and checks that txtsum grew once, by the
     * points of the face it now shows.
     */
    private int reveal(int cardId, int before) {
        View card = play.findViewById(cardId);
        card.performClick();
        card.performClick();
        // One second of main looper time lets the flip finish and the face and sum settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int sum = Integer.parseInt(play.txtsum.getText().toString());
        // getCreatedFromResId gives the drawable resource behind the card's background, which
        // identifies the face shown.
        int face = shadowOf(card.getBackground()).getCreatedFromResId();
        // The 500 face maps to index 0, the 1000 face to 1 and any other face to 2, the order the
        // test expects cards to be in.
        int i = face == R.drawable.ic_card_500 ? 0 : face == R.drawable.ic_card_1000 ? 1 : 2;
        assertEquals(play.cards[i], face);
        // The points at the same index must equal the rise in txtsum; for example a 1000 face with
        // points[1] 1000 must take 500 to 1500.
        assertEquals(play.points[i], sum - before);
        return sum;
    }

    @Test
    public void revealsAddUpAndLoginSharesTheCompleteTotal() {
        play.getSharedPreferences("mypref", 0).edit().putString("username", "ann").apply();
        // With one card of three turned, login must give the toast and open no dialog.
        int sum = reveal(R.id.card3, 0);
        play.btnLogin.performClick();
        assertEquals("Tap on cards to get Followers .", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        sum = reveal(R.id.card1, sum);
        sum = reveal(R.id.card2, sum);
        // Once all three cards are turned, the play again button must be visible.
        assertEquals(View.VISIBLE, play.btnplayagain.getVisibility());
        play.btnLogin.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.txtTitleProcessDialog)).getText().toString();
        // The title must carry the stored name "ann" and the exact sum of the three reveals.
        assertTrue(title, title.startsWith("We are going to share your profile @ann With " + sum + " users"));
        dialog.findViewById(R.id.txtOk).performClick();
        assertEquals(Tik_SharingProfileActivity.class.getName(),
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        // A new final screen must read the total the play screen stored.
        Tik_FinalActivity finalScreen = Robolectric.setupActivity(Tik_FinalActivity.class);
        assertEquals("Profile shared with " + sum + " user", finalScreen.profileshare.getText().toString());
    }

    @Test
    public void playAgainClearsCardsAndTotal() {
        int sum = reveal(R.id.card1, 0);
        sum = reveal(R.id.card2, sum);
        reveal(R.id.card3, sum);
        // Play again must empty txtsum, hide its own button and show the back of each card again;
        // card2 is checked as an example.
        play.btnplayagain.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", play.txtsum.getText().toString());
        assertEquals(View.INVISIBLE, play.btnplayagain.getVisibility());
        assertEquals(R.drawable.ic_card, shadowOf(play.card2.getBackground()).getCreatedFromResId());
        // A reveal from 0 after the reset shows that the sum starts over and the card can be
        // turned again.
        reveal(R.id.card2, 0);
    }
}

/*
 * Robolectric tests of the splash timing and of how the main screen stores the name and chooses
 * the game.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tik.tok.tik.booster.tikliker.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMainTest {
    @Test
    public void splashOpensMainScreenAfterFourSeconds() {
        Tik_SplashActivity splash = Robolectric.setupActivity(Tik_SplashActivity.class);
        // At 3.9 s nothing may have been started; the next 100 ms brings the total to 4 s, when
        // the main screen must start and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Tik_MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenStoresTypedNameAndOpensChosenGame() {
        Tik_MainActivity main = Robolectric.setupActivity(Tik_MainActivity.class);
        SharedPreferences prefs = main.getSharedPreferences("mypref", 0);
        // The field is still empty, so openGame trims it to "" and stores nothing, leaving
        // "username" absent.
        main.findViewById(R.id.btnspin).performClick();
        assertFalse(prefs.contains("username"));
        assertEquals(Tik_SpinActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((EditText) main.findViewById(R.id.edtusername)).setText("ann");
        // A typed name is stored under "username" before the chosen game starts.
        main.findViewById(R.id.btnplay).performClick();
        assertEquals("ann", prefs.getString("username", null));
        assertEquals(Tik_PlayActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

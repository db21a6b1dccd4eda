/*
 * Shows a circular progress ring that fills from 0 to 100 over a fixed 40-second animation while a
 * status line changes, then opens a dialog whose OK button leads on to Tik_FinalActivity. The
 * progress follows only the animation clock and no other work. Each onResume builds and starts a
 * fresh animator from 0, and onPause cancels it. The progressEnd flag lets the dialog open at most
 * once per screen instance, even if the ring refills after a resume.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.Objects;
import java.util.concurrent.Callable;

import tik.tok.tik.booster.tikliker.R;
import tik.tok.tik.booster.tikliker.Utils.Tik_BaseActivity;

public class Tik_SharingProfileActivity extends Tik_BaseActivity {
    /**
     * Becomes true the first time the ring reaches 100, so a later refill after a resume does not
     * open a second dialog.
     */
    boolean progressEnd = false;
    TextView txtlooking;
    private CircleProgressBar mSolidProgressBar;
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_profile);
        loadInterstitial1();
        showBannerAd(7, 0);
        txtlooking = findViewById(R.id.txtlooking);
        mSolidProgressBar = findViewById(R.id.solid_progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume always restarts the ring from 0, because a new animator replaces the cancelled
        // one.
        simulateProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The animation stops while the screen is away, so it never shows the dialog on a finished
        // screen, and only one animation drives the ring after a resume.
        animator.cancel();
    }

    private void simulateProgress() {
        animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                mSolidProgressBar.setProgress(progress);
                // The value is read back from the bar, so 0 to 49 shows the first text and 50 to
                // 100 shows the second.
                if (mSolidProgressBar.getProgress() < 50) {
                    txtlooking.setText(getResources().getString(R.string.profile_progress_text_1));
                } else {
                    txtlooking.setText(getResources().getString(R.string.profile_progress_text_2));
                }
                if (!progressEnd) {
                    // The exact check on 100 matches only when the animation ends normally, since
                    // ValueAnimator delivers its end value on completion; a cancelled run never
                    // reaches it.
                    if (mSolidProgressBar.getProgress() == 100) {
                        showDialogStart();
                        progressEnd = true;
                    }
                }
            }
        });
        // 40000 ms makes one full sweep from 0 to 100 last 40 seconds.
        animator.setDuration(40000);
        animator.start();
    }

    private void showDialogStart() {
        final Dialog dialog = new Dialog(Tik_SharingProfileActivity.this);
        dialog.setContentView(R.layout.progress_dialog2);
        // Back or an outside tap cannot close the dialog, so OK is the only way out.
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing, opening the next screen and finishing are all handed to
                // showInterstitial1 as a callback, not run directly here.
                showInterstitial1(false, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        dialog.dismiss();
                        startActivity(new Intent(Tik_SharingProfileActivity.this, Tik_FinalActivity.class));
                        finish();
                        return null;
                    }
                });
            }
        });
        dialog.show();
    }
}

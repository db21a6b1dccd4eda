/*
 * Runs a spin-the-wheel screen. A tap turns the roulette image ten full turns plus a random 0 to
 * 359 degrees. When the animation ends, the landing angle is matched to one of eight 45-degree
 * sectors, each with a point value. The points are shown and saved under "txt_points" in the
 * "mypref" preferences. The 315 to 359 sector scores 0 and brings back the start button for
 * another spin; every other sector shows the continue button instead. Continue opens a dialog
 * built from the stored username and the points, and its OK goes on to Tik_SharingProfileActivity.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;

import tik.tok.tik.booster.tikliker.R;
import tik.tok.tik.booster.tikliker.Utils.Tik_BaseActivity;

public class Tik_SpinActivity extends Tik_BaseActivity implements Animation.AnimationListener {

    ImageView rouletteImage, imageSelected;
    Button buttonStart, btn_continue;
    TextView txt_points;
    SharedPreferences sharedPreferences;
    /**
     * Gates onClickButtonRotation: it is false from animation start until the end handler runs, so
     * taps during a spin are ignored.
     */
    boolean isSpin = true;
    int spinCount = 6;
    // Current wheel angle in degrees, kept within 0..359
    long rotation = 0;
    StringBuilder stringBuilder;
    int mySpinScore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        loadInterstitial2();
        showBannerAd(7, 0);
        rouletteImage = findViewById(R.id.rouletteImage);
        imageSelected = findViewById(R.id.imageSelected);
        buttonStart = findViewById(R.id.buttonStart);
        btn_continue = findViewById(R.id.btn_continue);
        txt_points = findViewById(R.id.txt_points);
        sharedPreferences = getSharedPreferences("mypref", MODE_PRIVATE);
        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmerFrameLayout);
        shimmerContainer.isShimmerStarted();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        isSpin = false;
        // Hiding the start button too keeps a second spin from being requested mid-turn.
        buttonStart.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // The field is always reduced modulo 360, so each 45-degree band maps to one score. For
        // example, an angle of 100 falls in 90 to 134 and gives 5000; the last band really covers
        // 315 to 359.
        if (rotation >= 0 && rotation <= 44) {
            mySpinScore = 1000;
        } else if (rotation >= 45 && rotation <= 89) {
            mySpinScore = 50;
        } else if (rotation >= 90 && rotation <= 134) {
            mySpinScore = 5000;
        } else if (rotation >= 135 && rotation <= 179) {
            mySpinScore = 100;
        } else if (rotation >= 180 && rotation <= 224) {
            mySpinScore = 3500;
        } else if (rotation >= 225 && rotation <= 269) {
            mySpinScore = 2000;
        } else if (rotation >= 270 && rotation <= 314) {
            mySpinScore = 500;
        } else if (rotation >= 315 && rotation <= 360) {
            mySpinScore = 0;

        }
        txt_points.setText(String.valueOf(mySpinScore));
        txt_points.setVisibility(View.VISIBLE);
        // Only the zero sector gives a retry: the start button comes back and continue stays
        // hidden.
        if (rotation >= 315 && rotation <= 360) {
            mySpinScore = 0;
            isSpin = true;
            buttonStart.setVisibility(View.VISIBLE);
        } else {
            isSpin = true;
            btn_continue.setVisibility(View.VISIBLE);
        }


        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The shown text is what gets saved, so the stored value is the score as a string, e.g.
        // "3500".
        editor.putString("txt_points", txt_points.getText().toString());
        editor.apply();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void onClickButtonRotation(View view) {
        if (isSpin) {

            Random random = new Random();
            // 3600 degrees is ten full turns, and the random part picks the landing angle. For
            // example, nextInt returning 100 gives 3700 degrees.
            int spinDegrees = random.nextInt(360) + 3600;
            // Starting from the current angle makes the wheel continue from where it last stopped
            // instead of jumping back to 0.
            RotateAnimation rotateAnimation = new RotateAnimation(rotation, rotation + spinDegrees,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Example: a current angle of 100 plus 3700 degrees gives 3800, and 3800 % 360 is 200,
            // which later scores 3500.
            rotation = (rotation + spinDegrees) % 360;
            // The duration in ms equals the degrees turned, so a spin lasts between 3600 and 3959
            // ms.
            rotateAnimation.setDuration(spinDegrees);
            // Keeps the wheel drawn at its final angle after the animation stops, instead of
            // snapping back.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            rotateAnimation.setAnimationListener(this);
            rouletteImage.setAnimation(rotateAnimation);
            rouletteImage.startAnimation(rotateAnimation);


            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 3700);
        }
    }

    /**
     * Click handler taking a View, which opens the confirmation dialog built from the current
     * points.
     */
    public void btn_continue(View view) {
        showDialogStart();
    }


    private void showDialogStart() {
        stringBuilder = new StringBuilder();
        // The points text appears twice in the message, and the username falls back to "You" when
        // none is stored in the same preferences.
        stringBuilder.append("We are going to share your profile @" + sharedPreferences.getString("username", "You") + " With " + txt_points.getText().toString() + " users from our community (we are +1M). By using the EXACT combination of hashtags that you are going to see in the next screen you will be able to get approximately " + txt_points.getText().toString() + " new potential followers");
        final Dialog dialog = new Dialog(Tik_SpinActivity.this);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        TextView txtTitleProcessDialog = dialog.findViewById(R.id.txtTitleProcessDialog);
        TextView txtCancle = dialog.findViewById(R.id.txtCancle);
        txtTitleProcessDialog.setText(stringBuilder.toString());
        // Cancel closes only the dialog, so the user stays here and can tap continue again.
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing, opening the next screen and finishing are handed to
                // showInterstitial2 as a callback.
                showInterstitial2(false, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        dialog.dismiss();
                        startActivity(new Intent(Tik_SpinActivity.this, Tik_SharingProfileActivity.class));
                        finish();
                        return null;
                    }
                });
            }
        });
        dialog.show();
    }
}

/*
 * Runs a three-card reveal game whose running total the later dialog presents as a follower count.
 * Each card flips once: scaleX shrinks to 0, a random card face is swapped in and its value added
 * to sum, and scaleX grows back. The c1/c2/c3_finished flags record which cards are done. Once all
 * three are set, the play-again controls appear and the login button opens a dialog that saves
 * txtsum's text under "txt_points" before moving to Tik_SharingProfileActivity. Play again resets
 * flags, sum and faces one second after the showInterstitial3 callback runs.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;

import tik.tok.tik.booster.tikliker.R;
import tik.tok.tik.booster.tikliker.Utils.Tik_BaseActivity;

public class Tik_PlayActivity extends Tik_BaseActivity {
    RelativeLayout card1,card2,card3 ;
    Button btnplayagain,btnLogin;
    TextView txtsum,txtads;
    /**
     * Set true only in a card's mid-flip handler and cleared only by the play-again reset; they
     * block repeat flips and gate the login dialog and the play-again controls.
     */
    boolean c1_finished = false;
    boolean c2_finished = false;
    boolean c3_finished = false;
    StringBuilder stringBuilder;
    Context context;
    int total_follower = 0;
    /**
     * cards and points are parallel arrays, so one index picks both the image and its value. Keep
     * them the same length and order.
     */
    int[] cards = new int[]{R.drawable.ic_card_500, R.drawable.ic_card_1000, R.drawable.ic_card_5000};
    int[] points = new int[]{500, 1000, 5000};
    /**
     * Running total of revealed values; after all three reveals it lies between 1500 (3 × 500) and
     * 15000 (3 × 5000).
     */
    int sum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // These loads come before the showInterstitial2 and showInterstitial3 calls made later
        // from the dialog's OK and the play-again button.
        loadInterstitial2();
       loadInterstitial3();
        showBannerAd(7,0);
        // initView must run before handleClick and revealCards, since both attach listeners to the
        // views it looks up; otherwise they would hit null fields.
        initView();
        handleClick();
        revealCards();
        // Only card1's face-down image is set here; the other two keep what the layout gives them
        // until a play-again reset.
        card1.setBackgroundResource(R.drawable.ic_card);
        ShimmerFrameLayout container =
                findViewById(R.id.shimmerFrameLayout);
        container.isShimmerStarted();

    }




    private void initView() {
        total_follower = 0;
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        txtsum = findViewById(R.id.txtsum);
        btnplayagain = findViewById(R.id.btnplayagain);
        btnLogin= findViewById(R.id.btnLogin);
        txtads= findViewById(R.id.txtads);

    }
    private void revealCards() {
        // Each card listener runs the same two-step flip. oa1 squeezes the card to zero width, and
        // its end handler swaps the face and updates the score while the card is edge-on. oa2 then
        // widens it back. card2 and card3 below repeat this with their own flag, so a change to
        // one should be made to all three.
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The card is disabled while the first half of the flip runs, and the flag is set
                // when that half ends; after that, taps on this card do nothing.
                if(c1_finished == false && card1.isEnabled()) {
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(card1, "scaleX", 1f, 0f);
                    final ObjectAnimator oa2 = ObjectAnimator.ofFloat(card1, "scaleX", 0f, 1f);
                    oa1.setInterpolator(new DecelerateInterpolator());
                    oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // One random index into both cards and points.
                            int random = new Random().nextInt(cards.length);
                            card1.setBackgroundResource(cards[random]);
                            // For example, reveals of indices 0, 1 and 2 add 500, 1000 and 5000,
                            // so txtsum shows 500, then 1500, then 6500.
                            sum = sum + points[random];
                            txtsum.setText(String.valueOf(sum));
                            c1_finished = true;
                            // Re-enabling does not allow another flip, because c1_finished is
                            // already true and the click check requires it to be false.
                            card1.setEnabled(true);
                            oa2.start();
                            // The cards can be revealed in any order, so each handler repeats this
                            // check and whichever finishes last reveals the play-again controls.
                            if(c1_finished && c2_finished && c3_finished){
                                btnplayagain.setVisibility(View.VISIBLE);
                                txtads.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // Disabled before the animation starts, so a second tap during the shrink
                    // fails the isEnabled check instead of starting another animator pair.
                    card1.setEnabled(false);
                    oa1.start();
                }

            }
        });

        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(c2_finished == false && card2.isEnabled()) {
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(card2, "scaleX", 1f, 0f);
                    final ObjectAnimator oa2 = ObjectAnimator.ofFloat(card2, "scaleX", 0f, 1f);
                    oa1.setInterpolator(new DecelerateInterpolator());
                    oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            int random = new Random().nextInt(cards.length);
                            card2.setBackgroundResource(cards[random]);
                            sum = sum + points[random];
                            txtsum.setText(String.valueOf(sum));
                            c2_finished = true;
                            card2.setEnabled(true);
                            oa2.start();
                            if (c1_finished && c2_finished && c3_finished) {
                                btnplayagain.setVisibility(View.VISIBLE);
                                txtads.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    card2.setEnabled(false);
                    oa1.start();
                }
            }
        });

        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(c3_finished == false && card3.isEnabled()) {
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(card3, "scaleX", 1f, 0f);
                    final ObjectAnimator oa2 = ObjectAnimator.ofFloat(card3, "scaleX", 0f, 1f);
                    oa1.setInterpolator(new DecelerateInterpolator());
                    oa2.setInterpolator(new AccelerateDecelerateInterpolator());
                    oa1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            int random = new Random().nextInt(cards.length);
                            card3.setBackgroundResource(cards[random]);
                            sum = sum + points[random];
                            txtsum.setText(String.valueOf(sum));
                            c3_finished = true;
                            card3.setEnabled(true);
                            oa2.start();
                            if (c1_finished && c2_finished && c3_finished) {
                                btnplayagain.setVisibility(View.VISIBLE);
                                txtads.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    card3.setEnabled(false);
                    oa1.start();
                }
            }
        });
    }
    private void handleClick() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog needs all three reveals so the total it saves and shows is complete;
                // earlier taps get only a hint toast.
                if(c1_finished && c2_finished && c3_finished){
                    showDialogStart();
                }

                else {
                    Toast.makeText(Tik_PlayActivity.this, "Tap on cards to get Followers .", Toast.LENGTH_LONG).show();

                }

            }
        });
        btnplayagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset happens only when showInterstitial3 invokes this callable, and then
                // 1000 ms later.
                showInterstitial3(true, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                card1.setBackgroundResource(R.drawable.ic_card);
                                card2.setBackgroundResource(R.drawable.ic_card);
                                card3.setBackgroundResource(R.drawable.ic_card);
                                sum = 0;
                                // Clearing the flags re-arms the card listeners and again blocks
                                // the login dialog until three new reveals finish.
                                c1_finished = false;
                                c2_finished = false;
                                c3_finished = false;
                                // txtsum is emptied rather than set to 0, so it stays blank until
                                // the first new reveal writes a total.
                                txtsum.setText("");
                                btnplayagain.setVisibility(View.INVISIBLE);
                                txtads.setVisibility(View.INVISIBLE);
                            }
                        },1000);
                        return null;
                    }
                });

            }
        });
    }
    /**
     * Saves the total, then builds the dialog text from the saved username and the same txtsum
     * text, inserted twice.
     */
    private void showDialogStart() {
        SharedPreferences sp = getSharedPreferences("mypref", MODE_PRIVATE);
        // When no "username" entry exists, the message uses "You".
        String name = sp.getString( "username", "You" );
        // The dialog opens only after all three reveals, so txtsum holds the complete total here;
        // Tik_FinalActivity reads it later.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("txt_points", txtsum.getText().toString());
        editor.apply();
        stringBuilder = new StringBuilder();
        stringBuilder.append("We are going to share your profile @");
        stringBuilder.append(name);
        stringBuilder.append(" With ");
        stringBuilder.append(txtsum.getText().toString());
        stringBuilder.append(" users from our community (we are +1M). By using the EXACT combination of hashtags that you are going to see in the next screen"
                + " you will be able to get approximately ");
        stringBuilder.append(txtsum.getText().toString());
        stringBuilder.append(" new potential followers");
        Dialog dialog = new Dialog(this);
        dialog.setContentView( R.layout.progress_dialog );
        // Not cancelable, so only the Cancel and OK texts close it.
        dialog.setCancelable( false );
        Objects.requireNonNull( dialog.getWindow() )
                .setBackgroundDrawableResource( android.R.color.transparent );
        TextView btnOk = dialog.findViewById( R.id.txtOk );
        TextView txtTitle = dialog.findViewById(R.id.txtTitleProcessDialog);
        TextView txtCancel = dialog.findViewById(R.id.txtCancle);
        txtTitle.setText( stringBuilder.toString());
        // Cancel only dismisses; the flags stay set, so tapping login again reopens the dialog and
        // rewrites "txt_points" with the same total.
        txtCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        } );
        btnOk.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal, navigation and finish happen only inside the callable, so none of
                // them occur unless showInterstitial2 invokes it. finish removes this activity, so
                // going back from the sharing screen does not return here.
                showInterstitial2(false, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        dialog.dismiss();
                        startActivity( new Intent(Tik_PlayActivity.this, Tik_SharingProfileActivity.class) );
                        finish();
                        return null;
                    }
                });
            }
        } );
        dialog.show();
        }
}

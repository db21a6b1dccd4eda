/*
 * Shows a full-screen splash and begins loading a splash interstitial. After 4 seconds on a
 * Handler, it starts Tik_MainActivity, calls showSplashInterstitial, and finishes so Back does not
 * return here.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import tik.tok.tik.booster.tikliker.R;
import tik.tok.tik.booster.tikliker.Utils.Tik_BaseActivity;

public class Tik_SplashActivity extends Tik_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        loadSplashInterstitial();

        // The no-argument Handler binds to the current thread's looper, the main thread in
        // onCreate, so the delayed run can start activities.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Tik_SplashActivity.this, Tik_MainActivity.class));
                showSplashInterstitial();
                finish();
            }
        }, 4000);
    }
}

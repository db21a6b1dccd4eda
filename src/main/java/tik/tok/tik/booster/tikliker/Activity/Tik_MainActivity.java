package tik.tok.tik.booster.tikliker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import tik.tok.tik.booster.tikliker.R;
import tik.tok.tik.booster.tikliker.Utils.Tik_BaseActivity;

/**
 * Main screen: takes the username that both games show, then opens the chosen game.
 */
public class Tik_MainActivity extends Tik_BaseActivity {
    EditText edtusername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Gravity.BOTTOM is always OR'd in by showBannerAd, and a margin of 0 leaves the banner
        // flush with the bottom edge.
        showBannerAd(7, 0);
        edtusername = findViewById(R.id.edtusername);
        findViewById(R.id.btnplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGame(Tik_PlayActivity.class);
            }
        });
        findViewById(R.id.btnspin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGame(Tik_SpinActivity.class);
            }
        });
    }

    /**
     * Stores a typed name under "username"; an empty field stores nothing, so the games show "You".
     */
    private void openGame(Class<?> game) {
        // Because of trim, a name made only of spaces counts as empty.
        String name = edtusername.getText().toString().trim();
        // An empty field neither overwrites nor removes a name stored earlier, so that name stays
        // in use.
        if (!name.isEmpty()) {
            // apply updates the in-memory preferences at once, so the game started next already
            // reads the new name.
            getSharedPreferences("mypref", MODE_PRIVATE).edit().putString("username", name).apply();
        }
        startActivity(new Intent(this, game));
    }
}

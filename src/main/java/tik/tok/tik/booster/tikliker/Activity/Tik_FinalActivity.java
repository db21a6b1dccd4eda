/*
 * Shows a final results screen with four parts: a non-cancelable start dialog, a line reporting
 * the points value saved under "txt_points" in the "mypref" preferences, a 24-hour countdown
 * label, and a button that opens a dialog with one random hashtag set to copy. onCreate wires
 * everything in order. The countdown lives in a CountDownTimer field; its onTick formats the
 * remaining time as HH:MM:SS and onDestroy cancels it. Each hashtag dialog is built fresh on every
 * click and rebinds the txthashtag and txtcopy fields.
 */
package tik.tok.tik.booster.tikliker.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;
import java.util.Random;

import tik.tok.tik.booster.tikliker.R;
import tik.tok.tik.booster.tikliker.Utils.Tik_BaseActivity;

public class Tik_FinalActivity extends Tik_BaseActivity {
    Button btnLogin,btnhashtag;
    TextView profileshare;
    StringBuilder stringBuilder;
    private TextView textViewCountDown;
    /**
     * Countdown length in milliseconds, set once in onCreate and handed to startCountDownTimer.
     */
    private long remainingTime;
    private boolean didStartCountDown = false;
    /**
     * Assigned by startCountDownTimer, which onCreate always calls, so onDestroy finds it set.
     */
    private CountDownTimer countDownTimer;
    /**
     * Rebound to the views of the newest hashtag dialog each time showdialoghashtag runs; they do
     * not refer to views in this activity's own layout.
     */
    TextView txthashtag,txtcopy;
    /**
     * showdialoghashtag picks one of these at random.
     */
    String[] hashtag = {
            "#photooftheday #shootoftheday #myphotography #amazibgshoot #photopassion #artofphotography #photomoment #imageoftheday" +
                    " #photoart #ilovephotography #photoartistic #photographie #cannon #gopro #goprocovering180degree",

            "#birthday #birthdayvibes #cake #celebration #party #partywithfriends #dance #birthdaynight #fun #birthdayboy #happybirthday #birthdaypost #18thbirthday" +
            " #25thbirthday #birthdayprep " ,

            "#anniversary #25thanniversary #jubileecelebration #50thanniversary #weddinganniversary #celebration #gifts #silverjubileecelebration #hubby #wife #goldenanniversary" +
            " #9yearstoghether #ourlovestory #oneyeartoghether #firstweddinganniversary" ,

            "#festivals #fun #timetospentwithfamily #timeforlovedones #celebration #navratri #ethnicwear #ethniclove #dussehra #eid #janmashtmi #christmas #easter" +
            " #lightings #sweets",

            "#diwali #happydiwali #festival #crackers #lights #diwalipooja #laxmipujan #diwaligreetings #diwalicelebration #happynewyear #hinducalendar #sweets #rangoli" +
            " #sparkles #fireworks",

            "#party #fun #celebration #friends #family #decorations #partyprep #promparty #birthdayparty #partyallnight #partying #partygirl #partyweekend #ballonarch #partyplanner",

            "#portraits #portrait #portraits_ig #pixel_ig #portraiture #expofilm3k #portraitperfection #portraitstyles #snowisblack #portraitsuniverse #featurepalette #bleachmyfilm" +
            " #portraitmood #makeportraits #profilevision",

            "#video #videoshoot #cutecut #videoedit #editting #videoclip #igvid #videogram #videomaker #filmaker #videographer #awesomevideo #videochat",

            "#hair #hairstyle #haircut #hairstylist #haircolor #longhairdontcare #shorthair #hairdresser #hairextensions #healthyhair #coolhair #hairbrained #newhaircut" +
            " #hairart #hairtrends #beachhair #besthair #hairpins #hairaccessories #hairdo",

            "#beauty #beautyblogger #beautycare #beautyqueen #beautyblog #beautyproducts #beautyaddicts #beautytips #beautyguru #beautician #loveit #beautiful #beautysecret" +
            " #beautyshop #beautybox #skincare",

            "#jewellery #jewel #gold #sterlingsilver #antique #bracelet #ring #jewellermaker #necklace #diamonds #gemstone #goldmood #jewellerydesign #bohojewellery #armbracelet #gems",

            "#makeup #makeupaddict #makeuplover #makeupforever #makeupbyme #makeupoftheday #makeupgeek #compac #mackupartist #makeupfantastic #lipstick #smokeyeyes #contouring #makeupblog",

            "#selfcare #personaldevelopment #personalgrowth #intentions #livewithintention #wellbeing #nourishyourself #wellness #selfcareday #selfcareveryday #selfbelief #positivityiskey" +
            " #positivityonly",

            "#beard #beards #toptags #barba #bearded #beardy #beardie #beardo #beardman #beardoil #beardmen #beardlove #beardlover #beardlife #beardbalm #beardcare #beardgentlemen" +
            " #beardstagram #beardsofinstagram #beardmovement ",

            "#father #son #bonding #respect #fathersontime #dad #mom #mother #mothethood #mummasboy #daddysgirl #loveformom #fatherhood #sisterlove #motherlove #fatherinlaw #motherinlaw",

            "#friends #friendsforever #party #laugh #buddies #joke #smiles #goodfriends #bestfriends #friendsforlife #myfriend #friendship #closefriends #friends4ever #friendshipgoals" +
            " #bestie #bestiegoals #truefriends",

            "#husband #wife #hubby #wifey #besthusband #couples #myman #mybetterhalf #fiance #myforever #bestwife #mywife #mylove #memory #mymen #marriagelife #justmeandyou",

            "#baby #kid #cutebaby #babyboy #funny #babygirl #babybump #schooldays #babylovers #cute #infant #happy #child #tiny #beautiful #smile #adorable #innocent #stylishbaby #mummy" +
            " #princess",

            "#dance #danceforms #movements #music #rhythm #performance #hiphop #choreography #dancemoves #ilovedance #dancing #beats #sdancefloor #danceshoes #livetodance #dancingqueen",

            "#art #artsy #gallery #photframes #artpop #drawing #imaginations #artwork #sketchbook #painting #craft #canvas #sculpting #carving #paintbruch #colors #penwork #pencil #artist",

            "#music #toptags #genre #song #songs #melody #hiphop #rnb #pop #love #rap #dubstep #instagood #beat #beats #jam #myjam #party #partymusic #newsong #remix #bestsong",

            "#comedy #comedyshow #comedian #toptags #igcomedy #comedypics #comedyposts #comedia #comedylife #sketchcomedy #funny #hilarious #smile #instagood #fun #haha #humor #like #lol" +
                    " #icant #purecomedy #comedyclub #instalike #laughing #jokes",

            "#movies #toptags #theatre #video #movie #film #films #videos #actor #actress #cinema #dvd #amc #instamovies #star #moviestar #hollywood #flick #flicks",

            "#yoga #yogamat #meditation #relaxation #stressfree #asana #yogi #yogapants #yogis #yogastrong #yogajunkie #vinyasa #yoga4growth #yogaclass",

            "#gym #weights #fitness #bodybuilding #muscle #physique #gymlife #gymrat #fit #gymbody #gymfreaks #getbig #gymtime #gymislife #fitforlife #gymgrind #gymshark #backworkout" +
            " #gymsession #gymday #gymbeast #gymbuddy #gympartner #getripped"
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        showBannerAd(7,0);
        profileshare = findViewById(R.id.profileshare);
        btnhashtag = findViewById(R.id.btnhashtag);
        // The dialog is shown without blocking, so the rest of onCreate runs at once and the
        // profile text and countdown are set up behind it.
        showDialogStart();
        // "txt_points" is written by Tik_PlayActivity with the complete total (and by
        // Tik_SpinActivity with the score); "1000" is shown if that never happened.
        SharedPreferences sp = getSharedPreferences("mypref", MODE_PRIVATE);
        // The stored value is a String and is shown as stored, with no parsing, so the report
        // reads "Profile shared with 1000 user" when nothing was saved.
        String points = sp.getString( "txt_points", "1000" );
        stringBuilder = new StringBuilder();
        stringBuilder.append("Profile shared with ");
        stringBuilder.append(points);
        stringBuilder.append(" user");
        profileshare.setText(stringBuilder.toString());

        textViewCountDown = findViewById(R.id.textViewCountDown);
        // 86400 * 1000 = 86,400,000 ms, one day; the product is computed in int and fits well
        // below Integer.MAX_VALUE before it widens to long.
        remainingTime = 86400 * 1000;
        // The 1 is the tick interval in milliseconds, not a delay, so ticks arrive as fast as the
        // main thread delivers them and each one rewrites the label even when the displayed second
        // has not changed.
        startCountDownTimer(remainingTime, 1); // Start CountDown instantly

        btnhashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialoghashtag();

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs for a day, so it is stopped with the screen it draws on.
        countDownTimer.cancel();
    }

    /**
     * Builds a new dialog per call, showing one entry of hashtag drawn uniformly at random.
     */
    private void showdialoghashtag() {
        Dialog dialog = new Dialog( this);
        dialog.setContentView( R.layout.dialog_hashtag );
        // Not cancelable, so back presses and outside taps leave it open; tapping txtcopy is the
        // only way this code closes it.
        dialog.setCancelable( false );
        // requireNonNull throws NullPointerException if the dialog has no window; the transparent
        // background lets only the layout's own drawing show.
        Objects.requireNonNull( dialog.getWindow() )
                .setBackgroundDrawableResource( android.R.color.transparent );
        txthashtag = dialog.findViewById(R.id.txthashtag);
        txtcopy = dialog.findViewById(R.id.txtcopy);
        // One index for each hashtag entry.
        int random = new Random().nextInt(hashtag.length);

        txthashtag.setText( hashtag[random] );
        txtcopy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The listener captures the same random index, so the clipboard gets exactly the
                // entry on screen; "label" is only the clip's description.
                ClipData clip = ClipData.newPlainText("label", hashtag[random]);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(Tik_FinalActivity.this, "All Tags Copied", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        } );
        dialog.show();

    }

    /**
     * Start CountDown Timer.
     */
    private void startCountDownTimer(long millisInFuture, long countDownInterval) {
        // onTick splits the remaining time into hours, minutes and seconds. For
        // millisUntilFinished = 3,725,400: seconds = 3725, minutes = 62, hours = 1; minutes > 0 so
        // seconds becomes 3725 % 60 = 5, hours > 0 so minutes becomes 62 % 60 = 2, giving
        // "01:02:05".
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;

                // When minutes is 0, seconds is already below 60, so the modulo only matters
                // otherwise; the same holds for minutes when hours is 0.
                if (minutes > 0) {
                    seconds = seconds % 60;
                }

                if (hours > 0) {
                    minutes = minutes % 60;
                }

                // Update text view.
                textViewCountDown.setText("" + formatNumber(hours) + ":" + formatNumber(minutes) + ":" + formatNumber(seconds));
            }

            // Nothing updates the label when the time runs out, so it keeps whatever the last tick
            // wrote.
            @Override
            public void onFinish() {
            }
        };

        countDownTimer.start();
        didStartCountDown = false;
    }

    /**
     * Format the Number.
     */
    private String formatNumber(long number) {
        // Pads values below 10 to two digits, so 5 gives "05" and 12 gives "12"; larger values
        // such as 100 print in full.
        String formattedNumber = "";

        if (number < 10) {
            formattedNumber = "0" + number;
        } else {
            formattedNumber = number + "";
        }

        return formattedNumber;
    }
    /**
     * Opens the non-cancelable dialog shown on arrival; its txtOk text is the only control here
     * that closes it.
     */
    private void showDialogStart() {
        Dialog dialog = new Dialog( this);
        dialog.setContentView( R.layout.progress_dialog3 );
        dialog.setCancelable( false );
        Objects.requireNonNull( dialog.getWindow() )
                .setBackgroundDrawableResource( android.R.color.transparent );
        TextView txtOk = dialog.findViewById( R.id.txtOk );
        txtOk.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        } );
        dialog.show();

    }

}

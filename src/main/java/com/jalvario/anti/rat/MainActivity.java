/*
 * Runs a single screen that plays one of six looping sounds, one per button, while spinning an
 * image with a matching rotation animation and showing banner and interstitial ads. onCreate looks
 * up every view and creates all six media players and six animations before installing the click
 * listeners, which share those fields. The menu handler, the back press and the lifecycle
 * overrides later read the same fields. A sound is switched by pausing whichever player is running
 * before the chosen one starts, so at most one loops at a time. The rate, share and more-apps
 * actions stop playback and then open other activities through intents, and onDestroy releases the
 * banner and the players.
 */
package com.jalvario.anti.rat;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * All state lives in fields set in onCreate. The handlers and lifecycle overrides use the players
 * and views without null checks, except for the banner, so they rely on onCreate having completed.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * This is a separate player from mp10 although it is built from the same raw resource. Within
     * this class it is only created and released.
     */
    MediaPlayer btn10sound;

    /**
     * btn pauses playback and clears the animation without starting a sound, and each of the other
     * six starts one sound. Their backgrounds act as a one-of-seven highlight: a handler sets its
     * own button to the pressed drawable and the others to the plain shape.
     */
    Button  btn,btn10,btn12,btn15,btn17,btn19,btn22;
    private Toolbar toolbar;
    /**
     * Before these buttons open another activity, their handlers clear the highlight on the six
     * numbered buttons and stop playback.
     */
    Button btnrate, btnshare, btnmore;
    ImageView imageview;
    /**
     * Banner ad. It is loaded in onCreate, paused and resumed with the activity, and destroyed in
     * onDestroy.
     */
    AdView madView;
    /**
     * Replaced by a fresh instance on each click of btn, btn10, btn15 or btn19. showInterstitial
     * reads this field when it runs, so it checks whichever ad was created most recently.
     */
    InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load.
     */
    AdRequest adRequest;

    /**
     * MediaPlayer.create returns each player already prepared. Pausing keeps the playback
     * position, so a later start on the same player resumes where it stopped instead of starting
     * over.
     */
    MediaPlayer mp10,mp12,mp15,mp17,mp19,mp22;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout having been inflated first. Before
        // setContentView the lookups find no views.
        setContentView(R.layout.activity_main);


        toolbar = findViewById(R.id.mytoolbar);

        btn = findViewById(R.id.button);

        btn10 = findViewById(R.id.button10);
        btn12 = findViewById(R.id.button12);
        btn15 = findViewById(R.id.button15);
        btn17 = findViewById(R.id.button17);
        btn19 = findViewById(R.id.button19);
        btn22 = findViewById(R.id.button22);
        btnrate = findViewById(R.id.buttonrate);
        btnshare = findViewById(R.id.buttonshare);
        btnmore = findViewById(R.id.buttonmore);

        btn10sound = MediaPlayer.create(MainActivity.this, R.raw.soundbtn10);

        imageview = findViewById(R.id.imageView);
        madView = findViewById(R.id.adView);
        // The request is kept in a field rather than a local so the interstitial code in the click
        // handlers can pass the same one to loadAd.
        adRequest = new AdRequest.Builder().build();
        madView.loadAd(adRequest);

        // The six animations are loaded once and captured as final locals by the listeners below,
        // each tone button using its own. startAnimation replaces whatever animation the image
        // view is running, so switching tones swaps rotations instead of stacking them.
        final Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        final Animation animRotate1 = AnimationUtils.loadAnimation(this, R.anim.rotate1);
        final Animation animRotate2 = AnimationUtils.loadAnimation(this, R.anim.rotate2);
        final Animation animRotate3 = AnimationUtils.loadAnimation(this, R.anim.rotate3);
        final Animation animRotate4 = AnimationUtils.loadAnimation(this, R.anim.rotate4);
        final Animation animRotate5 = AnimationUtils.loadAnimation(this, R.anim.rotate5);


        // Creating all six players up front means a tap only has to pause one player and start
        // another, with no preparation at click time.
        mp10 = MediaPlayer.create(this, R.raw.soundbtn10);
        mp12 = MediaPlayer.create(this, R.raw.soundbtn12);
        mp15 = MediaPlayer.create(this, R.raw.soundbtn15);
        mp17 = MediaPlayer.create(this, R.raw.soundbtn17);
        mp19 = MediaPlayer.create(this, R.raw.soundbtn19);
        mp22 = MediaPlayer.create(this, R.raw.soundbtn22);

        // Example: mp15 is looping and the user taps btn10. The highlight moves to btn10, the
        // image starts animRotate, the chain finds mp15 playing and pauses it, and mp10 then
        // starts looping. If mp10 was already playing, nothing else is paused and start simply
        // lets it continue.
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn10.setBackgroundResource(R.drawable.action_button_pressed);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                btn.setBackgroundResource(R.drawable.buttonshape);

                imageview.startAnimation(animRotate);

                // Each handler pauses any other running player before starting its own, so no more
                // than one player is ever playing. Pausing only the first player the chain finds
                // therefore stops whatever was running. mp10 is left out of the chain because it
                // is the player about to start.
                if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                // Both channels are set to 1, the top of the player's 0 to 1 volume range. Looping
                // keeps the sound going until some handler pauses it.
                mp10.setVolume(1, 1);
                mp10.setLooping(true);
                mp10.start();
                // A new interstitial is created on every click and loaded with the shared request.
                // Loading is asynchronous, so the ad is shown from onAdLoaded rather than right
                // after loadAd.
                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(getString(R.string.fullscreen_admob_id));
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        // By the time this runs the field may already hold a newer ad from a later
                        // click, which is why showInterstitial checks isLoaded again.
                        showInterstitial();
                    }
                });
            }
        });

        // Same switch as btn10, using animRotate1 and mp12, but this handler requests no
        // interstitial.
        btn12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                btn12.setBackgroundResource(R.drawable.action_button_pressed);
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                btn.setBackgroundResource(R.drawable.buttonshape);

                imageview.startAnimation(animRotate1);

                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                mp12.setVolume(1, 1);
                mp12.setLooping(true);
                mp12.start();

            }

        });

        // Same switch, using animRotate2 and mp15, followed by an interstitial request like the
        // one in btn10's handler.
        btn15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn15.setBackgroundResource(R.drawable.action_button_pressed);
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                btn.setBackgroundResource(R.drawable.buttonshape);

                imageview.startAnimation(animRotate2);

                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                mp15.setVolume(1, 1);
                mp15.setLooping(true);
                mp15.start();
                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(getString(R.string.fullscreen_admob_id));
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        });

        // Same switch, using animRotate3 and mp17, with no interstitial request.
        btn17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn17.setBackgroundResource(R.drawable.action_button_pressed);
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                btn.setBackgroundResource(R.drawable.buttonshape);

                imageview.startAnimation(animRotate3);

                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                mp17.setVolume(1, 1);
                mp17.setLooping(true);
                mp17.start();
            }
        });

        // Same switch, using animRotate4 and mp19, followed by an interstitial request.
        btn19.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                btn19.setBackgroundResource(R.drawable.action_button_pressed);
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                btn.setBackgroundResource(R.drawable.buttonshape);

                imageview.startAnimation(animRotate4);

                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                mp19.setVolume(1, 1);
                mp19.setLooping(true);
                mp19.start();
                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(getString(R.string.fullscreen_admob_id));
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        });

        // Same switch, using animRotate5 and mp22, with no ad. mp22 is the player being started,
        // so the chain checks only the other five.
        btn22.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                btn22.setBackgroundResource(R.drawable.action_button_pressed);
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn.setBackgroundResource(R.drawable.buttonshape);

                imageview.startAnimation(animRotate5);

                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }
                mp22.setVolume(1, 1);
                mp22.setLooping(true);
                mp22.start();
            }

        });
        // Stops without starting a new sound. The highlight moves to btn, the single running
        // player (if any) is paused, the spin is cleared, and an interstitial is requested.
        // Pausing keeps each player's position, so tapping that tone's button later resumes its
        // loop.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.setBackgroundResource(R.drawable.action_button_pressed);
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);

                // Unlike the tone handlers, this chain checks all six players because none of them
                // is about to start.
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }

                // clearAnimation removes the running rotation from the image view, so the image
                // returns to its laid-out position.
                imageview.clearAnimation();
                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(getString(R.string.fullscreen_admob_id));
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
            }
        });
        // getSupportActionBar returns the toolbar only after setSupportActionBar has installed it
        // as the action bar, so this order is needed before setTitle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Anti Rat Repeller");
        // Resets the six numbered highlights, pauses playback and stops the spin, shows a short
        // toast, and then opens the store listing.
        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                imageview.clearAnimation();
                Toast.makeText(MainActivity.this, "if you guys like this app, please rate 5* for us thanks", Toast.LENGTH_SHORT).show();

                // The market scheme is tried first. If no installed activity handles it,
                // startActivity throws ActivityNotFoundException and the same listing is opened as
                // a web URL instead.
                try {
                    Uri uri = Uri.parse("market://details?id=com.example.anti.rat");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.anti.rat")));
                }
            }
        });
        // ACTION_SEND with the text/plain type carries the store listing URL in EXTRA_TEXT, so any
        // app that accepts plain text can receive it. The intent is started directly, without a
        // chooser wrapper.
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                imageview.clearAnimation();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.example.anti.rat");
                startActivity(intent);
            }
        });
        // Follows the same stop-then-leave pattern, but opens a publisher search in the store and
        // falls back to the web search URL when the market scheme cannot be handled.
        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                imageview.clearAnimation();
                try {
                    Uri uri = Uri.parse("market://search?q=pub:Example Studio");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
                }
            }
        });
    }


    /**
     * Inflates main_menu into the given menu. The returned value, which decides whether the menu
     * is shown, comes from the superclass.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each recognized item repeats a button handler: share matches btnshare, rate matches btnrate
     * and more matches btnmore. After the switch, every item, handled or not, is still passed to
     * the superclass and its result is returned, so unrecognized ids get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Same steps as the btnshare listener: clear the highlights, pause, clear the spin,
            // then send the listing URL as plain text.
            case R.id.share:
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                imageview.clearAnimation();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.example.anti.rat");
                startActivity(intent);
                break;

            // Same steps as the btnrate listener, including the toast and the fallback from the
            // market scheme to the web URL.
            case R.id.rate:
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                imageview.clearAnimation();
                Toast.makeText(MainActivity.this, "if you guys like this app, please rate 5* for us thanks", Toast.LENGTH_SHORT).show();

                try {
                    Uri uri = Uri.parse("market://details?id=com.example.anti.rat");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.anti.rat")));
                }
                break;

            // Same steps as the btnmore listener: a publisher search, falling back to the web
            // search URL.
            case R.id.more:
                btn10.setBackgroundResource(R.drawable.buttonshape);
                btn12.setBackgroundResource(R.drawable.buttonshape);
                btn15.setBackgroundResource(R.drawable.buttonshape);
                btn17.setBackgroundResource(R.drawable.buttonshape);
                btn19.setBackgroundResource(R.drawable.buttonshape);
                btn22.setBackgroundResource(R.drawable.buttonshape);
                if(mp10.isPlaying()){
                    mp10.pause();
                }else if(mp12.isPlaying()){
                    mp12.pause();
                }else if(mp15.isPlaying()){
                    mp15.pause();
                }else if(mp17.isPlaying()){
                    mp17.pause();
                }else if(mp19.isPlaying()){
                    mp19.pause();
                }else if(mp22.isPlaying()){
                    mp22.pause();
                }
                imageview.clearAnimation();
                try {
                    Uri uri = Uri.parse("market://search?q=pub:Example Studio");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
                }
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Back does not call super, so pressing it never closes the activity directly. It clears the
     * six highlights, pauses playback, stops the spin and shows a cancelable dialog. Only the
     * Later button calls finish. More App and Rate Us open the store and leave this activity
     * underneath, and cancelling the dialog just dismisses it.
     */
    @Override
    public void onBackPressed()
    {
        btn10.setBackgroundResource(R.drawable.buttonshape);
        btn12.setBackgroundResource(R.drawable.buttonshape);
        btn15.setBackgroundResource(R.drawable.buttonshape);
        btn17.setBackgroundResource(R.drawable.buttonshape);
        btn19.setBackgroundResource(R.drawable.buttonshape);
        btn22.setBackgroundResource(R.drawable.buttonshape);

        if(mp10.isPlaying()){
            mp10.pause();
        }else if(mp12.isPlaying()){
            mp12.pause();
        }else if(mp15.isPlaying()){
            mp15.pause();
        }else if(mp17.isPlaying()){
            mp17.pause();
        }else if(mp19.isPlaying()){
            mp19.pause();
        }else if(mp22.isPlaying()){
            mp22.pause();
        }
        imageview.clearAnimation();
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.antirat)
                .setTitle("Anti Rat Repeller")
                .setMessage("If you like this app, please rate 5* for us. Thanks !!! ")
                .setCancelable(true)
                .setNeutralButton("More App",new DialogInterface.OnClickListener() {
                    // Opens the publisher search, using the same market-first, web-fallback
                    // pattern as the more-apps button.
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            Uri uri = Uri.parse("market://search?q=pub:Example Studio");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
                        }

                    }
                })
                .setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
                    // Opens the store listing, using the same market-first, web-fallback pattern
                    // as the rate button.
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            Uri uri = Uri.parse("market://details?id=com.example.anti.rat");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.anti.rat")));
                        }
                    } })
                .setPositiveButton("Later", new DialogInterface.OnClickListener() {
                    // The only path from the back press that ends the activity.
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }} ).show();
    }
    /**
     * The banner is paused before super.onPause and, in onResume, resumed after super.onResume, in
     * step with the foreground lifecycle. The media players are not touched here, so a looping
     * sound keeps playing while the activity is in the background.
     */
    @Override
    public void onPause() {
        if (madView != null) {
            madView.pause();
        }
        super.onPause();
    }

    /**
     * Mirrors onPause: the superclass resumes first, then the banner, if the lookup found one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (madView != null) {
            madView.resume();
        }
    }

    /**
     * The banner is destroyed first, then each player's native resources are freed. A released
     * player cannot be used again, so these calls must be the last use of the player fields.
     */
    @Override
    public void onDestroy() {
        if (madView != null) {
            madView.destroy();
        }
        // The tones loop until paused, so every player is released with the activity.
        btn10sound.release();
        mp10.release();
        mp12.release();
        mp15.release();
        mp17.release();
        mp19.release();
        mp22.release();
        super.onDestroy();
    }
    /**
     * Shows the ad held in the field only if its load has finished. When the field holds a newer
     * ad that is still loading, nothing is shown, and that ad's own onAdLoaded call will try again
     * later.
     */
    private void showInterstitial(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
}

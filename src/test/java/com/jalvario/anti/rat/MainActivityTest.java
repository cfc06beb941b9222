/*
 * Robolectric tests drive MainActivity through clicks, menu items and Back, then check its tone
 * players, button backgrounds, spin animation, toasts, dialogs and started intents. setUp runs
 * before each test and builds a fresh, resumed activity, keeping both the controller and the
 * activity. Tests read the activity's fields directly. They read started intents through
 * getNextStartedActivity, which removes each intent as it returns it, so successive calls see
 * successive starts. The two helpers at the end turn a view's background into its drawable
 * resource id and check a share intent.
 */
package com.jalvario.anti.rat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String DETAILS = "market://details?id=com.example.anti.rat";
    private static final String WEB_DETAILS = "http://play.google.com/store/apps/details?id=com.example.anti.rat";
    private static final String SEARCH = "market://search?q=pub:Example Studio";
    private static final String RATE_TOAST = "if you guys like this app, please rate 5* for us thanks";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // MediaInfo(500, 0) gives every data source a 500 ms duration and no preparation delay, so
        // each tone player the activity creates can be prepared and played under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() runs create, start, postCreate, resume and visible in order, so each test begins
        // with the screen shown and every player built.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startMakesTheToolbarTheTitledActionBar() {
        assertEquals("Anti Rat Repeller", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void toneButtonPausesThePlayingToneAndLoopsItsOwnWithItsHighlightAndSpin() {
        activity.btn10.performClick();
        activity.btn12.performClick();

        // Starting the 12 kHz tone must leave the 10 kHz player PAUSED rather than stopped or
        // released, so it can play again later.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.mp10).getState());
        assertTrue(activity.mp12.isPlaying());
        assertTrue(activity.mp12.isLooping());
        // The zero delta demands a left volume of exactly 1.
        assertEquals(1f, shadowOf(activity.mp12).getLeftVolume(), 0f);
        assertEquals(R.drawable.action_button_pressed, background(activity.btn12));
        for (Button other : new Button[] {activity.btn10, activity.btn15, activity.btn17,
                activity.btn19, activity.btn22, activity.btn}) {
            assertEquals(R.drawable.buttonshape, background(other));
        }
        // Durations are compared instead of identity because loadAnimation builds a new Animation
        // object on each call.
        assertEquals(AnimationUtils.loadAnimation(activity, R.anim.rotate1).getDuration(),
                activity.imageview.getAnimation().getDuration());
    }

    @Test
    public void stopPausesTheToneAndStopsTheSpin() {
        activity.btn15.performClick();
        activity.btn.performClick();

        assertFalse(activity.mp15.isPlaying());
        assertNull(activity.imageview.getAnimation());
        assertEquals(R.drawable.action_button_pressed, background(activity.btn));
    }

    @Test
    public void interstitialShowsOnceLoadedForTenKilohertzButNotForTwelve() {
        activity.btn12.performClick();
        // The interstitial finishes loading in a runnable posted to the main looper, so the looper
        // is idled before checking. No dialog appears after the 12 kHz tone. The 10 kHz tone then
        // shows the full-screen ad dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        activity.btn10.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
    }

    @Test
    public void rateAsksForARatingAndOpensTheStoreOrElseItsWebPage() {
        activity.btn19.performClick();
        activity.btnrate.performClick();

        assertFalse(activity.mp19.isPlaying());
        assertEquals(RATE_TOAST, ShadowToast.getTextOfLatestToast());
        // Activity checks are off by default, so the market intent is recorded as started even
        // though no app handles it.
        assertEquals(Uri.parse(DETAILS), shadowOf(activity).getNextStartedActivity().getData());

        // No app takes market links: only a browser for the web page is there.
        Application app = RuntimeEnvironment.getApplication();
        // With checks on, starting an intent nothing resolves throws ActivityNotFoundException.
        // The market link therefore fails, and only the web page, registered below for a browser,
        // can be opened.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_DETAILS)), browser);
        activity.btnrate.performClick();
        assertEquals(Uri.parse(WEB_DETAILS), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheStoreLinkAsPlainText() {
        activity.btnshare.performClick();

        assertShare(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensThePublisherSearch() {
        activity.btnmore.performClick();

        assertEquals(Uri.parse(SEARCH), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void menuItemsStartTheSameIntentsAsTheirButtons() {
        shadowOf(activity).clickMenuItem(R.id.share);
        assertShare(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(RATE_TOAST, ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(DETAILS), shadowOf(activity).getNextStartedActivity().getData());

        shadowOf(activity).clickMenuItem(R.id.more);
        assertEquals(Uri.parse(SEARCH), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backPausesTheToneAndAsksAndOnlyLaterFinishesAndReleasesThePlayers() {
        activity.btn22.performClick();
        activity.onBackPressed();

        assertFalse(activity.mp22.isPlaying());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The negative button opens the details page and leaves the activity running. Only the
        // positive button, pressed after a second Back, finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(DETAILS), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Driving the rest of the lifecycle is what reaches onDestroy. Every player must then be
        // in END, the shadow state after release().
        controller.pause().stop().destroy();
        for (MediaPlayer player : new MediaPlayer[] {activity.mp10, activity.mp12, activity.mp15,
                activity.mp17, activity.mp19, activity.mp22}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    private static int background(View view) {
        // getCreatedFromResId returns the drawable resource the background was inflated from, so
        // backgrounds compare as R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The shared text must be the web link, not the market link, since it is sent as plain text.
     */
    private static void assertShare(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(WEB_DETAILS, intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Runs the PianoTiles activity under Robolectric and checks its effects through shadows and
 * through log lines that the ad, analytics, Play Games and Chartboost classes write under their
 * tags. Each test starts from the activity set up in launch. It then calls the game's static entry
 * points, clicks dialog buttons or moves the lifecycle with the controller, and compares captured
 * messages, started intents or dialogs. Preferences and log lines carry over between activities
 * built within one test.
 */
package com.zalbetro.ArrowSwipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.ads.PianoTilesAds;
import com.zalbetro.basegameutils.BaseGameActivity;
import com.zalbetro.facebook.FacebookHelper;
import com.zalbetro.googleplus.GooglePlusHelper;
import com.zalbetro.twitter.TwitterHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PianoTilesTest {
    private ActivityController<PianoTiles> controller;
    private PianoTiles activity;

    @Before
    public void launch() {
        // setup takes the activity through create, start and resume and makes it visible; the
        // controller is kept so tests can move the lifecycle further.
        controller = Robolectric.buildActivity(PianoTiles.class).setup();
        activity = controller.get();
    }

    /**
     * Returns just the message text of each log line with the given tag, in logging order, so
     * checks compare plain strings.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Dialog button listeners run through a message on the main looper, so a click takes effect
     * only after this idles it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsTheGameViewAndStartsTheServices() {
        assertTrue(activity.getWindow().getDecorView().isShown());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(logs("Chartboost").contains("startSession"));
        assertTrue(logs("GoogleAnalytics").contains("send UA-00000000-1 screenview Game Launched"));
    }

    @Test
    public void quitDialogRunsTheGamesAnswerOnTheGLThread() {
        PianoTiles.backButtonClicked();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("quitGame"), logs("cocos2dcpp"));

        PianoTiles.backButtonClicked();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("quitGame", "resumeGame"), logs("cocos2dcpp"));
    }

    @Test
    public void deviceInfoAnswersForEachScreenBucket() {
        String[] buckets = {"small", "normal", "large", "xlarge"};
        for (int layout = 0; layout < buckets.length; layout++) {
            // A new activity is built after each qualifier change before the helper is asked. The
            // bucket's index, 0 for small up to 3 for xlarge, is the expected layout value.
            RuntimeEnvironment.setQualifiers(buckets[layout] + "-mdpi");
            Robolectric.buildActivity(PianoTiles.class).setup();
            assertEquals(layout, PianoTilesAndroidInfo.calculateScreenLayout());
        }
        // At xhdpi the density is 2, so 400 by 700 dp give the 800 by 1400 pixels checked below,
        // and the density dpi is 320.
        RuntimeEnvironment.setQualifiers("w400dp-h700dp-xhdpi");
        Robolectric.buildActivity(PianoTiles.class).setup();
        assertEquals(320, PianoTilesAndroidInfo.calculateDPIValue());
        assertEquals(800.0, PianoTilesAndroidInfo.getScreenWidth(), 0);
        assertEquals(1400.0, PianoTilesAndroidInfo.getScreenHeight(), 0);
        assertEquals(5.0, PianoTilesAndroidInfo.calculateScreenSizeInInches(), 0);
    }

    @Test
    public void captureScreenDrawsALaidOutView() {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = PianoTilesAndroidInfo.captureScreen(decor);
        // setup has laid out the decor view, so its width and height are the sizes the capture
        // must match.
        assertEquals(decor.getWidth(), bitmap.getWidth());
        assertEquals(decor.getHeight(), bitmap.getHeight());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        assertNull(PianoTilesAndroidInfo.captureScreen(null));
    }

    @Test
    public void openWebURLStartsTheBrowserInANewTask() {
        PianoTiles.openWebURL("https://example.com/help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/help", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void launchPutsTheLoadedBannerOverTheGame() {
        View banner = PianoTilesAds.getmAdView();
        assertSame(activity.getWindow().getDecorView(), banner.getRootView());
        assertTrue(banner.isShown());
        assertTrue(logs("GoogleMobileAds").contains("banner loaded ca-app-pub-0000000000000000/0000000001"));
    }

    @Test
    public void admobInterstitialIsShownAndTheNextOneRequested() {
        // Clearing first leaves only the show and the reload; their order shows the next
        // interstitial is requested after the current one is shown.
        ShadowLog.clear();
        PianoTiles.displayAdmobInterstitial();
        assertEquals(List.of("interstitial shown ca-app-pub-0000000000000000/0000000002",
                "interstitial loaded ca-app-pub-0000000000000000/0000000002"), logs("GoogleMobileAds"));
    }

    @Test
    public void chartboostInterstitialReachesTheDelegate() {
        PianoTiles.displayCharboostInterstitial();
        // The ArrowSwipe line comes from the game's delegate, which the Chartboost class calls
        // only after its shouldDisplayInterstitial answers true.
        assertTrue(logs("ArrowSwipe").contains("INTERSTITIAL 'Default' SHOWN"));
    }

    @Test
    public void lifecycleReachesTheBannerAndChartboostAndBackFinishes() {
        ShadowLog.clear();
        // Pause and resume give the first two banner lines; the final pause and destroy give the
        // last two, while stop logs nothing for the banner.
        controller.pause().resume();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        String unit = " ca-app-pub-0000000000000000/0000000001";
        assertEquals(List.of("banner paused" + unit, "banner resumed" + unit, "banner paused" + unit,
                "banner destroyed" + unit), logs("GoogleMobileAds"));
        assertEquals(List.of("onBackPressed", "onStop", "onDestroy"), logs("Chartboost"));
    }

    @Test
    public void scoresReachTheirLeaderboardsOnlyWhenSignedIn() {
        PianoTiles.postClassicScore(12.9f);
        PianoTiles.postZenScore3(42);
        BaseGameActivity.getApiClient().disconnect();
        PianoTiles.postRushScore(7f);
        // Index 0 is the addApi line from building the client in onCreate; 1 to 4 are the connect
        // from onStart, two submits and the disconnect. 12.9 arrives as 12, so the fraction is
        // dropped rather than rounded.
        assertEquals(List.of("connected", "submitScore leaderboard_classic1 12",
                "submitScore leaderboard_zen3 42", "disconnected"), logs("PlayGames").subList(1, 5));
    }

    @Test
    public void showLeaderBoardOpensTheBoardsOrSignsIn() {
        PianoTiles.showLeaderBoard();
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        BaseGameActivity.getApiClient().disconnect();
        // Signed out, no board is opened; sign-in starts instead, and the client connects at once,
        // so isSignedIn is true again.
        PianoTiles.showLeaderBoard();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(BaseGameActivity.isSignedIn());
    }

    @Test
    public void screenHitsGoToTheAppTracker() {
        PianoTiles.SendScreenEntered("Classic");
        assertSame(activity.getTracker(PianoTiles.TrackerName.APP_TRACKER),
                activity.getTracker(PianoTiles.TrackerName.APP_TRACKER));
        List<String> sent = logs("GoogleAnalytics");
        assertTrue(sent.contains("send UA-00000000-1 screenview Game Launched"));
        assertTrue(sent.contains("send UA-00000000-1 screenview Classic"));
    }

    @Test
    public void startAndStopAreReportedToAnalyticsAndSignIn() {
        assertTrue(BaseGameActivity.isSignedIn());
        // stop runs onStop, which disconnects the client; the filter drops newTracker and send
        // lines, leaving only the start and stop reports.
        controller.pause().stop();
        assertFalse(BaseGameActivity.isSignedIn());
        assertEquals(List.of("reportActivityStart PianoTiles", "reportActivityStop PianoTiles"),
                logs("GoogleAnalytics").stream().filter(m -> m.startsWith("report")).toList());
    }

    @Test
    public void appRaterAsksAfterEnoughLaunchesAndDaysUntilDeclined() {
        // The launch in setup was the first, so the loop brings the count to 5. The first launch
        // was just now, under three days ago, so no dialog shows.
        for (int launch = 2; launch <= 5; launch++) {
            Robolectric.buildActivity(PianoTiles.class).setup();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A first-launch time of 1 ms puts it far more than three days back; 1 is used because 0
        // reads as no first launch.
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putLong("date_firstlaunch", 1).apply();
        Robolectric.buildActivity(PianoTiles.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Remind me later keeps the counts, so the next launch asks again; Rate then opens the
        // market page for the package.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        PianoTiles later = Robolectric.buildActivity(PianoTiles.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.zalbetro.ArrowSwipe",
                shadowOf(later).getNextStartedActivity().getDataString());

        // Reset clears the recorded dialog, so null afterwards means the launch after Rate showed
        // none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(PianoTiles.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void appRaterNoThanksStopsThePromptForGood() {
        // Count 9 and a first launch at 1 ms already meet both limits, so the next launch, making
        // 10, prompts at once.
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", 9).putLong("date_firstlaunch", 1).apply();
        Robolectric.buildActivity(PianoTiles.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(PianoTiles.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareOpensEachNetworksSharePageAndFinishes() {
        // Uri.encode turns the store URL's colon, slashes, question mark and equals sign into %3A,
        // %2F, %3F and %3D; in the tweet text, spaces become %20.
        String link = "https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails%3Fid%3Dcom.zalbetro.ArrowSwipe";
        PianoTiles.shareOnFacebook();
        assertShares(FacebookHelper.class, "https://www.facebook.com/sharer/sharer.php?u=" + link);
        PianoTiles.shareOnGooglePlus();
        assertShares(GooglePlusHelper.class, "https://plus.google.com/share?url=" + link);
        PianoTiles.shareOnTwitter();
        assertShares(TwitterHelper.class, "https://twitter.com/intent/tweet?text="
                + "Can%20you%20beat%20my%20score%20in%20ArrowSwipe%3F&url=" + link);
    }

    /**
     * Checks one share: the game started the helper, and the helper, built from that same intent,
     * opened the expected page with a view intent and then finished itself.
     */
    private void assertShares(Class<? extends android.app.Activity> helper, String page) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(helper.getName(), started.getComponent().getClassName());
        android.app.Activity shared = Robolectric.buildActivity(helper, started).setup().get();
        Intent view = shadowOf(shared).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(page, view.getDataString());
        assertTrue(shared.isFinishing());
    }
}

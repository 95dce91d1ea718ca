package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Chartboost SDK: there is no network and nothing of Chartboost's is put on
 * screen, so each call logs what it is asked, and an interstitial is shown once the delegate
 * agrees.
 */
public class Chartboost {
    private static final String TAG = "Chartboost";
    private static Chartboost sharedChartboost;
    private final CBPreferences preferences = new CBPreferences();
    private ChartboostDelegate delegate;

    public interface CBAgeGateConfirmation {
    }

    public static class CBPreferences {
        public void setImpressionsUseActivities(boolean impressionsUseActivities) {
            Log.i(TAG, "impressions use activities " + impressionsUseActivities);
        }
    }

    public static Chartboost sharedChartboost() {
        if (sharedChartboost == null) {
            sharedChartboost = new Chartboost();
        }
        return sharedChartboost;
    }

    /**
     * Activity and signature are ignored here; the SDK needs both to start.
     */
    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.delegate = delegate;
        Log.i(TAG, "onCreate " + appId);
    }

    public void startSession() {
        Log.i(TAG, "startSession");
    }

    public CBPreferences getPreferences() {
        return preferences;
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    /** Answers true only when Chartboost handled back; none of its views is ever on screen here. */
    public boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        return false;
    }

    public void showInterstitial() {
        String location = "Default";
        Log.i(TAG, "showInterstitial " + location);
        if (delegate.shouldDisplayInterstitial(location)) {
            delegate.didShowInterstitial(location);
        }
    }
}

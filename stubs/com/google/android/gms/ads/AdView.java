package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner: there is no network, so it shows one solid colour at
 * its AdSize, and each call only logs what it does with its unit id.
 */
public class AdView extends View {
    private static final String TAG = "GoogleMobileAds";
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Logs loaded at once; the SDK fetches the ad over the network first.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "banner loaded " + adUnitId);
    }

    public void resume() {
        Log.i(TAG, "banner resumed " + adUnitId);
    }

    public void pause() {
        Log.i(TAG, "banner paused " + adUnitId);
    }

    public void destroy() {
        Log.i(TAG, "banner destroyed " + adUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}

package com.zalbetro.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalbetro.ArrowSwipe.R;

/**
 * The AdMob banner over the game. The constructor keeps the activity and the layout statically,
 * and must run before displayBannerAds.
 */
public class PianoTilesAds {

    private static Activity mActivity;
    private static RelativeLayout mAdsLayout;
    private static AdView mAdView;

    /**
     * Replaces the static activity and layout, so the latest instance is the one displayBannerAds
     * uses.
     */
    public PianoTilesAds(Activity activity, RelativeLayout adsLayout) {
        mActivity = activity;
        mAdsLayout = adsLayout;
    }

    /**
     * Needs the constructor first, or mActivity is null. Call once per layout: adding the layout
     * to the content again, when it already has a parent, throws IllegalStateException.
     */
    public static void displayBannerAds() {
        mAdView = new AdView(mActivity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(mActivity.getString(R.string.banner_admob_id));

        // The banner sits at the bottom centre of a layout laid over the whole game view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mAdsLayout.addView(mAdView, params);
        mActivity.addContentView(mAdsLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Null until displayBannerAds has run.
     */
    public static AdView getmAdView() {
        return mAdView;
    }
}

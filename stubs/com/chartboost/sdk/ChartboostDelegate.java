/*
 * Callbacks the Chartboost class's showInterstitial reaches: it asks shouldDisplayInterstitial
 * and, on true, calls didShowInterstitial.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK's delegate: the callbacks that PianoTiles implements. */
public interface ChartboostDelegate {
    void didCloseInterstitial(String location);

    void didClickInterstitial(String location);

    void didShowInterstitial(String location);

    boolean shouldRequestInterstitialsInFirstSession();

    boolean shouldRequestInterstitial(String location);

    boolean shouldDisplayInterstitial(String location);

    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    void didCacheInterstitial(String location);

    void didDismissInterstitial(String location);

    void didCacheMoreApps();

    void didDismissMoreApps();

    void didCloseMoreApps();

    void didClickMoreApps();

    void didFailToLoadMoreApps(CBError.CBImpressionError error);

    void didShowMoreApps();

    void didFailToRecordClick(String uri, CBError.CBClickError error);

    boolean shouldDisplayLoadingViewForMoreApps();

    boolean shouldRequestMoreApps();

    boolean shouldDisplayMoreApps();

    boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation callback);
}

/*
 * submitScore only logs here, whereas Play Games sends the score to the leaderboard.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Google Play Games' leaderboards: scores are logged, not sent anywhere. */
public final class Games {
    private static final String TAG = "PlayGames";
    public static final String API = "Games.API";

    public static final class Leaderboards {

        public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
            Log.i(TAG, "submitScore " + leaderboardId + " " + score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }
    }
}

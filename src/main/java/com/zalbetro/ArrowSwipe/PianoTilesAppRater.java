/*
 * Counts launches in the apprater preferences and, once enough launches have happened and enough
 * days have passed since the first, shows a dialog asking for a store rating. app_launched saves
 * the updated count and first-launch time, then hands its editor to showRateDialog. Rate and No,
 * thanks set dontshowagain, after which app_launched returns at once on every call.
 */
package com.zalbetro.ArrowSwipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Asks the player to rate the game once it has been launched often enough over enough days,
 * until the player rates it or declines.
 */
public class PianoTilesAppRater {
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    /**
     * Meant to be called once per launch: each call adds one to the count, and the first call
     * stamps the start time.
     */
    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is stored yet; the time is written only here, so later
        // launches keep it.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }
        editor.apply();

        // Example: the first launch is at time T. The fifth launch at T plus two days has count 5
        // but fails the day test, while a launch after T plus three days passes both.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS) {
            showRateDialog(context, editor);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final String appName = context.getString(R.string.app_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Rate " + appName);
        builder.setMessage("If you enjoy playing " + appName
                + ", please take a moment to rate it. Thanks for your support!");
        builder.setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
                editor.putBoolean("dontshowagain", true).apply();
            }
        });
        // Later leaves the counts as they are, so the next launch asks again.
        builder.setNeutralButton("Remind me later", null);
        builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                editor.putBoolean("dontshowagain", true).apply();
            }
        });
        builder.show();
    }
}

package com.zalbetro.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Shares the game's store link on Facebook's web share page, then finishes. */
public class FacebookHelper extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uri.encode escapes ':', '/', '?' and '=', so the whole store link stays the single value
        // of u.
        String link = Uri.encode("https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + link)));
        finish();
    }
}

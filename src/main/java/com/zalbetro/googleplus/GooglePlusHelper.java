package com.zalbetro.googleplus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Shares the game's store link on Google+'s web share page, then finishes. */
public class GooglePlusHelper extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Encoded so the store link, with its ':', '/', '?' and '=', stays the single value of
        // url.
        String link = Uri.encode("https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://plus.google.com/share?url=" + link)));
        finish();
    }
}

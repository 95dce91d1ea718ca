package com.zalbetro.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalbetro.ArrowSwipe.R;

/** Shares a short text and the game's store link on Twitter's web share page, then finishes. */
public class TwitterHelper extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = Uri.encode("https://play.google.com/store/apps/details?id=" + getPackageName());
        // Both parts are encoded, so '&url=' stays the only separator; a space in the text becomes
        // %20.
        String text = Uri.encode(getString(R.string.share_text));
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/intent/tweet?text=" + text + "&url=" + link)));
        finish();
    }
}

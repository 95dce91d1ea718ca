/*
 * Builds a Play Games client when the activity is created, connects it in onStart and disconnects
 * it in onStop. It passes connection success or failure on to the subclass's onSignInSucceeded or
 * onSignInFailed. The client sits in a static field, so static callers reach the one built by the
 * latest onCreate.
 */
package com.zalbetro.basegameutils;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Signs the player in to Play Games while the activity is started. The client is kept statically
 * so the game's static helpers can reach it.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    public static boolean isSignedIn() {
        // The null check covers calls made before any onCreate has built the client.
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public static GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    /**
     * Needs onCreate to have run first; before that the client is null and this throws a
     * NullPointerException.
     */
    public static void beginUserInitiatedSignIn() {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        onSignInFailed();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}

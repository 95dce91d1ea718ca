package com.google.android.gms.common;

/** Stand-in for Google Play services' connection result, which the failure listener takes. */
public class ConnectionResult {
}

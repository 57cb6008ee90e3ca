// Stand-in for the ads SDK (not the SDK): logging.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class dl {
    private static final String TAG = "Ads";

    public static void b(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

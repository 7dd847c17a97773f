package com.google.android.gms.internal.ads;

import android.util.Log;

// The SDK's log
public final class D9 {

    public static void n(String message) {
        Log.d("Ads", message);
    }

    public static void t(String message) {
        Log.w("Ads", message);
    }

    public static void r(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

/*
 * Two distinct main-thread executors, each made once at class load and then shared.
 */
package com.google.android.gms.internal.ads;

// The SDK's shared executors
public final class mc {

    public static final MainThreadExecutor e = new MainThreadExecutor();
    public static final MainThreadExecutor f = new MainThreadExecutor();
}

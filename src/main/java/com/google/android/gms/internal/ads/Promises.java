/*
 * Holds DONE, a Promise already completed with null and no failure.
 */
package com.google.android.gms.internal.ads;

public final class Promises {

    public static final Promise DONE = new Promise();

    static {
        DONE.complete(null, null);
    }
}

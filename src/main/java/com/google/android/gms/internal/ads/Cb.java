/*
 * Declares a single method, e, that takes a Jd argument and returns nothing.
 */
package com.google.android.gms.internal.ads;

public interface Cb {

    void e(Jd jd);
}

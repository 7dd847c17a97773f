/*
 * Implements Jd by holding one O8, which the constructor sets in field d.
 */
package com.google.android.gms.internal.ads;

public class P8 implements Jd {

    public final O8 d;

    public P8(O8 d) {
        this.d = d;
    }
}

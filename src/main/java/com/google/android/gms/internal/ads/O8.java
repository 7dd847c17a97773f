/*
 * Holds one object in the public final field d, which the constructor sets.
 */
package com.google.android.gms.internal.ads;

public class O8 {

    public final Object d;

    public O8(Object d) {
        this.d = d;
    }
}

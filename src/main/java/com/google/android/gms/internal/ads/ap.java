package com.google.android.gms.internal.ads;

public class ap extends Vp {

    public final byte[] a;

    public ap(byte[] a) {
        this.a = a;
    }
}

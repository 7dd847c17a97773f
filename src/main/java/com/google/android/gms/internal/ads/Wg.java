package com.google.android.gms.internal.ads;

public class Wg {

    public final Gf a;
    public final lc b;

    public Wg(Gf a, lc b) {
        this.a = a;
        this.b = b;
    }
}

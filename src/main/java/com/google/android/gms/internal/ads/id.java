package com.google.android.gms.internal.ads;

public class id extends Vp {

    public final ap a;
    public final int b;
    public final Vp c;

    public id(ap a, int b, Vp c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

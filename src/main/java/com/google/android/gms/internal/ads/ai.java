package com.google.android.gms.internal.ads;

public class ai {

    public final H7 b;

    public ai(H7 b) {
        this.b = b;
    }
}

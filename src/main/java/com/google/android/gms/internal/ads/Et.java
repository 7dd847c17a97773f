package com.google.android.gms.internal.ads;

public final class Et {

    public static final Ht e = new Ht();

    static {
        e.e(null, null);
    }
}

package com.google.android.gms.internal.ads;

public final class io {

    public static final byte[] f = new byte[0];
}

package com.google.android.gms.internal.ads;

// The SDK's shared executors
public final class mc {

    public static final lc e = new lc();
    public static final lc f = new lc();
}

package com.google.android.gms.internal.ads;

// Timestamp search result
public class iE {

    public static final iE d = new iE(-3, -9223372036854775807L, -1);

    public final int a;
    public final long b;
    public final long c;

    public iE(int type, long timeUs, long position) {
        a = type;
        b = timeUs;
        c = position;
    }
}

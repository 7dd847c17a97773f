package com.google.android.gms.internal.ads;

// Timestamp adjuster: 90 kHz clock values to microseconds
public class Mn {

    public long b(long clock) {
        return clock * 1000000L / 90000L;
    }
}

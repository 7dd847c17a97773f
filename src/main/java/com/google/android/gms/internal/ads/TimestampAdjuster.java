package com.google.android.gms.internal.ads;

// 90 kHz clock values to microseconds
public class TimestampAdjuster {

    /**
     * Multiplies before dividing to keep precision: 90000 ticks give 1000000 us, and 45 ticks give
     * 500. The product overflows for a clock above about 9.2e12.
     */
    public long clockToUs(long clock) {
        return clock * 1000000L / 90000L;
    }
}

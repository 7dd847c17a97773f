/*
 * Hands out track ids that start at first and step by increment; checkStarted throws until next
 * has run once.
 */
package com.google.android.gms.internal.ads;

public class TrackIdGenerator {

    private final int first;
    private final int increment;
    public int id = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdGenerator(int first, int increment) {
        this.first = first;
        this.increment = increment;
    }

    public void next() {
        // MIN_VALUE marks not started: first 1 and increment 256 give 1, 257, 513, with formatId
        // the decimal text of each.
        id = id == Integer.MIN_VALUE ? first : id + increment;
        formatId = String.valueOf(id);
    }

    public void checkStarted() {
        if (id == Integer.MIN_VALUE) {
            throw new IllegalStateException("next() must be called first");
        }
    }
}

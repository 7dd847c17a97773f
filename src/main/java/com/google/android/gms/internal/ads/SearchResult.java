/*
 * Result of a timestamp search as a type, a time and a byte position; NO_TIMESTAMP_IN_RANGE is one
 * shared instance of it.
 */
package com.google.android.gms.internal.ads;

public class SearchResult {

    public static final SearchResult NO_TIMESTAMP_IN_RANGE = new SearchResult(-3, -9223372036854775807L, -1);

    public final int type;
    public final long timeUs;
    public final long position;

    public SearchResult(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }
}

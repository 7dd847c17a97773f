/*
 * Searches input for a target timestamp and is told when a seek finishes.
 */
package com.google.android.gms.internal.ads;

public interface TimestampSeeker {

    SearchResult searchForTimestamp(ByteInput in, long targetTimestamp) throws java.io.IOException;

    void onSeekFinished();
}

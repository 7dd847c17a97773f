/*
 * Returns the output for a track, given its id and track type.
 */
package com.google.android.gms.internal.ads;

public interface TrackFactory {

    TrackOutput track(int id, int trackType);
}

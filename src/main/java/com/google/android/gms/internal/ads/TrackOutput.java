/*
 * Receives a track's Format and its sample bytes with their time.
 */
package com.google.android.gms.internal.ads;

public interface TrackOutput {

    void format(Format format);

    void sampleData(byte[] data, long timeUs);
}

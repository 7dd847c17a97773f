/*
 * Set up through init with timestamp, track and id helpers, and fed section bytes through consume.
 */
package com.google.android.gms.internal.ads;

public interface SectionPayloadReader {

    void init(TimestampAdjuster timestampAdjuster, TrackFactory output, TrackIdGenerator idGenerator);

    void consume(ByteReader in);
}

package com.google.android.gms.internal.ads;

// ATSC A/53 cc_data after the user data header
public final class CcDataReader {

    /**
     * Reads a flags byte, one skipped byte, then cc_count triples of 3 bytes, and gives the same
     * bytes to every output.
     */
    public static void consume(long timeUs, ByteReader in, TrackOutput[] outputs) {
        int flags = in.readUnsignedByte();
        // With process_cc_data_flag clear, only the flags byte is consumed.
        if ((flags & 0x40) == 0) {
            return;
        }
        // Skips the em_data byte.
        in.skip(1);
        // The low five bits are cc_count, so flags 0x45 gives 5 triples, which is 15 bytes.
        byte[] data = new byte[(flags & 0x1F) * 3];
        in.readBytes(data, 0, data.length);
        for (TrackOutput output : outputs) {
            output.sampleData(data, timeUs);
        }// end for
    }
}

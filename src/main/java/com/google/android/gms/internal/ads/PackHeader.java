/*
 * Reads the 33-bit clock reference of a pack header starting at the reader's position without
 * moving it, or returns -9223372036854775807L when fewer than six bytes remain or a marker bit is
 * wrong.
 */
package com.google.android.gms.internal.ads;

// System clock reference of an MPEG-2 pack header (ISO/IEC 13818-1, pack_header)
public final class PackHeader {

    public static long readScr(ByteReader in) {
        if (in.bytesLeft() < 6) {
            return -9223372036854775807L;
        }
        byte[] data = in.data;
        int p = in.position;
        long b0 = data[p] & 0xFF, b2 = data[p + 2] & 0xFF, b4 = data[p + 4] & 0xFF;
        // Requires the leading 01 bits and the set marker bits between clock fields; bytes 44 00
        // 04 00 0C 01 pass and, with only b4 >> 3 nonzero, give 1.
        if ((b0 & 0xC4) != 0x44 || (b2 & 0x04) == 0 || (b4 & 0x04) == 0 || (data[p + 5] & 0x01) == 0) {
            return -9223372036854775807L;
        }
        return ((b0 & 0x38) << 27) | ((b0 & 0x03) << 28) | ((data[p + 1] & 0xFFL) << 20)
                | ((b2 & 0xF8) << 12) | ((b2 & 0x03) << 13) | ((data[p + 3] & 0xFFL) << 5) | (b4 >> 3);
    }
}

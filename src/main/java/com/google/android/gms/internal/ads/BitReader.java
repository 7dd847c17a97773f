/*
 * Keeps a bit index into data that setPosition sets, readBits moves forward one bit at a time and
 * skipBits jumps by n bits.
 */
package com.google.android.gms.internal.ads;

// Bit reader, most significant bit first
public class BitReader {

    public byte[] data;
    private int position;

    public BitReader(int limit, byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readBits(int n) {
        int value = 0;
        for (int index = 0; index < n; ++index, ++position) {
            // The byte is position >> 3 and the bit inside it is 7 - (position & 7); with data
            // {0xA0} from bit 0, readBits(3) reads 1, 0, 1 and gives 5.
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }// end for
        return value;
    }

    public void skipBits(int n) {
        position += n;
    }
}

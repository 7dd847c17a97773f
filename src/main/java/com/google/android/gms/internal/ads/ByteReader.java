/*
 * Reads big-endian values from a byte buffer between position and limit, reusing the buffer across
 * resets when it is already large enough.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

// Byte buffer read big-endian
public class ByteReader {

    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        // Starts on the shared empty array, so data is never null before the first reset.
        data = EmptyArrays.BYTES;
    }

    public void reset(int n) {
        // Allocates only when the current buffer is too small; a larger buffer is kept and reused
        // as is.
        if (data.length < n) {
            data = new byte[n];
        }
        reset(n, data);
        // Zeroes the first n bytes so stale data left in a reused buffer is never read back.
        Arrays.fill(data, 0, n, (byte) 0);
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int n) {
        position += n;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left operand first, so the first byte read becomes the high one: 0x12
        // then 0x34 give 0x1234.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void readBytes(byte[] to, int off, int len) {
        System.arraycopy(data, position, to, off, len);
        position += len;
    }
}

/*
 * Copies bytes out of an in-memory array at a long position, reading either the whole request or
 * nothing.
 */
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

// Stream being read over bytes
public class ByteInput {

    private final byte[] data;
    public long position;
    public final long length;

    public ByteInput(byte[] data) {
        this.data = data;
        length = data.length;
    }

    public void readFully(byte[] to, int off, int len, boolean allowEnd) throws IOException {
        // Throws EOFException before copying when fewer than len bytes remain, so position only
        // moves after a full read.
        if (position + len > length) {
            throw new EOFException();
        }
        System.arraycopy(data, (int) position, to, off, len);
        position += len;
    }
}

package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

// Stream being read over bytes a: read position g, length f
public class lE {

    public final byte[] a;
    public long g;
    public final long f;

    public lE(byte[] data) {
        a = data;
        f = data.length;
    }

    public void x(byte[] to, int off, int len, boolean allowEnd) throws IOException {
        if (g + len > f) {
            throw new EOFException();
        }
        System.arraycopy(a, (int) g, to, off, len);
        g += len;
    }
}

package com.google.android.gms.internal.ads;

// Bit reader over a, most significant bit first
public class l_2 {

    public byte[] a;
    private int b;
    private final int c;

    public l_2(int limit, byte[] data) {
        a = data;
        c = limit;
    }

    public void q(int position) {
        b = position;
    }

    public int f(int n) {
        int value = 0;
        for (int index = 0; index < n; ++index, ++b) {
            value = (value << 1) | ((a[b >> 3] >> (7 - (b & 7))) & 1);
        }// end for
        return value;
    }

    public void s(int n) {
        b += n;
    }
}

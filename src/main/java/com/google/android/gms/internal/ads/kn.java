package com.google.android.gms.internal.ads;

import java.util.Arrays;

// Byte buffer read big-endian: data a, position b, limit c
public class kn {

    public byte[] a;
    public int b;
    public int c;

    public kn() {
        a = io.f;
    }

    public void b(int n) {
        if (a.length < n) {
            a = new byte[n];
        }
        c(n, a);
        Arrays.fill(a, 0, n, (byte) 0);
    }

    public void c(int limit, byte[] data) {
        a = data;
        c = limit;
        b = 0;
    }

    public void e(int position) {
        b = position;
    }

    public void f(int n) {
        b += n;
    }

    public int h() {
        return c - b;
    }

    public int o() {
        return a[b++] & 0xFF;
    }

    public int r() {
        return (o() << 8) | o();
    }

    public int j() {
        return (r() << 16) | r();
    }

    public void a(byte[] to, int off, int len) {
        System.arraycopy(a, b, to, off, len);
        b += len;
    }
}

package com.google.android.gms.internal.ads;

// Track id generator
public class B1_2 {

    private final int a;
    private final int b;
    public int d = -2147483648;
    public String e;

    public B1_2(int first, int increment) {
        a = first;
        b = increment;
    }

    public void a() {
        d = d == -2147483648 ? a : d + b;
        e = String.valueOf(d);
    }

    public void b() {
        if (d == -2147483648) {
            throw new IllegalStateException("a() must be called first");
        }
    }
}

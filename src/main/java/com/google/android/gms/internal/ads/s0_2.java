package com.google.android.gms.internal.ads;

import java.util.List;

// Format
public class s0_2 {

    public final String a;
    public final String k;
    public final int d;
    public final String c;
    public final int C;
    public final List<byte[]> m;

    public s0_2(S_2 builder) {
        a = builder.a;
        k = builder.j;
        d = builder.d;
        c = builder.c;
        C = builder.B;
        m = builder.l;
    }
}

package com.google.android.gms.internal.ads;

public class y1_2 {

    public final ED a;

    public y1_2(ED reader) {
        a = reader;
    }
}

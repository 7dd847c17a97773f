package com.google.android.gms.internal.ads;

public class ED {

    public final z1_2 a;
    public final int b;

    public ED(z1_2 reader, int pid) {
        a = reader;
        b = pid;
    }
}

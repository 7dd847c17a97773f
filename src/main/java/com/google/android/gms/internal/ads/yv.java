package com.google.android.gms.internal.ads;

// Passes the chain's end to the listener
public class yv implements Bt {

    private final Lf a;

    public yv(tf owner, Lf listener, int type, boolean unused) {
        a = listener;
    }

    @Override
    public void o(Object value) {
        a.o(value);
    }

    @Override
    public void z(Throwable th) {
        a.z(th);
    }
}

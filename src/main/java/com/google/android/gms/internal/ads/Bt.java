package com.google.android.gms.internal.ads;

public interface Bt {

    void o(Object value);

    void z(Throwable th);
}

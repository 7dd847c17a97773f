package com.google.android.gms.internal.ads;

public interface jE {

    iE g(lE in, long targetTimestamp) throws java.io.IOException;

    void c();
}

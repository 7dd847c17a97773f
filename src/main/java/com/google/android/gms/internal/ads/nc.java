package com.google.android.gms.internal.ads;

public interface nc {

    void c(V7 result);

    void d(Exception error);
}

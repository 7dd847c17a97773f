package com.google.android.gms.internal.ads;

public interface b2_2 {

    void n(d2 error);
}

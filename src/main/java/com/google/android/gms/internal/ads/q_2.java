package com.google.android.gms.internal.ads;

public interface q_2 {

    void e(s0_2 format);

    void f(byte[] data, long timeUs);
}

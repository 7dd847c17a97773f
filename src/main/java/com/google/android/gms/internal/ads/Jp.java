package com.google.android.gms.internal.ads;

public interface Jp {

    Vp b_5();
}

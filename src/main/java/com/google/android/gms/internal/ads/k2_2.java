package com.google.android.gms.internal.ads;

public interface k2_2 {

    java.io.File b_3();
}

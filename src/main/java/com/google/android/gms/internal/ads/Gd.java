package com.google.android.gms.internal.ads;

public interface Gd {

    void u(boolean loaded);
}

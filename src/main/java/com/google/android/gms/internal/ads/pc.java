package com.google.android.gms.internal.ads;

public interface pc {

    void l(Object value);
}

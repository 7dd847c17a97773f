package com.google.android.gms.internal.ads;

public interface rE {

    q_2 q(int id, int trackType);
}

package com.google.android.gms.internal.ads;

public interface x1_2 {

    void a(Mn timestampAdjuster, rE output, B1_2 idGenerator);

    void d(kn in);
}

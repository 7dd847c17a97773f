package com.google.android.gms.internal.ads;

public interface H7 {

    void b(java.util.Map map);
}

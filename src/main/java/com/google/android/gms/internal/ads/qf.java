package com.google.android.gms.internal.ads;

import java.util.List;

public class qf {

    public final List a;

    public qf(List a) {
        this.a = a;
    }
}

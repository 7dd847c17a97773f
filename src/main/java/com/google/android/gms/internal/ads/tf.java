package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class tf {

    public final Executor a;

    public tf(Executor a) {
        this.a = a;
    }
}

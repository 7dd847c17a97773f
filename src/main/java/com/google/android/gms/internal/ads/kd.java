package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class kd {

    public static final AtomicInteger w = new AtomicInteger();
}

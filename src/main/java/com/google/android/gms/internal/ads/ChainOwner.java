/*
 * Holds the single Executor it was constructed with.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class ChainOwner {

    public final Executor executor;

    public ChainOwner(Executor executor) {
        this.executor = executor;
    }
}

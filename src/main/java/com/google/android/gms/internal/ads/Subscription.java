/*
 * Pairs a listener with the main-thread executor given for it, both fixed at construction.
 */
package com.google.android.gms.internal.ads;

public class Subscription {

    public final Gf listener;
    public final MainThreadExecutor executor;

    public Subscription(Gf listener, MainThreadExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

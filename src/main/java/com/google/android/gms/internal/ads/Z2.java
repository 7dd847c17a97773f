package com.google.android.gms.internal.ads;

// Runs after a chain's failure was told; nothing more is known of what it does
public class Z2 implements Runnable {

    /**
     * owner and type are not kept.
     */
    public Z2(ChainOwner owner, int type) {
    }

    @Override
    public void run() {
    }
}

package com.google.android.gms.internal.ads;

import results.ResultCallback;

public class Ct implements Runnable {

    public final int type;
    public final Object primary;
    public final Object secondary;

    public Ct(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        switch (type) {

            case 0:
                // Once the future is done: its value or its failure to the callback
                Ht future = (Ht) primary;
                if (future.d == null) {
                    ((Bt) secondary).o(future.c);
                } else {
                    ((Bt) secondary).z(future.d);
                }
                break;

            case 8:
                ((ResultCallback) primary).onResult(secondary);
                break;

            default:
                return;

        }// end switch
    }
}

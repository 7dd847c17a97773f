/*
 * Runnable that performs one of two deliveries, chosen by type, on the objects given to the
 * constructor; any other type does nothing.
 */
package com.google.android.gms.internal.ads;

import results.ResultCallback;

public class CallbackRunnable implements Runnable {

    public final int type;
    public final Object primary;
    public final Object secondary;

    public CallbackRunnable(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        // Type 0 expects a Promise and a FutureCallback, type 8 a ResultCallback and its value; a
        // mismatched pair fails with ClassCastException.
        switch (type) {

            case 0:
                // Once the future is done: its value or its failure to the callback
                Promise future = (Promise) primary;
                if (future.failure == null) {
                    ((FutureCallback) secondary).onSuccess(future.value);
                } else {
                    ((FutureCallback) secondary).onFailure(future.failure);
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

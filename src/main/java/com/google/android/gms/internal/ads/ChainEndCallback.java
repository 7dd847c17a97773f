/*
 * FutureCallback that forwards each outcome, value or Throwable, unchanged to the ChainListener
 * given at construction, so the listener sees exactly what the chain's last future produced.
 */
package com.google.android.gms.internal.ads;

// Passes the chain's end to the listener
public class ChainEndCallback implements FutureCallback {

    private final ChainListener listener;

    public ChainEndCallback(ChainOwner owner, ChainListener listener, int type, boolean unused) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object value) {
        listener.onSuccess(value);
    }

    @Override
    public void onFailure(Throwable th) {
        listener.onFailure(th);
    }
}

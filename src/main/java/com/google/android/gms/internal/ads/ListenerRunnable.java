/*
 * Runnable that, for type 0, calls the ChainListener's onSuccess with a null value; for any other
 * type it does nothing.
 */
package com.google.android.gms.internal.ads;

public class ListenerRunnable implements Runnable {

    public final int type;
    public final ChainListener listener;

    public ListenerRunnable(ChainListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (type) {

            case 0:
                listener.onSuccess(null);
                break;

            default:
                return;

        }// end switch
    }
}

package com.google.android.gms.internal.ads;

public class FailureHandler {

    public final int type;

    /**
     * The listener is not kept.
     */
    public FailureHandler(ChainListener listener, int type) {
        this.type = type;
    }

    /**
     * Turns a failure into the value the chain continues with; every type yields null.
     */
    public Object apply(Throwable failure) {
        switch (type) {

            case 2:
                // A failed step is logged and the chain goes on with null
                AdsLog.error("A step of the chain failed.", failure);
                return null;

            default:
                return null;

        }// end switch
    }
}

package com.google.android.gms.internal.ads;

public class rf implements Runnable {

    public final int type;
    public final Lf listener;

    public rf(Lf listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (type) {

            case 0:
                listener.o(null);
                break;

            default:
                return;

        }// end switch
    }
}

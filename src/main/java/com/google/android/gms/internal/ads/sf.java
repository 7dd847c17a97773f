package com.google.android.gms.internal.ads;

public class sf {

    public final int type;
    public final Ht step;

    public sf(tf owner, Lf listener, Ht step, int type) {
        this.type = type;
        this.step = step;
    }

    public Ht a(Object previous) {
        switch (type) {

            case 0:
                return step;

            default:
                return null;

        }// end switch
    }
}

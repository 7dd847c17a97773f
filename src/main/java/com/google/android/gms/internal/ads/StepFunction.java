/*
 * Maps a previous step's value to the next Promise: type 0 returns the Promise given at
 * construction whatever the value, and every other type returns null.
 */
package com.google.android.gms.internal.ads;

public class StepFunction {

    public final int type;
    public final Promise step;

    public StepFunction(ChainOwner owner, ChainListener listener, Promise step, int type) {
        this.type = type;
        this.step = step;
    }

    public Promise apply(Object previous) {
        switch (type) {

            case 0:
                return step;

            default:
                return null;

        }// end switch
    }
}

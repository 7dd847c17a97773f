/*
 * Holds the raw list of steps it was given.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public class ChainSteps {

    public final List steps;

    public ChainSteps(List steps) {
        this.steps = steps;
    }
}

/*
 * Checked exception that carries only a message describing a failed load.
 */
package com.google.android.gms.internal.ads;

public class LoadError extends Exception {

    public LoadError(String message) {
        super(message);
    }
}

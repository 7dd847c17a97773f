package com.google.android.gms.internal.ads;

// Load error
public class LoadError extends Exception {

    public LoadError(String message) {
        super(message);
    }
}

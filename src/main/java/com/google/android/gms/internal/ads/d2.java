package com.google.android.gms.internal.ads;

// Load error
public class d2 extends Exception {

    public d2(String message) {
        super(message);
    }
}

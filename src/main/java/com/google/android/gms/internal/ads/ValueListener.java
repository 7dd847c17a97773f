/*
 * Receives one value of any type.
 */
package com.google.android.gms.internal.ads;

public interface ValueListener {

    void onValue(Object value);
}

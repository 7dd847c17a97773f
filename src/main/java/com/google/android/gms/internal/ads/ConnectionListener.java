/*
 * Told either the V7 result of a connection or the exception that failed it.
 */
package com.google.android.gms.internal.ads;

public interface ConnectionListener {

    void onConnected(V7 result);

    void onConnectionFailed(Exception error);
}

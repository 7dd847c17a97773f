/*
 * Receives a finished future's value on success or its Throwable on failure.
 */
package com.google.android.gms.internal.ads;

public interface FutureCallback {

    void onSuccess(Object value);

    void onFailure(Throwable th);
}

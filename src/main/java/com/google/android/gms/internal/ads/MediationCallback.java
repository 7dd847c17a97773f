/*
 * Receives a failed ad load as a Bundle, a message with code, or a code alone; each may throw
 * RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface MediationCallback {

    void onAdFailedToLoad(android.os.Bundle error) throws RemoteException;

    void onAdFailedToLoad(String message, int code) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;
}

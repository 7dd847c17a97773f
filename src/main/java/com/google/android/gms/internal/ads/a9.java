package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface a9 {

    void a2(android.os.Bundle error) throws RemoteException;

    void J1(String message, int code) throws RemoteException;

    void u(int code) throws RemoteException;
}

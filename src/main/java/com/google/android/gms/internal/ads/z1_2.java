package com.google.android.gms.internal.ads;

import android.util.SparseArray;

// Transport stream reader: e holds the readers by PID
public class z1_2 {

    public final SparseArray<y1_2> e = new SparseArray<>();
}

/*
 * Holds section readers in a SparseArray keyed by int.
 */
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class TsReader {

    public final SparseArray<SectionReader> readers = new SparseArray<>();
}

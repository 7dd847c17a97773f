/*
 * Pairs the TsReader it belongs to with the pid it was created for.
 */
package com.google.android.gms.internal.ads;

public class PmtReader {

    public final TsReader tsReader;
    public final int pid;

    public PmtReader(TsReader tsReader, int pid) {
        this.tsReader = tsReader;
        this.pid = pid;
    }
}

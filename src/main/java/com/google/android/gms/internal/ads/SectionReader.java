/*
 * Holds the PmtReader given to it as its payload reader.
 */
package com.google.android.gms.internal.ads;

public class SectionReader {

    public final PmtReader payloadReader;

    public SectionReader(PmtReader payloadReader) {
        this.payloadReader = payloadReader;
    }
}

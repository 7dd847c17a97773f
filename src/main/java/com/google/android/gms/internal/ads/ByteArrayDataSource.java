/*
 * DataSource that simply holds the byte array it was given.
 */
package com.google.android.gms.internal.ads;

public class ByteArrayDataSource extends DataSource {

    public final byte[] data;

    public ByteArrayDataSource(byte[] data) {
        this.data = data;
    }
}

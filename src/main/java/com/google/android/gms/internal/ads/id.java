/*
 * DataSource that keeps a byte-array source, an int and another DataSource, each set at
 * construction.
 */
package com.google.android.gms.internal.ads;

public class id extends DataSource {

    public final ByteArrayDataSource a;
    public final int b;
    public final DataSource c;

    public id(ByteArrayDataSource a, int b, DataSource c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

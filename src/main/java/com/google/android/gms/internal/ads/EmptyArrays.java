/*
 * One shared zero-length byte array, used as an initial empty buffer.
 */
package com.google.android.gms.internal.ads;

public final class EmptyArrays {

    public static final byte[] BYTES = new byte[0];
}

/*
 * Declares one method, t, which returns a V7 and may throw DeadObjectException.
 */
package com.google.android.gms.internal.ads;

public interface B4 {

    V7 t() throws android.os.DeadObjectException;
}

/*
 * Supplies the directory in which cached files are kept.
 */
package com.google.android.gms.internal.ads;

public interface CacheDirectorySupplier {

    java.io.File getCacheDirectory();
}

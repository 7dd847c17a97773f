/*
 * Receives the LoadError describing why a load failed.
 */
package com.google.android.gms.internal.ads;

public interface LoadErrorListener {

    void onLoadError(LoadError error);
}

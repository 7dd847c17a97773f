/*
 * Told whether HTML loading succeeded, as one boolean.
 */
package com.google.android.gms.internal.ads;

public interface HtmlLoadListener {

    void onHtmlLoaded(boolean loaded);
}

/*
 * Handles one message passed as a raw map.
 */
package com.google.android.gms.internal.ads;

public interface MessageHandler {

    void handle(java.util.Map map);
}

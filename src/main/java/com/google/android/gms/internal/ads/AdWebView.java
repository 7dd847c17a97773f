/*
 * Web view contract that sends JSON events and registers message handlers by key.
 */
package com.google.android.gms.internal.ads;

import events.EventTarget;

public interface AdWebView extends EventSender, EventTarget {

    void registerHandler(String key, MessageHandler handler);
}

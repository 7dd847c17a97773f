package com.google.android.gms.internal.ads;

import events.EventTarget;

// The ad web view
public interface rd extends m8, EventTarget {

    void i0(String key, H7 handler);
}

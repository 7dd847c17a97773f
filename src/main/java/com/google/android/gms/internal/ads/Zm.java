package com.google.android.gms.internal.ads;

import android.os.Bundle;

// Ad error: code, message and domain
public class Zm {

    public final int e_3;
    public final Object f;
    public final Object g_3;

    public Zm(int code, String message, String domain) {
        e_3 = code;
        f = message;
        g_3 = domain;
    }

    public Bundle e() {
        Bundle error = new Bundle();
        error.putInt("code", e_3);
        error.putString("message", (String) f);
        error.putString("domain", (String) g_3);
        return error;
    }
}

/*
 * Ad error with an int code, a message and a domain; toBundle copies the three into a new Bundle
 * under the keys code, message and domain, which is how the mediation test reads them back.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class AdError {

    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public Bundle toBundle() {
        Bundle error = new Bundle();
        error.putInt("code", code);
        error.putString("message", message);
        error.putString("domain", domain);
        return error;
    }
}

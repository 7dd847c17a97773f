/*
 * Holds a MessageHandler in the public final field b, which the constructor sets.
 */
package com.google.android.gms.internal.ads;

public class ai {

    public final MessageHandler b;

    public ai(MessageHandler b) {
        this.b = b;
    }
}

package com.google.android.gms.internal.ads;

// ATSC A/53 cc_data after the user data header
public final class Hx {

    public static void s(long timeUs, kn in, q_2[] outputs) {
        int flags = in.o();
        if ((flags & 0x40) == 0) {
            return;
        }
        in.f(1);
        byte[] data = new byte[(flags & 0x1F) * 3];
        in.a(data, 0, data.length);
        for (q_2 output : outputs) {
            output.f(data, timeUs);
        }// end for
    }
}

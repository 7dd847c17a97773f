package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Ar {

    // The input's value, or what the fallback makes of a failure of that class
    public static Ht d0(Ht input, Class<Throwable> failureType, X7 fallback, Executor executor) {
        Ht output = new Ht();
        input.a(() -> {
            if (failureType.isInstance(input.d)) {
                output.e(fallback.a(input.d), null);
            } else {
                output.e(input.c, input.d);
            }
        }, executor);
        return output;
    }

    // Once the input succeeds, the outcome of the future that the step returns; its failure passes through
    public static Ht k0(Ht input, sf step, Executor executor) {
        Ht output = new Ht();
        input.a(() -> {
            if (input.d != null) {
                output.e(null, input.d);
                return;
            }
            Ht next = step.a(input.c);
            next.a(() -> output.e(next.c, next.d), executor);
        }, executor);
        return output;
    }
}

package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class PromiseChains {

    // The input's value, or what the fallback makes of a failure of that class
    public static Promise recover(Promise input, Class<Throwable> failureType,
            FailureHandler fallback, Executor executor) {
        Promise output = new Promise();
        input.addListener(() -> {
            // isInstance(null) is false, so a success always passes through unchanged.
            if (failureType.isInstance(input.failure)) {
                // Whatever the fallback returns, null included, becomes a successful output value.
                output.complete(fallback.apply(input.failure), null);
            } else {
                output.complete(input.value, input.failure);
            }
        }, executor);
        return output;
    }

    // Once the input succeeds, the outcome of the future that the step returns; its failure passes through
    public static Promise chain(Promise input, StepFunction step, Executor executor) {
        Promise output = new Promise();
        input.addListener(() -> {
            // On failure the step never runs, and the input's failure goes straight to the output.
            if (input.failure != null) {
                output.complete(null, input.failure);
                return;
            }
            Promise next = step.apply(input.value);
            // The output takes the outcome of the step's future, not the input value.
            next.addListener(() -> output.complete(next.value, next.failure), executor);
        }, executor);
        return output;
    }
}

/*
 * Completes with a value or failure and then runs its queued listeners, each through the executor
 * it was added with.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// Future: done, value or failure; listeners run once it is done
public class Promise {

    private boolean done;
    public Object value;
    public Throwable failure;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        // The done check and the add share one lock with complete, so a listener added during
        // completion is either queued and run by complete or run right here.
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public void complete(Object value, Throwable failure) {
        List<Runnable> ready;
        synchronized (this) {
            this.value = value;
            this.failure = failure;
            done = true;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run outside the lock; a second complete replaces value and failure but finds
        // the list empty, so no listener runs twice.
        for (Runnable listener : ready) {
            listener.run();
        }// end for
    }
}

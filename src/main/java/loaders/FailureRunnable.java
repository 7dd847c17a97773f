/*
 * Keeps a status and a callback from construction, so the failure can be reported later on
 * whatever thread or executor runs it.
 */
package loaders;

import results.ResultCallback;

// Reports a failed status to the callback
public class FailureRunnable implements Runnable {

    private final int status;
    private final ResultCallback callback;

    public FailureRunnable(int status, int mode, ResultCallback callback) {
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only onFailure is called here; onResult is never reached from this class.
        callback.onFailure(status);
    }
}

/*
 * Chains two tasks into one result. A mode 1 listener hands the finished task to its
 * ActivityCallback, then attaches a mode 0 listener to the task that call returns. The mode 0
 * listener copies that task's result and exception into the shared result task. All of this work
 * runs through the given executor, so with DefaultExecutor it runs on the completing thread.
 */
package tasks;

import callbacks.ActivityCallback;

import java.util.concurrent.Executor;

// Runs once its task completes: mode 1 through the continuation's task, mode 0 passing the task on
public class ContinuationListener {

    private final Executor executor;
    private final ActivityCallback continuation;
    private final TaskCompletionSource result;
    private final int mode;

    public ContinuationListener(Executor executor, ActivityCallback continuation, TaskCompletionSource result,
            int mode) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
        this.mode = mode;
    }

    public void onComplete(TaskCompletionSource task) {
        executor.execute(() -> {
            if (mode == 1) {
                TaskCompletionSource next = continuation.then(task);
                next.listeners.add(new ContinuationListener(executor, null, result, 0));
                // This call is needed because next may already be complete, as LocalIdClient's
                // tasks are; without it the new listener would never run.
                next.notifyListeners();
            } else {
                result.complete(task.result, task.exception);
            }
        });
    }
}

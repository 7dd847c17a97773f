package callbacks;

import app.ads.core.AdsDispatcher;
import app.ads.core.LocalIdClient;

import tasks.TaskCompletionSource;

// The app set id continuation: the service's task when it succeeded, else the local client's
public class ActivityCallback {

    private final AdsDispatcher dispatcher;

    public ActivityCallback(AdsDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public TaskCompletionSource then(TaskCompletionSource task) {
        if (task.exception == null) {
            return task;
        }
        return ((LocalIdClient) dispatcher.secondary).createTaskSource();
    }
}

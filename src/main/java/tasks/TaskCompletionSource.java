package tasks;

import java.util.ArrayList;
import java.util.List;

// A task: its result or exception once complete, and the listeners waiting for it
public class TaskCompletionSource {

    public final List<ContinuationListener> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        notifyListeners();
    }

    public void notifyListeners() {
        while (complete && !listeners.isEmpty()) {
            listeners.remove(0).onComplete(this);
        }// end while
    }
}

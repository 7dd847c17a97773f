package requests;

import java.util.ArrayList;
import java.util.List;

// Keeps the requests in the order they came
public class RequestQueue {

    public final List<PermissionRequest> requests = new ArrayList<>();

    public synchronized void enqueue(PermissionRequest request) {
        requests.add(request);
    }
}

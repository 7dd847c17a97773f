// Stand-in: Google Play services' app set service is a host that is not rebuilt here,
// so its task always fails, telling whether Play services is missing or only its service.

package app.ads.core;

import android.content.Context;

import services.ServiceAvailability;

import tasks.TaskCompletionSource;

public class ServiceIdClient {

    private final Context context;
    private final ServiceAvailability availability;

    public ServiceIdClient(Context context, ServiceAvailability availability) {
        this.context = context;
        this.availability = availability;
    }

    public TaskCompletionSource createTaskSource() {
        TaskCompletionSource task = new TaskCompletionSource();
        String message = availability.isInstalled(context) ? "app set service not reachable"
                : "Play services is missing";
        task.complete(null, new IllegalStateException(message));
        return task;
    }
}

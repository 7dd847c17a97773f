/*
 * Bundles the queue, activity, action and package name of one request in final fields set by the
 * constructor. The constructor does not add the request to the queue, so enqueuing is left to the
 * caller.
 */
package requests;

import android.app.Activity;

public class PermissionRequest {

    public final RequestQueue queue;
    public final Activity activity;
    public final String action;
    public final String packageName;

    public PermissionRequest(RequestQueue queue, Activity activity, String action, String packageName) {
        this.queue = queue;
        this.activity = activity;
        this.action = action;
        this.packageName = packageName;
    }
}

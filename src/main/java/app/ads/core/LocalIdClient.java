/*
 * Returns an id that stays the same across calls. The first call stores a new random UUID under
 * key "id" in the private "app_set_id" preferences, and later calls read that value back. Each
 * call returns a task that is already complete, holding the id and no exception.
 */
package app.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.TaskCompletionSource;

// This app's own app set id: a random UUID made once and kept in SharedPreferences
public class LocalIdClient {

    public static LocalIdClient instance;

    private final Context context;

    public LocalIdClient(Context context) {
        this.context = context;
    }

    /**
     * This is synchronized on this instance, so concurrent first calls on it cannot each create
     * and store a different UUID.
     */
    public synchronized TaskCompletionSource createTaskSource() {
        SharedPreferences preferences = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        TaskCompletionSource task = new TaskCompletionSource();
        task.complete(id, null);
        return task;
    }
}

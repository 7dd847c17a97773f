/*
 * Checks three AdsDispatcher paths under Robolectric: the local id is a UUID string that stays the
 * same across calls and across dispatchers on one context, a service task that succeeds is passed
 * on as it is, and the volley cache folder is made under the app's cache directory and returned as
 * the same object each time.
 */
package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.io.File;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.ServiceAvailability;

import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void localIdIsOneUuidKeptAcrossCallsAndDispatchers() {
        AdsDispatcher dispatcher = new AdsDispatcher(context, 0);
        String id = (String) dispatcher.createTaskSource().result;
        // fromString throws IllegalArgumentException, failing the test, unless the id has UUID
        // form.
        UUID.fromString(id);
        assertEquals(id, dispatcher.createTaskSource().result);
        // A new dispatcher built with another int must still return the same id.
        assertEquals(id, new AdsDispatcher(context, 5).createTaskSource().result);
    }

    @Test
    public void succeedingServiceTaskIsPassedOnWithNoFallback() {
        // Overrides createTaskSource so the service task succeeds at once with a known id.
        ServiceIdClient service = new ServiceIdClient(context, ServiceAvailability.INSTANCE) {
            @Override
            public TaskCompletionSource createTaskSource() {
                TaskCompletionSource task = new TaskCompletionSource();
                task.complete("service-id", null);
                return task;
            }
        };
        TaskCompletionSource result = new AdsDispatcher(service, 0, new LocalIdClient(context)).createTaskSource();
        assertEquals("service-id", result.result);
        assertNull(result.exception);
    }

    @Test
    public void volleyCacheFolderIsMadeOnce() {
        AdsDispatcher dispatcher = new AdsDispatcher(context, 13);
        File folder = dispatcher.getCacheDirectory();
        assertEquals(new File(context.getCacheDir(), "volley"), folder);
        // assertSame demands the same File object on the second call, not just an equal path.
        assertSame(folder, dispatcher.getCacheDirectory());
    }
}

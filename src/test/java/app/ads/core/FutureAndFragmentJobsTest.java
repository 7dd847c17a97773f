/*
 * Exercises AdsDispatcher in several roles, each picked by the arguments given to its constructor:
 * it chains ChainSteps promises into one ChainListener result, sends a finished Promise to a value
 * or failure target, passes fragment lifecycle dispatches up to a parent FragmentManager, cancels
 * an animator with a log line, prints bounds text and turns colour-stop lists into arrays.
 * Listener output goes into the shared `seen` list in arrival order, so one equality check covers
 * both content and order. Executors given as Runnable::run run callbacks inline, so results can be
 * checked right after each call.
 */
package app.ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Insets;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHost;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.CallbackRunnable;
import com.google.android.gms.internal.ads.ChainListener;
import com.google.android.gms.internal.ads.ChainOwner;
import com.google.android.gms.internal.ads.ChainSteps;
import com.google.android.gms.internal.ads.FailureListener;
import com.google.android.gms.internal.ads.Promise;
import com.google.android.gms.internal.ads.ValueListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FutureAndFragmentJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Turns each outcome into text ("value X" or "failure message"), so successes and failures can
     * be told apart in one list.
     */
    private final ChainListener listener = new ChainListener() {
        public void onSuccess(Object value) {
            seen.add("value " + value);
        }

        public void onFailure(Throwable th) {
            seen.add("failure " + th.getMessage());
        }
    };

    /**
     * Builds a promise that has already completed; the tests pass a value or a failure, with the
     * other left null.
     */
    private static Promise done(Object value, Throwable failure) {
        Promise future = new Promise();
        future.complete(value, failure);
        return future;
    }

    private AdsDispatcher chain() {
        // The ChainOwner executor runs each task on the calling thread, so chain results show up
        // without waiting.
        return new AdsDispatcher(listener, 24, new ChainOwner(Runnable::run));
    }

    @Test
    public void chainGoesOnPastAFailedStepToTheLastValue() {
        Promise last = new Promise();
        chain().onSuccess(new ChainSteps(List.of(done("a", null), done(null, new Exception("b")), last)));
        // Nothing is reported yet because the chain is still waiting on the last, pending step.
        assertEquals(List.of(), seen);
        last.complete("c", null);
        // Only the last step's value arrives; the earlier value "a" and the failure "b" never
        // reach the listener.
        assertEquals(List.of("value c"), seen);
    }

    @Test
    public void chainEnds() {
        // An empty chain reports "value null", a chain ending in a failed step reports that
        // failure, and onFailure reports the input failure directly.
        chain().onSuccess(new ChainSteps(List.of()));
        chain().onSuccess(new ChainSteps(List.of(done("a", null), done(null, new Exception("last")))));
        chain().onFailure(new Exception("input"));
        // Runs any tasks queued on the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("value null", "failure last", "failure input"), seen);
    }

    @Test
    public void futureCallbackReachesSuccessOrFailureTarget() {
        AdsDispatcher callback = new AdsDispatcher((ValueListener) seen::add, 20,
                (FailureListener) () -> seen.add("failed"));
        for (Promise future : List.of(done("ok", null), done(null, new Exception()))) {
            // Both promises have already completed, so each listener runs at once through the
            // inline executor.
            future.addListener(new CallbackRunnable(future, 0, callback), Runnable::run);
        }
        assertEquals(List.of("ok", "failed"), seen);
    }

    private static FragmentManager manager(Fragment parent) {
        // A null parent makes a top-level manager; the tests give each one a fresh host.
        FragmentManager manager = new FragmentManager();
        manager.parent = parent;
        manager.host = new FragmentHost();
        return manager;
    }

    @Test
    public void everyLifecycleDispatchReachesTheParentManager() throws Exception {
        FragmentManager root = manager(null);
        Fragment parent = new Fragment();
        parent.manager = root;
        FragmentManager child = manager(parent);
        ((CopyOnWriteArrayList) root.dispatcher.primary).add("entry");
        int dispatches = 0;
        // Runs every public dispatch method that takes a boolean: on a top-level manager's
        // dispatcher it returns normally, but the child's dispatcher reaches the root's String
        // entry and fails with ClassCastException.
        for (Method method : AdsDispatcher.class.getMethods()) {
            if (method.getName().startsWith("dispatch") && method.getParameterTypes()[0] == boolean.class) {
                ++dispatches;
                method.invoke(manager(null).dispatcher, false);
                InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
                        () -> method.invoke(child.dispatcher, false));
                assertTrue(thrown.getCause() instanceof ClassCastException);
            }
        }
        // Exactly 14 such dispatch methods are expected, so adding or removing one breaks this
        // count.
        assertEquals(14, dispatches);
        ((CopyOnWriteArrayList) root.dispatcher.primary).set(0, null);
        // With a null entry the root's own dispatch fails with NullPointerException, which shows
        // the root also walks its own list.
        assertThrows(NullPointerException.class, () -> root.dispatcher.dispatchResumed(false));
    }

    @Test
    public void cancelAnimatorEndsItAndLogsTheOperation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.start();
        // Verbose logging must be on for the "FragmentManager" tag, or the log line checked below
        // would not be recorded.
        ShadowLog.setLoggable("FragmentManager", Log.VERBOSE);
        new AdsDispatcher(animator, 0, "operation").cancelAnimator();
        assertFalse(animator.isRunning());
        // A fraction of 1.0 shows the animator was moved to its end value, not left where it
        // stopped.
        assertEquals(1.0F, animator.getAnimatedFraction(), 0.0F);
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").get(0).msg.endsWith("has been canceled."));
    }

    @Test
    public void boundsText() {
        // Prints the lower insets first and then the upper ones, each in the Insets text form.
        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, "
                + "bottom=8}}", new AdsDispatcher(Insets.of(1, 2, 3, 4), 3, Insets.of(5, 6, 7, 8)).toString());
    }

    @Test
    public void colourStops() {
        AdsDispatcher given = new AdsDispatcher(new ArrayList<>(List.of(1, 2, 3, 4)),
                new ArrayList<>(List.of(0.0F, 0.2F, 0.7F, 1.0F)));
        // Integer and Float lists become primitive int[] and float[] arrays in the same order; a
        // delta of 0 requires exact float matches.
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, (int[]) given.primary);
        assertArrayEquals(new float[] { 0.0F, 0.2F, 0.7F, 1.0F }, (float[]) given.secondary, 0.0F);
    }
}

/*
 * Exercises AdsDispatcher's callback paths under Robolectric by handing it fakes that record every
 * call into one list, seen, and then asserting that list's exact contents and order. Each test
 * builds a dispatcher from a target, an int and a second argument, calls one method and checks
 * what the fakes got: web view events, handler registration, posted JavaScript, mediation error
 * reports, connection outcomes, results delivered on a Handler, queued permission requests,
 * subscriptions and data sources. Log output is checked through ShadowLog.
 */
package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;

import binder.ServiceHolder;

import com.google.android.gms.internal.ads.AdError;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.B4;
import com.google.android.gms.internal.ads.ConnectionListener;
import com.google.android.gms.internal.ads.DataSourceFactory;
import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.LoadError;
import com.google.android.gms.internal.ads.MediationCallback;
import com.google.android.gms.internal.ads.MessageHandler;
import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.ads.P8;
import com.google.android.gms.internal.ads.Subscription;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.mc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import loaders.LoadResult;

import mediation.MediationAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import requests.PermissionRequest;
import requests.RequestQueue;

import results.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list whose
     * order mirrors call order.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Records each sent event as its name, a space and the JSON text, and each registration as the
     * key followed by the handler object.
     */
    private final AdWebView webView = new AdWebView() {
        public void send(String event, JSONObject data) {
            seen.add(event + " " + data);
        }

        public void registerHandler(String key, MessageHandler handler) {
            seen.add(key);
            seen.add(handler);
        }
    };

    /**
     * Records each message map it is given.
     */
    private final MessageHandler handler = map -> seen.add(map);

    /**
     * Records the connected result itself, or only the message of the failure.
     */
    private final ConnectionListener connection = new ConnectionListener() {
        public void onConnected(V7 result) {
            seen.add(result);
        }

        public void onConnectionFailed(Exception error) {
            seen.add(error.getMessage());
        }
    };

    /**
     * Records delivered values, and failures as the word failed followed by the status.
     */
    private final ResultCallback results = new ResultCallback() {
        public void onResult(Object value) {
            seen.add(value);
        }

        public void onFailure(int status) {
            seen.add("failed " + status);
        }
    };

    /**
     * True when any log line captured by ShadowLog contains the text, whatever its tag or level.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void webViewEvents() {
        AdsDispatcher dispatcher = new AdsDispatcher("expand", webView, null);
        dispatcher.dispatchErrorEvent("boom");
        dispatcher.dispatchScreenInfo(1, 2, 3, 4, 2.0F, 90);
        dispatcher.dispatchSizeChange(5, 6, 7, 8);
        dispatcher.dispatchStateChange("hidden");
        // A dispatcher with no web view must drop the error without throwing, since nothing for
        // lost may appear in seen.
        new AdsDispatcher("expand", null, null).dispatchErrorEvent("lost");
        // The expected text fixes the key order of each JSON object and shows the density 2.0F
        // written as 2.
        assertEquals(List.of("onError {\"message\":\"boom\",\"action\":\"expand\"}",
                "onScreenInfoChanged {\"width\":1,\"height\":2,\"maxSizeWidth\":3,\"maxSizeHeight\":4,"
                        + "\"density\":2,\"rotation\":90}",
                "onSizeChanged {\"x\":5,\"y\":6,\"width\":7,\"height\":8}",
                "onStateChanged {\"state\":\"hidden\"}"), seen);
    }

    @Test
    public void handlerIsRegisteredUnderItsKey() {
        // onSuccess with the web view must register the handler under the dispatcher's key,
        // /click.
        new AdsDispatcher("/click", 0, handler).onSuccess(webView);
        assertEquals(List.of("/click", handler), seen);
    }

    @Test
    public void taggingQueryErrorIsPostedToThePage() {
        // A real WebView under Robolectric, so its shadow can report the scripts it was asked to
        // evaluate.
        WebView page = new WebView(RuntimeEnvironment.getApplication());
        // The error must reach the page as a postMessage script carrying the paw id and the error,
        // and must also be logged.
        new AdsDispatcher("paw1", 0, new tagging.TaggingBridge(page)).dispatchQueryError("timeout");
        assertEquals("window.postMessage({'paw_id': 'paw1', 'error': 'timeout'}, '*');",
                shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(logged("error: timeout"));
    }

    @Test
    public void htmlLoadedReachesTheHandler() {
        // The handler must get the dispatcher's map plus messageType htmlLoaded, in one message.
        new AdsDispatcher(new ai(handler), 0, Map.of("id", "ad7")).onHtmlLoaded(true);
        assertEquals(List.of(Map.of("messageType", "htmlLoaded", "id", "ad7")), seen);
    }

    @Test
    public void imageLoadFailureCompletesWithNull() {
        // A LoadError must complete the image callback with null and log the URL followed by the
        // error on a new line.
        new AdsDispatcher("https://ads.test/a.png", 0, (loading.ImageLoadCallback) seen::add)
                .onLoadError(new LoadError("404"));
        assertEquals(1, seen.size());
        // Exactly one entry, and it is null: the callback got null instead of an image.
        assertSame(null, seen.get(0));
        // A new LoadError with the same message logs the same text, since Exception's toString is
        // the class name and message.
        assertTrue(logged("Failed to load URL: https://ads.test/a.png\n" + new LoadError("404")));
    }

    /**
     * Builds a recording MediationCallback; when remoteFails is true, the Bundle overload throws
     * RemoteException before recording anything.
     */
    private MediationCallback mediationCallback(boolean remoteFails) {
        return new MediationCallback() {
            public void onAdFailedToLoad(Bundle error) throws RemoteException {
                if (remoteFails) {
                    throw new RemoteException("gone");
                }
                // Records the Bundle as code, message and domain joined by spaces, read under
                // AdError.toBundle's keys.
                seen.add(error.getInt("code") + " " + error.getString("message") + " " + error.getString("domain"));
            }

            public void onAdFailedToLoad(String message, int code) {
                seen.add(message + " " + code);
            }

            public void onAdFailedToLoad(int code) {
                seen.add(code);
            }
        };
    }

    @Test
    public void mediationLoadFailureIsReported() {
        MediationAdapter adapter = new MediationAdapter() {
        };
        AdError error = new AdError(3, "no fill", "ads.test");
        // The dispatcher must report the error through all three overloads in the order Bundle,
        // message with code, then code alone.
        new AdsDispatcher(mediationCallback(false), 0, adapter).onMediationLoadFailed(error);
        assertEquals(List.of("3 no fill ads.test", "no fill 3", 3), seen);
        assertTrue(logged("ErrorCode = 3. ErrorMessage = no fill. ErrorDomain = ads.test"));
        // With the Bundle overload throwing, seen must stay at three entries and the test must not
        // throw, so neither of the later overloads records anything and the RemoteException does
        // not escape.
        new AdsDispatcher(mediationCallback(true), 0, adapter).onMediationLoadFailed(error);
        assertEquals(3, seen.size());
    }

    @Test
    public void serviceConnectionResults() {
        V7 service = new V7() {
        };
        // The holder wraps a lambda that returns the service; the listener must get that same V7
        // through onConnected.
        new AdsDispatcher(connection, 0, new ServiceHolder((B4) () -> service)).notifyConnectionResult();
        // This lambda throws DeadObjectException, a RemoteException, which must reach
        // onConnectionFailed and record its message, dead.
        new AdsDispatcher(connection, 0, new ServiceHolder((B4) () -> {
            throw new DeadObjectException("dead");
        })).notifyConnectionResult();
        // A suspension with cause 2 must reach onConnectionFailed with the message
        // onConnectionSuspended: 2.
        new AdsDispatcher(connection, 0, null).onConnectionSuspended(2);
        assertEquals(List.of(service, "dead", "onConnectionSuspended: 2"), seen);
    }

    @Test
    public void loadResultsAreDeliveredOnTheHandler() {
        // Results go through a main-looper Handler, so nothing is recorded until the looper runs
        // its messages below.
        AdsDispatcher dispatcher = new AdsDispatcher(results, 0, new Handler(Looper.getMainLooper()));
        dispatcher.dispatchMessage(new LoadResult(0, "value"));
        // A code of 7 must arrive as a failure with that status and its value dropped, while code
        // 0 delivers the value itself.
        dispatcher.dispatchMessage(new LoadResult(7, "ignored"));
        // Runs the messages posted to the main looper so their callbacks record before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("value", "failed 7"), seen);
    }

    @Test
    public void permissionRequestIsQueued() {
        // get returns the activity without running its lifecycle, which is enough for a context
        // and package name.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RequestQueue queue = new RequestQueue();
        // The activity and permission string must end up in the first PermissionRequest in the
        // queue, along with the activity's package name.
        new AdsDispatcher(activity, 0, "android.permission.CAMERA").e(new P8(new O8(queue)));
        PermissionRequest request = queue.requests.get(0);
        assertSame(activity, request.activity);
        assertEquals(List.of("android.permission.CAMERA", activity.getPackageName()),
                List.of(request.action, request.packageName));
    }

    @Test
    public void subscriptionsUseTheSharedExecutor() {
        Gf listener = new Gf() {
        };
        AdsDispatcher dispatcher = new AdsDispatcher(null, 0, null);
        // Both subscription factories are checked through the first element each returns.
        for (Object subscription : List.of(dispatcher.createSubscriptions(listener).iterator().next(),
                dispatcher.createSubscriptionsAlt(listener).iterator().next())) {
            assertSame(listener, ((Subscription) subscription).listener);
            // Each subscription must use the very mc.f instance, not another executor.
            assertSame(mc.f, ((Subscription) subscription).executor);
        }
    }

    @Test
    public void cachedDataSourceKeepsBytesAndUpstream() {
        // An id with empty fields serves as the upstream source the factory returns.
        id upstream = new id(null, 0, null);
        byte[] data = { 1, 2, 3 };
        // createDataSource must wrap the bytes in a ByteArrayDataSource, store their length, 3, as
        // b, and keep the factory's source as c.
        id source = (id) new AdsDispatcher((DataSourceFactory) () -> upstream, 0, data).createDataSource();
        assertSame(data, source.a.data);
        assertEquals(3, source.b);
        assertSame(upstream, source.c);
    }
}

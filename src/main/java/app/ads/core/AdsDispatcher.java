/*
 * Bundles many unrelated roles into one class: the int `type` picks a role, and the two untyped
 * slots `primary` and `secondary` hold that role's state. Each constructor fills the slots for one
 * role, and each method casts them back, so a method works only on an instance built for the
 * matching role. The roles include JSON event dispatch to an ad web view, a timestamp search over
 * program stream packs, parsing of transport stream program tables and caption packets,
 * promise-chain and connection callbacks, mediation failure reporting, color and offset arrays,
 * and forwarding of fragment lifecycle events up the parent chain. Some roles reuse a buffer
 * across calls: the timestamp search refills the ByteReader in `secondary`, and onSeekFinished
 * empties it. For captions, createCaptionTracks must fill the track array before parseSeiPacket
 * writes into it.
 */
package app.ads.core;

import loading.ImageLoadCallback;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.ads.AdError;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.B4;
import com.google.android.gms.internal.ads.BigEndian;
import com.google.android.gms.internal.ads.BitReader;
import com.google.android.gms.internal.ads.ByteArrayDataSource;
import com.google.android.gms.internal.ads.ByteInput;
import com.google.android.gms.internal.ads.ByteReader;
import com.google.android.gms.internal.ads.CacheDirectorySupplier;
import com.google.android.gms.internal.ads.CallbackRunnable;
import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.CcDataReader;
import com.google.android.gms.internal.ads.ChainEndCallback;
import com.google.android.gms.internal.ads.ChainListener;
import com.google.android.gms.internal.ads.ChainOwner;
import com.google.android.gms.internal.ads.ChainSteps;
import com.google.android.gms.internal.ads.ConnectionListener;
import com.google.android.gms.internal.ads.DataSource;
import com.google.android.gms.internal.ads.DataSourceFactory;
import com.google.android.gms.internal.ads.EmptyArrays;
import com.google.android.gms.internal.ads.EventSender;
import com.google.android.gms.internal.ads.FailureHandler;
import com.google.android.gms.internal.ads.FailureListener;
import com.google.android.gms.internal.ads.Format;
import com.google.android.gms.internal.ads.FormatBuilder;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.HtmlLoadListener;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.ListenerRunnable;
import com.google.android.gms.internal.ads.LoadError;
import com.google.android.gms.internal.ads.LoadErrorListener;
import com.google.android.gms.internal.ads.MainThreadExecutor;
import com.google.android.gms.internal.ads.MediationCallback;
import com.google.android.gms.internal.ads.MessageHandler;
import com.google.android.gms.internal.ads.P8;
import com.google.android.gms.internal.ads.PackHeader;
import com.google.android.gms.internal.ads.PmtReader;
import com.google.android.gms.internal.ads.Promise;
import com.google.android.gms.internal.ads.PromiseChains;
import com.google.android.gms.internal.ads.Promises;
import com.google.android.gms.internal.ads.SearchResult;
import com.google.android.gms.internal.ads.SectionPayloadReader;
import com.google.android.gms.internal.ads.SectionReader;
import com.google.android.gms.internal.ads.StepFunction;
import com.google.android.gms.internal.ads.Subscription;
import com.google.android.gms.internal.ads.TimestampAdjuster;
import com.google.android.gms.internal.ads.TimestampSeeker;
import com.google.android.gms.internal.ads.TrackFactory;
import com.google.android.gms.internal.ads.TrackIdGenerator;
import com.google.android.gms.internal.ads.TrackOutput;
import com.google.android.gms.internal.ads.TsReader;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.ValueListener;
import com.google.android.gms.internal.ads.W5;
import com.google.android.gms.internal.ads.Z2;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.mc;

import appid.IdInfoProvider;

import binder.ServiceHolder;

import callbacks.ActivityCallback;

import connection.ConnectionCallbacks;

import dynamic.ObjectWrapper;

import events.EventTarget;

import executors.DefaultExecutor;

import host.HostActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import loaders.FailureRunnable;
import loaders.LoadResult;

import mediation.MediationAdapter;
import mediation.MediationLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

import requests.PermissionRequest;
import requests.RequestQueue;

import results.ResultCallback;

import services.ServiceAvailability;
import services.ServiceOptions;

import signals.CancelListener;

import tagging.TaggingBridge;

import tasks.ContinuationListener;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

import text.StringUtil;

/**
 * Only toString, onFailure and onSuccess switch on `type`; every other method assumes the slot
 * types of one role without checking `type`.
 */
public class AdsDispatcher implements
        ConnectionCallbacks, LoadErrorListener, CancelListener, TimestampSeeker, SectionPayloadReader,
        CacheDirectorySupplier, IdInfoProvider, MediationLoadCallback, Cb, FutureCallback,
        DataSourceFactory, HtmlLoadListener {

    /**
     * Role tag, fixed at construction; the generic constructors accept any value, and the
     * dedicated ones set their own.
     */
    public final int type;
    /**
     * First slot; it is not final because getCacheDirectory fills it on first use for type 13.
     */
    public Object primary;
    /**
     * Second slot, fixed after construction; its type depends on the role, for example a
     * ByteReader for type 10 or a TrackOutput array for type 12.
     */
    public final Object secondary;

    /**
     * Type 13 leaves `primary` null and keeps the Context for getCacheDirectory; any other type
     * puts a service-backed id client in `primary` and the shared local id client in `secondary`.
     */
    public AdsDispatcher(Context context, int type) {
        this.type = type;
        switch (type) {

            case 13:
                primary = null;
                secondary = context;
                break;

            default:
                ServiceAvailability availability = ServiceAvailability.INSTANCE;
                primary = new ServiceIdClient(context, availability);
                LocalIdClient localClient;
                // One shared local client per application context
                synchronized (LocalIdClient.class) {
                    // Creates the single LocalIdClient under the class lock, so concurrent first
                    // calls build only one; it gets the application context, and later calls with
                    // other contexts reuse the first instance.
                    if (LocalIdClient.instance == null) {
                        LocalIdClient.instance = new LocalIdClient(context.getApplicationContext());
                    }
                    localClient = LocalIdClient.instance;
                }
                secondary = localClient;
                break;
        }// end switch
    }// end constructor

    // ===========================================================================================================================================================================

    public AdsDispatcher(Object primary, int type, Object secondary) {
        // Generic form for roles with no dedicated constructor, such as types 20 and 24 used by
        // onFailure and onSuccess.
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the generic constructor, with the slot arguments in reverse order.
     */
    public AdsDispatcher(Object secondary, Object primary, int type, boolean unused) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;

    }

    public AdsDispatcher() {
        type = 9;

        // `primary` keeps the byte buffer so bytes written through the DataOutputStream in
        // `secondary` can be read back; 512 is only the initial capacity, and the buffer grows as
        // needed.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
        primary = stream;
        secondary = new DataOutputStream(stream);
    }

    /**
     * Type 14 starts with an empty HashMap in `primary` beside the given source.
     */
    public AdsDispatcher(W5 source) {
        type = 14;
        secondary = source;
        primary = new HashMap();
    }

    /**
     * Type 10, used by searchForTimestamp and onSeekFinished: the adjuster converts clock values,
     * and the ByteReader is a scratch buffer reused by every search.
     */
    public AdsDispatcher(TimestampAdjuster timestampAdjuster) {
        type = 10;

        primary = timestampAdjuster;
        secondary = new ByteReader();
    }

    /**
     * Type 8 stores the action string in `secondary` and the target in `primary`.
     */
    public AdsDispatcher(String action, EventTarget target, ServiceOptions options) {
        type = 8;

        secondary = action;
        primary = target;
    }

    public AdsDispatcher(List<Format> formats) {
        type = 12;

        primary = formats;
        // The array starts with one null slot per format; createCaptionTracks fills it and
        // parseSeiPacket reads it, so caption data before track creation meets null outputs.
        secondary = new TrackOutput[formats.size()];
    }

    /**
     * Type 7 pairs a copy-on-write callback list with the manager whose parent chain the dispatch
     * methods walk; the dispatch methods can iterate the list while entries are added or removed.
     */
    public AdsDispatcher(FragmentManager fragmentManager) {
        type = 7;

        primary = new CopyOnWriteArrayList();
        secondary = fragmentManager;
    }

    // ---------------------------------------------------------------------------------------------------------------------------

    public AdsDispatcher(int startColor, int endColor) {
        // Two colors get offsets 0 and 1, which puts them at the two ends.
        type = 1;

        primary = new int[] { startColor, endColor };
        secondary = new float[] { 0.0F, 1.0F };
    }

    /**
     * Three colors get offsets 0, 0.5 and 1, so the middle color sits halfway.
     */
    public AdsDispatcher(int startColor, int centerColor, int endColor) {
        type = 1;

        primary = new int[] { startColor, centerColor, endColor };
        secondary = new float[] { 0.0F, 0.5F, 1.0F };
    }

    public AdsDispatcher(ArrayList<Integer> colors, ArrayList<Float> offsets) {
        this.type = 1;

        // Both arrays are sized from the colors list, so offsets needs at least as many entries or
        // get throws IndexOutOfBoundsException. Example: colors [10, 20] with offsets [0.2, 0.8,
        // 1.0] give arrays of length 2, and 1.0 is dropped. A null element fails on unboxing with
        // NullPointerException.
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];

        for (int index = 0; index < size; ++index) {
            ((int[]) primary)[index] = colors.get(index).intValue();
            ((float[]) secondary)[index] = offsets.get(index).floatValue();
        }// end for
    }

    // ---------------------------------------------------------------------------------------------------------------------------

    public AdsDispatcher(TsReader reader) {
        this.type = 11;

        secondary = reader;
        // Type 11 keeps a 4-byte BitReader that consume reuses for each 32-bit program entry,
        // beside the stream reader that receives the new section readers.
        primary = new BitReader(0x4, new byte[0x4]);
    }

    @Override
    public String toString() {
        String toString;
        switch (type) {

            // Only type 3 has a custom form; for example, primary 2 and secondary 5 give
            // Bounds{lower=2 upper=5}, and every other type falls back to Object.toString.
            case 3:
                toString = "Bounds{lower=" + primary + " upper=" + secondary + "}";
                break;

            default:

                toString = super.toString();
                break;
        }// end switch

        return toString;
    }// end toString

    private final void handleError(Throwable th) {
    }

    /**
     * Logs the URL held in `primary` together with the error text, then completes the callback in
     * `secondary` with null, so the load ends with a null result instead of none.
     */
    @Override
    public void onLoadError(LoadError error) {
        String details = error.toString();
        AdsLog.warn("Failed to load URL: " + primary + "\n" + details);
        ((ImageLoadCallback) secondary).complete(null);

    }

    @Override
    public void onFailure(Throwable th) {
        switch (type) {

            // Type 20 forwards the failure without the throwable; type 24 passes the throwable to
            // the chain listener and then posts a follow-up task built from the owner; other types
            // ignore failures.
            case 20:
                ((FailureListener) secondary).onFailure();
                break;

            case 24:
                ((ChainListener) primary).onFailure(th);

                ChainOwner owner = (ChainOwner) secondary;

                mc.e.execute(new Z2(owner, 20));
                break;

            default:
                return;

        }// end switch

    }

    public void createCaptionTracks(TrackFactory output, TrackIdGenerator idGenerator) {
        // Creates one caption track per format in `primary` and stores each in the matching slot
        // of `secondary`. Example: formats [cea-608, cea-708] make two tracks of type 3, fill
        // slots 0 and 1, and then return at index 2.
        int index = 0;

        do {
            TrackOutput[] outputs = (TrackOutput[]) secondary;
            // Returns once every slot has been visited; an empty format list returns at once
            // without touching the id generator.
            if (index >= outputs.length)
                return;

            // The generator advances before each track is requested, so every track gets its own
            // id; checkStarted precedes each read of id and formatId.
            idGenerator.next();
            idGenerator.checkStarted();
            TrackOutput track = output.track(idGenerator.id, 3);

            Format sourceFormat = (Format) ((List) primary).get(index);

            String mimeType = sourceFormat.mimeType;

            // Only the two caption mime types are accepted. A null or other mime type throws
            // IllegalArgumentException after that index's track was already requested, leaving
            // earlier slots filled and later ones null.
            if ("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)) {

                FormatBuilder builder = new FormatBuilder();

                // Copies only id, mime type, selection flags, language, accessibility channel and
                // initialization data; every other field keeps the builder's default.
                idGenerator.checkStarted();
                builder.id = idGenerator.formatId;
                builder.mimeType = mimeType;
                builder.selectionFlags = sourceFormat.selectionFlags;
                builder.language = sourceFormat.language;
                builder.accessibilityChannel = sourceFormat.accessibilityChannel;
                builder.initializationData = sourceFormat.initializationData;

                track.format(new Format(builder));

                outputs[index] = track;

                ++index;

            } else {
                throw new IllegalArgumentException(
                        "Invalid closed caption mime type provided: " + String.valueOf(mimeType));
            }

        } while (true);
    }// end createCaptionTracks

    @Override
    public void init(TimestampAdjuster timestampAdjuster, TrackFactory output, TrackIdGenerator idGenerator) {
        return;
    }

    @Override
    public TaskCompletionSource createTaskSource() {
        // Takes the task from the service client in `primary` and returns a new source that
        // completes through the ActivityCallback continuation on the default executor; the caller
        // receives `result`, not the client's task.
        TaskCompletionSource task = ((ServiceIdClient) primary).createTaskSource();
        ActivityCallback continuation = new ActivityCallback(this);

        DefaultExecutor executor = TaskExecutors.DEFAULT;
        TaskCompletionSource result = new TaskCompletionSource();

        // Chains the continuation onto the service client's task
        ContinuationListener listener = new ContinuationListener(executor, continuation, result, 1);
        task.listeners.add(listener);
        // notifyListeners follows the add so the newly added listener is among those notified.
        task.notifyListeners();
        return result;
    }// end createTaskSource

    /**
     * Sends an onError event with the message and the action in `secondary`; unlike the other
     * dispatch methods, it sends nothing when `primary` is null.
     */
    public void dispatchErrorEvent(String message) {
        try {
            // org.json drops a key whose value is null, so a null action yields an event with only
            // the message.
            JSONObject event = new JSONObject().put("message", message).put("action", secondary);

            EventSender target = (AdWebView) primary;

            if (target != null) {
                target.send("onError", event);
            }

        } catch (JSONException e) {
            AdsLog.error("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * Sends all six values as one onScreenInfoChanged event; `primary` must be a non-null
     * AdWebView here.
     */
    public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density,
            int rotation) {
        try {
            // JSONObject rejects a NaN or infinite density with JSONException; in that case
            // nothing is sent and the error is logged.
            JSONObject event = new JSONObject().put("width", width).put("height", height)
                    .put("maxSizeWidth", maxSizeWidth)
                    .put("maxSizeHeight", maxSizeHeight)
                    .put("density", density)
                    .put("rotation", rotation);

            ((AdWebView) primary).send("onScreenInfoChanged", event);
            return;
        } catch (JSONException e) {
            AdsLog.error("Error occurred while obtaining screen information.", e);
            return;
        }
    }

    /**
     * Sends position and size as one onSizeChanged event; for example, (0, 50, 320, 250) becomes
     * {x:0, y:50, width:320, height:250}.
     */
    public void dispatchSizeChange(int x, int y, int width, int height) {
        try {
            JSONObject event = new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
            ((AdWebView) primary).send("onSizeChanged", event);

        } catch (JSONException e) {
            AdsLog.error("Error occurred while dispatching size change.", e);
            return;
        }
    }

    /**
     * Sends the state as onStateChanged; a null state gives an empty event object, because the
     * null value is dropped.
     */
    public void dispatchStateChange(String state) {
        try {
            JSONObject event = new JSONObject().put("state", state);
            ((AdWebView) primary).send("onStateChanged", event);

        } catch (JSONException e) {
            AdsLog.error("Error occurred while dispatching state change.", e);
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (type) {

            // Type 20 hands the value to the listener; type 24 reads it as a list of steps to run
            // in order; any other type reads it as the AdWebView on which to register a handler.
            case 20:
                ((ValueListener) primary).onValue(value);
                break;

            case 24:

                List list = ((ChainSteps) value).steps;
                ChainOwner owner = (ChainOwner) secondary;
                ChainListener listener = (ChainListener) primary;
                Executor executor = owner.executor;
                // A non-empty list builds a chain on the owner's executor; a null or empty list
                // skips to the ListenerRunnable below.
                if (list != null && !list.isEmpty()) {
                    // Seeded with an already finished promise, so the first step has something to
                    // chain from.
                    Promise future = Promises.DONE;

                    Iterator iterator = list.iterator();

                    // Each step recovers from failures of the previous one before chaining the next
                    while (iterator.hasNext()) {
                        // Example: steps [a, b] give DONE, recover, a, recover, b, with every
                        // recover stage using the FailureHandler for any Throwable.
                        Promise step = (Promise) iterator.next();
                        Promise recovered = PromiseChains.recover(future, Throwable.class,
                                new FailureHandler(listener, 2), executor);
                        future = PromiseChains.chain(recovered, new StepFunction(owner, listener, step, 0), executor);
                    }

                    // The end callback listens on the last promise of the chain, so it runs once,
                    // after all steps, on the same executor.
                    ChainEndCallback endCallback = new ChainEndCallback(owner, listener, 9, false);
                    CallbackRunnable notifier = new CallbackRunnable(future, 0, endCallback);
                    future.addListener(notifier, executor);
                    break;
                }
                // With no steps, the listener is notified directly through the executor.
                executor.execute(new ListenerRunnable(listener, 0));
                break;

            default:
                // `primary` holds the key and `secondary` the handler that is registered under it
                // on the delivered view.
                String key = (String) primary;
                AdWebView target = (AdWebView) value;
                MessageHandler handler = (MessageHandler) secondary;
                target.registerHandler(key, handler);

        }// end switch

    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Turns the suspension cause into a failure whose message StringUtil.concat builds from
        // the prefix and the cause code.
        RuntimeException exception = new RuntimeException(StringUtil.concat("onConnectionSuspended: ", cause));
        ((ConnectionListener) primary).onConnectionFailed(exception);
    }// end onConnectionSuspended

    @Override
    public void notifyConnectionResult() {
        // Reads the service from the holder in `secondary` and reports it as connected; only
        // DeadObjectException is routed to onConnectionFailed, and any other exception propagates.
        try {
            ((ConnectionListener) primary).onConnected((V7) ((B4) ((ServiceHolder) secondary).service).t());

        } catch (DeadObjectException e) {
            ((ConnectionListener) primary).onConnectionFailed(e);
        }
    }

    @Override
    public void onMediationLoadFailed(AdError error) {
        // Logs the adapter class name with the error's code, message and domain, then reports the
        // failure three times in different shapes: as a bundle, as message and code, and as code
        // alone.
        MediationCallback callback = (MediationCallback) primary;
        try {
            String adapterName = ((MediationAdapter) secondary).getClass().getCanonicalName();
            int code = error.code;
            String message = error.message;

            AdsLog.debug(adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = "
                    + message + ". ErrorDomain = " + error.domain);

            // The three calls share one try, so a RemoteException from the first skips the other
            // two and is only logged.
            callback.onAdFailedToLoad(error.toBundle());
            callback.onAdFailedToLoad(message, error.code);
            callback.onAdFailedToLoad(error.code);

        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
    }

    @Override
    public void e(Jd jd) {
        // `primary` must be an Activity, since it is cast to both Activity and Context; it is
        // wrapped and then unwrapped to the Activity handed to the request, along with the string
        // in `secondary` and the package name.
        ObjectWrapper wrapper = new ObjectWrapper((Activity) primary);
        Context context = (Context) primary;
        String packageName = context.getPackageName();
        P8 p8 = (P8) jd;

        Activity activity = (Activity) ObjectWrapper.unwrap(wrapper);
        // The queue taken from the argument both receives the request and is passed into it.
        RequestQueue queue = (RequestQueue) p8.d.d;
        queue.enqueue(new PermissionRequest(queue, activity, ((String) secondary), packageName));
    }

    /**
     * Returns an immutable one-element set holding one Subscription that delivers to the listener
     * through a MainThreadExecutor.
     */
    public Set createSubscriptions(Gf listener) {
        MainThreadExecutor executor = mc.f;
        return Collections.singleton(new Subscription(listener, executor));
    }

    /**
     * Same code as createSubscriptions, so the two return equal-shaped sets.
     */
    public Set createSubscriptionsAlt(Gf listener) {
        MainThreadExecutor executor = mc.f;
        return Collections.singleton(new Subscription(listener, executor));
    }

    @Override
    public void cancelAnimator() {
        ((Animator) primary).end();

        // The level check skips building the message when VERBOSE logging is off.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + secondary + " has been canceled.");
        }
    }// end cancelAnimator

    @Override
    public SearchResult searchForTimestamp(ByteInput in, long targetTimestamp) throws IOException {

        // Reads up to 20000 bytes from the current input position and scans them pack by pack,
        // converting each pack's clock value with the adjuster and comparing it with
        // targetTimestamp.
        long searchPosition = in.position;
        // Example: length 50000 and position 45000 give min(20000, 5000) = 5000 bytes; the result
        // fits an int because it never exceeds 20000.
        int bytesToSearch = (int) Math.min(20000L, in.length - searchPosition);

        ByteReader buffer = (ByteReader) secondary;
        // The reused buffer is sized to the bytes about to be read, and every offset in it is
        // relative to searchPosition.
        buffer.reset(bytesToSearch);
        in.readFully(buffer.data, 0, bytesToSearch, false);

        // -1 means no pack end or clock start recorded yet; -9223372036854775807L means no clock
        // value seen, the same value readScr yields when a pack has none.
        int lastPackEnd = -1;
        long lastScrTimeUs = -9223372036854775807L;
        int lastScrStart = -1;

        while (buffer.bytesLeft() >= 4) {
            // Scan forward to the next pack start code
            byte[] data = buffer.data;
            // Needs four readable bytes; a mismatch advances by one byte, so start codes at any
            // alignment are found.
            if (BigEndian.readInt(buffer.position, data) != 442) {
                buffer.skip(1);
                continue;
            }

            // Skips the start code and reads the clock value that follows it.
            buffer.skip(4);
            long scr = PackHeader.readScr(buffer);

            if (scr != -9223372036854775807L) {
                long scrTimeUs = ((TimestampAdjuster) primary).clockToUs(scr);

                // Past the target: with no earlier value, it returns -1 with this time and the
                // search start; otherwise it returns 0 with the position recorded after the
                // previous clock value.
                if (scrTimeUs > targetTimestamp) {
                    return lastScrTimeUs == -9223372036854775807L
                            ? new SearchResult(-1, scrTimeUs, searchPosition)
                            : new SearchResult(0, -9223372036854775807L, searchPosition + lastScrStart);
                }

                // Within 100000 below the target: for target 1000000, a time of 950000 passes
                // (1050000 > 1000000) and the current position is returned, while 850000 fails and
                // is stored as the latest value.
                if (100000L + scrTimeUs > targetTimestamp) {
                    long position = searchPosition + buffer.position;
                    return new SearchResult(0, -9223372036854775807L, position);
                }

                // Keeps the position just after this clock value, plus its time, for the
                // past-the-target case.
                lastScrStart = buffer.position;
                lastScrTimeUs = scrTimeUs;
            }

            // Skip the rest of the pack: header stuffing, optional system header and PES packets
            int limit = buffer.limit;
            // Each branch that runs out of data jumps to the limit, which ends the outer loop once
            // lastPackEnd is set.
            skipPack: {
                // Ten bytes are needed: nine skipped fixed bytes plus the byte whose low three
                // bits give the stuffing length.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // Stuffing is 0 to 7 bytes; for example, a byte of 0xFD gives 5.
                    int stuffingLength = buffer.readUnsignedByte() & 0x7;

                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);

                        if (buffer.bytesLeft() >= 4) {
                            byte[] header = buffer.data;
                            // If the next word equals 443, a 16-bit length follows and that many
                            // bytes are skipped; a length beyond the data moves to the limit.
                            if (BigEndian.readInt(buffer.position, header) == 443) {
                                buffer.skip(4);
                                int systemHeaderLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < systemHeaderLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skip(systemHeaderLength);
                            }

                            // Stops at 442, at 441, or at any word whose top three bytes are not
                            // 0x000001, leaving that word for the outer loop.
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packet = buffer.data;
                                int startCode = BigEndian.readInt(buffer.position, packet);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }

                                buffer.skip(4);

                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }

                                // Each packet's 16-bit length is skipped and clamped to the limit;
                                // for example, length 2000 with 500 bytes left moves to the limit.
                                int packetLength = buffer.readUnsignedShort();
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }

            // Reached only after a start code match, so it marks where a scanned pack's data
            // ended.
            lastPackEnd = buffer.position;
        }// end while

        // No early return: with a value seen, it returns -2 with the last time and the position
        // after the last pack; with none, it returns the shared no-timestamp result.
        return lastScrTimeUs != -9223372036854775807L
                ? new SearchResult(-2, lastScrTimeUs, searchPosition + lastPackEnd)
                : SearchResult.NO_TIMESTAMP_IN_RANGE;
    }

    /**
     * Status 0 posts the value to the callback through the handler; any other status posts a
     * failure carrying the status and mode 0, so the callback runs on the handler's thread either
     * way.
     */
    public void dispatchMessage(LoadResult result) {
        int status = result.status;
        ResultCallback callback = (ResultCallback) primary;
        Handler handler = (Handler) secondary;
        int mode = 0;

        if (status == 0) {
            handler.post(new CallbackRunnable(callback, 8, result.value));
            return;
        }

        handler.post(new FailureRunnable(status, mode, callback));
    }// end dispatchMessage

    @Override
    public File getCacheDirectory() {

        // Builds the volley folder under the app cache directory on the first call and returns the
        // same File afterwards; only the File object is made, and nothing is created on disk here.
        if (primary == null) {
            Context context = (Context) secondary;
            this.primary = new File(context.getCacheDir(), "volley");
        }

        return (File) primary;
    }

    // Program association table: registers a reader for each program PID
    @Override
    public void consume(ByteReader in) {
        // Acts only when the first byte read is 0 and the next byte has its top bit set; otherwise
        // the section is ignored and no reader changes.
        if (in.readUnsignedByte() == 0) {
            int flags = in.readUnsignedByte();

            if ((flags & 0x80) != 0) {
                // Skips the six remaining header bytes, so the four-byte program entries follow.
                in.skip(6);

                // Integer division drops a trailing partial entry; for example, 14 bytes left give
                // 3 entries and 2 unread bytes.
                int programCount = (in.bytesLeft() / 0x4);

                int index = 0;
                TsReader reader;
                while (true) {
                    reader = (TsReader) this.secondary;
                    if (index >= programCount) {
                        break;
                    }

                    // Copies the entry into the shared four-byte BitReader and rewinds it, so bit
                    // offsets restart at 0 for every entry.
                    BitReader bits = (BitReader) primary;
                    in.readBytes(bits.data, 0x0, 0x4);
                    bits.setPosition(0x0);

                    // Entry layout: a 16-bit program number, 3 skipped bits, then a 13-bit PID, 32
                    // bits in all.
                    int programNumber = bits.readBits(0x10);
                    bits.skipBits(0x3);

                    // Entries with program number 0 skip their PID bits without registering a
                    // reader.
                    if (programNumber == 0x0) {
                        bits.skipBits(0xD);

                    } else {
                        int pid = bits.readBits(0xD);

                        // An existing reader for a PID is kept, so a repeated table does not
                        // replace it.
                        if (reader.readers.get(pid) == null) {
                            reader.readers.put(pid, new SectionReader(new PmtReader(reader, pid)));
                        }
                    }

                    ++index;
                }

                // After the table is read, the reader at key 0 is removed from the stream reader's
                // map.
                reader.readers.remove(0x0);
                return;
            }

        }
    }

    public void parseSeiPacket(long timeUs, ByteReader in) {
        // Needs nine bytes for two 32-bit values and one byte; shorter input is ignored.
        if (in.bytesLeft() < 0x9) {
            return;
        }

        int providerCode = in.readInt();
        int userIdentifier = in.readInt();
        int dataTypeCode = in.readUnsignedByte();

        // Only when all three values match the fixed constants is the rest passed to CcDataReader,
        // with the outputs filled by createCaptionTracks; any other packet is skipped.
        if (providerCode == 434 && userIdentifier == 1195456820 && dataTypeCode == 0x3) {
            CcDataReader.consume(timeUs, in, (TrackOutput[]) secondary);
        }
    }// end parseSeiPacket

    @Override
    public DataSource createDataSource() {

        // Asks the factory in `primary` for a fresh upstream on each call and wraps the array in
        // `secondary` in a new ByteArrayDataSource; both, with the array's length, are passed to
        // id.
        DataSource upstream = ((DataSourceFactory) primary).createDataSource();

        ByteArrayDataSource source = new ByteArrayDataSource(((byte[]) secondary));
        return new id(source, ((byte[]) secondary).length, upstream);
    }

    /**
     * Points the scratch buffer at a zero-length shared array, so no bytes from before the seek
     * remain readable.
     */
    @Override
    public void onSeekFinished() {
        ((ByteReader) secondary).reset(0x0, EmptyArrays.BYTES);
    }

    public void dispatchQueryError(String error) {
        // Logs the error, then posts it to the page together with the id in `primary`;
        // String.valueOf turns a null error into the text null.
        AdsLog.warn("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(error)));

        // Example: id abc and error timeout give window.postMessage({'paw_id': 'abc', 'error':
        // 'timeout'}, '*'); the script runs with no result callback.
        String format = String.format(
                "window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');",
                primary,
                error);

        ((TaggingBridge) secondary).webView.evaluateJavascript(format, null);
    }

    @Override
    public void onHtmlLoaded(boolean loaded) {
        // Builds a map with messageType htmlLoaded and the id taken from the map in `secondary`,
        // then hands it on through `primary`; a missing id is stored as null.
        ai listener = (ai) primary;
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) ((Map) secondary).get("id"));
        listener.b.handle(map);
    }

    // ---------------------------------------------------------------------------------------------------------------------------
    // Fragment lifecycle dispatch: forwards to the parent fragment's manager, then to registered callbacks.
    // No registered callback can be dispatched here; any entry fails.

    public void dispatchActivityCreated(boolean onlyRecursive) {
        // Calls the parent's dispatcher with true, and that call forwards again, so the event
        // climbs to the root manager before this manager's list is checked; an empty list returns
        // normally.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchActivityCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchCreated(boolean onlyRecursive) {
        // Same walk for the created event: ancestors first, each through its own dispatcher with
        // true, then this manager's list.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchDestroyed(boolean onlyRecursive) {
        // Same walk for the destroyed event: the parent chain is visited up to the root before the
        // local list.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchPreAttached(boolean onlyRecursive) {
        // The manager's host must be set, because host.activity is read before the parent walk and
        // before the list.
        FragmentManager fragmentManager = (FragmentManager) secondary;
        HostActivity hostContext = fragmentManager.host.activity;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchPreAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchDetached(boolean onlyRecursive) {
        // Same walk for the detached event: ancestors first, then this manager's list.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchDetached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchPaused(boolean onlyRecursive) {
        // Same walk for the paused event, with true passed up the parent chain.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchPaused(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchPreCreated(boolean onlyRecursive) {
        // Same walk for the pre-created event: ancestors are handled before this manager's list.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchPreCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchResumed(boolean onlyRecursive) {
        // Same walk for the resumed event, climbing through each parent's dispatcher.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchResumed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchAttached(boolean onlyRecursive) {
        // As with the pre-attach event, the host must be set, since its activity is read before
        // forwarding.
        FragmentManager fragmentManager = (FragmentManager) secondary;
        HostActivity hostContext = fragmentManager.host.activity;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchSaveInstanceState(boolean onlyRecursive) {
        // Same walk for saving instance state: the parent chain first, then the local list.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchSaveInstanceState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchStarted(boolean onlyRecursive) {
        // Same walk for the started event, ancestors first with true.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchStarted(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchStopped(boolean onlyRecursive) {
        // Same walk for the stopped event, visiting each parent's dispatcher up to the root.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchStopped(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchViewCreated(boolean onlyRecursive) {
        // Same walk for the view-created event: ancestors first, then this manager's list.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchViewCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    public void dispatchViewDestroyed(boolean onlyRecursive) {
        // Same walk for the view-destroyed event; an empty list at every level lets the call
        // return normally.
        Fragment parent = ((FragmentManager) secondary).parent;
        if (parent != null) {
            parent.getManager().dispatcher.dispatchViewDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

}// end AdsDispatcher

/*
 * Gathers many unrelated single-method callbacks in one class. An integer kind chosen at
 * construction picks the role, and an untyped target holds whatever that role casts to, so a kind
 * and target that do not match fail with ClassCastException when called. The roles include
 * applying window insets to app bars and sheet dialogs, counting down a latch on task success,
 * failure or cancellation, chaining recaptcha tasks, and scheduling token-refresh retries. Others
 * turn analytics events into crash breadcrumbs, build trace records, construct objects by
 * reflection and write JSON. Several methods switch on kind, while others assume their kind's
 * target without checking it.
 */
package app.appbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import analytics.AnalyticsEventLogger;
import analytics.AnalyticsEventReceiver;

import authcore.RefreshTarget;

import breadcrumbs.BreadcrumbSource;

import button.ToggleCallback;

import captcha.ViewFinder;

import concurrent.FailureValue;
import concurrent.ResolvableFuture;

import connector.EventConnector;
import connector.EventConnectorImpl;

import counters.CounterEntry;

import crash.BreadcrumbReceiver;
import crash.CrashController;
import crash.CrashCore;
import crash.LogBreadcrumbTask;
import crash.StringUtils;

import errors.RefreshFailureException;

import factor.ExtraFactorEntry;
import factor.FactorEntry;

import json.JsonConfig;
import json.JsonWriterContext;

import logging.TaggedLogger;

import metrics.PerfSessionProto;
import metrics.TraceRecord;
import metrics.TraceRecordBuilder;

import app.trace.PerfSession;

import sheet.SheetDelegate;

import sheetdialog.EdgeToEdgeHandler;
import sheetdialog.SheetDialog;

import tasks.CompletableResult;

import com.google.firebase.perf.util.Timer;

import user.MultiFactorInfo;
import user.RecaptchaConfigException;
import user.TokenRefresher;
import user.UserImpl;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDispatcher implements OnApplyWindowInsetsListener, AccessibilityViewCommand, SheetDelegate, ToggleCallback, OnFailureListener, Continuation, AnalyticsEventReceiver, BreadcrumbSource, AnalyticsEventLogger, OnSuccessListener, OnCanceledListener, ObjectConstructor {
    // Selects which of the callback roles below this instance plays.
    public int kind;
    /**
     * Holds the role-specific object. The int constructor gives kind 27 a fresh latch and kind 24
     * null; other kinds get it from a delegating constructor or from setAnalyticsReceiver, or
     * leave it null.
     */
    public Object target;
    // Insets last applied by kinds 0 and 1 (the layouts keep their own copy private).
    private WindowInsetsCompat lastInsets;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
        if (kind != 24) {
            if (kind != 27) return;
            target = new CountDownLatch(1);
        } else {
            target = null;
        }
    }

    /**
     * Builds {"name": name, "parameters": {...}} using every bundle key, so an empty bundle gives
     * an empty parameters object.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            // Values go in exactly as Bundle.get returns them, so JSONObject decides how each is
            // encoded. A null value removes the key instead of storing null.
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Needs target to already be the preferences. The marker file sits in the no-backup directory,
     * which is left out of backups. So if the marker is missing while the preferences hold data,
     * that is taken as a restore and the preferences are cleared.
     */
    public final void ensureNoBackupFile(Context context) {
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // An existing marker means the check already ran on this install, so nothing changes.
        if (file.exists()) {
            return;
        }
        try {
            // createNewFile returns false if the file appeared in the meantime, and then nothing
            // is cleared.
            if (file.createNewFile()) {
                boolean empty;
                // Reads under the same lock as clearPreferences, so the emptiness check cannot
                // interleave with a clear.
                synchronized (this) {
                    empty = ((SharedPreferences) target).getAll().isEmpty();
                }
                // A first run with no stored preferences only creates the marker.
                if (empty) {
                    return;
                }
                Log.i("FirebaseMessaging", "App restored, clearing state");
                clearPreferences();
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Accessibility dismiss action. Only views the behavior allows to be swiped are moved
     * off-screen and made transparent, and the returned boolean reports whether the action ran.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (((SwipeDismissBehavior) target).canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // The direction is fixed at SWIPE_DIRECTION_ANY, which matches neither 0 nor 1, so
            // offsetNegative is always false. The view moves right by its own width, so a
            // 300px-wide view shifts by +300.
            boolean offsetNegative = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int width = view.getWidth();
            ViewCompat.offsetLeftAndRight(view, offsetNegative ? -width : width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) target).getClass();
            return true;
        }
        return false;
    }

    /**
     * Forwards the bundle as event _ae with origin clx; target must be an EventConnectorImpl.
     */
    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((EventConnectorImpl) ((EventConnector) target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Turns an analytics event into a crash breadcrumb on the controller's worker. With no
     * receiver registered through setAnalyticsReceiver, the event is dropped.
     */
    @Override
    public final void logBreadcrumb(Bundle bundle, String name) {
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) target;
        if (receiver != null) {
            try {
                // The event JSON gets the $A$: prefix. For example, event x with an empty bundle
                // gives $A$: followed by an object with name x and empty parameters.
                String message = "$A$:" + buildEventJson(bundle, name);
                CrashCore core = receiver.core;
                core.getClass();
                // The timestamp is relative: milliseconds since the core's start time, not
                // wall-clock time.
                long elapsed = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.getClass();
                LogBreadcrumbTask task = new LogBreadcrumbTask(controller, elapsed, message);
                // Submitting to the worker means this call returns without waiting for the task to
                // run.
                controller.worker.submit(task);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Synchronized on this instance, like the read in ensureNoBackupFile. commit writes
     * synchronously.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Turns the target trace into a record: name, start epoch time, monotonic duration, counters,
     * subtraces, custom attributes and non-null sessions. Each subtrace is wrapped in a new
     * dispatcher of kind 25 and built by recursion, so the depth of nesting follows the trace
     * tree.
     */
    public final TraceRecord buildTraceProto() {
        List sessions;
        TraceRecordBuilder builder = TraceRecord.newBuilder();
        builder.setName(((Trace) target).name);
        builder.setStartTime(((Trace) target).startTime.epochTime);
        Trace trace = (Trace) target;
        Timer startTime = trace.startTime;
        Timer endTime = trace.endTime;
        startTime.getClass();
        // Duration uses the monotonic time of both timers, so a start of 1000 and an end of 4500
        // give 3500, whatever happens to the wall clock in between.
        builder.setDuration(endTime.monotonicTime - startTime.monotonicTime);
        for (CounterEntry counter : (Collection<CounterEntry>) ((Trace) target).counters.values()) {
            // Each counter is read once here, so later increments are not in this record.
            builder.putCounter(counter.name, counter.count.get());
        }
        ArrayList subtraces = ((Trace) target).subtraces;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                CallbackDispatcher subtraceDispatcher = new CallbackDispatcher(subtrace, 25);
                builder.addSubtrace(subtraceDispatcher.buildTraceProto());
            }
        }
        Map attributes = ((Trace) target).getAttributes();
        builder.prepareWrite();
        TraceRecord.customAttributes((TraceRecord) builder.message).putAll(attributes);
        Trace sessionTrace = (Trace) target;
        // The session list is copied under its own lock with null entries dropped, so concurrent
        // additions cannot change what gets encoded.
        synchronized (sessionTrace.sessions) {
            ArrayList sessionsCopy = new ArrayList();
            for (PerfSession perfSession : (List<PerfSession>) sessionTrace.sessions) {
                if (perfSession != null) {
                    sessionsCopy.add(perfSession);
                }
            }
            sessions = Collections.unmodifiableList(sessionsCopy);
        }
        // When sortSampledFirst returns null, no sessions are added to the record.
        PerfSessionProto[] sessionProtos = PerfSession.sortSampledFirst(sessions);
        if (sessionProtos != null) {
            List sessionList = Arrays.asList(sessionProtos);
            builder.prepareWrite();
            TraceRecord.addAllSessions((TraceRecord) builder.message, sessionList);
        }
        return (TraceRecord) builder.build();
    }

    /**
     * onCanceled, onSuccess and the default branch of onFailure all release the latch in target,
     * so a waiter wakes for any outcome.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Kinds 0 and 1 store the insets only when the layout fits system windows, and request layout
     * only when the stored value changes. Every other kind treats the target as a sheet dialog.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat appliedInsets;
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                appBarLayout.getClass();
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    appliedInsets = insets;
                } else {
                    appliedInsets = null;
                }
                // ObjectsCompat.equals treats two nulls as equal, so repeated dispatch to a layout
                // that does not fit system windows causes no relayout.
                if (!ObjectsCompat.equals(lastInsets, appliedInsets)) {
                    lastInsets = appliedInsets;
                    // Drawing stays enabled only when a status-bar foreground exists and the
                    // stored insets have a top inset above zero; otherwise the layout is marked as
                    // not drawing.
                    appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && appliedInsets != null && appliedInsets.getSystemWindowInsetTop() > 0));
                    appBarLayout.requestLayout();
                }
                // The app bar returns the insets unchanged.
                return insets;
            case 1:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                collapsingToolbarLayout.getClass();
                if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    appliedInsets = insets;
                } else {
                    appliedInsets = null;
                }
                if (!ObjectsCompat.equals(lastInsets, appliedInsets)) {
                    lastInsets = appliedInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the app bar case, the returned insets have their system-window part
                // consumed.
                return insets.consumeSystemWindowInsets();
            default:
                SheetDialog dialog = (SheetDialog) target;
                EdgeToEdgeHandler handler = dialog.edgeToEdgeHandler;
                // The handler from an earlier dispatch is unregistered first, so repeated inset
                // dispatches do not pile up handlers on the behavior.
                if (handler != null) {
                    dialog.behavior.removeBottomSheetCallback(handler);
                }
                SheetDialog dialog2 = (SheetDialog) target;
                // A new handler is built on each dispatch, from these insets and the dialog's
                // current window.
                dialog2.edgeToEdgeHandler = new EdgeToEdgeHandler(dialog2.sheetView, insets);
                dialog2.edgeToEdgeHandler.setWindow(((SheetDialog) target).getWindow());
                SheetDialog dialog3 = (SheetDialog) target;
                BottomSheetBehavior bottomSheetBehavior = dialog3.behavior;
                EdgeToEdgeHandler handler2 = dialog3.edgeToEdgeHandler;
                bottomSheetBehavior.addBottomSheetCallback(handler2);
                return insets;
        }
    }

    /**
     * Kind 13 reschedules the token refresh with backoff; every other kind counts down the latch
     * in target.
     */
    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 13:
                // Only this exception type reschedules; any other failure under kind 13 is
                // ignored.
                if (exception instanceof RefreshFailureException) {
                    TaggedLogger logger = TokenRefresher.LOG;
                    logger.debug("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = (TokenRefresher) ((RefreshTarget) target).refresher;
                    int currentDelay = (int) refresher.retryDelay;
                    long nextDelay = 30;
                    // The delay doubles from 30 through 480, so 30 goes to 60 and 480 to 960. Once
                    // at 960 it stays at 960, and any other value restarts at 30. Because of the
                    // int cast, only these exact values match.
                    if (currentDelay != 30 && currentDelay != 60 && currentDelay != 120 && currentDelay != 240 && currentDelay != 480) {
                        if (currentDelay != 960) {
                            nextDelay = 30;
                        } else {
                            nextDelay = 960;
                        }
                    } else {
                        long delay = refresher.retryDelay;
                        nextDelay = delay + delay;
                    }
                    refresher.retryDelay = nextDelay;
                    long currentTimeMillis = System.currentTimeMillis();
                    // retryDelay is multiplied by 1000 for both the absolute time in milliseconds
                    // and the postDelayed delay, so a delay of 60 posts the task 60000 ms ahead.
                    refresher.nextRefreshTime = (refresher.retryDelay * 1000) + currentTimeMillis;
                    logger.debug("Scheduling refresh for " + refresher.nextRefreshTime);
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.retryDelay * 1000);
                    return;
                }
                return;
            default:
                ((CountDownLatch) target).countDown();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Calls the no-argument constructor held in target. Each reflective failure is rethrown as
     * RuntimeException; for InvocationTargetException, the cause passed on is the exception the
     * constructor itself threw.
     */
    @Override
    public final Object construct() {
        try {
            return ((Constructor) target).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) target) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) target) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    public CallbackDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this(11);
        swipeDismissBehavior.getClass();
        // Both distances are clamped into 0 to 1, so the fixed 0.1 and 0.6 pass through unchanged.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        // Direction 0 is the library's start-to-end swipe direction.
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * The toggle-group role uses kind 4 with the group as target.
     */
    public CallbackDispatcher(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 4);
    }

    /**
     * Stores the receiver as target, which is what logBreadcrumb reads; a later call replaces the
     * earlier receiver.
     */
    @Override
    public final void setAnalyticsReceiver(BreadcrumbReceiver receiver) {
        target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Puts the regular entries before the extra ones in one new list. A user with no multi-factor
     * info gets a new empty list, never null.
     */
    public final ArrayList getEnrolledFactors() {
        MultiFactorInfo multiFactorInfo = ((UserImpl) target).multiFactor;
        if (multiFactorInfo != null) {
            ArrayList factors = new ArrayList();
            Iterator it = multiFactorInfo.entries.iterator();
            while (it.hasNext()) {
                factors.add((FactorEntry) it.next());
            }
            Iterator extraIt = multiFactorInfo.extraEntries.iterator();
            while (extraIt.hasNext()) {
                factors.add((ExtraFactorEntry) extraIt.next());
            }
            return factors;
        }
        return new ArrayList();
    }

    public final int getMaxOffset() {
        int peekHeight = getPeekHeight();
        Object obj = target;
        return ((SideSheetBehavior) obj).getExpandedOffset();
    }

    /**
     * Returns the display width in pixels from the system Resources, not the width of any view.
     */
    public final int getPeekHeight() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Completes the target future exceptionally only if it has no value yet. The compare-and-set
     * expects null, so a second failure, or one after success, is dropped.
     */
    public final void setFailure(Exception exception) {
        CompletableResult result = (CompletableResult) target;
        int state = CompletableResult.DEFAULT_STATE;
        result.getClass();
        FailureValue failure = new FailureValue(exception);
        if (ResolvableFuture.atomicHelper.casValue(result, null, failure)) {
            ResolvableFuture.complete(result);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 14:
                // Kind 14 fails open: if fetching the token failed, the error is logged and the
                // call goes ahead with the literal NO_RECAPTCHA token.
                String token = "NO_RECAPTCHA";
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
                } else {
                    token = (String) task.getResult();
                }
                return ((ViewFinder) target).callWithToken(token);
            case 15:
                if (!task.isSuccessful()) {
                    Exception exception2 = task.getException();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(exception2);
                    // Config errors are logged at info level and replaced by a successful task;
                    // any other failure is passed on as a failed task.
                    if (!(exception2 instanceof RecaptchaConfigException)) {
                        return Tasks.forException(exception2);
                    }
                    if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(exception2.getMessage())));
                    }
                    return Tasks.forResult("");
                }
                // On success, the fetched client runs the recaptcha action stored as target, and
                // that task becomes the continuation's result.
                return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) target);
            default:
                return null;
        }
    }

    /**
     * Kinds 26 and 28 print the wrapped URL or field; other kinds fall back to Object's
     * identity-based string.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 26:
                return ((URL) target).toString();
            case 28:
                return ((Field) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Encodes obj with the config's encoders in a context wrapping the writer, then closes the
     * context and flushes its JSON writer.
     */
    public final void writeJson(Object obj, Writer writer) throws IOException {
        JsonConfig config = (JsonConfig) target;
        JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
        context.add(obj);
        context.close();
        context.jsonWriter.flush();
    }

    public CallbackDispatcher(SideSheetBehavior sideSheetBehavior) {
        this(10);
        this.target = sideSheetBehavior;
    }

    public CallbackDispatcher(RecaptchaAction recaptchaAction) {
        this(15);
        this.target = recaptchaAction;
    }

    /**
     * Whatever is passed, the target is the ComponentDiscoveryService class and the kind is 16.
     */
    public CallbackDispatcher(Object obj) {
        this(ComponentDiscoveryService.class, 16);
    }

    /**
     * Sets kind and target directly, without the special handling that the int constructor gives
     * kinds 24 and 27.
     */
    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Rejects a null field up front, so toString under kind 28 always has a field to print.
     */
    public CallbackDispatcher(Field field) {
        this(28);
        Objects.requireNonNull(field);
        this.target = field;
    }

    public CallbackDispatcher(UserImpl user) {
        this(12);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(user);
        this.target = user;
    }

    /**
     * Kind 27 gets a fresh latch from the int constructor; the argument is not stored.
     */
    public CallbackDispatcher(StringUtils stringUtils) {
        this(27);
    }

    /**
     * Opens the private preferences and runs the restore check at once, which needs target to
     * already be these preferences.
     */
    public CallbackDispatcher(Context context) {
        this(23);
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        ensureNoBackupFile(context);
    }
}

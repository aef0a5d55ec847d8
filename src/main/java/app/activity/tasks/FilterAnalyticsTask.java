/*
 * Logs a FILTER analytics event for an ItemsOfCatActivity, carrying the current category's ID and
 * item type. create and invoke store the incoming value, the coroutine scope, in capturedValue
 * before the body runs. The body does nothing when no category is set. It swallows any Throwable
 * raised while reading or logging, so once the resume value passes throwOnFailure it always
 * returns Unit.
 */
package app.activity.tasks;

import app.action.AppPrefsKt;
import app.model.Category;

import kotlin.Pair;
import kotlin.Unit;

import androidx.core.os.BundleKt;

import com.pelridex.mersal.activity.ItemsOfCatActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class FilterAnalyticsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsOfCatActivity activity;
    /**
     * Holds whatever value create or invoke received; invokeSuspend casts it to CoroutineScope, so
     * a non-null value of another type would fail with ClassCastException.
     */
    public Object capturedValue;

    public FilterAnalyticsTask(ItemsOfCatActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FilterAnalyticsTask filterAnalyticsTask = new FilterAnalyticsTask(activity, continuation);
        filterAnalyticsTask.capturedValue = value;
        return filterAnalyticsTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) capturedValue;
        ItemsOfCatActivity itemsActivity = activity;
        try {
            Category category = itemsActivity.category;
            // With no category nothing is logged; otherwise itemType is boxed, so an item type of
            // 2 goes into the bundle as Integer 2 beside the category's ID.
            if (category != null) {
                AppPrefsKt.logEvent(BundleKt.bundleOf(new Pair("category", category.getID()),
                        new Pair("item_type", Integer.valueOf(itemsActivity.itemType))), "FILTER");
            }
        } catch (Throwable t) {
            // Catching Throwable also covers Errors, and the task still completes normally with
            // Unit.
            ResultKt.createFailure(t);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        FilterAnalyticsTask filterAnalyticsTask = new FilterAnalyticsTask(activity, continuation);
        filterAnalyticsTask.capturedValue = coroutineScope;
        Unit unit = Unit.INSTANCE;
        filterAnalyticsTask.invokeSuspend(unit);
        return unit;
    }
}

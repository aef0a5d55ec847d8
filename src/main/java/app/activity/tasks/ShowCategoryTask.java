/*
 * Reports that a category was shown for an ItemView. It writes a SHOW_CAT message to the Firebase
 * Crashlytics log and to logcat, then logs a SHOW_CAT analytics event carrying the item's
 * category. The two diagnostic writes are guarded separately. Neither failure stops the analytics
 * event, which is always attempted after the labeled block.
 */
package app.activity.tasks;

import android.util.Log;

import app.action.AppPrefsKt;
import app.model.ItemView;

import kotlin.Pair;
import kotlin.Unit;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowCategoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemView item;

    public ShowCategoryTask(ItemView item, Continuation continuation) {
        super(2, continuation);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowCategoryTask(item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ItemView itemView = item;
        // String concatenation never yields null, so the checkNotNull below always passes; a
        // category of X gives the message SHOW_CAT X, and a null category gives SHOW_CAT null.
        String message = "SHOW_CAT " + itemView.getCategory();
        logging:
        {
            try {
                FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNull(message);
                crashLogger.log(message);
            } catch (Exception e) {
                e.printStackTrace();
                // The logcat line is skipped when the crash log write failed.
                break logging;
            }
            try {
                // Any exception from logcat is ignored, so only a Crashlytics failure prints a
                // stack trace.
                Log.v("com.example.storefront", message);
            } catch (Exception e2) {
            }
        }
        // The raw category value goes into the bundle, not the formatted message.
        AppPrefsKt.logEvent(BundleKt.bundleOf(new Pair("category", itemView.getCategory())), "SHOW_CAT");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ShowCategoryTask showCategoryTask = new ShowCategoryTask(item, continuation);
        Unit unit = Unit.INSTANCE;
        showCategoryTask.invokeSuspend(unit);
        return unit;
    }
}

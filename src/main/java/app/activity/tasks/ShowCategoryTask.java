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

/**
 * Suspend block that records a SHOW_CAT line to the crash log and logcat, then sends a SHOW_CAT
 * analytics event.
 */
public final class ShowCategoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemView category;

    public ShowCategoryTask(ItemView itemView, Continuation continuation) {
        super(2, continuation);
        this.category = itemView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCategoryTask(category, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ItemView itemView = category;
        // Message is "SHOW_CAT " followed by the category, for example "SHOW_CAT shoes".
        String sb = "SHOW_CAT " + itemView.getCategory();
        logging:
        {
            try {
                FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNull(sb);
                crashLogger.log(sb);
            } catch (Exception e) {
                e.printStackTrace();
                // The logcat line is skipped when the crash log write failed.
                break logging;
            }
            try {
                // A logcat failure is ignored; it does not stop the analytics event below.
                Log.v("com.example.storefront", sb);
            } catch (Exception e2) {
            }
        }
        // Sent on every path, whether or not either log write succeeded.
        AppPrefsKt.logEvent(BundleKt.bundleOf(new Pair("category", itemView.getCategory())), "SHOW_CAT");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ShowCategoryTask showCategoryTask = new ShowCategoryTask(category, continuation);
        Unit unit = Unit.INSTANCE;
        showCategoryTask.invokeSuspend(unit);
        return unit;
    }
}

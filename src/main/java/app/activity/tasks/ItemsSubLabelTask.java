/*
 * Updates an ItemsOfCatActivity's item screen for a given list. It shows or hides the sub label
 * depending on the list's contents and makes sure the recycler view carries a SpacingDecoration.
 * The list is captured at construction and reused by create and invoke, so every run sees the same
 * list reference. The body touches views, so it must run on the main thread.
 */
package app.activity.tasks;

import android.view.View;

import app.ui.adapter.SpacingDecoration;

import kotlin.Unit;

import com.pelridex.mersal.R;
import com.pelridex.mersal.activity.ItemsOfCatActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import databinding.ActivityItemsOfCatBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ItemsSubLabelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsOfCatActivity activity;
    /**
     * May be null; null is treated like an empty list.
     */
    public final List items;

    public ItemsSubLabelTask(ItemsOfCatActivity host, List items, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemsSubLabelTask(activity, items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ItemsOfCatActivity itemsActivity = activity;
        ActivityItemsOfCatBinding binding = itemsActivity.binding;
        View label = binding.subLabel;
        // For example, null or an empty list leaves the label GONE, while a one-element list makes
        // it VISIBLE.
        List list = items;
        // Shows the sub label only when the list is non-null and non-empty; otherwise sets it GONE
        // rather than INVISIBLE.
        label.setVisibility((list != null && !list.isEmpty()) ? View.VISIBLE : View.GONE);
        ActivityItemsOfCatBinding binding2 = itemsActivity.binding;
        // Checking the count first stops repeated runs from stacking another decoration and
        // widening the gaps each time; any existing decoration, of any type, also skips this step.
        if (binding2.recyclerView.getItemDecorationCount() == 0) {
            ActivityItemsOfCatBinding binding3 = itemsActivity.binding;
            int topSpacing = itemsActivity.getResources().getDimensionPixelSize(R.dimen.cat_item_space);
            // Both values come from cat_item_space, so the spacing and top spacing are equal, in
            // pixels rounded by getDimensionPixelSize.
            int spacing = itemsActivity.getResources().getDimensionPixelSize(R.dimen.cat_item_space);
            binding3.recyclerView.addItemDecoration(new SpacingDecoration(spacing, topSpacing, 2));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ItemsSubLabelTask itemsSubLabelTask = new ItemsSubLabelTask(activity, items, continuation);
        Unit unit = Unit.INSTANCE;
        itemsSubLabelTask.invokeSuspend(unit);
        return unit;
    }
}

package app.activity.tasks;

import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.pelridex.mersal.activity.ItemsOfCatActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import databinding.ActivityItemsOfCatBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Suspend block that adds a prepared chip to the chip group; it must run where views may be
 * changed.
 */
public final class ChipAttachTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsOfCatActivity activity;
    public final Chip chip;

    public ChipAttachTask(ItemsOfCatActivity host, Chip c, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
        this.chip = c;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChipAttachTask(activity, chip, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityItemsOfCatBinding binding = activity.binding;
        // The chip must have no parent yet; adding a view that already has one throws.
        binding.chipGroup.addView(chip);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ChipAttachTask chipAttachTask = new ChipAttachTask(activity, chip, continuation);
        Unit unit = Unit.INSTANCE;
        chipAttachTask.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Puts a prepared Chip into the chip group of an ItemsOfCatActivity through its binding, as a
 * coroutine body that never suspends. invoke ignores the scope, makes a new instance on the given
 * continuation and runs invokeSuspend with Unit at once, so the chip is added before invoke
 * returns. The view work requires the main thread.
 */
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

public final class ChipAttachTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsOfCatActivity activity;
    public final Chip chip;

    public ChipAttachTask(ItemsOfCatActivity host, Chip chip, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
        this.chip = chip;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChipAttachTask(activity, chip, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityItemsOfCatBinding binding = activity.binding;
        // A chip that still has a parent makes addView throw IllegalStateException, so the same
        // chip cannot be attached twice unless it is removed first.
        binding.chipGroup.addView(chip);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ChipAttachTask chipAttachTask = new ChipAttachTask(activity, chip, continuation);
        Unit unit = Unit.INSTANCE;
        chipAttachTask.invokeSuspend(unit);
        return unit;
    }
}

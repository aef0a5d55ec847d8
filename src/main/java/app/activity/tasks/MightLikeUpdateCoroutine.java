package app.activity.tasks;

import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.activity.MightLikeItemsActivity;
import com.pelridex.mersal.views.FastScroller;

import app.home.ItemsLoaded;
import app.home.ItemsState;
import databinding.ActivityMightLikeItemsBinding;
import ea.j_2;
import ia.d_2;
import ka.h_2;
import n7.c1_2;
import n7.y_2;
import pa.p_2;

public final class MightLikeUpdateCoroutine extends h_2 implements p_2 {
    public final MightLikeItemsActivity activity;
    public final ItemsState items;

    public MightLikeUpdateCoroutine(MightLikeItemsActivity mightLikeItemsActivity, ItemsState itemsState, d_2 continuation) {
        super(2, continuation);
        this.activity = mightLikeItemsActivity;
        this.items = itemsState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new MightLikeUpdateCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MightLikeUpdateCoroutine) create((ya.y_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c1_2.F(obj);
        ActivityMightLikeItemsBinding binding = this.activity.binding;
        if (binding == null) {
            y_2.J("binding");
            throw null;
        }
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) binding.progressBar;
        y_2.k(circularProgressIndicator, "binding.progressBar");
        circularProgressIndicator.setVisibility(8);
        ActivityMightLikeItemsBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            y_2.J("binding");
            throw null;
        }
        TextView textView = (TextView) binding2.noData;
        y_2.k(textView, "binding.noData");
        textView.setVisibility(8);
        this.activity.getAdapter().j(((ItemsLoaded) this.items).items);
        ActivityMightLikeItemsBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            y_2.J("binding");
            throw null;
        }
        FastScroller fastScroller = (FastScroller) binding3.fastscroller;
        y_2.k(fastScroller, "binding.fastscroller");
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility((((ItemsLoaded) this.items).items.size() > 200 ? 1 : 0) == 0 ? 8 : 0);
        return j_2.a;
    }
}

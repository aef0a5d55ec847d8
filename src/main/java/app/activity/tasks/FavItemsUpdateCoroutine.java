package app.activity.tasks;

import android.view.View;

import com.pelridex.mersal.activity.FavItemsActivity;

import java.util.List;

import databinding.ActivityFavItemsBinding;
import ea.j_2;
import ia.d_2;
import ka.h_2;
import n7.c1_2;
import n7.y_2;
import pa.p_2;

public final class FavItemsUpdateCoroutine extends h_2 implements p_2 {
    public final FavItemsActivity activity;
    public final List items;

    public FavItemsUpdateCoroutine(FavItemsActivity favItemsActivity, List list, d_2 continuation) {
        super(2, continuation);
        this.activity = favItemsActivity;
        this.items = list;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new FavItemsUpdateCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FavItemsUpdateCoroutine) create((ya.y_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c1_2.F(obj);
        ActivityFavItemsBinding binding = this.activity.binding;
        if (binding == null) {
            y_2.J("binding");
            throw null;
        }
        View textView = binding.noData;
        y_2.k(textView, "binding.noData");
        textView.setVisibility((this.items.isEmpty() ? 1 : 0) != 0 ? 0 : 8);
        ActivityFavItemsBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            y_2.J("binding");
            throw null;
        }
        View fastScroller = binding2.fastscroller;
        y_2.k(fastScroller, "binding.fastscroller");
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility((this.items.size() > 200 ? 1 : 0) == 0 ? 8 : 0);
        ActivityFavItemsBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            y_2.J("binding");
            throw null;
        }
        View circularProgressIndicator = binding3.progressBar;
        y_2.k(circularProgressIndicator, "binding.progressBar");
        circularProgressIndicator.setVisibility(8);
        return j_2.a;
    }
}

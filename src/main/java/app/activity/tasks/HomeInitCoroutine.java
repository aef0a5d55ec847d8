package app.activity.tasks;

import com.pelridex.mersal.activity.HomeActivity;

import ea.j_2;
import ia.d_2;
import ka.h_2;
import n7.c1_2;
import pa.p_2;
import ya.y_2;

public final class HomeInitCoroutine extends h_2 implements p_2 {
    public final HomeActivity activity;

    public HomeInitCoroutine(HomeActivity homeActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new HomeInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HomeInitCoroutine) create((y_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c1_2.F(obj);
        int i = HomeActivity.DEFAULT_FLAG;
        this.activity.enqueueUpdateWork(false);
        return j_2.a;
    }
}

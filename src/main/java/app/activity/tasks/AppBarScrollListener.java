package app.activity.tasks;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridex.mersal.activity.ItemsOfCatActivity;

import databinding.ActivityItemsOfCatBinding;
import l7.v;
import n7.y_2;
import app.appbar.g_2;

public final class AppBarScrollListener implements g_2 {
    public final ItemsOfCatActivity activity;
    // 1 = expanded, 2 = collapsed, 3 = in between
    public int state;

    public AppBarScrollListener(ItemsOfCatActivity activity) {
        this.activity = activity;
        this.state = 3;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int i) {
        int i3;
        if (i == 0) {
            if (this.state == 1) {
                return;
            }
            i3 = 1;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (this.state == 2) {
                return;
            }
            i3 = 2;
        } else {
            if (this.state == 3) {
                return;
            }
            i3 = 3;
        }
        y_2.l(appBarLayout, "appBarLayout");
        v.o(i3, "state");
        ItemsOfCatActivity itemsOfCatActivity = this.activity;
        if (i3 == 2) {
            ActivityItemsOfCatBinding binding = itemsOfCatActivity.binding;
            if (binding == null) {
                y_2.J("binding");
                throw null;
            }
            binding.toolbar.setSubtitle(itemsOfCatActivity.subtitle);
        } else if (i3 == 1) {
            ActivityItemsOfCatBinding binding2 = itemsOfCatActivity.binding;
            if (binding2 == null) {
                y_2.J("binding");
                throw null;
            }
            binding2.toolbar.setSubtitle("");
        }
        this.state = i3;
    }
}

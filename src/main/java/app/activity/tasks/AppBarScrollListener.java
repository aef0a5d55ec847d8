/*
 * Tracks the app bar's scroll position as one of three states and changes the hosting activity's
 * toolbar subtitle only when that state changes. Each offset callback classifies the offset and
 * returns early if the state is unchanged. Otherwise it sets or clears the subtitle through the
 * activity's binding and then records the new state, so repeated callbacks at the same position do
 * no UI work.
 */
package app.activity.tasks;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridex.mersal.activity.ItemsOfCatActivity;

import databinding.ActivityItemsOfCatBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarScrollListener implements AppBarLayout.OnOffsetChangedListener {
    public final ItemsOfCatActivity activity;
    // 1 = expanded, 2 = collapsed, 3 = in between
    public int state;

    public AppBarScrollListener(ItemsOfCatActivity activity) {
        this.activity = activity;
        this.state = 3;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int newState;
        if (verticalOffset == 0) {
            if (this.state == 1) {
                return;
            }
            newState = 1;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (this.state == 2) {
                return;
            }
            newState = 2;
        } else {
            if (this.state == 3) {
                return;
            }
            newState = 3;
        }
        ItemsOfCatActivity itemsOfCatActivity = this.activity;
        // The in-between state leaves the subtitle as it already was.
        if (newState == 2) {
            ActivityItemsOfCatBinding binding = itemsOfCatActivity.binding;
            if (binding == null) {
                // A null binding means the activity has not set its layout yet, and this throws
                // instead of updating.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.toolbar.setSubtitle(itemsOfCatActivity.subtitle);
        } else if (newState == 1) {
            ActivityItemsOfCatBinding binding2 = itemsOfCatActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.toolbar.setSubtitle("");
        }
        // Stored only after the toolbar update, so an exception above leaves the old state in
        // place.
        this.state = newState;
    }
}

package app.activity.tasks;

import com.pelridex.mersal.activity.MightLikeItemsActivity;
import com.pelridex.mersal.db.ItemsDatabase;

import app.action.PackageUtils;
import app.ui.adapter.MessageListAdapter;
import pa.a_2;
import qa.j_2;

public final class MightLikeLazyValue extends j_2 implements a_2 {
    public final int kind;
    public final MightLikeItemsActivity activity;

    public MightLikeLazyValue(MightLikeItemsActivity mightLikeItemsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mightLikeItemsActivity;
    }

    // kind 0 builds the list adapter, any other kind yields the database
    @Override
    public final Object g() {
        switch (this.kind) {
            case 0:
                MightLikeItemsActivity mightLikeItemsActivity = this.activity;
                return new MessageListAdapter(mightLikeItemsActivity, mightLikeItemsActivity, 6, PackageUtils.isPackageInstalled(mightLikeItemsActivity, "com.facebook.katana"), PackageUtils.isPackageInstalled(mightLikeItemsActivity, "com.facebook.orca"), PackageUtils.isPackageInstalled(mightLikeItemsActivity, "com.whatsapp") || PackageUtils.isPackageInstalled(mightLikeItemsActivity, ""), PackageUtils.isPackageInstalled(mightLikeItemsActivity, "com.instagram.android"));
            default:
                return ItemsDatabase.Companion.getInstance(this.activity);
        }
    }
}

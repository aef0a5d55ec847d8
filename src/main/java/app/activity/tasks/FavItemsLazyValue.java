package app.activity.tasks;

import com.pelridex.mersal.activity.FavItemsActivity;
import com.pelridex.mersal.db.ItemsDatabase;

import app.action.PackageUtils;
import app.ui.adapter.MessageListAdapter;
import pa.a_2;
import qa.j_2;

public final class FavItemsLazyValue extends j_2 implements a_2 {
    public final int kind;
    public final FavItemsActivity activity;

    public FavItemsLazyValue(FavItemsActivity favItemsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = favItemsActivity;
    }

    // kind 0 builds the list adapter, any other kind yields the database
    @Override
    public final Object g() {
        switch (this.kind) {
            case 0:
                FavItemsActivity favItemsActivity = this.activity;
                return new MessageListAdapter(favItemsActivity, favItemsActivity, 3, PackageUtils.isPackageInstalled(favItemsActivity, "com.facebook.katana"), PackageUtils.isPackageInstalled(favItemsActivity, "com.facebook.orca"), PackageUtils.isPackageInstalled(favItemsActivity, "com.whatsapp") || PackageUtils.isPackageInstalled(favItemsActivity, ""), PackageUtils.isPackageInstalled(favItemsActivity, "com.instagram.android"));
            default:
                return ItemsDatabase.Companion.getInstance(this.activity);
        }
    }
}

/*
 * Supplies one of two lazily built values for the favourites activity, selected by the kind given
 * at construction. Kind 0 builds a list adapter with mode 3 and four flags read from app
 * preferences, and any other kind returns the items database.
 */
package app.activity.tasks;

import com.pelridex.mersal.activity.FavItemsActivity;
import com.pelridex.mersal.db.ItemsDatabase;

import app.action.AppPrefsKt;
import app.ui.adapter.MessageListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavItemsLazyValue extends Lambda implements Function0 {
    public final int kind;
    public final FavItemsActivity activity;

    public FavItemsLazyValue(FavItemsActivity favItemsActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = favItemsActivity;
    }

    // kind 0 builds the list adapter, any other kind yields the database
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FavItemsActivity favItemsActivity = this.activity;
                // The activity serves as both context and click listener; the sixth argument is
                // true when either of its two package checks passes.
                return new MessageListAdapter(favItemsActivity, favItemsActivity, 3, AppPrefsKt.isPackageEnabled(favItemsActivity, "com.facebook.katana"), AppPrefsKt.isPackageEnabled(favItemsActivity, "com.facebook.orca"), AppPrefsKt.isPackageEnabled(favItemsActivity, "com.whatsapp") || AppPrefsKt.isPackageEnabled(favItemsActivity, ""), AppPrefsKt.isPackageEnabled(favItemsActivity, "com.instagram.android"));
            default:
                return ItemsDatabase.database(this.activity);
        }
    }
}

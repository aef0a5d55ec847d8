/*
 * Lazily supplies either a list adapter or the items database for a host activity, selected by the
 * kind given at construction. Kind 0 builds the adapter, and its mode is picked by the host's
 * type: 2 for a new-items activity and 6 for any other host.
 */
package app.activity.tasks;

import com.pelridex.mersal.activity.MightLikeItemsActivity;
import com.pelridex.mersal.db.ItemsDatabase;

import app.action.AppPrefsKt;
import app.ui.adapter.MessageListAdapter;
import app.ui.listener.ItemClickListener;
import com.pelridex.mersal.activity.NewItemsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MightLikeLazyValue extends Lambda implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public MightLikeLazyValue(BaseActivity host, int kind) {
        super(0);
        this.kind = kind;
        this.activity = host;
    }

    // kind 0 builds the list adapter, any other kind yields the database
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseActivity host = this.activity;
                // The host is cast to ItemClickListener, so a host that does not implement it
                // throws ClassCastException here; the sixth argument is true when either of its
                // two package checks passes.
                return new MessageListAdapter(host, (ItemClickListener) host, host instanceof NewItemsActivity ? 2 : 6, AppPrefsKt.isPackageEnabled(host, "com.facebook.katana"), AppPrefsKt.isPackageEnabled(host, "com.facebook.orca"), AppPrefsKt.isPackageEnabled(host, "com.whatsapp") || AppPrefsKt.isPackageEnabled(host, ""), AppPrefsKt.isPackageEnabled(host, "com.instagram.android"));
            default:
                return ItemsDatabase.database(this.activity);
        }
    }
}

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

    public MightLikeLazyValue(BaseActivity mightLikeItemsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mightLikeItemsActivity;
    }

    // kind 0 builds the list adapter, any other kind yields the database
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseActivity mightLikeItemsActivity = this.activity;
                return new MessageListAdapter(mightLikeItemsActivity, (ItemClickListener) mightLikeItemsActivity, mightLikeItemsActivity instanceof NewItemsActivity ? 2 : 6, AppPrefsKt.isPackageEnabled(mightLikeItemsActivity, "com.facebook.katana"), AppPrefsKt.isPackageEnabled(mightLikeItemsActivity, "com.facebook.orca"), AppPrefsKt.isPackageEnabled(mightLikeItemsActivity, "com.whatsapp") || AppPrefsKt.isPackageEnabled(mightLikeItemsActivity, ""), AppPrefsKt.isPackageEnabled(mightLikeItemsActivity, "com.instagram.android"));
            default:
                return ItemsDatabase.database(this.activity);
        }
    }
}

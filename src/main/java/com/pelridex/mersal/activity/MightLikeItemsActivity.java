/*
 * An activity that shows a list of items in a RecyclerView with filter chips, a fast scroller, a
 * banner ad, a font-size dialog and a guided help overlay on the chip group. onCreate inflates the
 * layout and checks each required child view in a fixed order. It then builds the binding, wires
 * the toolbar, adapter and ad, and launches three coroutines on the IO dispatcher: a page load, a
 * collection of items through the view model, and a filter help job. Item taps either toggle a
 * favorite locally and save it in a coroutine, or go to the base activity's handler. The binding
 * is set in onCreate and is read later by the menu handler and showFilterHelp, so both depend on
 * onCreate having finished.
 */
package com.pelridex.mersal.activity;

import app.action.ActionType;
import app.action.AppPrefsKt;
import com.google.android.gms.ads.AdView;
import androidx.lifecycle.ViewModelProvider;
import app.ui.adapter.MessageListAdapter;
import app.ui.adapter.SpacingDecoration;
import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;
import callbacks.FilterChipListener;
import androidx.core.content.ContextCompat;
import databinding.ActivityNewItemsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import kotlin.Lazy;
import app.ui.listener.ItemClickListener;
import app.model.ItemView;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import app.activity.tasks.BaseActivity;
import tasks.FontSizeResetListener;
import tasks.DismissListener;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import tasks.LayoutReadyListener;
import app.activity.tasks.MightLikeLazyValue;
import app.activity.tasks.CollectMightLikeItemsKt;
import app.activity.tasks.LoadMightLikePageKt;
import app.activity.tasks.FavoriteToggleJob;
import tasks.FontSizeChangeListener;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import kotlinx.coroutines.Dispatchers;
import app.activity.tasks.FilterHelpJob;
import androidx.lifecycle.LifecycleOwnerKt;
import app.home.ItemsViewModel;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;
import com.pelridex.mersal.views.ScrollingLinearLayoutManager;

public final class MightLikeItemsActivity extends BaseActivity implements ItemClickListener {
    /**
     * Not read or written anywhere in this class.
     */
    public boolean loaded;
    public ActivityNewItemsBinding binding;
    /**
     * Resolved on its first getValue call. In this class that happens inside the item-collection
     * coroutine started in onCreate.
     */
    public final Lazy<ItemsViewModel> viewModel;
    /**
     * Holds the list adapter. Read only through getAdapter, which casts the lazy value to
     * MessageListAdapter.
     */
    public final Lazy adapter;
    /**
     * Passed to each FavoriteToggleJob, which receives this lazy holder rather than a resolved
     * value.
     */
    public final Lazy lazyHelper;
    public int pendingPosition;
    /**
     * Created in onCreate and null until then. The lifecycle overrides below check for null before
     * using it.
     */
    public AdView adView;
    public static final int DEFAULT_VALUE = 0;

    public MightLikeItemsActivity() {
        // No value is computed when these lazies are built. Each value is produced on its first
        // getValue, and in the shown code the first reads happen during onCreate or later.
        this.lazyHelper = LazyKt.lazy(new MightLikeLazyValue(this, 1));
        this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(ItemsViewModel.class));
        this.adapter = LazyKt.lazy(new MightLikeLazyValue(this, 0));
    }

    /**
     * Builds a two-colour help text and anchors a GuideView to the ch2 chip group. Needs binding
     * to be set, so it can only run after onCreate succeeded.
     */
    public final void showFilterHelp() {
        String filterString = this.getString(R.string.help_text_filter);
        Intrinsics.checkNotNullExpressionValue(filterString, "getString(R.string.help_text_filter)");
        // A plain search for the first "\n" from index 0 with case-sensitive matching.
        int spanStart = filterString.indexOf("\n");
        // The string is fetched a second time here. The first copy only supplies the newline index
        // and the length for the span bounds.
        SpannableString sps = new SpannableString(this.getString(R.string.help_text_filter));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_screen_btn_title_fg));
        // The span runs from the first newline to the end, so
        // only the text after the title line is recolored. If the string has no newline, indexOf
        // gives -1 and setSpan throws before the try block is reached.
        sps.setSpan(colorSpan, spanStart, filterString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        try {
            // Showing the filter panel comes before building the guide. Nothing here hides the
            // panel again when the guide is dismissed.
            ConstraintLayout filterPanel = this.binding.filterPanel;
            Intrinsics.checkNotNullExpressionValue(filterPanel, "binding.filterPanel");
            filterPanel.setVisibility(View.VISIBLE);
            String helpTitle = this.getString(R.string.help_title_filter);
            ChipGroup chipGroup = this.binding.ch2;
            GuideView.Builder helpView = new GuideView.Builder(this).setTargetView(chipGroup);
            // With DismissType.anywhere, a tap at any point closes the guide. Gravity.auto lets
            // the library choose where the text box sits relative to the chip group.
            helpView.setGravity(Gravity.auto);
            helpView.setDismissType(DismissType.anywhere);
            helpView.setPointerType(PointerType.circle);
            Resources resources = this.getResources();
            float density = resources.getDisplayMetrics().density;
            helpView.setTitle(helpTitle);
            helpView.setContentSpan(sps);
            // Any exception from building or showing the guide is caught here. In that case the
            // panel can stay visible with no guide shown.
            helpView.build().show();
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onItemClick(final int position, final ActionType action) {
        // A position of -1, as RecyclerView reports for a row with no adapter position, is ignored
        // completely.
        if (position != -1) {
            // The item is looked up once before the switch, so both branches work on the same
            // object.
            final ItemView item = this.getAdapter().getItemAt(position);
            // Only the FAV action is handled here. It flips the favorite flag in
            // place, redraws that row, and then saves the change on the IO dispatcher. All other
            // actions go to the shared handler in the base activity.
            switch (action) {
                case FAV:
                    // The flag is flipped before the job is launched. The job gets this same item
                    // object, so it sees the new value. For example, false becomes true, the row
                    // redraws as a favorite, and then the change is saved.
                    item.setIsFavorite(!item.getIsFavorite());
                    this.getAdapter().updateItem(position, item);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> new FavoriteToggleJob(this.lazyHelper, item).run(cont));
                    break;
                default:
                    this.handleItemAction(item, position, action);
                    break;
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view is attached only by setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_ran, null, false);
        // id always holds the ID currently being looked up. When a lookup returns null, control
        // falls through to the throw at the end, which then names the first missing view. For
        // example, if chip2 is absent, id is R.id.chip2 at that point.
        int id = R.id.ad_view_container;
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.ad_view_container);
        if (container != null) {
            id = R.id.ch2;
            ChipGroup ch2 = ViewBindings.findChildViewById(view, R.id.ch2);
            if (ch2 != null) {
                id = R.id.chip2;
                Chip chip2 = ViewBindings.findChildViewById(view, R.id.chip2);
                if (chip2 != null) {
                    id = R.id.chip3;
                    Chip chip3 = ViewBindings.findChildViewById(view, R.id.chip3);
                    if (chip3 != null) {
                        id = R.id.cord;
                        CoordinatorLayout cord = ViewBindings.findChildViewById(view, R.id.cord);
                        if (cord != null) {
                            id = R.id.fastscroller;
                            FastScroller fastscroller = ViewBindings.findChildViewById(view, R.id.fastscroller);
                            if (fastscroller != null) {
                                id = R.id.filterPanel;
                                ConstraintLayout filterPanel = ViewBindings.findChildViewById(view, R.id.filterPanel);
                                if (filterPanel != null) {
                                    id = R.id.itemsRecyclerView;
                                    RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView);
                                    if (itemsRecyclerView != null) {
                                        id = R.id.itemsToolbar;
                                        Toolbar itemsToolbar = ViewBindings.findChildViewById(view, R.id.itemsToolbar);
                                        if (itemsToolbar != null) {
                                            id = R.id.main_app_bar;
                                            AppBarLayout mainAppBar = ViewBindings.findChildViewById(view, R.id.main_app_bar);
                                            if (mainAppBar != null) {
                                                id = R.id.main_col;
                                                CollapsingToolbarLayout mainCol = ViewBindings.findChildViewById(view, R.id.main_col);
                                                if (mainCol != null) {
                                                    id = R.id.no_data;
                                                    TextView noData = ViewBindings.findChildViewById(view, R.id.no_data);
                                                    if (noData != null) {
                                                        id = R.id.progressBar;
                                                        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                                                        if (progressBar != null) {
                                                            // The cast assumes the layout's root is a
                                                            // ConstraintLayout. Any other root type fails here
                                                            // with a ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            // the last argument selects which layout this shared binding class wraps
                                                            this.binding = new ActivityNewItemsBinding(root, container, ch2, chip2, chip3, cord, fastscroller, filterPanel, itemsRecyclerView, itemsToolbar, mainAppBar, mainCol, noData, progressBar, 1);
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            this.setContentView(root);
                                                            // The toolbar has to be installed as the support
                                                            // action bar before getSupportActionBar can return
                                                            // it below.
                                                            this.setSupportActionBar(this.binding.itemsToolbar);
                                                            this.binding.itemsToolbar.setTitle(this.getString(R.string.btn_ran));
                                                            ActionBar actionBar = this.getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                            }

                                                            // This is the adapter's first read, so this line
                                                            // triggers its lazy creation. lastId is set before
                                                            // the adapter is attached to the list.
                                                            this.getAdapter().lastId = 30000L;
                                                            // The banner is added to its container here. A
                                                            // global-layout listener is then registered on that
                                                            // container.
                                                            this.adView = new AdView(this);
                                                            this.binding.adViewContainer.addView(this.adView);
                                                            this.binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 1));
                                                            this.binding.itemsRecyclerView.setAdapter(this.getAdapter());
                                                            this.binding.itemsRecyclerView.setLayoutManager(new ScrollingLinearLayoutManager());
                                                            // The decoration is added only when the list has
                                                            // none, so spacing does not stack if this setup runs
                                                            // again on the same view. Both spacing arguments use
                                                            // cat_item_space.
                                                            if (this.binding.itemsRecyclerView.getItemDecorationCount() == 0) {
                                                                this.binding.itemsRecyclerView.addItemDecoration(new SpacingDecoration(this.getResources().getDimensionPixelSize(R.dimen.cat_item_space), this.getResources().getDimensionPixelSize(R.dimen.cat_item_space), 1));
                                                            }

                                                            FastScroller scroller = this.binding.fastscroller;
                                                            RecyclerView recyclerView = this.binding.itemsRecyclerView;
                                                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.itemsRecyclerView");
                                                            // The scroller is linked after the adapter and
                                                            // layout manager are in place.
                                                            scroller.setRecyclerView(recyclerView);
                                                            CircularProgressIndicator progressIndicator = this.binding.progressBar;
                                                            Intrinsics.checkNotNullExpressionValue(progressIndicator, "binding.progressBar");
                                                            // Shown before any loading coroutine is launched.
                                                            // Nothing in this method hides it.
                                                            progressIndicator.setVisibility(View.VISIBLE);
                                                            // Chip selection changes in ch2 are routed to
                                                            // FilterChipListener.
                                                            this.binding.ch2.setOnCheckedStateChangeListener(new FilterChipListener(this, 19));
                                                            // Refresh and observe run as separate coroutines
                                                            // tied to this activity's lifecycle scope, so both
                                                            // are cancelled when the activity is destroyed.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> LoadMightLikePageKt.loadMightLikePage(this, cont));
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> CollectMightLikeItemsKt.collectMightLikeItems(this, viewModel.getValue(), 2, cont));
                                                            // The three launches run independently, and no order
                                                            // between them is enforced.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> new FilterHelpJob(this).run(cont));
                                                            // Returning here is the only way to skip the
                                                            // missing-view exception below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into a readable name for the message, in the form
        // package:id/name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.items_filter) {
            ConstraintLayout filterPanel = this.binding.filterPanel;
            Intrinsics.checkNotNullExpressionValue(filterPanel, "binding.filterPanel");
            // itemId is reused here as a 0/1 flag. XOR with 1 inverts it. If the panel is VISIBLE,
            // 1 ^ 1 = 0 and the panel becomes GONE. If it is GONE or INVISIBLE, 0 ^ 1 = 1 and it
            // becomes VISIBLE.
            itemId = this.binding.filterPanel.getVisibility() == View.VISIBLE ? 1 : 0;
            int visibility = itemId ^ 1;
            if (visibility == 0) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            filterPanel.setVisibility(visibility);
        } else if (itemId == R.id.messages_font_size) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.font_size_seekbar, null);
            Intrinsics.checkNotNullExpressionValue(dialogView, "from(this).inflate(R.lay\u2026.font_size_seekbar, null)");
            View sliderView = dialogView.findViewById(R.id.slider_font_size);
            Intrinsics.checkNotNullExpressionValue(sliderView, "view.findViewById(R.id.slider_font_size)");
            Slider slider = (Slider) sliderView;
            // checkNotNull throws if no font size is stored, so the dialog is never built in that
            // case.
            Float storedSize = AppPrefsKt.getFontSize(this);
            Intrinsics.checkNotNull(storedSize);
            float fontSize = storedSize;
            // The slider's starting value never goes below 16. A stored size of 12 shows as 16,
            // while a stored 20 shows as 20.
            slider.setValue(fontSize < 16.0F ? 16.0F : fontSize);
            builder.setIcon(R.drawable.format_size);
            builder.setView(dialogView);
            builder.setTitle(R.string.font_size);
            // The neutral button goes to FontSizeResetListener and the positive button to
            // DismissListener.
            builder.setNeutralButton(R.string.dialog_default_font, new FontSizeResetListener(this, 1));
            builder.setPositiveButton(R.string.dialog_done, new DismissListener(2));
            builder.create().show();
            // The change listener is attached only after the dialog is shown, so the initial
            // setValue above does not fire it.
            slider.addOnChangeListener(new FontSizeChangeListener(this, 1));
        } else if (itemId == R.id.new_items_help) {
            this.showFilterHelp();
        } else if (itemId == android.R.id.home) {
            // The toolbar's up arrow, enabled in onCreate, acts like the back button.
            this.onBackPressed();
        }

        return true;
    }

    public final MessageListAdapter getAdapter() {
        // The first call creates the adapter through its lazy holder. Later calls return the same
        // instance.
        return (MessageListAdapter) this.adapter.getValue();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.new_items_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public final void onDestroy() {
        // The banner is null if onCreate threw before creating it.
        AdView banner = this.adView;
        if (banner != null) {
            // The banner is destroyed before the base class tears down the activity.
            banner.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView banner = this.adView;
        if (banner != null) {
            // The banner is paused before super.onPause, while onResume below resumes it only
            // after super.onResume. The ad is therefore active only inside the activity's resumed
            // phase.
            banner.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView banner = this.adView;
        if (banner != null) {
            // Skipped if onCreate threw before the banner was created.
            banner.resume();
        }

    }
}

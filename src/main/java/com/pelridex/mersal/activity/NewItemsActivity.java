/*
 * Runs a screen that lists items in a RecyclerView, with a filter chip panel, a banner ad, a
 * guided help tip and a font-size dialog. onCreate looks up every required view by id, builds the
 * binding from them, then wires the toolbar, adapter, ad container and list, and launches two IO
 * coroutines: InitialLoadTask and collectMightLikeItems. Item clicks always launch ItemClickTask.
 * A FAV click also flips the favourite flag in the adapter and saves it in the background. Every
 * other action goes to handleItemAction. The binding and the lazily created adapter, helper and
 * view model are shared by these paths, so the menu handlers rely on onCreate having finished.
 */
package com.pelridex.mersal.activity;

import app.home.ItemsViewModel;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.action.ActionType;
import app.action.AppPrefsKt;
import app.ui.adapter.MessageListAdapter;
import app.ui.adapter.SpacingDecoration;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.functions.Function0;
import callbacks.FilterChipListener;
import databinding.ActivityNewItemsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import app.ui.listener.ItemClickListener;
import app.model.ItemView;
import app.activity.tasks.MightLikeLazyValue;
import app.activity.tasks.BaseActivity;
import tasks.DismissListener;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import app.activity.tasks.FavoriteToggleJob;
import tasks.FontSizeChangeListener;
import tasks.FontSizeResetListener;
import tasks.InitialLoadTask;
import tasks.ItemClickTask;
import tasks.LayoutReadyListener;
import app.activity.tasks.CollectMightLikeItemsKt;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;
import com.pelridex.mersal.views.ScrollingLinearLayoutManager;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NewItemsActivity extends BaseActivity implements ItemClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned only in onCreate, after every required child view has been found; it stays null
     * before that, and the menu and help methods dereference it without a check.
     */
    public ActivityNewItemsBinding binding;
    public int lastPosition;
    /**
     * Null until onCreate reaches the ad setup, which is why the pause, resume and destroy
     * callbacks check it before forwarding.
     */
    public AdView adView;
    public boolean adLoaded;
    /**
     * Built on the first getValue call; onItemClick hands it to FavoriteToggleJob when an item's
     * favourite flag is toggled.
     */
    public final Lazy helper;
    /**
     * On the first getValue, resolves ItemsViewModel from this activity's ViewModelStore using the
     * default factory and creation extras; later calls return the same instance for that store.
     */
    public final ViewModelLazy viewModel;
    /**
     * Read only through getAdapter, which casts the lazily created value to MessageListAdapter.
     */
    public final Lazy adapter;

    public NewItemsActivity() {
        helper = LazyKt.lazy(new MightLikeLazyValue(this, 1));
        Function0 factoryProducer = this::getDefaultViewModelProviderFactory;
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ItemsViewModel.class),
                this::getViewModelStore, factoryProducer, this::getDefaultViewModelCreationExtras);
        adapter = LazyKt.lazy(new MightLikeLazyValue(this, 0));
    }

    /**
     * Builds the help text as a span: the text is fetched twice from the same resource, so the
     * index found in one string matches the other. For "Filter\nTap a chip" the index is 6, and
     * characters 6 to the end, the newline included, get the button title colour.
     */
    public final void showFilterHelp() {
        String helpMessage = getString(R.string.help_text_filter);
        int index = helpMessage.indexOf("\n");
        SpannableString span1 = new SpannableString(getString(R.string.help_text_filter));
        // Colour everything after the first line of the help text
        span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_screen_btn_title_fg)),
                index, helpMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The filter panel is made visible first so the chip group the tip points at is on screen;
        // any exception while building or showing the guide is swallowed, leaving the panel open
        // but no tip shown.
        try {
            View filterPanel = binding.filterPanel;
            filterPanel.setVisibility(View.VISIBLE);
            String title = getString(R.string.help_title_filter);
            ChipGroup chipGroup = binding.ch2;
            GuideView.Builder tapTarget = new GuideView.Builder(this).setTargetView(chipGroup);
            tapTarget.setGravity(Gravity.auto);
            tapTarget.setDismissType(DismissType.anywhere);
            tapTarget.setPointerType(PointerType.circle);
            float density = getResources().getDisplayMetrics().density;
            tapTarget.setTitle(title);
            tapTarget.setContentSpan(span1);
            tapTarget.build().show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onItemClick(int position, ActionType actionType) {
        // -1 is the no-position value a RecyclerView reports for a row that is not bound; such
        // clicks are ignored.
        if (position != -1) {
            ItemView itemView = getAdapter().getItemAt(position);
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineDispatcher io = Dispatchers.getIO();
            // Launched for every click, before the action-specific handling, and runs on IO
            // alongside it.
            BuildersKt.launch(scope, io, CoroutineStart.DEFAULT, new ItemClickTask(this, itemView, null));
            switch (actionType) {
                case FAV:
                    // The flag is flipped and the row redrawn at once; FavoriteToggleJob then runs
                    // on IO with the helper, so the UI does not wait for it to finish.
                    itemView.setIsFavorite(!itemView.getIsFavorite());
                    getAdapter().updateItem(position, itemView);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), io, CoroutineStart.DEFAULT,
                            (s, cont) -> new FavoriteToggleJob(helper, itemView).run(cont));
                    break;
                default:
                    // full row click
                    handleItemAction(itemView, position, actionType);
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view keeps its own layout params and is attached
        // only by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_new_items, null, false);
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the missing view's
        // id. If R.id.cord is absent, for example, the chips are found, the break happens at cord,
        // and the exception after the block names cord's resource.
        missingId:
        {
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(view, id);
            if (adViewContainer == null) {
                break missingId;
            }
            id = R.id.ch2;
            ChipGroup ch2 = ViewBindings.findChildViewById(view, id);
            if (ch2 == null) {
                break missingId;
            }
            id = R.id.chip2;
            Chip chip2 = ViewBindings.findChildViewById(view, id);
            if (chip2 == null) {
                break missingId;
            }
            id = R.id.chip3;
            Chip chip3 = ViewBindings.findChildViewById(view, id);
            if (chip3 == null) {
                break missingId;
            }
            id = R.id.cord;
            CoordinatorLayout cord = ViewBindings.findChildViewById(view, id);
            if (cord == null) {
                break missingId;
            }
            id = R.id.fastscroller;
            FastScroller fastscroller = ViewBindings.findChildViewById(view, id);
            if (fastscroller == null) {
                break missingId;
            }
            id = R.id.filterPanel;
            ConstraintLayout filterPanel = ViewBindings.findChildViewById(view, id);
            if (filterPanel == null) {
                break missingId;
            }
            id = R.id.itemsRecyclerView;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(view, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }
            id = R.id.itemsToolbar;
            Toolbar itemsToolbar = ViewBindings.findChildViewById(view, id);
            if (itemsToolbar == null) {
                break missingId;
            }
            id = R.id.main_app_bar;
            AppBarLayout mainAppBar = ViewBindings.findChildViewById(view, id);
            if (mainAppBar == null) {
                break missingId;
            }
            id = R.id.main_col;
            CollapsingToolbarLayout mainCol = ViewBindings.findChildViewById(view, id);
            if (mainCol == null) {
                break missingId;
            }
            id = R.id.no_data;
            TextView noData = ViewBindings.findChildViewById(view, id);
            if (noData == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new ActivityNewItemsBinding(root, adViewContainer, ch2, chip2, chip3, cord, fastscroller,
                    filterPanel, itemsRecyclerView, itemsToolbar, mainAppBar, mainCol, noData, progressBar, 0);

            setContentView(root);
            setSupportActionBar(binding.itemsToolbar);
            // The up arrow enabled here is handled as android.R.id.home in onOptionsItemSelected.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // This is the first getAdapter call, so it creates the adapter. The long preference
            // "mem" (default 0) becomes its lastId, and any failure is swallowed, leaving lastId
            // as the adapter set it.
            try {
                MessageListAdapter listAdapter = getAdapter();
                Long lastId = AppPrefsKt.getLongPref(this, "mem", 0L);
                Objects.requireNonNull(lastId);
                listAdapter.lastId = lastId;
            } catch (Exception ignored) {
            }
            // Create a new AdView and put it into the ad container
            AdView newAdView = adView = new AdView(this);
            binding.adViewContainer.addView(newAdView);
            // LayoutReadyListener is registered on the container's global layout, so it runs on
            // the container's layout passes, after the ad view has been added.
            binding.adViewContainer.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new LayoutReadyListener(this, 2));

            // getAdapter returns the same lazily created instance that received lastId above.
            binding.itemsRecyclerView.setAdapter(getAdapter());
            binding.itemsRecyclerView.setLayoutManager(new ScrollingLinearLayoutManager());

            // The count check stops a second spacing decoration from being added, which would
            // double the gaps; both spacing values come from cat_item_space.
            if (binding.itemsRecyclerView.getItemDecorationCount() == 0) {
                binding.itemsRecyclerView.addItemDecoration(new SpacingDecoration(
                        getResources().getDimensionPixelSize(R.dimen.cat_item_space),
                        getResources().getDimensionPixelSize(R.dimen.cat_item_space),
                        1));
            }
            // Attached after the adapter and layout manager are set, so the fast scroller sees a
            // fully configured list.
            binding.fastscroller.setRecyclerView(binding.itemsRecyclerView);

            binding.progressBar.setVisibility(View.VISIBLE);

            binding.ch2.setOnCheckedStateChangeListener(new FilterChipListener(this, 20));

            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            CoroutineDispatcher io = Dispatchers.getIO();
            // Made here on the main thread, so that both tasks below get the same view model.
            viewModel.getValue();
            // Both jobs run on IO in the lifecycle scope, which cancels them when the activity is
            // destroyed; the shown code sets no order between them.
            BuildersKt.launch(scope, io, CoroutineStart.DEFAULT, new InitialLoadTask(this, null));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), io, CoroutineStart.DEFAULT,
                    (s, cont) -> CollectMightLikeItemsKt.collectMightLikeItems(this, (ItemsViewModel) viewModel.getValue(), 3, cont));
            // Returning here skips the missing-view exception below, which is reached only through
            // a break.
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, unknown ids included, so every selection counts as handled.
        int itemId = item.getItemId();
        if (itemId == R.id.items_filter) {
            View filterPanel = binding.filterPanel;
            View currentPanel = binding.filterPanel;
            // A visible panel becomes GONE, and any other state, GONE or INVISIBLE, becomes
            // VISIBLE.
            filterPanel.setVisibility(currentPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (itemId == R.id.new_items_help) {
            showFilterHelp();
        } else if (itemId == R.id.messages_font_size) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.font_size_seekbar, null);
            Slider slider = view.findViewById(R.id.slider_font_size);
            Float fontsize = AppPrefsKt.getFontSize(this);
            float fontsizeValue = fontsize;
            // The slider starts at the stored size but never below 16: a stored 12 shows 16, and a
            // stored 20 shows 20.
            slider.setValue(fontsizeValue < 16.0F ? 16.0F : fontsizeValue);
            builder.setIcon(R.drawable.format_size);
            builder.setView(view);
            builder.setTitle(R.string.font_size);
            builder.setPositiveButton(R.string.dialog_default_font, new FontSizeResetListener(this, 2));
            builder.setNegativeButton(R.string.dialog_done, new DismissListener(3));
            // at last we are displaying our dialog.
            builder.create().show();
            // The change listener is added after setValue, so setting the starting value does not
            // fire FontSizeChangeListener; only the user's moves do.
            slider.addOnChangeListener(new FontSizeChangeListener(this, 2));
        } else if (itemId == android.R.id.home) {
            // Handles the toolbar's up arrow the same way as the system back action.
            onBackPressed();
        }
        return true;
    }

    public final MessageListAdapter getAdapter() {
        // Creates the adapter on the first call; every later call returns the same instance.
        return (MessageListAdapter) adapter.getValue();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true makes the inflated menu show in the toolbar.
        menuInflater.inflate(R.menu.new_items_menu, menu);
        return true;
    }

    /** Called before the activity is destroyed.  */
    @Override
    public final void onDestroy() {
        // The ad is destroyed before the activity's own teardown, while its container is still
        // attached.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

/*
 * Shows the items of one category in a list with a fast scroller, a toolbar menu and a banner ad.
 * onCreate builds the views, reads an optional serialized "item" extra, attaches the adapter and
 * layout manager, and starts CategoryChipsLoader on the IO dispatcher. loadCategory resolves the
 * "category" extra through the items DAO into the category field and subtitle, then redraws the
 * menu and hides the progress bar on the main thread. Item clicks change favorite or bookmark
 * flags in the adapter first and write them through the DAO off the main thread.
 * onCreateOptionsMenu reads category.bookmarkedId to decide which action stays on the bar.
 */
package com.pelridex.mersal.activity

import app.home.ItemsViewModel
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import com.pelridex.mersal.R
import com.pelridex.mersal.StatusApplication
import com.pelridex.mersal.views.ScrollingLinearLayoutManager
import app.action.ActionType
import app.action.AppPrefsKt.getFontSize
import app.action.AppPrefsKt.getLongPref
import app.action.AppPrefsKt.setFontSize
import app.activity.tasks.AppBarScrollListener
import app.activity.tasks.BaseActivity
import app.model.Category
import app.model.ItemView
import app.ui.adapter.MessageListAdapter
import databinding.ActivityItemsOfCatBinding
import app.ui.listener.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activity.tasks.CategoryChipsLoader
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

class ItemsOfCatActivity : BaseActivity(), ItemClickListener {
    /**
     * Assigned with = rather than by, so this holds the Lazy delegate itself and callers must read
     * .value to get the ItemsViewModel.
     */
    val viewModel = viewModels<ItemsViewModel>()
    /**
     * Built on first use and handed this activity; the adapter property and getAdapter both return
     * this same instance.
     */
    private val adapterState by lazy { MessageListAdapter(this) }
    private val adapter get() = adapterState
    @JvmName("itemsAdapter") fun getAdapter() = adapterState
    /**
     * Stays null until loadCategory finds the "category" extra in the DAO, so every use goes
     * through ?. or a null check.
     */
    @JvmField var category: Category? = null

    /** The item-type filter: 0 all, 1 photos, 2 messages. */
    @JvmField var itemType = 0
    @JvmField var subtitle = ""

    private var compact = false
    private var lastId = 0
    private var tag: String = ""

    /**
     * Set only when the intent carries an "item" extra; otherwise it stays null.
     */
    private var item: ItemView? = null

    private var adView: AdView? = null
    /**
     * Assigned at the start of onCreate, so loadCategory and the menu handlers, which all touch
     * binding, must run after it.
     */
    lateinit var binding: ActivityItemsOfCatBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and then bound, and its root becomes the content
        // view.
        val view = layoutInflater.inflate(R.layout.activity_items_of_cat2, null, false)
        binding = ActivityItemsOfCatBinding.bind(view)
        setContentView(binding.root)
        // The banner is created in code and placed in the container, and the lifecycle overrides
        // below pause, resume and destroy it.
        adView = AdView(this)
        binding.adViewContainer.addView(adView)
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
        }
        // API 33 and up use the typed lookup; older releases use the untyped one with an as cast,
        // which throws if the extra is not an ItemView.
        if (intent.hasExtra("item")) item = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("item", ItemView::class.java)
        } else {
            @Suppress("DEPRECATION") // for lower SDKs
            intent.getSerializableExtra("item") as ItemView
        }

        setSupportActionBar(binding.itemsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.mainAppBar.addOnOffsetChangedListener(AppBarScrollListener(this))
        binding.itemsRecyclerView.adapter = adapter
        // Restores the adapter's last id from the "mem" preference with a default of 0; any
        // exception leaves the adapter's own value unchanged.
        try {
            adapter.lastId = getLongPref(this, "mem", 0L)!!
        } catch (e: Exception) {
        }

        val customLayoutManager = ScrollingLinearLayoutManager()
        binding.itemsRecyclerView.layoutManager = customLayoutManager
        binding.fastscroller.setRecyclerView(binding.itemsRecyclerView)

        // Shown until loadCategory reaches its last step on the main thread.
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            CategoryChipsLoader(this@ItemsOfCatActivity).run()
        }

    }

    /**
     * Any exception thrown before the last withContext ends the block early, so the progress bar
     * then stays visible and the menu is not redrawn.
     */
    suspend fun loadCategory() {
        // failures while loading are swallowed
        runCatching {
            try {
                Log.v("com.pelridex.mersal", "get Category")
            } catch (e: Exception) {
            }
            // Without a "category" extra, category becomes null and subtitle becomes "".
            val cat = intent.getStringExtra("category")
            category = if (cat != null) {
                (application as StatusApplication).database().itemsDao()?.getCategory(cat)
            } else {
                null
            }
            subtitle = category?.Name ?: ""
            withContext(Dispatchers.Main) {
                // Runs onCreateOptionsMenu again with the loaded category, so the bookmark
                // action's placement follows its bookmarkedId.
                invalidateOptionsMenu()
            }
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * May yield null, and callers use ?. so their writes are skipped in that case.
     */
    private fun dao() = (application as StatusApplication).database().itemsDao()

    private fun guide(context: ItemsOfCatActivity, target: View?) = GuideView.Builder(context).setTargetView(target)

    /**
     * Colors from the first newline to the end. For "Filter\nPick a type", index is 6 and the span
     * covers the newline and the second line. The string must contain a newline, because indexOf
     * returns -1 otherwise and setSpan rejects a negative start.
     */
    private fun showFilterHelp() {
        val string = getString(R.string.help_text_filter)
        val index = string.indexOf("\n")
        val spannable = SpannableString(getString(R.string.help_text_filter))
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_screen_btn_title_fg)),
            index,
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        try {
            // The panel is shown and the app bar expanded before the guide is built, so that its
            // target is on screen.
            binding.filterPanel.visibility = View.VISIBLE
            binding.mainAppBar.setExpanded(true)
            val title = getString(R.string.help_title_filter)
            guide(
                this, binding.filterPanel
            ).also {
                it.setGravity(Gravity.auto)
                it.setDismissType(DismissType.anywhere)
                it.setPointerType(PointerType.circle)
                it.setTitle(title)
                it.setContentSpan(spannable)
                // Dismissing this guide ends the tour, unlike the bookmark guide, which chains
                // into this one.
                it.setGuideListener { }
                it.build().show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onItemClick(position: Int, action: ActionType) {
        // A position of -1 is ignored, so getItemAt is only called for a real row.
        if (position != -1) {
            val clickedItem = adapter.getItemAt(position)
            when (action) {
                // The row is redrawn at once and the new flag is written to the DAO on the IO
                // dispatcher.
                ActionType.FAV -> {
                    clickedItem.isFavorite = !clickedItem.isFavorite
                    adapter.updateItem(position, clickedItem)
                    lifecycleScope.launch(Dispatchers.IO) {
                        dao()?.setFavorite(clickedItem.isFavorite, clickedItem.ID)
                    }
                }

                ActionType.BOOKMARK -> {
                    clickedItem.isBookmarked = !clickedItem.isBookmarked
                    // Read before the coroutine runs, so it still holds the previous bookmark.
                    val bookmarkedId = category?.bookmarkedId
                    lifecycleScope.launch(Dispatchers.IO) {
                        // One bookmark per category: the category keeps the item id, 0 clears it.
                        val id = if (clickedItem.isBookmarked) clickedItem.ID else 0
                        category?.let { it.bookmarkedId = id; dao()?.setBookmark(id, it.id) }
                        withContext(Dispatchers.Main) {
                            // Finds the row that held the previous bookmark and skips the clicked
                            // row. For example, if id 12 sits at row 3 and row 7 is tapped, row 3
                            // is cleared, both rows are redrawn and the menu is rebuilt.
                            val old = (0 until adapter.itemCount).indexOfFirst { adapter.getItemAt(it).ID == bookmarkedId && it != position }
                            if (old >= 0) adapter.getItemAt(old).isBookmarked = false
                            if (old >= 0) adapter.updateItem(old, adapter.getItemAt(old))
                            adapter.updateItem(position, clickedItem)
                            invalidateOptionsMenu()
                        }
                    }
                }

                else -> {
                    // The use count is raised only when a category has loaded, and
                    // handleItemAction runs right away without waiting for that write.
                    category?.let {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Each other action on an item counts as a use of its category.
                            dao()?.increaseUserUse(it.id)
                        }
                    }
                    handleItemAction(clickedItem, position, action)
                }
            }
        }
    }

    /**
     * Always returns true, so every menu id, known or not, counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.go_to_bookmark -> {
                val bookmarkedId = category?.bookmarkedId
                // A null or zero bookmarkedId shows the no-bookmark toast at once. Otherwise only
                // rows already in the adapter are searched, and the toast is shown if none
                // matches.
                if (bookmarkedId != null && bookmarkedId > 0) {
                    try {
                        lifecycleScope.launch {
                            val row = (0 until adapter.itemCount).indexOfFirst { adapter.getItemAt(it).ID == bookmarkedId }
                            if (row >= 0) binding.itemsRecyclerView.scrollToPosition(row)
                            else Toast.makeText(this@ItemsOfCatActivity, R.string.no_bookmark, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(this, R.string.no_bookmark, Toast.LENGTH_SHORT).show()
                }
            }

            // Each tap toggles the panel, expands the app bar only while the panel is visible, and
            // loads the category again.
            R.id.items_filter -> {
                binding.filterPanel.visibility =
                    if (binding.filterPanel.visibility == View.VISIBLE) View.GONE
                    else View.VISIBLE
                binding.mainAppBar.setExpanded(binding.filterPanel.visibility == View.VISIBLE)
                lifecycleScope.launch {
                    // This coroutine starts on the main dispatcher; the DAO's suspend read inside
                    // loadCategory moves itself to Room's query executor.
                    loadCategory()
                }
            }

            R.id.messages_cat_help -> {
                try {
                    // A null category does not equal 0, so it takes the bookmark-guide branch.
                    // That guide targets the go_to_bookmark view and opens the filter help when
                    // dismissed.
                    if (category?.bookmarkedId == 0) {
                        showFilterHelp()
                    } else {
                        val title = getString(R.string.help_title_bookmark)
                        val text = getString(R.string.help_text_bookmark)
                        guide(
                            this, binding.root.findViewById(R.id.go_to_bookmark)
                        ).also {
                            it.setGravity(Gravity.auto)
                            it.setDismissType(DismissType.anywhere)
                            it.setPointerType(PointerType.circle)
                            it.setTitle(title)
                            it.setContentText(text)
                            it.setGuideListener { showFilterHelp() }
                            it.build().show()
                        }
                    }
                } catch (e: Exception) {
                }

            }

            R.id.messages_font_size -> {
                val fontDialogBuilder = MaterialAlertDialogBuilder(this)
                val fontsizeSeekbarLayout: View =
                    LayoutInflater.from(this).inflate(R.layout.font_size_seekbar, null)
                val slider = fontsizeSeekbarLayout.findViewById<Slider>(R.id.slider_font_size)!!
                // The slider never goes below 16. A stored 14 shows as 16 but stays 14 until the
                // slider moves.
                val fontSize = getFontSize(this)!!
                slider.value =
                    if (fontSize < 16f)
                        16f
                    else
                        fontSize


                fontDialogBuilder.setIcon(R.drawable.format_size)
                fontDialogBuilder.setView(fontsizeSeekbarLayout)
                fontDialogBuilder.setTitle(R.string.font_size)
                // Writes 16 directly, and Done only closes the dialog, because the slider listener
                // below saves each value as it changes.
                fontDialogBuilder.setNeutralButton(R.string.dialog_default_font) { dialog, which ->
                    setFontSize(this, 16f)
                }
                fontDialogBuilder.setPositiveButton(R.string.dialog_done) { dialog: DialogInterface, which: Int ->
                }
                fontDialogBuilder.create().show()


                // Added after the slider's value was set from the preference, so that first value
                // is not written back.
                slider.addOnChangeListener { slider1: Slider, value: Float, fromUser: Boolean ->
                    setFontSize(this, value)
                }
            }

            android.R.id.home -> onBackPressed()
            else -> {}
        }
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.itemss_cat_menu, menu)
        try {
            if (category != null) {
                val gotoBookMark = menu!!.findItem(R.id.go_to_bookmark)
                // With a bookmark set, its action is always shown and the font-size action only if
                // there is room; without one the two swap. With a null category, the menu keeps
                // the XML settings.
                if (category!!.bookmarkedId > 0) {
                    gotoBookMark.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menu.findItem(R.id.messages_font_size).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                } else {
                    gotoBookMark.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                    menu.findItem(R.id.messages_font_size).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        } catch (e: Exception) {
        }

        return true
    }

    override fun onDestroy() {
        // The banner is released before the activity's own teardown.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before the activity is paused, and resumed only after super.onResume.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }


}

/*
 * Shows the items marked favourite in a list. onCreate sets up the toolbar, the empty-list text,
 * the progress bar, the recycler view with its adapter and the fast scroller, then launches
 * FavItemsLoadTask. Taps come back through onItemClick. FAV flips the item's flag and writes it on
 * the IO dispatcher through toggleFavItemFavorite. Every other action goes to
 * BaseActivity.handleItemAction.
 */
package com.pelridex.mersal.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.action.ActionType
import app.activity.tasks.BaseActivity
import app.activity.tasks.FavItemsLazyValue
import app.activity.tasks.FavItemsLoadTask
import app.activity.tasks.toggleFavItemFavorite
import app.home.ItemsViewModel
import app.ui.adapter.MessageListAdapter
import app.ui.listener.ItemClickListener
import com.pelridex.mersal.R
import com.pelridex.mersal.db.ItemsDatabase
import com.pelridex.mersal.views.ScrollingLinearLayoutManager
import databinding.ActivityFavItemsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The items marked favourite, kept in step with the database. */
class FavItemsActivity : BaseActivity(), ItemClickListener {
    lateinit var binding: ActivityFavItemsBinding

    @JvmField
    val viewModelLazy: Lazy<ItemsViewModel> = viewModels<ItemsViewModel>()

    @JvmField
    val itemsDatabase: Lazy<ItemsDatabase> = lazy { FavItemsLazyValue(this, 1).invoke() as ItemsDatabase }

    private val itemsAdapter = lazy { FavItemsLazyValue(this, 0).invoke() as MessageListAdapter }

    /**
     * The first call, made in onCreate, is what creates the adapter.
     */
    fun getItemsAdapter(): MessageListAdapter = itemsAdapter.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.favToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.fav_section)
        binding.noData.setText(R.string.no_fav_data)
        binding.progressBar.show()
        binding.itemsRecyclerView.layoutManager = ScrollingLinearLayoutManager()
        binding.itemsRecyclerView.adapter = getItemsAdapter()
        binding.fastscroller.setRecyclerView(binding.itemsRecyclerView)
        // The load task starts only after the recycler view, adapter and fast scroller are in
        // place.
        lifecycleScope.launch { FavItemsLoadTask(this@FavItemsActivity, null).invokeSuspend(Unit) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing the activity returns the up arrow to the previous screen.
        finish()
        return true
    }

    override fun onItemClick(position: Int, action: ActionType) {
        // -1 is RecyclerView.NO_POSITION, which getBindingAdapterPosition returns when the tapped
        // row is no longer bound.
        if (position == -1) return
        val item = getItemsAdapter().getItemAt(position) ?: return
        if (action == ActionType.FAV) {
            // The in-memory flag is flipped before the write is launched, so a favourite item
            // becomes false.
            item.isFavorite = !item.isFavorite
            lifecycleScope.launch(Dispatchers.IO) { toggleFavItemFavorite(this@FavItemsActivity, item) }
        } else {
            handleItemAction(item, position, action)
        }
    }
}

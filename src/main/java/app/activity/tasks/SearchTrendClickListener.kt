/*
 * Handles a tap on a search trend: copies its title into the search input, starts searchQueryTask
 * on the IO dispatcher in the activity's lifecycle scope, and hides the soft keyboard.
 */
package app.activity.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.action.ActionType
import app.ui.listener.ItemClickListener
import com.pelridex.mersal.activity.SearchItemsActivity
import app.model.SearchTrendModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listener associated with items loaded into the recycler adapter
 */
class SearchTrendClickListener(
    private val activity: SearchItemsActivity
) : ItemClickListener {
    override fun onItemClick(position: Int, type: ActionType) {
        activity.binding.searchBarLayout.requestFocus()
        val searchInput = activity.binding.searchInput
        // position indexes the adapter's current list, and the cast throws if that entry is not a
        // SearchTrendModel.
        val clickedTrend = activity.trendAdapter.value.currentList[position] as SearchTrendModel
        searchInput.setText(clickedTrend.title)

        activity.lifecycleScope.launch(Dispatchers.IO) {
            searchQueryTask(activity)
        }

        // Any exception from hiding the keyboard is swallowed; by then the text is already set and
        // the query launched.
        try {
            val anchor: View = activity.binding.searchBarLayout
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(anchor.windowToken, 0)
        } catch (e: Exception) {
        }
    }
}

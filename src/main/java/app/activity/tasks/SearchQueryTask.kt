/*
 * Takes the current text of the search input and passes it to the view model's search.
 */
package app.activity.tasks

import com.pelridex.mersal.activity.SearchItemsActivity

suspend fun searchQueryTask(activity: SearchItemsActivity) {
    val viewModel = activity.getViewModel()
    val input = activity.binding.searchInput
    val query = input.text.toString()
    viewModel.search(query)
}

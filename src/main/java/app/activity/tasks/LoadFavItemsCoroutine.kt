/*
 * Gives the items to the list adapter on the caller's dispatcher, then runs
 * FavItemsUpdateCoroutine with the same list on the main thread.
 */
package app.activity.tasks

import app.model.ItemView
import com.pelridex.mersal.activity.FavItemsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFavItemsCoroutine(activity: FavItemsActivity, items: List<ItemView>) {
    val adapter = activity.getItemsAdapter()
    adapter.submitList(items)
    withContext(Dispatchers.Main) {
        FavItemsUpdateCoroutine(activity, items, null).invokeSuspend(Unit)
    }
}

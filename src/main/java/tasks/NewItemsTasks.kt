package tasks

import app.home.ItemsViewModel
import app.model.ItemView
import com.pelridex.mersal.activity.NewItemsActivity
import com.pelridex.mersal.db.ItemsDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The callers pass a null completion as the last argument; launch supplies the real one.

/** Loads the new items of the activity's item type (0 all, 1 photos, 2 messages). */
class InitialLoadTask(
    private val activity: NewItemsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The cast throws ClassCastException if viewModel holds something other
     * than an ItemsViewModel.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        (activity.viewModel.value as ItemsViewModel).loadNewItems(activity.lastPosition)
}

/** Counts a use of the clicked item's category; the most used categories feed the random items. */
class ItemClickTask(
    private val activity: NewItemsActivity,
    private val item: ItemView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * item.Category is read when the task runs. The cast throws if helper holds something other
     * than ItemsDatabase.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.helper.value as ItemsDatabase).itemsDao().increaseUserUse(item.Category)
    }
}

package callbacks

import androidx.lifecycle.lifecycleScope
import app.activity.tasks.loadFavItemsCoroutine
import app.model.ItemView
import com.pelridex.mersal.activity.FavItemsActivity
import kotlinx.coroutines.launch

/** Kind 3: each change of the favourites list reaches the favourites screen. */
class ActivityCallback(private val activity: FavItemsActivity, private val kind: Int) : (List<ItemView>) -> Unit {
    override fun invoke(items: List<ItemView>) {
        activity.lifecycleScope.launch { loadFavItemsCoroutine(activity, items) }
    }
}

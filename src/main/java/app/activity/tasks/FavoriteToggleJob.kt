package app.activity.tasks

import com.pelridex.mersal.activity.MightLikeItemsActivity
import com.pelridex.mersal.db.ItemsDatabase
import app.model.ItemView

/**
 * Performs a database update updating the user's favorite flag status for an item.
 */
class FavoriteToggleJob(
    private val activity: MightLikeItemsActivity,
    private val item: ItemView
) {
    suspend fun run() {
        val db = activity.lazyHelper.value as ItemsDatabase
        val dao = db.itemsDao()
        // A null DAO skips the write; otherwise the item's current favorite flag is stored under
        // its id.
        if (dao != null) {
            dao.updateFavorite(item.isFavorite, item.id)
        }
    }
}

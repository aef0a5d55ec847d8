package app.activity.tasks

import com.pelridex.mersal.activity.MightLikeItemsActivity
import com.pelridex.mersal.db.ItemsDatabase
import app.model.ItemView

/**
 * Performs a database update updating the user's favorite flag status for an item.
 */
class FavoriteToggleJob(
    private val helper: Lazy<*>,
    private val item: ItemView
) {
    suspend fun run() {
        val db = helper.value as ItemsDatabase
        val dao = db.itemsDao()
        // A null DAO skips the write; otherwise the item's current favorite flag is stored under
        // its id.
        if (dao != null) {
            dao.setFavorite(item.isFavorite, item.ID)
        }
    }
}

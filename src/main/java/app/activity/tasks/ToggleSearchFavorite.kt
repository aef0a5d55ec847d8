/*
 * Writes item.isFavorite for item.ID through the items DAO for the search screen; a null DAO skips
 * it.
 */
package app.activity.tasks

import app.model.ItemView
import com.pelridex.mersal.activity.SearchItemsActivity

suspend fun toggleSearchFavorite(activity: SearchItemsActivity, item: ItemView) {
    val database = activity.itemsDatabase.value
    val dao = database.itemsDao()
    dao?.setFavorite(item.isFavorite, item.ID)
}

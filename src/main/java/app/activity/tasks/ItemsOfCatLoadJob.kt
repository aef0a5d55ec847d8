package app.activity.tasks

import app.model.SubCategory
import com.pelridex.mersal.activity.ItemsOfCatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resets the item list and loads the items of the selected subcategory.
 */
class ItemsOfCatLoadJob(
    private val activity: ItemsOfCatActivity,
    private val subCategory: SubCategory
) {
    suspend fun run() {
        // Reset list data
        activity.getAdapter().submitList(listOf())

        withContext(Dispatchers.Main) {
            ProgressVisibilityTask(activity, null).invokeSuspend(Unit)
        }

        val vm = activity.viewModel.value
        // Throws if category is still null.
        vm.loadFilteredItems(
            activity.category!!.id,
            subCategory.subCategoryCode,
            activity.itemType
        )
    }
}

/*
 * Asks the activity's view model to load items for the current category, the given subcategory
 * code and the activity's item type.
 */
package app.activity.tasks

import app.model.SubCategory
import com.pelridex.mersal.activity.ItemsOfCatActivity

/**
 * Performs data loading of items matching the selected subcategory.
 */
class SubCategoryLoadJob(
    private val activity: ItemsOfCatActivity,
    private val subCategory: SubCategory
) {
    suspend fun run() {
        val vm = activity.viewModel.value
        // The category must be set before run, since the !! throws on null.
        vm.loadFilteredItems(
            activity.category!!.id,
            subCategory.subCategoryCode,
            activity.itemType
        )
    }
}

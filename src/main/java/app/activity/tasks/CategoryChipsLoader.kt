package app.activity.tasks

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.model.SubCategory
import com.google.android.material.chip.Chip
import com.pelridex.mersal.R
import com.pelridex.mersal.StatusApplication
import com.pelridex.mersal.activity.ItemsOfCatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asynchronously queries sub-categories matching the chosen category from the database
 * and prepares them for the generation of the dynamic category filter chips.
 */
class CategoryChipsLoader(
    private val activity: ItemsOfCatActivity
) {
    /**
     * If the category is still null after loading, no chips are built, but item counts are still
     * refreshed.
     */
    suspend fun run() {
        activity.loadCategory()
        val category = activity.category
        if (category != null) {
            val app = activity.application as StatusApplication
            val db = app.database()
            val dao = db.itemsDao()

            // A null DAO leaves subCategories null; the loop below then adds nothing and only the All
            // chip remains.
            val subCategories = if (dao != null) dao.getSubCategoriesPager(category.id) else null

            withContext(Dispatchers.Main) {
                ItemsSubLabelTask(activity, subCategories, null).invokeSuspend(Unit)
            }

            val inflater = activity.layoutInflater

            // Add 'All' fallback chip for selecting items from all sub-categories
            val allChip = inflater.inflate(R.layout.chips, activity.binding.ch, false) as Chip
            val allSubCategory = SubCategory(
                id = 0,
                CategoryCode = "",
                subCategoryCode = "0",
                name = activity.getString(R.string.all)
            )
            // Spaces pad the label on both sides, so "All" becomes three spaces, the name, then
            // three spaces.
            allChip.text = "   ${allSubCategory.name}   "
            allChip.isCheckable = true
            // The tag carries the SubCategory so a checked chip can be mapped back to its data.
            allChip.tag = allSubCategory
            // Generated ids keep the chips distinct, so check by id selects exactly one.
            allChip.id = ViewCompat.generateViewId()

            withContext(Dispatchers.Main) {
                ChipAttachTask(activity, allChip, null).invokeSuspend(Unit)
            }

            // Generate chip row entries for each loaded subcategory
            subCategories?.forEach { subCat ->
                val childChip = inflater.inflate(R.layout.chips, activity.binding.ch, false) as Chip
                childChip.text = "   ${subCat.name}   "
                childChip.isCheckable = true
                childChip.tag = subCat
                childChip.id = ViewCompat.generateViewId()

                withContext(Dispatchers.Main) {
                    ChipAttachSecondTask(activity, childChip, null).invokeSuspend(Unit)
                }
            }

            withContext(Dispatchers.Main) {
                // Runs after every chip is attached, so the child count and the scroll see the
                // full row.
                ChipScrollJob(activity, allChip).run()
            }
        }

        // Launched without waiting, so run returns before the refresh ends; it also runs when
        // there is no category.
        activity.lifecycleScope.launch {
            ItemCountFetch.refreshItems(activity)
        }
    }
}

package callbacks

import androidx.lifecycle.lifecycleScope
import app.activity.tasks.BaseActivity
import app.activity.tasks.loadMightLikePage
import app.activity.tasks.FilterAnalyticsTask
import app.activity.tasks.ItemsOfCatLoadJob
import app.activity.tasks.SubCategoryLoadJob
import app.model.SubCategory
import com.google.android.material.chip.Chip
import com.pelridex.mersal.activity.ItemsOfCatActivity
import com.google.android.material.chip.ChipGroup
import com.pelridex.mersal.R
import com.pelridex.mersal.activity.MightLikeItemsActivity
import com.pelridex.mersal.activity.NewItemsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.InitialLoadTask

/**
 * The type chips (ch2): chip2 = photos (1), chip3 = messages (2), none = all (0). The type is kept
 * on the activity and its list reloads; kind 19 is MightLikeItemsActivity, 20 NewItemsActivity,
 * 1 ItemsOfCatActivity. Kind 2 is ItemsOfCatActivity's sub-category chips (ch): the checked one loads.
 */
class FilterChipListener(private val activity: BaseActivity, private val kind: Int) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        val type = when (checkedIds.firstOrNull()) {
            R.id.chip2 -> 1
            R.id.chip3 -> 2
            else -> 0
        }
        if (kind == 1 || kind == 2) {
            val itemsActivity = activity as ItemsOfCatActivity
            if (kind == 1) itemsActivity.itemType = type
            // Each sub-category chip carries its SubCategory as the tag.
            val sub = itemsActivity.binding.ch.findViewById<Chip>(itemsActivity.binding.ch.checkedChipId)?.tag as SubCategory? ?: return
            itemsActivity.lifecycleScope.launch {
                if (kind == 2) ItemsOfCatLoadJob(itemsActivity, sub).run() else {
                    FilterAnalyticsTask(itemsActivity, null).invokeSuspend(Unit)
                    SubCategoryLoadJob(itemsActivity, sub).run()
                }
            }
            return
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (kind == 19) {
                (activity as MightLikeItemsActivity).pendingPosition = type
                loadMightLikePage(activity)
            } else {
                (activity as NewItemsActivity).lastPosition = type
                InitialLoadTask(activity, null).invoke(this)
            }
        }
    }
}

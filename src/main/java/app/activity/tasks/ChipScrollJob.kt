/*
 * Sets checked-state listeners on the ch2 and ch chip groups, shows ch only when it holds more
 * than one chip, checks the given chip, and scrolls chipScroll to its right end when ch is
 * visible.
 */
package app.activity.tasks

import android.view.View
import callbacks.FilterChipListener
import com.google.android.material.chip.Chip
import com.pelridex.mersal.activity.ItemsOfCatActivity
import kotlinx.coroutines.delay

/**
 * Sets the chip group listeners, checks the given chip and scrolls the chip row to its end.
 */
class ChipScrollJob(
    private val activity: ItemsOfCatActivity,
    private val chip: Chip
) {
    suspend fun run() {
        val binding = activity.binding

        binding.ch2.apply {
            setOnCheckedStateChangeListener(FilterChipListener(activity, 1))
        }
        binding.ch.apply {
            setOnCheckedStateChangeListener(FilterChipListener(activity, 2))
        }

        binding.ch.apply {
            // A row with one child or none is hidden; the check below still runs on it, but the
            // scroll is then skipped.
            visibility = if (binding.ch.childCount > 1) View.VISIBLE else View.GONE
        }

        binding.ch.check(chip.id)

        if (binding.ch.visibility != View.VISIBLE) return

        delay(50L)
        binding.chipScroll.fullScroll(View.FOCUS_RIGHT)
    }
}

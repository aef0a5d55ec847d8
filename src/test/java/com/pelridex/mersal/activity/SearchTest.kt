package com.pelridex.mersal.activity

import android.os.Looper
import androidx.room.CoroutinesRoom
import app.dao.EntityWriteTask
import app.dao.StatementExecuteTask
import app.home.SuccessResult
import app.model.Category
import app.model.Item
import app.model.ItemView
import app.model.SearchTrendModel
import com.pelridex.mersal.FreshViewModels
import com.pelridex.mersal.StatusApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val fresh = FreshViewModels()

    private fun open(): SearchItemsActivity {
        val dao = (RuntimeEnvironment.getApplication() as StatusApplication).database().itemsDao()
        val items = listOf("good morning", "good evening").mapIndexed { i, text ->
            Item(0, 0, 0, null, null, "c0", "s1", text, false, false, false, 2, i + 1, null)
        }
        runBlocking {
            CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, listOf(Category("c0", 0, "cover", "Cat", true, 0, 0, 0, 0)), 1))
            CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, listOf(SearchTrendModel("morning")), 3))
            CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, items, 0))
            CoroutinesRoom.execute(dao.__db, true, StatementExecuteTask(dao, 1))
        }
        return Robolectric.setupActivity(SearchItemsActivity::class.java)
    }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun trendsAreListedAndATappedTrendIsSearched() {
        val activity = open()
        val trends = activity.binding.trendsRecyclerView
        waitFor { trends.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, activity.trendAdapter.value.itemCount)
        trends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("morning", activity.binding.searchInput.text.toString())
        waitFor { activity.getViewModel().status.value is SuccessResult }
        val found = (activity.getViewModel().status.value as SuccessResult).messages
        assertEquals(listOf("good morning"), found.map { (it as ItemView).Text })
    }
}

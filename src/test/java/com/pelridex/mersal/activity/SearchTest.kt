/*
 * Checks SearchItemsActivity against a database seeded through the items DAO. open writes one
 * category, one search trend and two items, each in its own write task, runs one statement task,
 * and then starts the activity. The tests tap the trend, type queries and submit them with the
 * search IME action, then drop the ItemView view so the next search fails. waitFor polls the
 * looper for up to ten seconds and then asserts the condition, so a timeout fails the test at that
 * point.
 */
package com.pelridex.mersal.activity

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.room.CoroutinesRoom
import app.dao.EntityWriteTask
import app.dao.StatementExecuteTask
import app.model.Category
import app.model.Item
import app.model.SearchTrendModel
import com.pelridex.mersal.R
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val fresh = FreshViewModels()

    private fun open(): SearchItemsActivity {
        val dao = (RuntimeEnvironment.getApplication() as StatusApplication).database().itemsDao()
        // Both texts contain good, but morning and evening each match only one of them, so every
        // query below picks out a single row.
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
    fun aTappedTrendIsSearchedAndAResultCanBeMadeFavourite() {
        val activity = open()
        val trends = activity.binding.trendsRecyclerView
        waitFor { trends.findViewHolderForAdapterPosition(0) != null }
        // The one seeded trend gives exactly one trend row.
        assertEquals(1, activity.trendAdapter.value.itemCount)
        trends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the trend copies its text into the search input and runs the search without any
        // editor action.
        assertEquals("morning", activity.binding.searchInput.text.toString())
        waitFor { activity.adapter.value.itemCount == 1 }
        // Only good morning matches, and the results list is visible.
        assertEquals("good morning", activity.adapter.value.getItemAt(0).Text)
        assertEquals(View.VISIBLE, activity.binding.itemsRecyclerView.visibility)
        waitFor { activity.binding.itemsRecyclerView.findViewHolderForAdapterPosition(0) != null }
        activity.binding.itemsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.favorite_button)!!.performClick()
        // The favourite click is confirmed by reading IsFavorite for that text straight from the
        // database.
        val db = (RuntimeEnvironment.getApplication() as StatusApplication).database().openHelper.readableDatabase
        waitFor { db.query("SELECT IsFavorite FROM Item WHERE Text = 'good morning'").use { it.moveToFirst() && it.getInt(0) == 1 } }
    }

    @Test
    fun aTypedQueryListsMatchesNoMatchShowsNoDataAndAFailureToastsIt() {
        val activity = open()
        val input = activity.binding.searchInput
        // Sent with double quotes around it, the query still matches good evening.
        input.setText("\"evening\"")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { activity.adapter.value.itemCount == 1 }
        assertEquals("good evening", activity.adapter.value.getItemAt(0).Text)
        // night matches neither item, so the list empties and the no-data text reads
        // search_no_results.
        input.setText("night")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The emptied list is diffed off the main thread, so it may land after no-data shows.
        waitFor { activity.binding.noData.visibility == View.VISIBLE && activity.adapter.value.itemCount == 0 }
        assertEquals(activity.getString(R.string.search_no_results), activity.binding.noData.text.toString())
        (RuntimeEnvironment.getApplication() as StatusApplication).database().openHelper.writableDatabase.execSQL("DROP VIEW ItemView")
        input.setText("good")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("no such table"))
    }
}

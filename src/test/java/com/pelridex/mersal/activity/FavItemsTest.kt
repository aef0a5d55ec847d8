/*
 * Checks the favourites screen under Robolectric against the real Room database. Each test seeds
 * rows through the items DAO, starts FavItemsActivity, and polls the main looper until the list or
 * the no-data text settles. open picks what to wait for from the expected row count: the no-data
 * view when it is zero, otherwise the adapter count. Only after that wait is the RecyclerView laid
 * out, so view holders exist for the clicks that follow.
 */
package com.pelridex.mersal.activity

import android.os.Looper
import android.view.View
import androidx.room.CoroutinesRoom
import app.dao.EntityWriteTask
import app.model.Category
import app.model.Item
import com.pelridex.mersal.FreshViewModels
import com.pelridex.mersal.R
import com.pelridex.mersal.StatusApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class FavItemsTest {
    @get:Rule
    val fresh = FreshViewModels()

    /**
     * Lazy, so the application and its database are fetched only when a test first uses them,
     * after Robolectric has created the application.
     */
    private val dao by lazy { (RuntimeEnvironment.getApplication() as StatusApplication).database().itemsDao() }

    /**
     * Builds an item in category c1 and sub-category s1 whose text and one identifier both come
     * from id; only fav varies, so seeding ids 1, 2, 3 with true, false, true leaves two
     * favourites.
     */
    private fun message(id: Int, fav: Boolean) =
        Item(0, 0, 0, null, null, "c1", "s1", "message $id", fav, false, false, 2, id, null)

    private fun waitFor(list: RecyclerView, done: () -> Boolean) {
        // Polls for up to ten seconds, sleeping 20 ms and draining the main looper each turn so
        // posted work reaches the adapter; on timeout it returns quietly and leaves the asserts to
        // fail.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Measuring and laying out at 480 by 1600 makes the RecyclerView bind rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
    }

    private fun open(rows: Int): FavItemsActivity = Robolectric.setupActivity(FavItemsActivity::class.java).also {
        waitFor(it.binding.itemsRecyclerView) { if (rows == 0) it.binding.noData.visibility == View.VISIBLE else it.getItemsAdapter().itemCount == rows }
    }

    @Test
    fun listsFavouritesAndUnfavouritingRemovesTheRow() = runBlocking {
        // The category is written in its own write task before the items that refer to it.
        CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, listOf(Category("c1", 1, "0", "Cat", true, 0, 0, 0, 0)), 1))
        CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, listOf(message(1, true), message(2, false), message(3, true)), 0))
        val activity = open(2)
        val list: RecyclerView = activity.binding.itemsRecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        // Clicking the favourite button on the first row clears that favourite, so the list drops
        // from two rows to one and the DAO flow's first emission also holds a single entry.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite_button)!!.performClick()
        waitFor(list) { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(1, dao.itemsFlow().first().size)
    }

    @Test
    fun noFavouritesShowsTheNoDataText() {
        val activity = open(0)
        assertEquals(View.VISIBLE, activity.binding.noData.visibility)
        assertEquals(activity.getString(R.string.no_fav_data), activity.binding.noData.text.toString())
    }
}

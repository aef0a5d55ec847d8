/*
 * Covers the new-items and might-like screens by inserting categories and items with raw SQL, then
 * reading what the screen's ListAdapter currently holds. waitFor drains the main looper up to 300
 * times, 10 ms apart, and throws if the condition never holds. The tests check the isNew filter
 * and the type chip, the limit to the seven most used categories, the stored favourite toggle, and
 * that the GuideView help overlay shows only on the first opening.
 */
package com.pelridex.mersal.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ItemView
import com.pelridex.mersal.FreshViewModels
import com.pelridex.mersal.R
import com.pelridex.mersal.db.ItemsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import smartdevelop.ir.eram.showcaseviewlib.GuideView

@RunWith(RobolectricTestRunner::class)
class NewRandomTest {
    /**
     * A getter, so each use asks ItemsDatabase.database for the database again instead of keeping
     * one reference.
     */
    private val db get() = ItemsDatabase.database(RuntimeEnvironment.getApplication()).openHelper.writableDatabase

    @get:Rule
    val fresh = FreshViewModels()

    /**
     * The id is also written as the category's name; userUse fills the last column, which is the
     * one the seven-most-used test varies.
     */
    private fun category(id: String, userUse: Int) =
        db.execSQL("INSERT INTO Category VALUES (?,0,'',?,1,0,0,0,?)", arrayOf(id, id, userUse))

    /**
     * Every item gets size 1 by 1 and itemId 1; only the category, type and isNew flag differ.
     */
    private fun item(category: String, type: Int, isNew: Int) = db.execSQL(
        "INSERT INTO Item (Width,Height,Category,SubCategory,Text,IsFavorite,isNew,IsBookmarked,itemType,itemId) " +
            "VALUES (1,1,?,'s','t',0,?,0,?,1)", arrayOf(category, isNew, type)
    )

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * currentList is the list last submitted to the adapter, so filtered results can be read
     * without laying the list out.
     */
    private fun list(a: Activity): List<ItemView> =
        (a.findViewById<RecyclerView>(R.id.itemsRecyclerView)!!.adapter as ListAdapter<*, *>)
            .currentList.map { it as ItemView }

    /**
     * Counts only GuideView children attached directly to the window's decor view.
     */
    private fun guides(a: Activity) = (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).count { d.getChildAt(it) is GuideView } }

    @Test
    fun newItemsListsOnlyNewItemsAndTheTypeChipNarrowsThem() {
        category("a", 0)
        item("a", 1, 1); item("a", 2, 1); item("a", 2, 0)
        val a = open(NewItemsActivity::class.java)
        waitFor { list(a).size == 2 }
        // Of the three items only the two with isNew 1 show, and chip2 then leaves only the one of
        // type 1.
        assertTrue(list(a).all { it.isNew })
        a.findViewById<View>(R.id.chip2)!!.performClick()
        waitFor { list(a).map { it.itemType } == listOf(1) }
    }

    @Test
    fun randomItemsComeOnlyFromTheSevenMostUsedCategories() {
        // Categories c0 to c7 get use counts 0 to 7 and one item each; c0, the least used, must be
        // the one left out.
        for (i in 0..7) { category("c$i", i); item("c$i", 2, 0) }
        val a = open(MightLikeItemsActivity::class.java)
        waitFor { list(a).size == 7 }
        assertTrue(list(a).none { it.Category == "c0" })
    }

    @Test
    fun favouriteToggleIsStored() {
        category("a", 0); item("a", 2, 1)
        val a = open(NewItemsActivity::class.java)
        waitFor { list(a).size == 1 && a.findViewById<View>(R.id.favorite_button) != null }
        a.findViewById<View>(R.id.favorite_button)!!.performClick()
        // The in-memory row changes at once, while the database write is awaited separately below.
        assertTrue(list(a)[0].isFavorite)
        waitFor { db.query("SELECT IsFavorite FROM Item").use { it.moveToFirst() && it.getInt(0) == 1 } }
    }

    @Test
    fun filterHelpShowsOnlyOnTheFirstOpening() {
        category("a", 0); item("a", 2, 0)
        val first = open(MightLikeItemsActivity::class.java)
        waitFor { guides(first) == 1 }
        val second = open(MightLikeItemsActivity::class.java)
        waitFor { list(second).size == 1 }
        // A short sleep and a drain give the second screen time to attach any overlay before the
        // check that none is shown.
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, guides(second))
    }
}

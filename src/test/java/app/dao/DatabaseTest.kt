/*
 * Writes one batch through Room write tasks, then reads it back through DAO queries and
 * ItemsViewModel loads. sync must run first. loaded runs a load and casts the published state to
 * SuccessState, so each load it wraps must succeed.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.home.ErrorState
import app.home.ItemsViewModel
import app.home.SuccessState
import app.home.TrendsResult
import app.home.UiState
import app.home.searchTrends
import app.model.Category
import app.model.Item
import app.model.ItemView
import app.model.SearchTrendModel
import app.model.SubCategory
import com.pelridex.mersal.StatusApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as StatusApplication
    private val dao = app.database().itemsDao()
    private val vm = ItemsViewModel(app)

    /** Writes a batch the way UpdateItemsTask does: 8 categories (c7 least used), items of c0..c7. */
    private fun sync() = runBlocking {
        // The last argument runs from 10 down to 3, making c7 the least used category.
        val cats = (0..7).map { Category("c$it", it, "cover", "Cat $it", true, 0, 0, 0, 10 - it) }
        val items = (0..7).flatMap { c ->
            listOf(Item(0, 1, 1, "l", "t", "c$c", "s1", "hello photo $c", false, true, false, 1, c * 2, null),
                Item(0, 0, 0, null, null, "c$c", "s2", "good morning $c", false, c == 0, false, 2, c * 2 + 1, null))
        }
        CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, cats, 1))
        CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, listOf(SubCategory(1, "c0", "s1", "Sub")), 2))
        CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, listOf(SearchTrendModel("morning")), 3))
        CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, items, 0))
        listOf(0, 1, 3).forEach { CoroutinesRoom.execute(dao.__db, true, StatementExecuteTask(dao, it)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loaded(load: suspend () -> Unit): List<ItemView> {
        runBlocking { load() }
        // The cast throws ClassCastException if the load published Empty or an error instead.
        return (vm.state.value as SuccessState).messages as List<ItemView>
    }

    @Test
    fun syncedBatchIsReadBackByEveryQueryFamilyAndLoadsPublishEmptyOrError() = runBlocking {
        sync()
        val c0 = dao.getCategory("c0")!!
        assertEquals(listOf(2, 2), listOf(c0.itemsCount, c0.NewItemsCount))
        assertEquals(listOf("Sub"), dao.getSubCategoriesPager("c0").map { it.name })
        assertEquals(listOf(14, 15), listOf(dao.catVersion(), dao.subCatVersion()))

        // Sub-category "0" and item type 0 both act as "any", so c0's two items come back.
        assertEquals(2, loaded { vm.loadFilteredItems("c0", "0", 0) }.size)
        assertEquals(listOf("s1"), loaded { vm.loadFilteredItems("c0", "s1", 0) }.map { it.SubCategory })
        assertEquals(listOf(2), loaded { vm.loadFilteredItems("c0", "0", 2) }.map { it.itemType })
        // Eight photos plus c0's message are new: 9.
        assertEquals(9, loaded { vm.loadNewItems(0) }.size)
        val random = loaded { vm.loadRandomItems(0) }
        assertEquals(14, random.size)
        // Random items leave out the least-used category: 7 categories of 2 items each make 14.
        assertTrue(random.none { it.Category == "c7" })

        // single fails unless exactly one morning match is in c3.
        val id = dao.search("morning").single { it.Category == "c3" }.ID
        dao.setFavorite(true, id)
        assertEquals(listOf(id), dao.itemsFlow().first().map { it.ID })
        dao.setBookmark(id, "c3")
        // After setBookmark, search reports the item as bookmarked.
        assertEquals(listOf(id), dao.search("morning").filter { it.isBookmarked }.map { it.ID })
        assertEquals(listOf("morning"), (searchTrends(vm) as TrendsResult).items.map { (it as SearchTrendModel).title })

        // A category with no items publishes UiState.Empty rather than an empty success.
        vm.loadFilteredItems("none", "0", 0)
        assertEquals(UiState.Empty, vm.state.value)
        // Dropping the view makes the next query fail, so the load publishes ErrorState.
        dao.__db.openHelper.writableDatabase.execSQL("DROP VIEW ItemView")
        vm.loadRandomItems(2)
        assertTrue(vm.state.value is ErrorState)
    }
}

/*
 * Gives Room-backed access to items, categories, sub-categories and search trends, all built
 * around one RoomDatabase. Reads go through CoroutinesRoom.execute outside a transaction: either a
 * QueryTask, whose number selects the row mapping, or a Callable that reads the cursor directly.
 * Writes pass true as the in-transaction argument and run task classes that receive this DAO.
 * Insert adapters and UpdateStatement objects are created once with the DAO and told apart by the
 * number passed with each. itemsFlow is the only observable query; the rest are one-shot suspend
 * calls.
 */
package app.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.model.Category
import app.model.ItemView
import app.model.SubCategory
import com.pelridex.mersal.db.Converters
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The items DAO; its statements, adapters and row mappings are the classes beside it in app.dao.
 */
class ItemsDao(@JvmField val __db: RoomDatabase) {
    /**
     * The same Converters instance is kept for the life of the DAO and handed out by
     * dateConverter.
     */
    private val converters = Converters()

    @JvmField val insertAdapterOfItem = EntityInsertAdapter(this, __db, 3)
    @JvmField val insertAdapterOfCategory = EntityInsertAdapter(this, __db, 0)
    @JvmField val insertAdapterOfSubCategory = EntityInsertAdapter(this, __db, 1)
    @JvmField val insertAdapterOfSearchTrendModel = EntityInsertAdapter(this, __db, 2)
    /**
     * These statements are public fields, so code outside this class can acquire and release them
     * through the DAO.
     */
    @JvmField val markNewStatement = UpdateStatement(__db, 1)
    @JvmField val setFavoriteStatement = UpdateStatement(__db, 5)
    @JvmField val setBookmarkStatement = UpdateStatement(__db, 6)
    @JvmField val setCountersStatement = UpdateStatement(__db, 7)
    @JvmField val countItemsStatement = UpdateStatement(__db, 3)
    @JvmField val rebuildFtsStatement = UpdateStatement(__db, 8)
    @JvmField val clearNewStatement = UpdateStatement(__db, 0)
    @JvmField val countNewItemsStatement = UpdateStatement(__db, 2)
    /**
     * Only increaseUserUse uses this statement.
     */
    private val userUseStatement = UpdateStatement(__db, 9)

    fun dateConverter() = converters

    /**
     * Acquires a query with one slot per argument and binds each argument as a string at its
     * 1-based index, so search("x") binds "x" to slot 1. The QueryTask kind picks the row mapping.
     * The cast is unchecked, so T must match what that kind produces.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> select(sql: String, kind: Int, vararg args: String): List<T> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), QueryTask(this, query, kind)) as List<T>
    }

    /**
     * Returns the first column of the first row as an int, or 0 when the query returns no row.
     */
    private suspend fun count(sql: String): Int = CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
        __db.query(sql, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    })

    /**
     * Room reruns this query and emits a new list each time the ItemView table is invalidated. The
     * list holds favourites only, with the latest lastUpdateDate first.
     */
    @Suppress("UNCHECKED_CAST")
    fun itemsFlow(): Flow<List<ItemView>> = CoroutinesRoom.createFlow(
        __db, false, arrayOf("ItemView"),
        QueryTask(this, RoomSQLiteQuery.acquire("SELECT * FROM ItemView where IsFavorite=1 order by lastUpdateDate desc", 0), 7)
    ) as Flow<List<ItemView>>

    suspend fun getCategories(): List<Category> = select("SELECT * FROM Category order by ShowOrder", 6)

    /**
     * Gives null when no category has that ID.
     */
    suspend fun getCategory(id: String): Category? = select<Category>("SELECT * FROM Category where ID=?", 6, id).firstOrNull()

    /**
     * Columns are read by position in the SELECT order. ItemsCount may be NULL and is mapped to a
     * null Int.
     */
    suspend fun getSubCategoriesPager(categoryId: String): List<SubCategory> =
        CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            __db.query("SELECT Id, CategoryCode, SubCategoryCode, Name, Orders, ItemsCount FROM SubCategory where CategoryCode=? order by Orders", arrayOf(categoryId)).use { c ->
                List(c.count) {
                    // List(c.count) calls this block once per row in index order, so each
                    // moveToNext lands on the row for that index.
                    c.moveToNext()
                    SubCategory(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), if (c.isNull(5)) null else c.getInt(5))
                }
            }
        })

    /** Full-text search of the item texts. */
    suspend fun search(query: String): List<ItemView> =
        select("SELECT * FROM ItemView where ID in (SELECT rowid FROM ItemFts WHERE ItemFts MATCH ?) order by ID desc", 2, query)

    /** The newest photo item id the server sent (the request's PhotoId). */
    suspend fun catVersion(): Int = count("SELECT ifnull(max(itemId),0) FROM Item where itemType=1")

    /** The newest message item id the server sent (the request's MessageId). */
    suspend fun subCatVersion(): Int = count("SELECT ifnull(max(itemId),0) FROM Item where itemType=2")

    /**
     * Counts every item, of every type.
     */
    suspend fun itemsCount(): Int = count("SELECT count(*) FROM Item")

    /**
     * Like every write here, this runs as a transaction, with true as the second argument.
     */
    suspend fun setFavorite(isFavorite: Boolean, id: Int) {
        CoroutinesRoom.execute(__db, true, SetFavoriteTask(this, isFavorite, id))
    }

    suspend fun updateCategory(id: String, bookmarkedId: Int, userUse: Int, itemsCount: Int) {
        CoroutinesRoom.execute(__db, true, SetCountersTask(this, bookmarkedId, userUse, itemsCount, id))
    }

    suspend fun resetItemsState() {
        CoroutinesRoom.execute(__db, true, StatementExecuteTask(this, 2))
    }

    suspend fun setBookmark(bookmarkedId: Int, categoryId: String) {
        CoroutinesRoom.execute(__db, true, SetIdAndValueTask(this, bookmarkedId, categoryId))
    }

    /**
     * The shared statement is acquired and the category ID is bound to its one parameter. The
     * finally block releases the statement even if the update throws.
     */
    suspend fun increaseUserUse(categoryId: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = userUseStatement.acquire()
            statement.bindString(1, categoryId)
            try {
                statement.executeUpdateDelete()
            } finally {
                userUseStatement.release(statement)
            }
        })
    }
}

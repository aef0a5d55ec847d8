/*
 * Runs item queries against the Room database on the IO dispatcher and publishes each outcome
 * through a read-only state flow. It also exposes the DAO's item flow as LiveData. Each loader
 * builds a raw SQL query whose filters depend on its arguments and pairs it with a task code. It
 * hands both, with the DAO, to QueryTask, which CoroutinesRoom executes. Any throwable, including
 * one raised for a missing DAO, ends as ErrorState carrying the exception's message, and state
 * starts at Idle and is never set back to it.
 */
package app.home

import android.app.Application
import android.os.CancellationSignal
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import app.dao.QueryTask
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import com.pelridex.mersal.StatusApplication
import com.pelridex.mersal.db.ItemsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Exposes item queries as a StateFlow of UiState; each load function first publishes Loading,
 * then exactly one of Empty, SuccessState or ErrorState.
 */
class ItemsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Writable backing flow; only this class assigns it, and other code reads it through state.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = mutableState

    /**
     * Built once when the view model is created; the !! throws at construction if itemsDao() or
     * itemsFlow() returns null, and this path reaches the database through
     * StatusApplication.database() rather than ItemsDatabase.database as the loaders do.
     */
    @JvmField
    val itemsLiveData = (
        (getApplication<Application>() as StatusApplication)
            .database()
            .itemsDao()
            ?.itemsFlow()!!
    ).asLiveData()

    /**
     * A sub of "0" drops the SubCategory filter and an itemType of 0 drops the itemType filter,
     * giving four query shapes, all ordered newest ID first; for example, category "A", sub "0"
     * and itemType 3 bind ("A", 3) and use task code 3.
     */
    suspend fun loadFilteredItems(category: String, sub: String, itemType: Int) {
        mutableState.value = UiState.Loading
        mutableState.value = withContext(Dispatchers.IO) {
            try {
                // If itemsDao() returns null, data stays null and the data!! below throws, so that
                // case reaches the catch and becomes ErrorState.
                val dao = ItemsDatabase.database(getApplication<Application>().applicationContext).itemsDao()
                val data = if (dao == null) null else {
                    val (query, taskCode) = when {
                        sub == "0" -> {
                            if (itemType == 0) {
                                RoomSQLiteQuery.acquire("SELECT * FROM ItemView where Category=? order by ID desc", 1).apply {
                                    bindString(1, category)
                                } to 2
                            } else {
                                RoomSQLiteQuery.acquire("SELECT * FROM ItemView where Category=? and itemType=? order by ID desc", 2).apply {
                                    bindString(1, category)
                                    bindLong(2, itemType.toLong())
                                } to 3
                            }
                        }
                        itemType == 0 -> RoomSQLiteQuery.acquire("SELECT * FROM ItemView where Category=? and SubCategory=?  order by ID desc", 2).apply {
                            bindString(1, category)
                            bindString(2, sub)
                        } to 5
                        else -> RoomSQLiteQuery.acquire("SELECT * FROM ItemView where Category=? and SubCategory=? and itemType=? order by ID desc", 3).apply {
                            bindString(1, category)
                            bindString(2, sub)
                            bindLong(3, itemType.toLong())
                        } to 4
                    }
                    // A result that is not a List fails this cast with a ClassCastException, which
                    // the catch also turns into ErrorState.
                    CoroutinesRoom.execute(dao.__db, false, CancellationSignal(), QueryTask(dao, query, taskCode)) as List<*>
                }
                // An empty result becomes Empty rather than an empty SuccessState.
                if (data!!.isEmpty()) UiState.Empty else SuccessState(data)
            } catch (ex: Throwable) {
                // A throwable with no message produces the text "null" here, because toString() is
                // called on the nullable message.
                ErrorState(ex.message.toString())
            }
        }
    }

    /**
     * Picks items only from the seven categories with the highest UserUse, shuffles them with
     * RANDOM() and keeps at most 100; an itemType of 0 applies no type filter.
     */
    suspend fun loadRandomItems(itemType: Int) {
        mutableState.value = UiState.Loading
        mutableState.value = withContext(Dispatchers.IO) {
            try {
                val dao = ItemsDatabase.database(getApplication<Application>().applicationContext).itemsDao()
                val data = if (dao == null) null else {
                    val (query, taskCode) = if (itemType == 0) {
                        // No parameters are bound, so the query is acquired with an argument count
                        // of 0.
                        RoomSQLiteQuery.acquire("SELECT * FROM ItemView where Category in (select ID from Category order by UserUse desc limit 7)order by RANDOM() desc limit 100", 0) to 8
                    } else {
                        RoomSQLiteQuery.acquire("SELECT * FROM ItemView where Category in (select ID from Category order by UserUse desc limit 7) and itemType=? order by RANDOM() desc limit 100", 1).apply {
                            bindLong(1, itemType.toLong())
                        } to 9
                    }
                    CoroutinesRoom.execute(dao.__db, false, CancellationSignal(), QueryTask(dao, query, taskCode)) as List<*>
                }
                if (data!!.isEmpty()) UiState.Empty else SuccessState(data)
            } catch (ex: Throwable) {
                ErrorState(ex.message.toString())
            }
        }
    }

    /**
     * Returns only rows with isNew=1, newest ID first; an itemType of 0 lists every type, and any
     * other value adds an itemType filter.
     */
    suspend fun loadNewItems(itemType: Int) {
        mutableState.value = UiState.Loading
        mutableState.value = withContext(Dispatchers.IO) {
            try {
                val dao = ItemsDatabase.database(getApplication<Application>().applicationContext).itemsDao()
                val data = if (dao == null) null else {
                    val (query, taskCode) = if (itemType == 0) {
                        RoomSQLiteQuery.acquire("SELECT * FROM ItemView where isNew=1 order by ID desc", 0) to 1
                    } else {
                        RoomSQLiteQuery.acquire("SELECT * FROM ItemView where isNew=1 and itemType=? order by ID desc", 1).apply {
                            bindLong(1, itemType.toLong())
                        } to 0
                    }
                    CoroutinesRoom.execute(dao.__db, false, CancellationSignal(), QueryTask(dao, query, taskCode)) as List<*>
                }
                if (data!!.isEmpty()) UiState.Empty else SuccessState(data)
            } catch (ex: Throwable) {
                ErrorState(ex.message.toString())
            }
        }
    }
}

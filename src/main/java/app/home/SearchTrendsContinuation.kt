/*
 * Loads all SearchTrendModel rows through QueryTask with task code 10 and maps them to Empty,
 * TrendsResult or ErrorResult. Empty and successful outcomes are logged at verbose level before
 * being returned, while a failure returns early without being logged.
 */
package app.home

import android.app.Application
import android.os.CancellationSignal
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import app.dao.QueryTask
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import com.pelridex.mersal.db.ItemsDatabase

internal suspend fun searchTrends(vm: AndroidViewModel): UiResult {
    val trends: UiResult = try {
        val dao = ItemsDatabase.database(vm.getApplication<Application>().applicationContext).itemsDao()
        val data = if (dao == null) null else {
            val query = RoomSQLiteQuery.acquire("SELECT  * FROM SearchTrendModel", 0)
            CoroutinesRoom.execute(dao.__db, false, CancellationSignal(), QueryTask(dao, query, 10)) as List<*>
        }
        // A null DAO makes data!! throw, which the catch turns into ErrorResult.
        if (data!!.isEmpty()) UiResult.Empty else TrendsResult(data)
    } catch (ex: Throwable) {
        return ErrorResult(ex.message.toString())
    }
    val msg = "status is: $trends"
    try {
        Log.v("com.example.statusapp", msg)
    } catch (ex: java.lang.Exception) {
        // logging failures are ignored
    }
    return trends
}

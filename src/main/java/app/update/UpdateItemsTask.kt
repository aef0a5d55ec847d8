/*
 * Runs one item sync for a background worker: it reads the local category and subcategory versions
 * from Room and five stored version prefs, then sends them all in one request. The returned
 * categories, subcategories, trends and items are written back into the database. run wraps update
 * so that any thrown error becomes a worker failure, and update picks the outcome from the HTTP
 * result and the body's status field. applyUpdate does the writes and a VACUUM, then saves the
 * server's versions to prefs so the next request starts from them.
 */
package app.update

import android.util.Log
import androidx.work.ListenableWorker.Result as ListenableWorkerResult
import com.pelridex.mersal.db.ItemsDatabase
import androidx.work.CoroutineWorker
import androidx.room.CoroutinesRoom
import qb.ApiClient
import app.model.Category
import app.model.GetItemsDataModel
import app.model.Item
import app.model.ItemsDataResponseModel
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.EntityWriteTask
import app.dao.ItemsDao
import app.dao.SetIdTask
import app.dao.StatementExecuteTask
import app.action.AppPrefsKt.getIntPref
import app.action.AppPrefsKt.setIntPref
import app.action.AppPrefsKt.setLongPref

class UpdateItemsTask(
    private val worker: CoroutineWorker
) {
    /**
     * Lets the worker's applicationContext be read as context wherever prefs or the database need
     * one.
     */
    private val CoroutineWorker.context get() = applicationContext

    /**
     * Makes the task callable like a function, with the same result as run.
     */
    suspend operator fun invoke() = run()

    /**
     * update returns a non-null result whenever it finishes, so getOrNull is null only when it
     * threw, for example on an HTTP error or a null DAO version, and handleFailure then gives
     * failure.
     */
    suspend fun run(): ListenableWorkerResult {
        val outcome = runCatching {
            update()
        }
        return outcome.getOrNull() ?: handleFailure(outcome)
    }

    private suspend fun update(): ListenableWorkerResult {
        val api = ApiClient.getApi()
        val database = ItemsDatabase.database(worker.context)

        // Both versions are asserted non-null when the request is built, so a missing DAO or a
        // null value throws and ends as failure.
        val catVersion =
            database.itemsDao()?.catVersion()

        val subCatVersion =
            database.itemsDao()?.subCatVersion()

        // These prefs hold the versions saved by the last applied update and are sent next to the
        // local table versions.
        val catV = getIntPref(worker.context, "CatV")
        val subCatV = getIntPref(worker.context, "SubCatV")
        val updateV = getIntPref(worker.context, "UpdateV")
        val removeV = getIntPref(worker.context, "RemoveV")
        val trendsV = getIntPref(worker.context, "TrendsV")

        // The low-memory flag becomes 1 or 0 in the request, and defaults to 0 when the input data
        // lacks the key.
        val request =
            GetItemsDataModel(
                subCatVersion!!,
                catVersion!!,
                catV,
                subCatV,
                updateV,
                removeV,
                trendsV,
                if (worker.inputData.getBoolean("IS_LOW_MEMORY", false)) 1 else 0
            )

        val response =
            api.getItemsData(request)

        val result =
            response.body()

        return when {

            !response.isSuccessful ->
                throw Exception(response.errorBody()?.string().toString())

            // Status 200 with items applies the update, while 200 with no items and 204 both
            // return failure without touching the database or prefs.
            result != null && result.status == 200 -> {

                try {
                    Log.v(
                        "com.pelridex.mersal",
                        "Success 1 > ${result.items.size}"
                    )
                } catch (e: Exception) {
                }

                if (result.items.isNotEmpty()) {
                    applyUpdate(database, result, catV)
                } else {
                    ListenableWorkerResult.failure()
                }
            }

            result != null && result.status == 204 ->
                ListenableWorkerResult.failure()

            else ->
                throw Exception(result?.message)
        }
    }

    private suspend fun applyUpdate(
        database: ItemsDatabase,
        result: ItemsDataResponseModel,
        catV: Int
    ): ListenableWorkerResult {

        // Each server item becomes a new Item with id 0, the fixed flags false, true and false,
        // and a trailing null, with its other fields copied.
        val items =
            mutableListOf<Item>()

        result.items.forEach {
            items.add(
                Item(
                    0,
                    it.width,
                    it.height,
                    it.link,
                    it.thumb,
                    it.category,
                    it.subCategory,
                    it.text,
                    false,
                    true,
                    false,
                    it.itemType,
                    it.itemId,
                    null
                )
            )
        }

        if (result.categories.isNotEmpty()) {

            // Old categories are read before the replace so their bookmark id, use count and item
            // count can be written back onto the new rows.
            val oldCategories =
                database.itemsDao()?.getCategories()

            database.itemsDao()?.let {
                replaceCategories(it, result.categories)
            }

            // stored usage counts are kept only while the category version is unchanged
            val newCatVersion = result.catVersion
            // If the saved CatV is 5 and the server sends catVersion 5, userUse is restored, but
            // if it sends 6, userUse becomes 0.
            oldCategories?.forEach { category ->
                database.itemsDao()?.updateCategory(
                    category.id,
                    category.bookmarkedId,
                    if (catV == newCatVersion) category.userUse else 0,
                    category.itemsCount
                )
            }
        }

        // Subcategories and trends each go in their own write transaction, as kinds 2 and 3, and
        // only when the list is non-empty.
        if (result.subCategories.isNotEmpty()) {
            database.itemsDao()?.let { dao ->
                CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, result.subCategories, 2))
            }
        }

        if (result.trends.isNotEmpty()) {
            database.itemsDao()?.let { dao ->
                CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, result.trends, 3))
            }
        }

        if (items.isNotEmpty()) {

            // With 600 or fewer items the state is reset before writing. With more, it is reset
            // after the statements and SetIdTask gets count minus 600, so 1000 rows give 400.
            if (items.size <= 600) {
                database.itemsDao()?.resetItemsState()
            }

            database.itemsDao()?.let { dao ->
                CoroutinesRoom.execute(dao.__db, true, EntityWriteTask(dao, items, 0))
            }

            // Statement tasks 0 and 1 run here and task 3 runs after the large-batch branch, each
            // in its own write transaction.
            database.itemsDao()?.let { dao ->
                CoroutinesRoom.execute(dao.__db, true, StatementExecuteTask(dao, 0))
            }

            database.itemsDao()?.let { dao ->
                CoroutinesRoom.execute(dao.__db, true, StatementExecuteTask(dao, 1))
            }

            if (items.size > 600) {
                database.itemsDao()?.resetItemsState()

                database.itemsDao()?.itemsCount()?.let { count ->
                    database.itemsDao()?.let { dao ->
                        CoroutinesRoom.execute(dao.__db, true, SetIdTask(dao, count - 600))
                    }
                }
            }

            database.itemsDao()?.let { dao ->
                CoroutinesRoom.execute(dao.__db, true, StatementExecuteTask(dao, 3))
            }

            try {
                Log.v("com.pelridex.mersal", "Finish update tables")
            } catch (e: Exception) {
            }
        }

        try {
            // A VACUUM error is swallowed, so the version prefs below are still saved.
            database.openHelper.writableDatabase.query(SimpleSQLiteQuery("VACUUM")).close()
        } catch (e: Exception) {
        }

        val context = worker.context
        // The prefs are written only after every database write above has finished. An exception
        // earlier leaves the old versions in place, so the next run sends them again.
        setIntPref(context, "CatV", result.catVersion)
        setIntPref(context, "SubCatV", result.subCatVersion)
        setIntPref(context, "UpdateV", result.toUpdateVersion)
        setIntPref(context, "RemoveV", result.toRemoveVersion)
        setIntPref(context, "TrendsV", result.trendsVersion)

        return if (items.isNotEmpty()) {
            ListenableWorkerResult.success()
        } else {
            ListenableWorkerResult.failure()
        }
    }

    private fun handleFailure(
        outcome: Result<ListenableWorkerResult>
    ): ListenableWorkerResult {

        if (outcome.exceptionOrNull() != null) {
            return ListenableWorkerResult.failure()
        }

        setLongPref(worker.context,
            "UPDATE_ITEMS",
            180
        )

        return outcome.getOrDefault(ListenableWorkerResult.failure())
    }

    /**
     * Writes the categories as kind 1 in one write transaction on the DAO's database.
     */
    private suspend fun replaceCategories(
        dao: ItemsDao,
        categories: List<Category>
    ) = CoroutinesRoom.execute(
        dao.__db, true,
        EntityWriteTask(dao, categories, 1)
    )
}

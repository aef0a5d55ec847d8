package app.update

import android.util.Log
import b2.ListenableWorkerResult
import com.pelridex.mersal.db.ItemsDatabase
import com.pelridex.mersal.wrk.AutoUpdateWorker
import h5.DbTaskRunner
import qb.ApiClient
import app.model.Category
import app.model.GetItemsDataModel
import app.model.Item
import app.model.ItemsDataResponse
import t1.SimpleSQLiteQuery
import app.dao.EntityWriteTask
import app.dao.ItemsDao
import app.dao.SetIdTask
import app.dao.StatementExecuteTask
import app.action.getIntPref
import app.action.saveVersion
import app.action.setIntPref

class UpdateItemsTask(
    private val worker: AutoUpdateWorker
) {

    suspend fun run(): ListenableWorkerResult {
        val outcome = runCatching {
            update()
        }
        // A thrown exception makes getOrNull null, so any exception from update ends in failure()
        // through handleFailure.
        return outcome.getOrNull() ?: handleFailure(outcome)
    }

    private suspend fun update(): ListenableWorkerResult {
        val api = ApiClient.getApi()
        val database = ItemsDatabase.getDatabase(worker.context)

        val catVersion =
            database.itemsDao()?.catVersion()

        val subCatVersion =
            database.itemsDao()?.subCatVersion()

        val catV = worker.context.getIntPref("CatV")
        val subCatV = worker.context.getIntPref("SubCatV")
        val updateV = worker.context.getIntPref("UpdateV")
        val removeV = worker.context.getIntPref("RemoveV")
        val trendsV = worker.context.getIntPref("TrendsV")

        val request =
            GetItemsDataModel(
                subCatVersion!!,
                catVersion!!,
                catV,
                subCatV,
                updateV,
                removeV,
                trendsV,
                0
            )

        val response =
            api.getItemsData(request)

        val result =
            response.body()

        return when {

            // A non-2xx HTTP response throws with the error body text instead of returning a
            // result.
            !response.isSuccessful ->
                throw Exception(response.errorBody()?.string().toString())

            result != null && result.status == 200 -> {

                // Logging failures are ignored so they cannot abort the update.
                try {
                    Log.v(
                        "com.pelridex.mersal",
                        "Success 1 > ${result.items.size}"
                    )
                } catch (e: Exception) {
                }

                // A 200 status with no items still returns failure and skips the writes and the
                // version saves.
                if (result.items.isNotEmpty()) {
                    applyUpdate(database, result, catV)
                } else {
                    ListenableWorkerResult.failure()
                }
            }

            // A 204 status is answered with failure without touching the database or the saved
            // versions.
            result != null && result.status == 204 ->
                ListenableWorkerResult.failure()

            else ->
                throw Exception(result?.message)
        }
    }

    private suspend fun applyUpdate(
        database: ItemsDatabase,
        result: ItemsDataResponse,
        catV: Int
    ): ListenableWorkerResult {

        val items =
            mutableListOf<Item>()

        result.items.forEach {
            // Each row is built with id 0 and fixed flags false, true, false; the remaining fields
            // are copied from the response item.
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

            val oldCategories =
                database.itemsDao()?.getCategories()

            database.itemsDao()?.let {
                replaceCategories(it, result.categories)
            }

            // stored usage counts are kept only while the category version is unchanged
            val newCatVersion = result.catVersion
            // Old rows are read before replaceCategories and written back afterwards, so bookmarks
            // and item counts survive the rewrite; userUse is kept only when the stored CatV
            // equals the new catVersion, otherwise it resets to 0.
            oldCategories?.forEach { category ->
                database.itemsDao()?.updateCategory(
                    category.ID,
                    category.bookmarkedId,
                    if (catV == newCatVersion) category.userUse else 0,
                    category.itemsCount
                )
            }
        }

        if (result.subCategories.isNotEmpty()) {
            database.itemsDao()?.let { dao ->
                DbTaskRunner.execute(dao.db, EntityWriteTask(dao, result.subCategories, 2))
            }
        }

        if (result.trends.isNotEmpty()) {
            database.itemsDao()?.let { dao ->
                DbTaskRunner.execute(dao.db, EntityWriteTask(dao, result.trends, 3))
            }
        }

        if (items.isNotEmpty()) {

            // At 600 or fewer incoming items the reset runs before the write; above 600 it runs
            // after the statements instead, followed by SetIdTask with count minus 600. With 1000
            // stored rows that passes 400.
            if (items.size <= 600) {
                database.itemsDao()?.resetItemsState()
            }

            database.itemsDao()?.let { dao ->
                DbTaskRunner.execute(dao.db, EntityWriteTask(dao, items, 0))
            }

            database.itemsDao()?.let { dao ->
                DbTaskRunner.execute(dao.db, StatementExecuteTask(dao, 0))
            }

            database.itemsDao()?.let { dao ->
                DbTaskRunner.execute(dao.db, StatementExecuteTask(dao, 1))
            }

            if (items.size > 600) {
                database.itemsDao()?.resetItemsState()

                database.itemsDao()?.itemsCount()?.let { count ->
                    database.itemsDao()?.let { dao ->
                        DbTaskRunner.execute(dao.db, SetIdTask(dao, count - 600))
                    }
                }
            }

            database.itemsDao()?.let { dao ->
                DbTaskRunner.execute(dao.db, StatementExecuteTask(dao, 3))
            }

            try {
                Log.v("com.pelridex.mersal", "Finish update tables")
            } catch (e: Exception) {
            }
        }

        // VACUUM errors are swallowed so the version saves below still run.
        try {
            database.openHelper.writableDatabase.query(SimpleSQLiteQuery("VACUUM"))
        } catch (e: Exception) {
        }

        // Versions are saved only after the writes above finish. They are also saved when the item
        // list is empty, even though that path then returns failure.
        val context = worker.context
        context.saveVersion("CatV", result.catVersion)
        context.saveVersion("SubCatV", result.subCatVersion)
        context.saveVersion("UpdateV", result.toUpdateVersion)
        context.saveVersion("RemoveV", result.toRemoveVersion)
        context.saveVersion("TrendsV", result.trendsVersion)

        return if (items.isNotEmpty()) {
            ListenableWorkerResult.success()
        } else {
            ListenableWorkerResult.failure()
        }
    }

    private fun handleFailure(
        outcome: Result<ListenableWorkerResult>
    ): ListenableWorkerResult {

        // Any exception from update returns failure here, so the UPDATE_ITEMS pref is only written
        // when the outcome holds no exception.
        if (outcome.exceptionOrNull() != null) {
            return ListenableWorkerResult.failure()
        }

        worker.context.setIntPref(
            "UPDATE_ITEMS",
            180
        )

        return outcome.getOrDefault(ListenableWorkerResult.failure())
    }

    private suspend fun replaceCategories(
        dao: ItemsDao,
        categories: List<Category>
    ) = DbTaskRunner.execute(
        dao.db,
        EntityWriteTask(dao, categories, 1)
    )
}

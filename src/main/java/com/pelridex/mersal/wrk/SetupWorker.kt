package com.pelridex.mersal.wrk

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.action.AppPrefsKt.setDefaultBoolean
import app.activity.tasks.SetupSucceededTask
import app.update.UpdateItemsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first download (IS_SETUP) and the later updates HomeActivity queues; IS_LOW_MEMORY asks the
 * server for a smaller reply. A finished setup marks data_ready.
 */
class SetupWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val result = withContext(Dispatchers.IO) { UpdateItemsTask(this@SetupWorker)() }
        if (result is Result.Success && inputData.getBoolean("IS_SETUP", false)) {
            setDefaultBoolean(applicationContext, "data_ready", true)
            SetupSucceededTask(null).invokeSuspend(Unit)
        }
        return result
    }
}

package com.pelridex.mersal.activity

import android.content.pm.PackageInfo
import app.action.AppPrefsKt.getDefaultBoolean
import app.action.AppPrefsKt.trackAppLaunch
import app.activity.tasks.HomeVersionUpdateJob
import app.activity.tasks.showDuePrompts
import com.pelridex.mersal.StatusApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home screen's start-up checks. [pkgInfo]: store a new version; [cats]: show the categories,
 * or queue the first download while there is no data; otherwise the prompts that are due
 * ([exiting] on the first back press, which counts no launch).
 */
suspend fun HomeStartupCheck(
    activity: HomeActivity,
    exiting: Boolean = false,
    cats: Boolean = false,
    pkgInfo: PackageInfo? = null
) {
    when {
        pkgInfo != null -> HomeVersionUpdateJob(activity, pkgInfo).run()
        cats -> {
            val categories = (activity.application as StatusApplication).database().itemsDao().getCategories()
            withContext(Dispatchers.Main) {
                activity.catsAdapter.submitList(categories)
                if (!getDefaultBoolean(activity, "data_ready", false)) activity.enqueueSetupWork(false)
            }
        }
        else -> {
            if (!exiting) trackAppLaunch(activity)
            showDuePrompts(activity)
        }
    }
}

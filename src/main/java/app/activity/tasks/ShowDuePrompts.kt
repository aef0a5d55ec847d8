/*
 * Picks which startup prompts and home tasks to run from countdowns and flags in preferences.
 * Preferences are read on the caller's dispatcher, and each dialog or task switches to the main
 * thread. Nothing after the rate-us reset runs until data_ready is true.
 */
package app.activity.tasks

import android.content.Context.MODE_PRIVATE
import app.action.AppPrefsKt.getDaysRemaining
import app.action.AppPrefsKt.getDefaultBoolean
import app.action.AppPrefsKt.updateRateUsPrompt
import com.pelridex.mersal.activity.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showDuePrompts(activity: HomeActivity) {
    // At zero or fewer days left, this calls updateRateUsPrompt with true and clears
    // vIsRateUsShown.
    if (getDaysRemaining(activity, "SHOW_RATE_AGAIN") <= 0) {
        updateRateUsPrompt(activity, true)
        try {
            val prefs = activity.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), MODE_PRIVATE
            )
            // A failed write is swallowed, so the later checks still run.
            prefs.edit().putBoolean("vIsRateUsShown", false).apply()
        } catch (_: Exception) {
        }
    }

    if (!getDefaultBoolean(activity, "data_ready", false)) {
        return
    }

    if (getDefaultBoolean(activity, "show_notification_request", true)) {
        val prefs = activity.getSharedPreferences(
            android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), MODE_PRIVATE
        )
        val shouldShow = prefs.getBoolean("vShouldShowRateUs", false)
        val inviteDays = getDaysRemaining(activity, "SHOW_INVITE")

        // The dialog shows only when rate-us is not pending and the invite countdown still has
        // days left, for example 3.
        if (!shouldShow && inviteDays > 0) {
            delay(500)
            withContext(Dispatchers.Main) {
                showStartupDialogTask(activity)
            }
        }
    }

    withContext(Dispatchers.Main) { HomeInitCoroutine(activity, null).invokeSuspend(Unit) }

    // Reread after HomeInitCoroutine, which runs on the main thread first.
    val prefs = activity.getSharedPreferences(
        android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), MODE_PRIVATE
    )
    // Rate-us comes first; HomeDataLoadTask runs only when that flag is false and the invite
    // countdown is at zero or below.
    if (prefs.getBoolean("vShouldShowRateUs", false)) {
        withContext(Dispatchers.Main) {
            HomeStartupTask(activity, null).invokeSuspend(Unit)
        }
    } else {
        val inviteDays = getDaysRemaining(activity, "SHOW_INVITE")
        if (inviteDays <= 0) {
            withContext(Dispatchers.Main) {
                HomeDataLoadTask(activity, null).invokeSuspend(Unit)
            }
        }
    }
}

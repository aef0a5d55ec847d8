package app.activity.tasks

import android.content.pm.PackageInfo
import app.action.AppPrefsKt.getIntPref
import app.action.AppPrefsKt.setIntPref
import app.action.AppPrefsKt.setLongPref
import com.google.firebase.messaging.FirebaseMessaging
import com.pelridex.mersal.activity.HomeActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles version comparison and subscribes to the status update topic when a new version is detected.
 */
class HomeVersionUpdateJob(
    private val activity: HomeActivity,
    private val packageInfo: PackageInfo
) {
    /**
     * Runs only when the stored version code differs from the running one, so it does its work
     * once per version change.
     */
    suspend fun run() {
        val savedVersionCode = getIntPref(activity, "VERSION_CODE")
        val currentVersionCode = packageInfo.versionCode

        // Nothing to do while the same version is running
        if (savedVersionCode == currentVersionCode) return

        // 1. Prepare 24-hour rating limit since the version has changed
        val calendar = Calendar.getInstance()
        // Adds one calendar day to now, so a change at 10:00 stores 10:00 the next day, in epoch
        // milliseconds.
        calendar.add(Calendar.DATE, 1)
        setLongPref(activity, "show_status_rate", calendar.timeInMillis)

        // The version code is saved only after this step, so a run cancelled before then repeats
        // on the next launch.
        withContext(Dispatchers.Main) {
            createNotificationChannel(activity)
        }

        // 2. Update stored version code
        setIntPref(activity, "VERSION_CODE", currentVersionCode)

        // 3. Subscribe to the status update topic
        FirebaseMessaging.getInstance().subscribeToTopic("updateStatus")
    }
}

/*
 * Registers a default-importance notification channel with the system, using string resources for
 * its name and description.
 */
package app.activity.tasks

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.app.NotificationChannel
import com.pelridex.mersal.R
import com.pelridex.mersal.activity.HomeActivity

fun createNotificationChannel(activity: HomeActivity) {
    // NotificationChannel exists only from API 26, so older versions skip this.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

    val name = activity.getString(R.string.channel_name)
    val description = activity.getString(R.string.channel_description)
    // channel_name serves as both the channel ID and its visible name, so editing that resource
    // changes the ID.
    val channel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
        this.description = description
    }
    val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.createNotificationChannel(channel)
}

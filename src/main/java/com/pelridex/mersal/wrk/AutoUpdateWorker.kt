/*
 * Runs an item update as background work and, when it succeeds, posts a notification that opens
 * HomeActivity with the ACTION_SHOW_NEW action. doWork runs the update task on the IO dispatcher.
 * It then builds the notification from the "title" and "text" strings in the worker's input data,
 * which StatusFMS.scheduleUpdate supplies. The channel is created before posting so that the
 * builder's channel id, the channel_name string, exists on Android 8 and later.
 */
package com.pelridex.mersal.wrk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pelridex.mersal.R
import com.pelridex.mersal.activity.HomeActivity
import app.update.UpdateItemsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoUpdateWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext,params) {

    private val context: Context = appContext

    override suspend fun doWork(): Result {
        // The update task receives the worker itself, and its Result is returned unchanged, so
        // WorkManager also sees its failure or retry.
        val result = withContext(Dispatchers.IO) { UpdateItemsTask(this@AutoUpdateWorker)() }
        // A failure, a retry or any other result not equal to Result.success() skips the
        // notification.
        if(result == Result.success()) {
            createNotificationChannel()
            // Throws if the input data lacks "title" or "text"; scheduleUpdate always puts both.
            val title = inputData.getString("title")!!
            val text = inputData.getString("text")!!
            val intent = Intent(applicationContext, HomeActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK; action = "ACTION_SHOW_NEW"; putExtra("action", "ACTION_SHOW_NEW") }
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(applicationContext, context.getString(R.string.channel_name)).apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(title)
                setContentText(text)
                priority = NotificationCompat.PRIORITY_DEFAULT
                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }
            createNotificationChannel()
            val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
            // Without the notification permission the work still reports the task's result, and
            // only the notification is dropped.
            if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // The fixed id 0 makes this replace any earlier app notification with id 0,
                // including those from StatusFMS.
                notificationManagerCompat.notify(0, builder.build())
            }
        }
        return result
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(R.string.channel_name)
            val descriptionText = applicationContext.getString(R.string.channel_description)
            // The channel id and the display name are the same string, and re-creating an existing
            // id only refreshes its name and description.
            val channel = NotificationChannel(context.getString(R.string.channel_name), name, NotificationManager.IMPORTANCE_DEFAULT).apply { description = descriptionText }
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}

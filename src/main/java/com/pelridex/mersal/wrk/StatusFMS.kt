/*
 * Receives Firebase Cloud Messaging data messages and dispatches on their "action" key. Two
 * actions post a notification that opens HomeActivity, one posts a notification that views a link,
 * and one schedules AutoUpdateWorker. Notification titles and texts come from the message's
 * "title" and "text" entries. Every notification uses the channel whose id is the channel_name
 * string and the notification id 0, so each new one replaces the last.
 */
package com.pelridex.mersal.wrk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelridex.mersal.R
import com.pelridex.mersal.activity.HomeActivity
import app.action.AppPrefsKt.setDefaultBoolean

class StatusFMS : FirebaseMessagingService() {

    /**
     * Any exception during handling is caught at the end and printed, and the message is then
     * dropped without a notification. Examples are a missing sender or a missing "title", "text"
     * or "link" entry reaching an as String cast.
     */
    override fun onMessageReceived(msg: RemoteMessage) {
        try {
            val from = msg.from!!
            val data = msg.data
            try{ Log.v("com.pelridex.mersal","Message: $data")}catch (e: Exception){}
            try{ Log.v("com.pelridex.mersal","From: $from")}catch (e: Exception){}
            try{ Log.v("com.pelridex.mersal","Size: ${data.size}")}catch (e: Exception){}
            // Messages without an "action" key, or with an action not listed below, are ignored.
            if (data.containsKey("action")) {
                when (data["action"] as String) {
                    "ACTION_SHOW_NEW" -> showActionNotification(data)
                    "ACTION_SHOW_FRIDAY" -> showActionNotification(data)
                    "ACTION_VIEW_URL" -> showUrlNotification(data)
                    "ACTION_UPDATE" -> scheduleUpdate(data)
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun showActionNotification(data: Map<String,String>){
        // Both the intent action and the "action" extra carry the message's action, so
        // HomeActivity can tell ACTION_SHOW_NEW from ACTION_SHOW_FRIDAY. The differing action also
        // keeps the two PendingIntents with request code 0 distinct.
        val intent = Intent(this, HomeActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK; action = data["action"] as String; putExtra("action", data["action"] as String) }
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, applicationContext.getString(R.string.channel_name)).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(data["title"] as String)
            setContentText(data["text"] as String)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }
        createNotificationChannel()
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(0, builder.build())
        } else {
            // When the permission is missing, the notification is dropped and the
            // "show_notification_request" preference is set to true.
            setDefaultBoolean(applicationContext,"show_notification_request",true)
        }
    }

    private fun showUrlNotification(data: Map<String,String>) {
        // Tapping opens the "link" entry in whichever app handles ACTION_VIEW for that URI.
        val intent = Intent(Intent.ACTION_VIEW).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK; action = Intent.ACTION_VIEW; this.data = Uri.parse(data["link"] as String) }
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, applicationContext.getString(R.string.channel_name)).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(data["title"] as String)
            setContentText(data["text"] as String)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }
        createNotificationChannel()
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // In this case a missing permission drops the notification without setting any preference.
        if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(0, builder.build())
        }
    }

    /**
     * Passes the message's title and text to AutoUpdateWorker as input data, and the worker shows
     * them only after its update succeeds.
     */
    private fun scheduleUpdate(data: Map<String,String>) {
        // Analytics errors are swallowed so that they cannot stop the scheduling.
        try{FirebaseAnalytics.getInstance(applicationContext).logEvent("FCM_UPDATE",null) }catch (e: Exception){}
        val workManager = WorkManager.getInstance(applicationContext)
        val updateRequest = OneTimeWorkRequest.Builder(AutoUpdateWorker::class.java)
        val workData = Data.Builder().putString("title",data["title"] as String).putString("text",data["text"] as String).build()
        updateRequest.setInputData(workData)
        updateRequest.addTag("AutoUpdateWorker")
        // REPLACE cancels any pending or running work under the unique name "AutoUpdateWorker"
        // before enqueuing this request, so repeated messages leave only the newest update queued.
        workManager.enqueueUniqueWork("AutoUpdateWorker", ExistingWorkPolicy.REPLACE, updateRequest.build())
        // Set as soon as the work is enqueued, whether or not the update later succeeds.
        setDefaultBoolean(applicationContext,"show_invite_f",true)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            // This is the same channel definition AutoUpdateWorker creates, so either component
            // may create it first and the later call only refreshes it.
            val channel = NotificationChannel(getString(R.string.channel_name), name, NotificationManager.IMPORTANCE_DEFAULT).apply { description = descriptionText }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}

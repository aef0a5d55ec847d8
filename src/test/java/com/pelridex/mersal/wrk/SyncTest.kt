/*
 * Runs SetupWorker and the StatusFMS messaging service against StubServer data. serve starts a
 * server on a free port and points the mersal.server property at it; stopServer runs after every
 * test and does nothing when no server was started. setup calls doWork directly with IS_SETUP
 * true, and push builds the service and passes it a RemoteMessage from the updateStatus topic with
 * the given data pairs. The tests check the database fill and version prefs, the failure paths,
 * the notification each show action posts, and the update push that enqueues AutoUpdateWorker.
 */
package com.pelridex.mersal.wrk

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.action.AppPrefsKt.getIntPref
import app.action.AppPrefsKt.setIntPref
import com.google.firebase.messaging.RemoteMessage
import com.pelridex.mersal.R
import com.pelridex.mersal.db.ItemsDatabase
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system NotificationManager, used to read posted notifications by index and to
     * count them.
     */
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Null until serve runs, so tests that never start a server have nothing to stop.
     */
    private var server: HttpServer? = null

    private fun serve(dataFile: String) {
        server = StubServer.start(0, dataFile)
        System.setProperty("mersal.server", "https://127.0.0.1:${server!!.address.port}/")
    }

    @After
    fun stopServer() {
        server?.stop(0)
    }

    private fun setup() = runBlocking {
        TestListenableWorkerBuilder<SetupWorker>(context)
            .setInputData(workDataOf("IS_SETUP" to true, "IS_LOW_MEMORY" to false)).build().doWork()
    }

    /**
     * The from value names the topic, and the data pairs are spread after it into the same bundle.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(StatusFMS::class.java).create().get()
        .onMessageReceived(RemoteMessage(bundleOf("from" to "/topics/updateStatus", *data)))

    @Test
    fun setupFillsTheDatabaseAndARunWithNothingNewWritesNothing() {
        serve("stubs/server/data.json")
        assertTrue(setup() is ListenableWorker.Result.Success)
        val dao = ItemsDatabase.database(context).itemsDao()
        // The served data gives 19 items and 4 categories, and leaves CatV at 2 and TrendsV at 3.
        assertEquals(19, runBlocking { dao.itemsCount() })
        assertEquals(4, runBlocking { dao.getCategories() }.size)
        assertEquals(2, getIntPref(context, "CatV"))
        assertEquals(3, getIntPref(context, "TrendsV"))
        assertTrue(prefs.getBoolean("data_ready", false))

        // After CatV is raised from 2 to 5, the second run returns Failure, keeps the 19 items and
        // leaves CatV at 5.
        setIntPref(context, "CatV", 5)
        assertTrue(setup() is ListenableWorker.Result.Failure)
        assertEquals(19, runBlocking { dao.itemsCount() })
        assertEquals(5, getIntPref(context, "CatV"))
    }

    @Test
    fun anErrorReplyFailsTheSetup() {
        serve("stubs/server/missing.json")
        // Served with missing.json, setup returns Failure and data_ready stays false.
        assertTrue(setup() is ListenableWorker.Result.Failure)
        assertFalse(prefs.getBoolean("data_ready", false))
    }

    @Test
    fun eachShowActionPostsItsNotificationOnTheChannel() {
        // Granted first so the service's notifications get posted.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        for (action in listOf("ACTION_SHOW_NEW", "ACTION_SHOW_FRIDAY", "ACTION_VIEW_URL")) {
            push("action" to action, "title" to action, "text" to "Text", "link" to "https://example.com/")
            val notification = notifications.getNotification(0)
            assertEquals(action, notification.extras.getString(Notification.EXTRA_TITLE))
            assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT))
            assertEquals(context.getString(R.string.channel_name), notification.channelId)
            val opens = shadowOf(notification.contentIntent).savedIntent.action
            // ACTION_VIEW_URL opens with Intent.ACTION_VIEW, while the other actions carry their
            // own name as the content intent's action.
            assertEquals(if (action == "ACTION_VIEW_URL") Intent.ACTION_VIEW else action, opens)
        }
    }

    @Test
    fun anUpdatePushRunsTheUpdateAndNotifiesAndAMessageWithoutActionDoesNothing() {
        serve("stubs/server/data.json")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("AutoUpdateWorker").get() }
        // A push without an action enqueues no AutoUpdateWorker and posts nothing.
        push("title" to "Update", "text" to "New items")
        assertTrue(work().isEmpty())
        assertEquals(0, notifications.size())

        push("action" to "ACTION_UPDATE", "title" to "Update", "text" to "New items")
        // Polls up to 100 times, 50 ms apart, for the single AutoUpdateWorker to finish; it does
        // not fail on timeout itself, so the title and show_invite_f checks report any failure.
        repeat(100) { if (!work().single().state.isFinished) Thread.sleep(50) }
        assertEquals("Update", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE))
        assertTrue(prefs.getBoolean("show_invite_f", false))
    }
}

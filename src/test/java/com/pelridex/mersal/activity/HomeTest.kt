/*
 * Drives HomeActivity through Robolectric with a local StubServer and a test WorkManager. setUp
 * points the mersal.server property at the server's port and installs a synchronous executor, so
 * enqueued work runs on the calling thread once its constraints are met. The tests cover the first
 * data load into the category grid, navigation from the section cards, back-press handling and the
 * night-mode menu. They also check how each rating, invite and notification dialog answer is
 * stored in the default shared preferences and in day counters read with getDaysRemaining.
 */
package com.pelridex.mersal.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.action.AppPrefsKt.getDaysRemaining
import app.ratedialog.DontAskAgainDialog
import app.ratedialog.EnjoyingDialog
import app.ratedialog.InviteDialog
import app.ratedialog.RateDialog
import com.pelridex.mersal.FreshViewModels
import com.pelridex.mersal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val fresh = FreshViewModels()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Port 0 lets the system pick a free port, which setUp reads back from server.address; the
     * field initializer starts a separate server for each test instance, and stopServer stops it
     * after each test.
     */
    private val server = StubServer.start(0, "stubs/server/data.json")

    @Before
    fun setUp() {
        System.setProperty("mersal.server", "https://127.0.0.1:${server.address.port}/")
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Same polling as the other tests but for up to 15 seconds; it returns quietly on timeout, so
     * the following assert reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun firstStartFillsTheGridFromTheServerAndACategoryTapOpensIt() {
        val home = open()
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // The test driver holds the unique SetupWorker work until its constraints are marked met,
        // and with the synchronous executor marking them runs the worker.
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("SetupWorker").get()
            .forEach { driver.setAllConstraintsMet(it.id) }
        val grid = home.binding.catsRecyclerView
        // The stub data yields four categories, and data_ready is set once the load has finished.
        waitFor { home.catsAdapter.itemCount == 4 }
        assertTrue(prefs.getBoolean("data_ready", false))
        // A tall layout binds the first card so it can be clicked.
        grid.measure(0, 0); grid.layout(0, 0, 480, 4000)
        val card = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(card.findViewById<TextView>(R.id.imagesCatTitle)!!.text.isNotEmpty())
        card.performClick()
        // nextStartedActivity removes the intent the card click sent, which must target
        // ItemsOfCatActivity and carry a category extra.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ItemsOfCatActivity::class.java.name, started.component!!.className)
        assertNotNull(started.getStringExtra("category"))
    }

    @Test
    fun sectionsOpenTheirScreensAndBackTwiceLeaves() {
        val home = open()
        listOf(
            home.binding.itemsNewSection to NewItemsActivity::class.java,
            home.binding.itemsRandomSection to MightLikeItemsActivity::class.java,
            home.binding.itemsFavSection to FavItemsActivity::class.java
        ).forEach { (card, screen) ->
            card.performClick()
            // Each card must start its own screen; because nextStartedActivity consumes the
            // intent, every iteration sees only the one its own click sent.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // The first back press leaves the activity open; only the second finishes it.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun nightModeToggleIsStored() {
        val home = open()
        shadowOf(home).clickMenuItem(R.id.display_night_mode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("NIGHT_MODE", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Resets the process-wide default night mode so later tests do not start in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun aPendingRatePromptAsksWhetherTheUserEnjoysTheApp() {
        // With data_ready and vShouldShowRateUs already true, opening the home screen shows
        // EnjoyingDialog under the tag enjoy and sets vIsRateUsShown.
        prefs.edit().putBoolean("data_ready", true).putBoolean("vShouldShowRateUs", true).apply()
        val home = open()
        waitFor { home.supportFragmentManager.findFragmentByTag("enjoy") != null }
        assertTrue(home.supportFragmentManager.findFragmentByTag("enjoy") is EnjoyingDialog)
        assertTrue(prefs.getBoolean("vIsRateUsShown", false))
    }

    @Test
    fun eachDialogAnswerStoresWhatItSays() {
        val home = open()
        // Shows the dialog and drains the looper so its view exists. It then clicks settingsButton
        // for yes or noButton for no, and drains again so the answer's effects land before the
        // asserts.
        fun answer(dialog: DialogFragment, tag: String, yes: Boolean) {
            dialog.show(home.supportFragmentManager, tag)
            shadowOf(Looper.getMainLooper()).idle()
            dialog.requireView().findViewById<TextView>(if (yes) R.id.settingsButton else R.id.noButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A no on the notification dialog turns show_notification_request off, and a yes opens the
        // app notification settings screen.
        answer(DontAskAgainDialog(), "notification_tag", false)
        assertFalse(prefs.getBoolean("show_notification_request", true))
        answer(DontAskAgainDialog(), "notification_tag", true)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).nextStartedActivity.action)
        answer(InviteDialog(), "invite", false)
        assertEquals(6L, getDaysRemaining(home, "SHOW_INVITE"))
        answer(InviteDialog(), "invite", true)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity.action)
        // The counters must be checked in this order because answers rewrite one another's values:
        // the enjoy no sets SHOW_RATE_AGAIN to 6 and moves SHOW_INVITE from the 6 left by the
        // invite no down to 2.
        answer(EnjoyingDialog(), "enjoy", false)
        assertEquals(6L, getDaysRemaining(home, "SHOW_RATE_AGAIN"))
        assertEquals(2L, getDaysRemaining(home, "SHOW_INVITE"))
        answer(EnjoyingDialog(), "enjoy", true)
        // A yes to the enjoy dialog replaces it with RateDialog under the tag rate.
        assertTrue(home.supportFragmentManager.findFragmentByTag("rate") is RateDialog)
        answer(RateDialog(), "rate", true)
        // A rate yes puts SHOW_RATE_AGAIN at 364 days, and the later no brings it back to 6, so
        // the last answer wins.
        assertEquals(364L, getDaysRemaining(home, "SHOW_RATE_AGAIN"))
        answer(RateDialog(), "rate", false)
        assertEquals(6L, getDaysRemaining(home, "SHOW_RATE_AGAIN"))
    }
}

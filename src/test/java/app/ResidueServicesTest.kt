/*
 * Robolectric tests of several small services: session ordering and parcelling, event JSON,
 * token-refresh back-off, cache choice by kind, a clipboard copy after an ad closes, and app-bar
 * animation updates. Each test builds its own objects and asserts the visible result.
 */
package app

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.ContextThemeWrapper
import app.activity.tasks.BaseActivity
import app.appbar.AppBarAnimationListener
import app.appbar.CallbackDispatcher
import app.core.api.ApiService
import app.core.cache.ImageCache
import app.core.deps.Dependencies
import app.core.settings.SettingsStore
import app.events.TaskCallback
import app.provider.ServiceProvider
import app.trace.PerfSession
import authcore.RefreshTarget
import com.google.android.material.appbar.AppBarLayout
import com.pelridex.mersal.R
import com.google.firebase.perf.util.Clock
import errors.RefreshFailureException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import shape.ShapeBackgroundDrawable
import user.TokenRefresher

@RunWith(RobolectricTestRunner::class)
class ResidueServicesTest {
    /**
     * Every session gets the same Clock argument, so sessions differ only in id and sampled flag.
     */
    private fun session(id: String, sampled: Boolean) =
        PerfSession(id, Clock(18)).also { it.sampled = sampled }

    @Test
    fun sortSampledFirstMovesFirstSampledToFront() {
        val list = listOf(session("a", false), session("b", true), session("c", true))
        // Only the first sampled session, b, moves to the front, and c stays after a, so this is
        // not a full sort.
        assertEquals(listOf("b", "a", "c"), PerfSession.sortSampledFirst(list).map { it.sessionId })
        // An empty list yields null, not an empty list.
        assertNull(PerfSession.sortSampledFirst(emptyList<PerfSession>()))
    }

    @Test
    fun perfSessionSurvivesParcel() {
        val sent = session("id-1", true)
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        val got = PerfSession.CREATOR.createFromParcel(parcel)
        assertEquals("id-1", got.sessionId)
        assertEquals(true, got.sampled)
        assertEquals(sent.creationTime.epochTime, got.creationTime.epochTime)
    }

    @Test
    fun buildEventJsonWritesNameAndEveryKey() {
        val bundle = Bundle().apply { putString("item", "x"); putInt("count", 3) }
        val json = JSONObject(CallbackDispatcher.buildEventJson(bundle, "share"))
        assertEquals("share", json.getString("name"))
        val params = json.getJSONObject("parameters")
        assertEquals("x", params.getString("item"))
        assertEquals(3, params.getInt("count"))
    }

    @Test
    fun tokenRefreshBackOffDoublesUpTo960() {
        // Each pair is a starting retryDelay and the delay expected after one failure: doubling up
        // to 960, staying at 960, and 45 going to 30.
        val expected = mapOf(30L to 60L, 60L to 120L, 120L to 240L, 240L to 480L, 480L to 960L, 960L to 960L, 45L to 30L)
        for ((delay, next) in expected) {
            val refresher = TokenRefresher().apply {
                retryDelay = delay
                handler = Handler(Looper.getMainLooper())
                refreshTask = Runnable {}
            }
            val target = RefreshTarget().apply { this.refresher = refresher }
            CallbackDispatcher(target, 13).onFailure(RefreshFailureException())
            assertEquals("after $delay", next, refresher.retryDelay)
        }
    }

    @Test
    fun serviceProviderPicksCacheByKind() {
        val images = ImageCache()
        val thumbnails = ImageCache()
        val deps = Dependencies(ApiService(), SettingsStore(), images, thumbnails)
        // Kind 4 yields the thumbnail cache and kind 42 the image cache; assertSame checks
        // identity, not equality.
        assertSame(thumbnails, ServiceProvider(deps, 4).get())
        assertSame(images, ServiceProvider(deps, 42).get())
    }

    @Test
    fun adClosedKind5CopiesMessage() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).get()
        // With kind 5, closing the ad puts the message on the clipboard and shows the copied
        // toast.
        TaskCallback(5, activity, "hello").onAdClosed()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.msg_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appBarFadeAndLiftTellEveryLiftListener() {
        val bar = AppBarLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Mersal))
        val drawable = ShapeBackgroundDrawable().apply { setFillColor(ColorStateList.valueOf(Color.RED)) }
        val told = mutableListOf<Pair<Float, Int>>()
        // Builds a listener of the given type, registers two lift listeners that record elevation
        // and colour, then runs one update.
        fun animate(type: Int, value: Float) = AppBarAnimationListener(type, bar, drawable).apply {
            repeat(2) { liftOnScrollListeners += AppBarLayout.LiftOnScrollListener { e, c -> told += e to c } }
        }.onAnimationUpdate(ValueAnimator.ofFloat(value, value).apply { setCurrentFraction(1f) })
        // Type 1 runs with 6 and type 0 then fades with 128; the fade's callbacks still report
        // elevation 6.
        animate(1, 6f)
        animate(0, 128f)
        val lifted = drawable.resolvedTintColor
        // Alpha 128 applied to the red fill, while lifted is read from the drawable's resolved
        // tint after both updates.
        val faded = Color.argb(128, 255, 0, 0)
        // Each update tells both registered listeners, so each pair appears twice, lift before
        // fade.
        assertEquals(listOf(6f to lifted, 6f to lifted, 6f to faded, 6f to faded), told)
    }
}

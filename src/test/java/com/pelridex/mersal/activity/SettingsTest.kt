/*
 * Checks that the clear_image_cache preference empties Glide's default disk cache folder under the
 * activity's cache directory. The test plants a file there, clicks the preference found in the
 * fragment with id settings, and then waits for the file to disappear. The wait drains the main
 * looper every 50 ms for up to ten seconds.
 */
package com.pelridex.mersal.activity

import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskCache
import com.pelridex.mersal.R
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** Glide is a process-wide singleton: a new one for this test's application and cache folder. */
    @Before
    fun freshGlide() = Glide.tearDown()

    @Test
    fun clearImageCachePreferenceEmptiesGlideDiskCache() {
        val activity = Robolectric.setupActivity(SettingsActivity::class.java)
        // The name and content of the planted file are arbitrary; the test only checks that it is
        // deleted.
        val cached = File(File(activity.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), "picture.0")
        cached.parentFile!!.mkdirs()
        cached.writeText("x")
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
        val pref = fragment.findPreference<Preference>("clear_image_cache")!!
        // isShown confirms the preference is visible in the fragment before it is clicked.
        assertTrue(pref.isShown)
        pref.performClick()
        val until = System.currentTimeMillis() + 10_000
        // The loop lets the deletion finish after the click returns instead of asserting straight
        // away.
        while (cached.exists() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(cached.exists())
    }
}

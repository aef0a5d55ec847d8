/*
 * Exercises the category items screen against rows written straight into the Room database through
 * its SQLite helper, so each row's column order follows the insert statements. open seeds two
 * categories, two sub-categories and thirty items, then starts ItemsOfCatActivity with the
 * category id as its category extra. waitFor drains the looper until its check holds and throws
 * once ten seconds pass. The tests cover listing and chip filtering, the empty state, favourite
 * and bookmark writes with the jump to the bookmark, the font size dialog, and a photo fetched
 * from StubServer after a SetupWorker run, then saved to MediaStore and shared.
 */
package com.pelridex.mersal.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import java.time.Duration
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.action.AppPrefsKt
import app.action.ActionType
import app.gallery.ImageViewHolder
import app.gallery.MessageViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import com.pelridex.mersal.R
import com.pelridex.mersal.db.ItemsDatabase
import com.pelridex.mersal.wrk.SetupWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.pelridex.mersal.FreshViewModels
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ItemsOfCatTest {
    /**
     * Opened once per test instance; the tests query this same handle to confirm what the activity
     * wrote.
     */
    private val db = ItemsDatabase.database(RuntimeEnvironment.getApplication()).openHelper.writableDatabase

    @get:Rule val fresh = FreshViewModels()

    /** Category c1: sub-categories s1 and s2; items 1-3 photos in s1, 4 a message in s1, 5-30 messages in s2. */
    private fun open(category: String = "c1"): ItemsOfCatActivity {
        db.execSQL("INSERT INTO Category VALUES ('c1',1,'','Cat one',1,30,0,0,0), ('c2',2,'','Cat two',1,0,0,0,0)")
        db.execSQL("INSERT INTO SubCategory VALUES (1,'c1','s1','Sub one',1,3), (2,'c1','s2','Sub two',2,27)")
        // The type column is 1 for ids 1-3 and 2 for every other id, so within s1 chip2 keeps ids
        // 3, 2, 1 and chip3 keeps only id 4.
        for (id in 1..30) db.execSQL("INSERT INTO Item VALUES ($id,10,10,'l','t','c1','${if (id <= 4) "s1" else "s2"}','text $id',0,0,0,${if (id <= 3) 1 else 2},$id,null)")
        return Robolectric.buildActivity(ItemsOfCatActivity::class.java, Intent().putExtra("category", category)).setup().get()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Unlike the other polling helpers, this one fails with "timed out" through check, and it
        // advances the looper clock 20 ms each turn so delayed posts also run.
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Reads the adapter's item IDs in display order.
     */
    private fun ItemsOfCatActivity.rows() = (0 until getAdapter().itemCount).map { getAdapter().getItemAt(it).ID }

    @Test
    fun categoryListsItsItemsAndChipsNarrowThem() {
        val activity = open()
        // With no filter all 30 rows load; the progress bar and the fast scroller are both hidden
        // afterwards.
        waitFor { activity.getAdapter().itemCount == 30 }
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        assertEquals(View.GONE, activity.binding.fastscroller.visibility)
        // "All", "Sub one", "Sub two"
        assertEquals(3, activity.binding.ch.childCount)
        (activity.binding.ch.getChildAt(1) as Chip).performClick()
        // The second chip is Sub one, so only ids 1-4 remain, listed in descending id order.
        waitFor { activity.rows() == listOf(4, 3, 2, 1) }
        activity.binding.chip2.performClick()
        waitFor { activity.rows() == listOf(3, 2, 1) }
        activity.binding.chip3.performClick()
        waitFor { activity.rows() == listOf(4) }
    }

    @Test
    fun emptyCategoryShowsNoData() {
        val activity = open("c2")
        waitFor { activity.binding.noData.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_status_data), activity.binding.noData.text)
    }

    @Test
    fun favouriteAndBookmarkAreStoredAndGoToBookmarkScrolls() {
        val activity = open()
        waitFor { activity.getAdapter().itemCount == 30 }
        (activity.binding.itemsRecyclerView.findViewHolderForAdapterPosition(0) as MessageViewHolder).favoriteButton.performClick()
        waitFor { db.query("SELECT IsFavorite FROM Item WHERE ID=30").use { it.moveToFirst(); it.getInt(0) == 1 } }
        // Position 29 holds item 1, so the bookmark stores BookmarkedId 1 on c1; go_to_bookmark
        // must then scroll until position 29 is the last one visible.
        activity.onItemClick(29, ActionType.BOOKMARK)
        waitFor { db.query("SELECT BookmarkedId FROM Category WHERE ID='c1'").use { it.moveToFirst(); it.getInt(0) == 1 } }
        shadowOf(activity).clickMenuItem(R.id.go_to_bookmark)
        val manager = activity.binding.itemsRecyclerView.layoutManager as LinearLayoutManager
        waitFor { manager.findLastVisibleItemPosition() == 29 }
    }

    @Test
    fun fontSizeIsStored() {
        val activity = open()
        shadowOf(activity).clickMenuItem(R.id.messages_font_size)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Moving the slider stores the size at once, before any button is pressed.
        dialog.findViewById<Slider>(R.id.slider_font_size)!!.value = 22f
        assertEquals(22f, AppPrefsKt.getFontSize(activity))
        // The neutral button puts the stored size back to 16.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(16f, AppPrefsKt.getFontSize(activity))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServedPhotoIsShownSavedAndShared() {
        // Glide is a process-wide singleton, so it is torn down to give this test a new instance
        // bound to this test's application.
        Glide.tearDown()
        val server = StubServer.start(0, "stubs/server/data.json")
        System.setProperty("mersal.server", "https://127.0.0.1:${server.address.port}/")
        try {
            val context = RuntimeEnvironment.getApplication()
            runBlocking {
                // Runs the setup worker directly rather than through WorkManager, so category 1
                // from the served data is in the database before the activity opens.
                TestListenableWorkerBuilder<SetupWorker>(context)
                    .setInputData(workDataOf("IS_SETUP" to true, "IS_LOW_MEMORY" to false)).build().doWork()
            }
            val activity = Robolectric.buildActivity(ItemsOfCatActivity::class.java, Intent().putExtra("category", "1")).setup().get()
            // Category 1 of the served data holds six items.
            waitFor { activity.getAdapter().itemCount == 6 }
            // Item 18, the newest of category 1, is a photo; the stand-in serves it in orange.
            val row = activity.binding.itemsRecyclerView.findViewHolderForAdapterPosition(0) as ImageViewHolder
            // The photo counts as shown only when the decoded bitmap has the expected colour at
            // pixel (1, 1); the NATIVE graphics mode on this test is what lets getPixel read real
            // pixel data.
            waitFor { (row.photo.drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) == 0xFFF59E2B.toInt() }
            row.itemView.findViewById<View>(R.id.save_img_icon)!!.performClick()
            // Saving posts the image_saved toast, after which exactly one image row must exist in
            // MediaStore.
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.image_saved) }
            context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
                .use { assertEquals(1, it.count) }
            row.itemView.findViewById<View>(R.id.share_image_to_all)!!.performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the share intent, which must carry the image as an EXTRA_STREAM
            // Uri.
            assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        } finally {
            // Stopped in finally so a failed wait does not leave the server running for later
            // tests.
            server.stop(0)
        }
    }
}

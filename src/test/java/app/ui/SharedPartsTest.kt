/*
 * Robolectric tests of the message list adapter, its view holders, the base activity's item
 * actions and DiffCallback. HostActivity records each row tap as a position and action pair.
 * list() submits items and forces measure and layout, so view holders exist at known positions.
 * Glide is torn down after each test.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionType
import app.activity.tasks.BaseActivity
import app.gallery.MessageViewHolder
import app.model.Category
import app.model.ItemView
import app.model.SearchTrendModel
import app.ui.adapter.DiffCallback
import app.ui.adapter.MessageListAdapter
import app.ui.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.pelridex.mersal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class HostActivity : BaseActivity(), ItemClickListener {
    /**
     * Taps are appended in order, so tests can compare the exact sequence.
     */
    val clicks = mutableListOf<Pair<Int, ActionType>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.Theme_Mersal)
        super.onCreate(savedInstanceState)
    }
    override fun onItemClick(position: Int, action: ActionType) {
        clicks += position to action
    }
}

@RunWith(RobolectricTestRunner::class)
class SharedPartsTest {
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * type picks the row kind, 1 a photo row and 2 a message row as bound here; the id also fills
     * the category name and a later numeric field.
     */
    private fun item(id: Int, type: Int, fav: Boolean = false, bookmarked: Boolean = false, text: String? = null) =
        ItemView(id, 600, 400, null, null, "cat$id", "sub", text, "Name", null, fav, false, bookmarked, type, id, null)

    private fun list(vararg items: ItemView): Pair<RecyclerView, MessageListAdapter> {
        val adapter = MessageListAdapter(activity, activity, 1, true, true, true, true)
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(recycler)
        adapter.submitList(items.toList())
        // Lets the list submission finish on the main looper before layout.
        ShadowLooper.idleMainLooper()
        recycler.measure(0, 0)
        // A 4000-pixel height leaves room for both rows, so each has a view holder.
        recycler.layout(0, 0, 1080, 4000)
        return recycler to adapter
    }

    private fun View.image(id: Int) = findViewById<ImageView>(id)!!
    private fun View.text(id: Int) = findViewById<TextView>(id)!!
    /**
     * The resource id the drawable was created from, so icons are compared by id.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun bindsPhotoAndMessageRowsAndPayloadRebindChangesOnlyIcons() {
        val photo = item(1, 1, fav = true)
        val message = item(2, 2, bookmarked = true, text = "hello")
        val (recycler, adapter) = list(photo, message)
        val photoRow = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        val messageRow = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(R.drawable.heart, icon(photoRow.image(R.id.favorite_image_icon)))
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(photoRow.image(R.id.bookmark_button)))
        assertEquals("hello", messageRow.text(R.id.message_item).text.toString())
        assertEquals(R.drawable.twotone_favorite_24, icon(messageRow.image(R.id.favorite_button)))
        assertEquals(R.drawable.bookmark_red, icon(messageRow.image(R.id.bookmark_button)))

        // Text set by hand; a rebind that skips text leaves it in place.
        messageRow.text(R.id.message_item).text = "unchanged"
        message.isFavorite = true
        message.isBookmarked = false
        adapter.updateItem(1, message)
        ShadowLooper.idleMainLooper()
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        val rebound = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        // The same row view comes back, so the update rebinds in place rather than making a new
        // holder.
        assertSame(messageRow, rebound)
        // Favourite now shows the filled heart and bookmark shows the border icon.
        assertEquals(R.drawable.heart, icon(rebound.image(R.id.favorite_button)))
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(rebound.image(R.id.bookmark_button)))
        // The hand-set text survives, so only the icons were rebound.
        assertEquals("unchanged", rebound.text(R.id.message_item).text.toString())
    }

    @Test
    fun aMessageRowBoundAsType5ThenAnotherTypeShowsFavouriteNotEdit() {
        val row = activity.layoutInflater.inflate(R.layout.message_item, null)
        val holder = MessageViewHolder(row, activity)
        // Mode 5 shows the edit button. Rebinding the same holder in mode 3 must bring back
        // favourite and hide edit.
        holder.bind(item(6, 2, text = "mine"), 5, true, true)
        assertEquals(View.VISIBLE, row.image(R.id.edit_button).visibility)
        holder.bind(item(7, 2, text = "theirs"), 3, true, true)
        assertEquals(View.VISIBLE, row.image(R.id.favorite_button).visibility)
        assertEquals(View.GONE, row.image(R.id.edit_button).visibility)
    }

    @Test
    fun rowTapsReachTheListenerWithPositionAndAction() {
        val (recycler, _) = list(item(1, 1), item(2, 2, text = "hi"))
        val photoRow = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        val messageRow = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        // Photo rows offer favourite and share; message rows add bookmark and copy.
        photoRow.image(R.id.favorite_image_icon).performClick()
        photoRow.image(R.id.share_image_to_all).performClick()
        for (id in listOf(R.id.favorite_button, R.id.bookmark_button, R.id.copy_button, R.id.share_button)) {
            messageRow.image(id).performClick()
        }
        assertEquals(
            listOf(0 to ActionType.FAV, 0 to ActionType.SHARE, 1 to ActionType.FAV, 1 to ActionType.BOOKMARK,
                1 to ActionType.COPY, 1 to ActionType.SHARE),
            activity.clicks
        )
    }

    @Test
    fun copyPutsTextOnClipboardAndToasts() {
        // Calls the activity directly with position 0, with no row involved.
        activity.handleItemAction(item(3, 2, text = "copy me"), 0, ActionType.COPY)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.msg_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareStartsChooserWithText() {
        activity.handleItemAction(item(4, 2, text = "share me"), 0, ActionType.SHARE)
        // nextStartedActivity returns the intent the activity asked to start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        val inner = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("share me", inner.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun diffCallbackRulesPerMode() {
        val cat = Category("c1", 1, "0", "A", true, 3, 0, 0, 0)
        // Mode 0 compares categories: the same id means the same item, but a changed itemsCount
        // means new content.
        assertTrue(DiffCallback(0).areItemsTheSame(cat, cat.copy(itemsCount = 9)))
        assertFalse(DiffCallback(0).areContentsTheSame(cat, cat.copy(itemsCount = 9)))
        assertFalse(DiffCallback(0).areItemsTheSame(cat, cat.copy(id = "c2")))
        val view = item(5, 2, text = "t")
        // Mode 1 matches views by ID, so changed text is still the same item, while a favourite
        // change alters content.
        assertTrue(DiffCallback(1).areItemsTheSame(view, view.copy(Text = "u")))
        assertFalse(DiffCallback(1).areContentsTheSame(view, view.copy(isFavorite = true)))
        assertFalse(DiffCallback(1).areItemsTheSame(view, view.copy(ID = 6)))
        // Mode 2 treats trends built from the same string as the same item.
        assertTrue(DiffCallback(2).areItemsTheSame(SearchTrendModel("x"), SearchTrendModel("x")))
        assertFalse(DiffCallback(2).areItemsTheSame(SearchTrendModel("x"), SearchTrendModel("y")))
    }
}

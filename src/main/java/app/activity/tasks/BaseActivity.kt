/*
 * Runs the item actions offered on the list screens for one ItemView. COPY puts the text on the
 * clipboard and shows a toast. The share actions send image items as a saved JPEG and other items
 * as plain text. SAVE and SHOW_CAT start their work on coroutines tied to the activity's
 * lifecycle. Both the image share and saveImageMessage depend on saveImage, which downloads the
 * picture with Glide and writes it into MediaStore; share then starts either a chooser or one
 * target app.
 */
package app.activity.tasks

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.action.ActionType
import app.action.AppPrefsKt.showToast
import app.home.ErrorState
import app.model.ItemView
import com.bumptech.glide.Glide
import com.pelridex.mersal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shared item actions of the list screens. */
open class BaseActivity : AppCompatActivity() {
    /**
     * Each targeted share action maps to the app package its intent is sent to. Plain SHARE has no
     * entry, so it ends up with an empty package and a chooser.
     */
    private val sharePackages = mapOf(
        ActionType.SHARE_WA to "com.whatsapp",
        ActionType.SHARE_FB to "com.facebook.katana",
        ActionType.SHARE_MESSENGER to "com.facebook.orca",
        ActionType.SHARE_INSTAGRAM to "com.instagram.android"
    )

    /**
     * Actions with no branch here fall into the empty else and do nothing.
     */
    fun handleItemAction(item: ItemView, position: Int, action: ActionType) {
        when (action) {
            ActionType.COPY -> {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("label", item.Text))
                showToast(this, R.string.msg_copied)
                // The event task runs off the main thread after the clip is set and the toast is
                // shown.
                lifecycleScope.launch(Dispatchers.IO) { CopyEventTask(null).invokeSuspend(Unit) }
            }
            ActionType.SHARE, ActionType.SHARE_WA, ActionType.SHARE_FB, ActionType.SHARE_MESSENGER,
            ActionType.SHARE_INSTAGRAM -> {
                // An action missing from sharePackages gives "", which share() treats as "let the
                // user pick an app".
                val pkg = sharePackages[action] ?: ""
                // Type 1 is the photo kind (the same itemType that catVersion reads). Sharing one
                // means a blocking image download, so it runs on the IO dispatcher.
                if (item.itemType == 1) {
                    lifecycleScope.launch(Dispatchers.IO) { shareItemImage(this@BaseActivity, item, pkg) }
                } else if (!share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.Text), pkg)) {
                    // A text share fails only when no activity accepts the intent, for example
                    // when the chosen app is not installed.
                    showToast(this, R.string.toast_failed)
                }
            }
            ActionType.SAVE -> lifecycleScope.launch(Dispatchers.IO) { saveItemImage(this@BaseActivity, item) }
            ActionType.SHOW_CAT -> {
                lifecycleScope.launch(Dispatchers.IO) { ShowCategoryTask(item, null).invokeSuspend(Unit) }
                // The category screen opens right away, without waiting for the task launched
                // above. It is started by class name, with the item's Category as the "category"
                // extra.
                startActivity(Intent().setClassName(this, "com.pelridex.mersal.activity.ItemsOfCatActivity")
                    .putExtra("category", item.Category))
            }
            else -> {}
        }
    }

    /** Shares the item's image to the app [key] (any app when empty); false when it fails. */
    fun shareImage(item: ItemView, key: String): Boolean {
        // If the save fails there is no URI, so no share is attempted and the result is false.
        val uri = saveImage(item) ?: return false
        return share(Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), key)
    }

    /** Saves the item's image to the gallery; returns the message to show. */
    fun saveImageMessage(item: ItemView): Int = if (saveImage(item) != null) R.string.image_saved else R.string.toast_failed

    /** Tells the user why a list could not be loaded. */
    fun showError(state: ErrorState) = Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()

    /**
     * With an empty pkg the intent is wrapped in a chooser; otherwise it goes only to that
     * package. If that package is not installed, startActivity throws ActivityNotFoundException,
     * which becomes false.
     */
    private fun share(intent: Intent, pkg: String): Boolean = try {
        startActivity(if (pkg.isEmpty()) Intent.createChooser(intent, getString(R.string.share_via)) else intent.setPackage(pkg))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    private fun saveImage(item: ItemView): Uri? = try {
        // submit().get() blocks until Glide has the bitmap, so callers must be off the main
        // thread. A failed load, insert or write is caught below and returns null.
        val bitmap = Glide.with(applicationContext).asBitmap().load(item.Link).submit().get()
        val values = ContentValues().apply {
            // The gallery file is named after the item's ID, so ID 42 gives "42.jpg".
            put(MediaStore.Images.Media.DISPLAY_NAME, "${item.ID}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // If insert returns null, no data is written and null is returned. Otherwise the bitmap is
        // written as JPEG at quality 95, and use closes the stream.
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
            contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
    } catch (e: Exception) {
        null
    }
}

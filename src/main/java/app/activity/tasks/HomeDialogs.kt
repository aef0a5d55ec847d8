package app.activity.tasks

import android.content.Context.MODE_PRIVATE
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import app.action.AppPrefsKt.updateRateUsPrompt
import app.ratedialog.DontAskAgainDialog
import app.ratedialog.EnjoyingDialog
import app.ratedialog.InviteDialog
import com.pelridex.mersal.activity.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows [dialog] under [tag] unless one with that tag is already on screen. */
private fun showOnce(activity: HomeActivity, dialog: DialogFragment, tag: String) {
    val fm = activity.supportFragmentManager
    // Skips a tag that is already added. It also skips once state is saved, since show() would
    // then throw IllegalStateException.
    if (fm.findFragmentByTag(tag) == null && !fm.isStateSaved) dialog.show(fm, tag)
}

/** The invite wait is over: asks the user to share the app. */
fun showInviteDialog(activity: HomeActivity) = showOnce(activity, InviteDialog(), "invite")

/** Asks for notifications while they are off. */
fun showStartupDialogTask(activity: HomeActivity) {
    // Checked on every call, so the dialog stops coming once notifications are on.
    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
        showOnce(activity, DontAskAgainDialog(), "notification_tag")
    }
}

/** A rate prompt is pending: asks whether the user enjoys the app, once. */
class HomeStartupJob(
    private val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fragment transactions need the main thread.
        withContext(Dispatchers.Main) {
            showOnce(activity, EnjoyingDialog(), "enjoy")
            // This is the default preferences file, the same one where showDuePrompts clears this
            // flag.
            activity.getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), MODE_PRIVATE
            ).edit().putBoolean("vIsRateUsShown", true).apply()
            // showDuePrompts passes true here when the rate wait runs out.
            updateRateUsPrompt(activity, false)
        }
    }
}

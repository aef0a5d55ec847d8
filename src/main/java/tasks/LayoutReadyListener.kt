/*
 * Loads a banner ad into one of two activities the first time its layout pass fires; the
 * activity's own flag makes later layouts return early.
 */
package tasks

import android.view.ViewTreeObserver
import app.activity.tasks.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.pelridex.mersal.activity.MightLikeItemsActivity
import com.pelridex.mersal.activity.NewItemsActivity

/** On the ad container's first layout, loads the banner once; kind 1 is MightLikeItemsActivity, 2 NewItemsActivity. */
class LayoutReadyListener(private val activity: BaseActivity, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Any kind other than 1 casts to NewItemsActivity, so a mismatched activity throws
        // ClassCastException.
        val adView = if (kind == 1) {
            (activity as MightLikeItemsActivity).run { if (loaded) return; loaded = true; adView }
        } else {
            (activity as NewItemsActivity).run { if (adLoaded) return; adLoaded = true; adView }
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}

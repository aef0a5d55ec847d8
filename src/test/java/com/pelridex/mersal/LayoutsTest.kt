/*
 * Inflates through a ContextThemeWrapper of the Robolectric application. Bindings inflate their
 * own layout, except EnjoyingBinding, which binds three layouts inflated separately. A missing id
 * throws from the binding and fails the test.
 */
package com.pelridex.mersal

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.DontAskBinding
import databinding.ActivityHomeBinding
import databinding.ActivityItemsOfCatBinding
import databinding.ActivityMightLikeItemsBinding
import databinding.ActivityNewItemsBinding
import databinding.EnjoyingBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each layout inflates under the app theme, and each binding finds the views it binds. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * Wrapping the application applies the app theme, which the layouts' theme attributes need.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Mersal)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflate() {
        ActivityHomeBinding.inflate(inflater)
        for (layout in listOf(R.layout.fragment_enjoying, R.layout.fragment_invite, R.layout.fragment_rate)) {
            // All three layouts share EnjoyingBinding, so each must carry its four checked ids.
            EnjoyingBinding.bind(inflater.inflate(layout, null))
        }
        DontAskBinding.inflate(inflater)
        ActivityNewItemsBinding.inflate(inflater)
        ActivityMightLikeItemsBinding.inflate(inflater)
        val items = ActivityItemsOfCatBinding.inflate(inflater)
        // Both fields must hold the same view.
        assertSame(items.ch, items.chipGroup)
    }

    @Test
    fun rowLayoutsInflate() {
        val parent = FrameLayout(context)
        for (layout in listOf(R.layout.cat_view, R.layout.message_item, R.layout.photo_full_width,
                R.layout.search_trend_item, R.layout.chips, R.layout.font_size_seekbar)) {
            // Inflating against a parent without attaching gives each row its parent's layout
            // params.
            inflater.inflate(layout, parent, false)
        }
        // ImageViewHolder reads the c1..c16 colours as strings.
        Color.parseColor(context.getString(R.color.c16))
    }
}

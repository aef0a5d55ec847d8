package tasks

import android.content.Context
import android.content.DialogInterface
import app.action.AppPrefsKt
import com.google.android.material.slider.Slider

// The callers also pass the index their lambda had in its merged class; it selects nothing here.

/** The font-size dialog's default button: stores the default size, 16. */
class FontSizeResetListener(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : DialogInterface.OnClickListener {
    /**
     * Writes 16 straight away; the stored size does not wait for the dialog to close.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) = AppPrefsKt.setFontSize(context, 16f)
}

/** The font-size dialog's done button: the dialog closes by itself. */
class DismissListener(@Suppress("UNUSED_PARAMETER") kind: Int) : DialogInterface.OnClickListener {
    /**
     * Nothing to do here, because a dialog button click dismisses the dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}

/** The font-size slider: stores each value it is moved to. */
class FontSizeChangeListener(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : Slider.OnChangeListener {
    /**
     * fromUser is not checked, so every drag step and every programmatic change writes the
     * preference.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = AppPrefsKt.setFontSize(context, value)
}

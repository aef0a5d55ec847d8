package tasks

import android.content.Context
import android.content.DialogInterface
import app.action.AppPrefsKt
import com.google.android.material.slider.Slider

/** The font-size dialog's default button: stores the default size, 16. */
class FontSizeResetListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = AppPrefsKt.setFontSize(context, 16f)
}

/** The font-size slider: stores each value it is moved to. */
class FontSizeChangeListener(private val context: Context) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = AppPrefsKt.setFontSize(context, value)
}

package com.pelridex.mersal

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appNameResolves() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        a.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        assertEquals("Mersal", a.getString(R.string.app_name))
    }
}

package com.pelridex.mersal

import android.app.Application
import com.pelridex.mersal.db.ItemsDatabase

/** The app's Application; it hands out the one items database. */
class StatusApplication : Application() {
    fun database(): ItemsDatabase = ItemsDatabase.database(this)
}

package com.pelridex.mersal

import android.app.Application
import com.google.firebase.FirebaseApp
import com.pelridex.mersal.db.ItemsDatabase

/** The app's Application; it holds the one items database. */
class StatusApplication : Application() {
    private val db by lazy { ItemsDatabase.build(this) }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    fun database(): ItemsDatabase = db
}

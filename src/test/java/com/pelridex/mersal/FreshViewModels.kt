package com.pelridex.mersal

import androidx.lifecycle.ViewModelProvider
import org.junit.rules.ExternalResource

/**
 * Robolectric gives each test a new Application, but AndroidViewModelFactory keeps the first one
 * in a static field, so view models would read the first test's database. Clears it per test.
 */
class FreshViewModels : ExternalResource() {
    override fun before() {
        // Nulling the static field makes the next factory lookup take the current test's
        // Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}

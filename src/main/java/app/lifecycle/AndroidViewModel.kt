/*
 * Keeps the Application given at construction and hands it back cast to whatever Application
 * subtype the caller asks for.
 */
package app.lifecycle

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Application context aware [ViewModel].
 */
public abstract class AndroidViewModel(
    private val application: Application
) : ViewModel() {

    /**
     * Return the application.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Application> getApplication(): T {
        return application as T
    }
}

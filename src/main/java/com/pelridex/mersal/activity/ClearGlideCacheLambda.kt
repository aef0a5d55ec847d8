package com.pelridex.mersal.activity

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearGlideCacheLambda(private val fragment: SettingsActivity.SettingsFragment) {
    suspend fun invokeSuspend() {
        // Glide is looked up from the context returned by requireContext() on the fragment.
        val glide = Glide.get(fragment.requireContext())
        // throws when called on the main thread
        glide.clearDiskCache()
        // Any work after clearing the disk cache is switched back to the main thread.
        withContext(Dispatchers.Main) {
        }
    }
}

package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only the title, read from key "a".
 */
data class SearchTrendModel(
    @b_2("a")val title: String
)

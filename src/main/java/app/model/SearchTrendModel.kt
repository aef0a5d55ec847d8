/*
 * Holds one search trend title, read by Gson from key "a".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SearchTrendModel(
    @SerializedName("a")val title: String
)

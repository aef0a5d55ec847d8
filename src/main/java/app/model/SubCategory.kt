/*
 * Holds one subcategory, with fields read by Gson from one-letter keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * ItemsCount alone carries no SerializedName key.
 */
data class SubCategory(
    @SerializedName("a") var id: Int,
    @SerializedName("b") val CategoryCode: String,
    @SerializedName("c") val subCategoryCode: String,
    @SerializedName("d") var name: String = "",
    @SerializedName("e") var Order: Int = 0,
    var ItemsCount: Int? = 0
)

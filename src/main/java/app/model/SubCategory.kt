package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * ItemsCount has no key, so it is never read from the payload.
 */
data class SubCategory(
    @b_2("a") var id: Int,
    @b_2("b") val CategoryCode: String,
    @b_2("c") val subCategoryCode: String,
    @b_2("d") var name: String = "",
    @b_2("e") var Order: Int = 0,
    var ItemsCount: Int? = 0
)

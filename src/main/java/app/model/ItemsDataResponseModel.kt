package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is read from a one-letter key; changing a b_2 value breaks reading of existing
 * payloads.
 */
data class ItemsDataResponseModel(
    @b_2("m") val items: List<Item>,
    @b_2("c") val categories: List<Category>,
    @b_2("d") val subCategories: List<SubCategory>,
    @b_2("t") val trends: List<SearchTrendModel>,
    @b_2("r") val ToRemove: List<Int>,
    @b_2("b") val catVersion: Int,
    @b_2("e") val subCatVersion: Int,
    @b_2("f") val toUpdateVersion: Int,
    @b_2("h") val toRemoveVersion: Int,
    @b_2("g") val trendsVersion: Int,
    @b_2("s") val status: Int,
    @b_2("i") val message: String
)

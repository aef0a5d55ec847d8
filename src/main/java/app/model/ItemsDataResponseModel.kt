package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is read from a one-letter key; changing a SerializedName value breaks reading of existing
 * payloads.
 */
data class ItemsDataResponseModel(
    @SerializedName("m") val items: List<Item>,
    @SerializedName("c") val categories: List<Category>,
    @SerializedName("d") val subCategories: List<SubCategory>,
    @SerializedName("t") val trends: List<SearchTrendModel>,
    @SerializedName("r") val ToRemove: List<Int>,
    @SerializedName("b") val catVersion: Int,
    @SerializedName("e") val subCatVersion: Int,
    @SerializedName("f") val toUpdateVersion: Int,
    @SerializedName("h") val toRemoveVersion: Int,
    @SerializedName("g") val trendsVersion: Int,
    @SerializedName("s") val status: Int,
    @SerializedName("i") val message: String
)

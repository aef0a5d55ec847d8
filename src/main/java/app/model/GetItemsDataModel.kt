/*
 * Carries request values as integers under one-letter JSON keys, so Gson writes MessageId as "a",
 * PhotoId as "h", and IsLowMemory, an Int, as "y".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetItemsDataModel(
    @SerializedName("a")
    val MessageId: Int,
    @SerializedName("h")
    val PhotoId: Int,
    @SerializedName("b")
    val Cat: Int,
    @SerializedName("c")
    val SubCat: Int,
    @SerializedName("d")
    val ToUpdate: Int,
    @SerializedName("e")
    val ToRemove: Int,
    @SerializedName("f")
    val Trends: Int,
    @SerializedName("y")
    val IsLowMemory: Int
)

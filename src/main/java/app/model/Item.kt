package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Serializable lets an Item travel whole; the nullable Link, Thumb, Text and lastUpdateDate may be
 * absent, so callers must check them.
 */
data class Item(
    @SerializedName("id")
    val ID: Int,

    @SerializedName("width")
    val Width: Int,

    @SerializedName("height")
    val Height: Int,

    @SerializedName("link")
    val Link: String?,

    @SerializedName("thumb")
    val Thumb: String?,

    @SerializedName("category")
    val Category: String,

    @SerializedName("subCategory")
    val SubCategory: String,

    @SerializedName("text")
    val Text: String?,
    val IsFavorite: Boolean,
    var isNew: Boolean,
    var IsBookmarked: Boolean,
    var itemType: Int,
    var itemId: Int,
    var lastUpdateDate: Date?
) : Serializable

/*
 * Describes one item parsed by Gson: size, links, category and text come from named JSON keys,
 * while the last six properties have no @SerializedName and match keys spelled as the property
 * names.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Marked Serializable so Java serialization can write an Item whole; every property type, Date
 * included, is serializable too.
 */
data class Item(
    @SerializedName("id")
    val ID: Int,

    @SerializedName("width")
    val width: Int,

    @SerializedName("height")
    val height: Int,

    @SerializedName("link")
    val link: String?,

    @SerializedName("thumb")
    val thumb: String?,

    @SerializedName("category")
    val category: String,

    @SerializedName("subCategory")
    val subCategory: String,

    @SerializedName("text")
    val text: String?,
    val IsFavorite: Boolean,
    var isNew: Boolean,
    var IsBookmarked: Boolean,
    var itemType: Int,
    var itemId: Int,
    var lastUpdateDate: Date?
) : Serializable

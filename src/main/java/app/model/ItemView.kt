package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Fields from Name onward carry no SerializedName key, so they are not mapped from the stored row and must be
 * set by the caller.
 */
data class ItemView(
    @SerializedName("rowid")val ID: Int,
    @SerializedName("width")val Width: Int,
    @SerializedName("height")val Height: Int,
    @SerializedName("link")val Link: String?,
    @SerializedName("thumb")val Thumb: String?,
    @SerializedName("category")val Category: String,
    @SerializedName("subCategory")val SubCategory: String,
    @SerializedName("text")val Text: String?,
    val Name: String?,
    val Tag: String?,
    @get:JvmName("getIsFavorite") @set:JvmName("setIsFavorite")
    var isFavorite: Boolean,
    var isNew: Boolean,
    @get:JvmName("getIsBookmarked") @set:JvmName("setIsBookmarked")
    var isBookmarked: Boolean,
    var itemType: Int,
    var itemId: Int,
    var lastUpdateDate: Date?

) : Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var Scale: Boolean = false;
    var color: String = "#fff";

}

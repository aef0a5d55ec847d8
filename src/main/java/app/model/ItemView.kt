package app.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Date

/**
 * Fields from Name onward carry no b_2 key, so they are not mapped from the stored row and must be
 * set by the caller.
 */
data class ItemView(
    @b_2("rowid")val ID: Int,
    @b_2("width")val Width: Int,
    @b_2("height")val Height: Int,
    @b_2("link")val Link: String?,
    @b_2("thumb")val Thumb: String?,
    @b_2("category")val Category: String,
    @b_2("subCategory")val SubCategory: String,
    @b_2("text")val Text: String?,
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

package app.model

import com.google.gson.annotations.SerializedName

/**
 * ItemsCount has no SerializedName, so Gson maps it by the field name "ItemsCount"; BookmarkedId
 * and UserUse are likewise set by field name.
 */
data class Category(
    @SerializedName("id")
    val ID: String,
    @SerializedName("showOrder")
    val ShowOrder: Int,
    @SerializedName("coverImage")
    val CoverImage: String,
    @SerializedName("name")
    val Name: String,
    @SerializedName("showOnTabs")
    val ShowOnTabs: Boolean,
    val ItemsCount: Int,
    @SerializedName("newItemsCount")
    val NewItemsCount: Int,
    var BookmarkedId: Int = 0,
    var UserUse: Int
)

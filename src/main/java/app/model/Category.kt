/*
 * Holds one category as Gson reads it from JSON, with each property tied to its key through
 * @SerializedName and the bookmark and use counts kept mutable.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Java callers read the id through getID(); keys such as ItemsCount and UserUse must match case
 * exactly.
 */
data class Category(
    @SerializedName("id")
    @get:JvmName("getID")
    val id: String,
    @SerializedName("showOrder")
    val ShowOrder: Int,
    @SerializedName("coverImage")
    val CoverImage: String,
    @SerializedName("name")
    val Name: String,
    @SerializedName("showOnTabs")
    val ShowOnTabs: Boolean,
    @SerializedName("ItemsCount")
    val itemsCount: Int,
    @SerializedName("newItemsCount")
    val NewItemsCount: Int,
    @SerializedName("BookmarkedId")
    var bookmarkedId: Int = 0,
    @SerializedName("UserUse")
    var userUse: Int
)

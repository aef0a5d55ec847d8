package app.model

import g9.b_2

/**
 * ItemsCount has no key, so it is never read from the payload.
 */
data class SubCategory(
    @b_2("a") var Id: Int,
    @b_2("b") val CategoryCode: String,
    @b_2("c") val SubCategoryCode: String,
    @b_2("d") var Name: String = "",
    @b_2("e") var Order: Int = 0,
    var ItemsCount: Int? = 0
)

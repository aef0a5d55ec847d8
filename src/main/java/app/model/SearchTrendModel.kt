package app.model

import g9.b_2

/**
 * Holds only the title, read from key "a".
 */
data class SearchTrendModel(
    @b_2("a")val Title: String
)

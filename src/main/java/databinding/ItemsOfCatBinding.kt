package databinding

/** The items-of-category screen's name for its one binding. */
typealias ItemsOfCatBinding = ActivityItemsOfCatBinding

package app.listener

/** The holders' name for the one item-click listener. */
typealias ItemClickListener = app.ui.listener.ItemClickListener

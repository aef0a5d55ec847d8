package listener

/** The activities' name for the one item-click listener. */
typealias ItemClickListener = app.ui.listener.ItemClickListener

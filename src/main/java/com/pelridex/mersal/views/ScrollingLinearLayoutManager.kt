package com.pelridex.mersal.views

import androidx.recyclerview.widget.LinearLayoutManager

/** Vertical list layout; LinearLayoutManager does not use its context, so none is needed. */
class ScrollingLinearLayoutManager : LinearLayoutManager(null)

// Stands in for kotlinx.coroutines 1.6's AbstractChannelKt.POLL_FAILED (gone in 1.7), as app.channel names it.
package com.bumptech.glide;

import kotlinx.coroutines.internal.Symbol;

public final class e_2 {
    public static final Symbol h = new Symbol("POLL_FAILED");
}

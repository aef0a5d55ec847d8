// Stands in for kotlinx.coroutines 1.6's AbstractChannelKt.POLL_FAILED (gone in 1.7), as app.channel names it.
package com.bumptech.glide;

import kotlinx.coroutines.internal.t_2;

public final class e_2 {
    public static final t_2 h = new t_2("POLL_FAILED");
}

// Stands in for kotlinx.coroutines 1.6's AbstractChannelKt.POLL_FAILED (gone in 1.7), as app.channel uses it.
package app.channel;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelTokens {
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
}

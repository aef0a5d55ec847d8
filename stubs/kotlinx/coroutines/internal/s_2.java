// Stands in for the R8-renamed kotlinx.coroutines debug flag that app.channel.ChannelIterator reads and drops.
package kotlinx.coroutines.internal;

public final class s_2 {
    public static int a;
}

/*
 * UiResult carrying a list of items, equal to another TrendsResult whose list compares equal
 * through the null-safe Intrinsics.areEqual. hashCode delegates to items.hashCode(), so a null
 * list makes it throw. toString prints Trends(items=...).
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrendsResult extends UiResult {

    public final List items;

    public TrendsResult(List dataList) {
        this.items = dataList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrendsResult)) {
            return false;
        }
        TrendsResult other = (TrendsResult) obj;
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Trends(items=" + this.items + ")";
    }
}

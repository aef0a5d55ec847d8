// Stands in for androidx.core.view.WindowInsetsCompat (impl = its version-specific part), as the library residue names it.
package viewsupport;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsWrapper {
    public final WindowInsetsCompat compat;
    public final Impl impl = new Impl();

    public WindowInsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public int getSystemWindowInsetTop() {
        return compat.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsWrapper && compat.equals(((WindowInsetsWrapper) other).compat);
    }

    @Override
    public int hashCode() {
        return compat.hashCode();
    }

    public final class Impl {
        public WindowInsetsWrapper consumed() {
            return new WindowInsetsWrapper(compat.consumeSystemWindowInsets());
        }
    }
}

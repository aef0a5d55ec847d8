// Stands in for Material's AppBarLayout.CompressChildScrollEffect (kind = R8's merged-class index), as the library residue names it.
package effects;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollEffect extends AppBarLayout.CompressChildScrollEffect {
    public ScrollEffect(int kind) {
    }
}

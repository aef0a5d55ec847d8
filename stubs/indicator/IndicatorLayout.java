// Stand-in for an unidentified library's indicator view holding pulse drawables.
package indicator;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class IndicatorLayout extends View {
    public final ArrayList drawables = new ArrayList();

    public IndicatorLayout(Context context) {
        super(context);
    }
}

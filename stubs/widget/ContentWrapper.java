// Stand-in for an unidentified library's wrapper around a content view.
package widget;

import android.view.View;

public class ContentWrapper {
    public View contentView;
}

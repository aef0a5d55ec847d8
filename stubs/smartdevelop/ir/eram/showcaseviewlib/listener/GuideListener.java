// Stand-in for the ShowcaseView help-overlay library's dismiss listener (not served here).
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}

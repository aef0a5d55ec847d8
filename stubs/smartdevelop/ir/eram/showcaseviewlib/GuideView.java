// Stand-in for the ShowcaseView help-overlay library's GuideView (not served here): a dimmed
// overlay on the activity's decor view showing the title and text next to the target; a tap removes it.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public final class GuideView extends FrameLayout {
    private final View target;
    private final LinearLayout message;

    private GuideView(Context context, View target, CharSequence title, CharSequence content, GuideListener listener) {
        super(context);
        this.target = target;
        setBackgroundColor(0x99000000);
        message = new LinearLayout(context);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        message.setPadding(32, 24, 32, 24);
        TextView titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText(title);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        message.addView(titleView);
        message.addView(contentView);
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) listener.onDismiss(target);
        });
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] location = new int[2];
        target.getLocationInWindow(location);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (location[1] + target.getHeight() / 2 < decor.getHeight() / 2) {
            params.gravity = Gravity.TOP;
            params.topMargin = location[1] + target.getHeight();
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = decor.getHeight() - location[1];
        }
        addView(message, params);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static final class Builder {
        private final Context context;
        private View target;
        private CharSequence title;
        private CharSequence content;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            target = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String text) {
            content = text;
            return this;
        }

        public Builder setContentSpan(Spannable span) {
            content = span;
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, which uses gravity to place the message box
         * relative to the target.
         */
        public Builder setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity gravity) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, where the dismiss type decides which taps
         * close the guide; here any tap on the overlay closes it.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, which draws the chosen pointer shape at the
         * target.
         */
        public Builder setPointerType(PointerType pointerType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, target, title, content, listener);
        }
    }
}

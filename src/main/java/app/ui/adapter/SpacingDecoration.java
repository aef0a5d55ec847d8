/*
 * Adds even padding around RecyclerView items and a top gap that depends on the item's adapter
 * position and the mode given at construction. Mode 0 spaces a two-column grid and adds top space
 * only to the first row. The other modes give the first item firstTopSpacing and later items the
 * msg_space dimension.
 */
package app.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridex.mersal.R;

import kotlin.jvm.internal.Intrinsics;


public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int mode;
    public final int firstTopSpacing;

    public SpacingDecoration(int spacing, int topSpacing, int mode) {
        this.mode = mode;
        this.spacing = spacing;
        this.firstTopSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        switch (this.mode) {
            case 0:
                // two-column grid
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = spacing;
                outRect.left = spacing;
                int position = parent.getChildAdapterPosition(view);
                // Both columns also get a right gap, so the middle gap is two spacings wide and
                // the outer edges one.
                outRect.right = spacing;

                // Positions 0 and 1 form the first row, so only they get a top gap; NO_POSITION
                // (-1) also passes this test.
                if (position <= 1)
                    outRect.top = spacing;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = spacing;
                outRect.left = spacing;
                int position2 = parent.getChildAdapterPosition(view);
                outRect.right = spacing;
                // For a position of -1 neither branch runs, so the top offset keeps whatever value
                // RecyclerView passed in.
                if (position2 == 0) {
                    outRect.top = firstTopSpacing;
                }
                if (position2 > 0) {
                    outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.msg_space);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                outRect.bottom = spacing;
                outRect.left = spacing;
                int position3 = parent.getChildAdapterPosition(view);
                outRect.right = spacing;
                // Unlike mode 1, any position other than 0, including -1, gets msg_space here.
                outRect.top = position3 == 0 ? this.firstTopSpacing : parent.getResources().getDimensionPixelSize(R.dimen.msg_space);
                break;
        }
    }
}

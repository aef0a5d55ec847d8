package app.ui.adapter;

import com.bumptech.glide.c_2;

/**
 * Extends the library comparator; the mode picks the comparison per adapter: 0 categories, 1 list
 * items, 2 trends.
 */
public final class DiffCallback extends c_2 {
    public final int mode;

    public DiffCallback(int mode) {
        this.mode = mode;
    }

}

// Stands in for R8's merged null check (gms Preconditions.checkNotNull), as the library residue names it.
package com.bumptech.glide;

import com.google.android.gms.common.internal.Preconditions;

public final class c_2 {
    public static void i(Object value) {
        Preconditions.checkNotNull(value);
    }
}

// Stands in for R8's merged null check (gms Preconditions.checkNotNull) and kotlinx.coroutines' RESUME_TOKEN, as the library residue names them.
package com.bumptech.glide;

import com.google.android.gms.common.internal.Preconditions;

import kotlinx.coroutines.internal.t_2;

public final class c_2 {
    public static final t_2 l = new t_2("RESUME_TOKEN");

    public static void i(Object value) {
        Preconditions.checkNotNull(value);
    }
}

package app.home;

import androidx.lifecycle.g1_2;

/**
 * trendsFlow is public and mutable; it is null until assigned.
 */
public final class SetupViewModel extends g1_2 {

    public kotlinx.coroutines.flow.l_2 trendsFlow;
}

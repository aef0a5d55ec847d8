package app.home;

import androidx.lifecycle.ViewModel;

/**
 * No members of its own; all behaviour comes from g1_2.
 */
public final class EmptyViewModel extends ViewModel {
}

package app.home;

import androidx.lifecycle.ViewModel;

/**
 * No members of its own; all behaviour comes from ViewModel.
 */
public final class EmptyViewModel extends ViewModel {
}

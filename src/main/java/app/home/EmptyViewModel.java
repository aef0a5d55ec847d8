package app.home;

import androidx.lifecycle.g1_2;

/**
 * No members of its own; all behaviour comes from g1_2.
 */
public final class EmptyViewModel extends g1_2 {
}

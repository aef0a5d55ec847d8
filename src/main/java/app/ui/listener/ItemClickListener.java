/*
 * Receives a row's adapter position together with the action chosen on it.
 */
package app.ui.listener;

import app.action.ActionType;

public interface ItemClickListener {
    void onItemClick(int position, ActionType action);
}

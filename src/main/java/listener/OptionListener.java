/*
 * Callback receiving a selected option's action name and boolean value.
 */
package listener;

public interface OptionListener {
    void onOptionSelected(String action, boolean value);
}

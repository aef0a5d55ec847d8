// Stand-in for the settings store a Dependencies holder provides (a firebase-perf provided dependency).
package app.core.settings;

public class SettingsStore {
}

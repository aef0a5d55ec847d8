// Stands in for app.core.settings.SettingsStore, as ServiceProvider names it (app.core.settings.SettingsStore extends it).
package settings;

public class SettingsStore {
}

// Stands in for app.core.api.ApiService, as ServiceProvider names it (app.core.api.ApiService extends it).
package api;

public class ApiService {
}

// Stand-in for Crashlytics' internal BreadcrumbSource.
package breadcrumbs;

import android.os.Bundle;

public interface BreadcrumbSource {
    void logBreadcrumb(Bundle bundle, String name);
}

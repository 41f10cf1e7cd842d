// Stand-in for the helper library's setup call (not served by any registry): it keeps the
// application that the library's helpers use as their context.
package lib.core.base.setup;

import android.app.Application;

public class CoreInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}

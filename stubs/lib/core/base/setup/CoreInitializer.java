// Stand-in for the helper library's setup call (not served by any registry): the stand-in helpers
// need no setup (those that need a context take utilcodex's Utils.getApp()).
package lib.core.base.setup;

import android.app.Application;

public class CoreInitializer {
    public static void init(Application app) {
    }
}

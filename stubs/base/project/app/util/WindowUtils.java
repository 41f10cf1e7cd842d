// Stand-in for the helper library's window helper (not served by any registry).
package base.project.app.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {
    /** Colours the status bar (0: transparent). */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}

// Stand-in for the helper library's toast helper (not served by any registry).
package base.platform.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showText(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showRes(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}

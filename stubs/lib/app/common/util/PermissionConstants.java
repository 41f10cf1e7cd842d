// Stand-in for the helper library's permission texts (not served by any registry).
package lib.app.common.util;

public class PermissionConstants {
    /** Why the location permission is asked for. */
    public static final String LOCATION = "需要定位权限来显示您的位置";
}

// Stand-in for the helper library's map helpers (not served by any registry).
package app.namegen;

import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.mylhyl.circledialog.CircleDialog;

public class MapUtils {

    public interface DialogCallback {
        void onResult(int type);
    }

    /** The zoom beyond the free limit is a VIP feature: says so, and reports 1 on "unlock". */
    public static void showFeatureDialog(DialogCallback callback, FragmentManager manager) {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("想要继续放大，请解锁VIP会员")
                .setNegative("取消", null)
                .setPositive("解锁", view -> {
                    callback.onResult(1);
                    return true;
                })
                .show(manager);
    }

    /** Keeps the fix as the app's current position. */
    public static void saveLocation(BDLocation location) {
        PoiModel poi = MyApplication42.getInstance().getPoiModel();
        poi.setLatitude(location.getLatitude());
        poi.setLongitude(location.getLongitude());
        poi.setAltitude(location.getAltitude());
        poi.setCity(location.getCity());
        poi.setAddress(location.getAddrStr());
    }
}

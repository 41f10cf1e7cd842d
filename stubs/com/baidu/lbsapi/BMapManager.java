// Stand-in for the Baidu panorama SDK's engine (not served by any registry): there is no engine
// to start here, so init only lets the app's code run and reports success.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }

    public void destroy() {
    }
}

// Stand-in for the Baidu panorama SDK's engine listener (not served by any registry).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}

// Stand-in for the Baidu map SDK's overlay description (not served by any registry).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}

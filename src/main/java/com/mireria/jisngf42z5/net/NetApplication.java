package com.mireria.jisngf42z5.net;

import android.app.Application;

/**
 * The application class the app's own application extends; the net layer is set up from its
 * onCreate through CacheUtils.init.
 */
public class NetApplication extends Application {
}

package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Cocos engine's helper. There is no GL thread, so work goes to the main thread. */
public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        // Runs the runnable on the UI thread, unlike Cocos2d-x, which queues it on its GL render
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos script bridge. No script engine runs here, so the script is logged. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        // Cocos2d-x runs this string as JavaScript, but here it is only logged.
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}

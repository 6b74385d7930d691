/*
 * Builds only an empty FrameLayout, while the Cocos2d-x activity instead builds its GL surface
 * view and starts the native engine.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos engine's activity: a plain Activity that shows an empty game view, as
 * no engine renders here.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}

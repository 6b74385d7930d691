/*
 * Every test starts from an activity taken through create, start, resume and visible. Subclasses
 * drive further lifecycle steps through controller and reach the SDK through the shared api
 * singleton. The helpers run queued main-looper work, read what a log tag recorded and locate
 * views by their text.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lanrenia.smsdk.api.SMGameAPI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the app with its game activity; helpers to find what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    protected final SMGameAPI api = SMGameAPI.getInstance();

    @Before
    public void start() {
        // As utilcodex's own provider does at each process start.
        Utils.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    protected static void idle() {
        // Runs the tasks already queued on the main looper, so views and logs reflect posted work
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Each message ends with a newline, so a tag with no logs gives an empty string, which
            // tests use to mean nothing was logged.
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The first view under root, root included, that shows text or is of type, or null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        // A null text matches the first view of the type. With a text, the view is cast to
        // TextView, so text must be given only for TextView types.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // The search is depth-first in child order, so the earliest match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static TextView find(View root, String text) {
        return find(root, TextView.class, text);
    }

    /** Installs pkg with a launcher activity. */
    protected static void install(String pkg) throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(main);
        // The launcher filter gives the package a launch intent, which isAppsExists,
        // openAppIfExist and downloadApk are then expected to see.
        packageManager.addIntentFilterForActivity(main, filter);
    }
}

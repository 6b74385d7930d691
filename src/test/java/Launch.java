/*
 * Boots whichever activity the manifest's launch intent names and idles the main looper. It then
 * splits -Dcalls on semicolons and each call on whitespace: the first word is a public Advert
 * method name, the rest its arguments. Every method with that name and that many parameters is
 * invoked statically and its return value printed, with the looper idled after each call so posted
 * UI work runs.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.javascript.Advert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/** Starts the app, then calls the Advert methods named in -Dcalls as the game script would. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Launch {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, intent).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // An unset property gives one empty call, whose empty name matches no method. Example:
        // csjAd 3 0 0 100 50 0;closeBg x.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            for (Method method : Advert.class.getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals(words[0]) && types.length == words.length - 1) {
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        String word = words[i + 1];
                        // int and float words are parsed and anything else stays a String; a
                        // parameter of any other type makes invoke throw IllegalArgumentException.
                        args[i] = types[i] == int.class ? Integer.valueOf(word) : types[i] == float.class ? (Object) Float.valueOf(word) : word;
                    }
                    System.out.println(words[0] + " -> " + method.invoke(null, args));
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }
}

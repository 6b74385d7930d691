package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's FragmentActivity, which is not served: blankj's ActivityUtils needs the type to load. */
public class FragmentActivity extends Activity {
}

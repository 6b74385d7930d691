/*
 * Checks Advert's static bridge methods against device state that Robolectric controls: screen
 * qualifiers, clipboard, ANDROID_ID, installed packages and toasts. It also covers fixed return
 * values, the state after app start and the SDK after destroy.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class AdvertTest extends AppTest {
    @Test
    public void appStartsSdkThenGameActivityWithLoadingBackground() {
        // The application set up analytics with its app key and channel num before the activity
        // was created.
        assertTrue(logs("UmengStandIn").startsWith("init appKey=YOUR_UMENG_APP_KEY channel=num"));
        assertSame(activity, GameApplication.getInstance().getGameActivity());
        // Index 0 holds the game's view and index 1 the loading background.
        assertTrue(content().getChildAt(1).getBackground() instanceof ColorDrawable);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void screenSizeInPxAndDp() {
        // xxhdpi is 3 px per dp: 360 dp gives 1080 px and 780 dp gives 2340 px.
        assertEquals(1080, Advert.getDeviceWidth(0));
        assertEquals(2340, Advert.getDeviceHeight(0));
        assertEquals(812, Advert.getTest(0));
        assertEquals(360, api.getDeviceWidthDp());
        assertEquals(780, api.getDeviceHeightDp());
    }

    @Test
    public void getTestIsFixedOnWideScreens() {
        assertEquals(667, Advert.getTest(0));
    }

    @Test
    public void setClipboardData() {
        assertTrue(Advert.setClipboardData("hello"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void versionDeviceIdAndChannel() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("1.0", Advert.getVersionName(1));
        assertEquals("a1b2", Advert.getDeviceId(""));
        assertEquals("num", Advert.getChannel(""));
    }

    @Test
    public void isAppsExists() throws Exception {
        // install gives the package a launcher activity, which is what turns the answer to true.
        assertEquals("false", Advert.isAppsExists("com.example.other"));
        install("com.example.other");
        assertEquals("true", Advert.isAppsExists("com.example.other"));
    }

    @Test
    public void closeBgRemovesLoadingBackground() {
        int views = content().getChildCount();
        // After removal the view at index 1 has no background, so the loading view was the one
        // removed.
        assertEquals(123, Advert.closeBg(""));
        assertEquals(views - 1, content().getChildCount());
        assertTrue(content().getChildAt(1).getBackground() == null);
    }

    @Test
    public void debugLogShowsToast() {
        Advert.debugLog("level 3");
        assertEquals("level 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fixedMarkers() {
        assertEquals(999, Advert.showTableScreenAd(1));
        assertEquals(888, Advert.showBannad(1, 2, 3f));
        assertEquals(666, Advert.upgrade(1));
    }

    @Test
    public void localeAndActivityDroppedOnDestroy() {
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh", api.getSystemLanguage());
        assertEquals("CN", api.getSystemCountry());
        // Once destroyed, the SDK no longer holds the activity, so reading the screen width
        // throws.
        controller.pause().stop().destroy();
        assertThrows(NullPointerException.class, api::getDeviceWidthPx);
    }
}

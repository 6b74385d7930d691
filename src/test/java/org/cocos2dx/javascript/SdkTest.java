/*
 * Checks the analytics, account, pay, captcha, app-launching and web-view calls of SMGameAPI and
 * Advert. It reads the lines each call logs under its tag or inspects the dialog it opens.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.params.CommonActivityInitParams;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class SdkTest extends AppTest {
    /** What the analytics stand-in logged after its init. */
    private static String events() {
        // The regex dot does not match a newline, so only the init line is cut.
        return logs("UmengStandIn").replaceFirst("init .*\n", "");
    }

    @Test
    public void eventAndAttributes() {
        // Both return 999. An event without attributes is logged with an empty map, and a JSON
        // object's fields become map entries, as sword under item.
        assertEquals(999, Advert.event("level_up"));
        assertEquals(999, Advert.attributes("buy", "{\"item\":\"sword\"}"));
        assertEquals("onEvent level_up {}\nonEvent buy {item=sword}\n", events());
    }

    @Test
    public void attributesThatAreNotAnObjectAreAnErrorAndNoEvent() {
        // A JSON array is rejected: only the error line is recorded under that tag, and the last
        // log overall is at ERROR level.
        Advert.attributes("buy", "[1]");
        assertEquals("not a JSON object: [1]\n", events());
        assertEquals(Log.ERROR, ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).type);
    }

    @Test
    public void umengCalls() {
        CommonAppInitParams appInitParams = new CommonAppInitParams();
        appInitParams.umengAppKey = "K";
        api.umengEvent(activity, "open");
        api.umengCustomEventMap(activity, "win", Collections.<String, Object>singletonMap("score", 7));
        // Only umengAppKey is set and the sign-in line is expected to carry it, so the key is read
        // from these params.
        api.upUmengRegisterInfo(activity, "tom", new SMGParams(appInitParams, new CommonActivityInitParams()));
        assertEquals("onEvent open {}\nonEvent win {score=7}\nonProfileSignIn tom appKey=K\n", events());
    }

    @Test
    public void accountAndUnpaidOrder() {
        api.register("tom", true);
        // login takes its flag as a string, so false here logs autoCreated=false.
        api.login("false");
        // The order is expected to be logged as unpaid with its values unchanged, such as 600 for
        // realPayPrice.
        api.pay("T1", "C1", "gems", 600, "{}", "p1", false, 0);
        assertEquals("register name=tom autoCreated=true\nlogin autoCreated=false\n", logs("AccountStandIn"));
        assertTrue(logs("PayStandIn").startsWith("unpaid outTradeNo=T1 cpOrderNo=C1 productName=gems realPayPrice=600"));
    }

    @Test
    public void captchaTellsWhetherInputMatches() {
        StringBuilder results = new StringBuilder();
        CaptchaMatchCallback callback = matched -> results.append(matched).append(';');
        // A wrong input must give false; null means copying the shown code, which must give true.
        for (String input : new String[]{"wrong", null}) {
            api.openCaptcha(activity, 1, callback);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText edit = find(dialog.getWindow().getDecorView(), EditText.class, null);
            // The code's text view is the first child of the input's parent.
            TextView code = (TextView) ((ViewGroup) edit.getParent()).getChildAt(0);
            edit.setText(input == null ? code.getText() : input);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals("false;true;", results.toString());
    }

    @Test
    public void openAppIfExist() throws Exception {
        assertFalse(api.openAppIfExist(activity, "com.example.other"));
        install("com.example.other");
        // After install the call succeeds and starts the package's launcher activity.
        assertTrue(api.openAppIfExist(activity, "com.example.other"));
        assertEquals("com.example.other", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    private static String loadedUrl() {
        return shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl();
    }

    @Test
    public void webViewDialogLoadsUrl() {
        api.openWebView(activity, "https://example.com/a");
        assertEquals("https://example.com/a", loadedUrl());
        api.openUrlInAppBrowser(activity, "https://example.com/b");
        assertEquals("https://example.com/b", loadedUrl());
    }
}

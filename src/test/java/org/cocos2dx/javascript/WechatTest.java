/*
 * WeChat counts as present once package com.tencent.mm is installed. A request is the next started
 * activity, with its kind in the request extra. WeChat's answer is simulated by starting
 * WXEntryActivity with the reply as extras, or none for a cancel.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lantero.gameqmdqq.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

public class WechatTest extends AppTest {
    /** WeChat's request: the extras named, space-separated. */
    private String request(String... names) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        StringBuilder extras = new StringBuilder(intent.getStringExtra("request"));
        for (String name : names) {
            extras.append(' ').append(intent.getStringExtra(name));
        }
        return extras.toString();
    }

    /** WeChat answers the app. */
    private void answer(Intent intent) {
        // setup runs the answering activity's onCreate; idle then lets queued work finish.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        idle();
    }

    @Test
    public void loginEmitsBindSuccessWithEscapedJson() throws Exception {
        install("com.tencent.mm");
        // The status string comes back before any answer arrives.
        assertEquals("WeChat successfully", Advert.wechatLogin(""));
        assertEquals("login", request());
        answer(new Intent().putExtra("nickname", "O'Ne\\il"));
        // Worked example: O'Ne\il becomes O'Ne\\il in JSON. Each backslash is then doubled and the
        // quote escaped for the single-quoted script string, giving O\'Ne\\\\il.
        assertEquals("cc.game.emit('BindSuccess','{\"nickname\":\"O\\'Ne\\\\\\\\il\"}');\n",
                logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void loginCancelledOrWechatMissingEmitsNothing() throws Exception {
        Advert.wechatLogin("");
        // Without WeChat, no request is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        install("com.tencent.mm");
        Advert.wechatLogin("");
        answer(new Intent());
        assertEquals("", logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void shareThroughWechat() throws Exception {
        StringBuilder results = new StringBuilder();
        // The proxy records the name of every callback method called.
        ShareCallback callback = (ShareCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShareCallback.class}, (proxy, method, args) -> results.append(method.getName()).append(';'));
        api.wechatShareWithUmeng(activity, "T", "C", "I", "U", callback);
        install("com.tencent.mm");
        api.wechatShareWithUmeng(activity, "T", "C", "I", "U", callback);
        assertEquals("share T C I U", request("title", "content", "imageUrl", "targetUrl"));
        answer(new Intent().putExtra("result", "ok"));
        api.wechatShareWithUmeng(activity, "T", "C", "I", "U", callback);
        answer(new Intent());
        // Missing WeChat, a result extra and an empty answer give error, success and cancel in
        // turn.
        assertEquals("shareError;shareSuccess;shareCancel;", results.toString());
    }

    @Test
    public void openAppletThroughWechat() throws Exception {
        api.openApplet(activity, "gh_1", "pages/index", "", 2);
        // Without WeChat, a Toast mentioning it is expected.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("WeChat"));
        install("com.tencent.mm");
        api.openApplet(activity, "gh_1", "pages/index", "", 2);
        assertEquals("applet gh_1 pages/index 2", request("originalId", "path", "type"));
    }
}

package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import u4ebau8bf4.u4ebau8bf4.u4ebau8bf4.u6797u6df1u65f6u89c1u9e7f.SmSdkImpl;

/**
 * Stand-in for Umeng's WeChat callback activity. WeChat's answer arrives as the string extras of
 * the intent, none when the user cancelled; it goes to the SDK and the activity finishes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmSdkImpl.onWechatResp(getIntent().getExtras());
        finish();
    }
}

/*
 * Inherits WeChat callback handling unchanged from the Umeng social library's activity.
 */
package com.lantero.gameqmdqq.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

package com.lanrenia.smsdk.api.callback;

/** 验证码校验回调 */
public interface CaptchaMatchCallback {
    /** @param matched 输入是否与验证码一致 */
    void onMatchResult(boolean matched);
}

/*
 * Reports a login as cancelled, failed with a message, or succeeded with user fields.
 */
package com.lanrenia.smsdk.api.callback;

import java.util.Map;

/** 登录回调 */
public interface LoginCallback {
    void loginCancel();

    void loginError(String s);

    void LoginSuccess(Map<String, String> userInfo);
}

/*
 * Reports a share as succeeded, cancelled, or failed with a message.
 */
package com.lanrenia.smsdk.api.callback;

/** 分享回调 */
public interface ShareCallback {
    void shareSuccess();

    void shareCancel();

    void shareError(String s);
}

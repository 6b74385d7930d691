package com.lanrenia.smsdk.api.callback;

/** 广告回调 */
public interface AdCallback {
    /** 广告被关闭 */
    void onAdClose();

    /** 激励视频奖励发放，在 onAdClose 之前 */
    default void onReward() {
    }
}

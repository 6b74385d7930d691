/*
 * Pairs a placement id with an optional container; the constructor sets both public fields, and
 * both can still be reassigned later.
 */
package com.lanrenia.smsdk.api.params;

import android.view.ViewGroup;

/** 广告参数 */
public class CommonAdParams {
    /** 广告位 id */
    public String placementId;
    /** 横幅、信息流广告的容器；为空时广告覆盖整个 Activity */
    public ViewGroup container;

    public CommonAdParams(String placementId, ViewGroup container) {
        this.placementId = placementId;
        this.container = container;
    }
}

/*
 * Pairs the app-level and activity-level settings; the references are final, but the objects they
 * hold stay mutable.
 */
package com.lanrenia.smsdk.api.params;

/** 渠道SDK通用属性及配置 */
public class SMGParams {
    public final CommonAppInitParams appInitParams;
    public final CommonActivityInitParams activityInitParams;

    public SMGParams(CommonAppInitParams appInitParams, CommonActivityInitParams activityInitParams) {
        this.appInitParams = appInitParams;
        this.activityInitParams = activityInitParams;
    }
}

/*
 * Holds public app-wide SDK settings, filled in field by field. Unset strings are null, booleans
 * false and ints 0. SdkTest sets only umengAppKey and expects upUmengRegisterInfo to report it.
 */
package com.lanrenia.smsdk.api.params;

/** 应用级初始化参数 */
public class CommonAppInitParams {
    public String TTAppId;
    public boolean TTShowLog;
    public String umengPushSecret;
    public String umengAppKey;
    public boolean isUmShowLog;
    public String wechatAppId;
    public String wechatAppSecret;
    public String cps_gid;
    public String cps_ad_type;
    public String cps_tg_key;
    public String toponAppKey;
    public String toponAppId;
    public boolean toponIsDebug;
    public String toponFlowPlacementId;
    public String toponInterstitialPlacementId;
    public String toponBannerPlacementId;
    public String toponRewardPlacementId;
    public String topon_interstitialVideoAdCodeId;
    public int toponFlowPlacementExpectWpx;
    public int toponFlowPlacementExpectHpx;
}

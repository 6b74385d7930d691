package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.util.Map;

import u4ebau8bf4.u4ebau8bf4.u4ebau8bf4.u6797u6df1u65f6u89c1u9e7f.SmSdkImpl;
import u4ebau8bf4.u4ebau8bf4.u4ebau8bf4.u68a6u9192u65f6u89c1u4f60.SmSdk;

/**
 * Thin facade. Every method passes its arguments unchanged to sdk and returns its result, so
 * behaviour, threading and null handling are those of SmSdk. setSimulateClick is the only method
 * that does nothing.
 */
public class SMGameAPI {
    /**
     * This field is public and mutable, so assigning another SmSdk redirects every method here.
     * Only getInstance sets it, so it stays null on an instance built with new SMGameAPI().
     */
    public SmSdk sdk;
    /**
     * volatile so a thread that skips the lock still reads a fully published reference.
     */
    public volatile static SMGameAPI INSTANCE;

    public static SMGameAPI getInstance() {
        // The unlocked check keeps the common path lock-free once the instance exists. The second
        // check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (INSTANCE == null) {
            synchronized (SMGameAPI.class) {
                if (INSTANCE == null) {
                    SMGameAPI api = new SMGameAPI();
                    // Always a fresh SmSdkImpl, and nothing in this class swaps it later.
                    api.sdk = new SmSdkImpl();
                    INSTANCE = api;
                }
            }
        }
        return INSTANCE;
    }

    /** 广告点击 */
    public void adClick(Context context, String adId) {
        sdk.adClick(context, adId);
    }

    /** 广告点击成功 */
    public void adClickSuccess(Context context, String adId) {
        sdk.adClickSuccess(context, adId);
    }

    /** 广告展示 */
    public void adShow(Context context, String adId) {
        sdk.adShow(context, adId);
    }

    /** 退出 */
    public void exit(Activity activity, CommonAdParams adParams, String extra) {
        sdk.exit(activity, adParams, extra);
    }

    /**
     * 挂载全局配置
     * @param gp 全局
     */
    public void onApplicationCreate(Application context, SMGParams gp) {
        // GameApplication calls this from Application.onCreate with a filled SMGParams, so it runs
        // before any Activity reaches the other methods.
        sdk.onApplicationCreate(context, gp);
    }

    /**
     * 获取渠道编号
     * @param context
     * @return
     */
    public String getChannel(Context context){
        return sdk.getChannel(context);
    }

    /**
     * 获取设备唯一标识
     * @param context
     * @return
     */
    public String getDeviceId(Context context){
        return sdk.getDeviceId( context);
    }

    /**
     * 上传友盟注册信息
     *
     * @param context
     * @param userName 用户账号
     * @param smgParams 渠道SDK通用属性及配置
     */
    public void upUmengRegisterInfo(Context context, String userName, SMGParams smgParams){
        sdk.upUmengRegisterInfo( context, userName, smgParams);
    }

    /**
     * 展示验证码
     *
     * @param context
     * @param captchaType 验证码类型
     */
    public void openCaptcha(Context context, final int captchaType, final CaptchaMatchCallback captchaMatchCallback){
        sdk.openCaptcha(context, captchaType, captchaMatchCallback);
    }

    /**
     * 微信登录
     * @param context 上下文
     */
    public void wechatLogin(Context context, final LoginCallback loginCallback){
        sdk.wechatLogin(context, loginCallback);
    }

    /**
     * 微信分享（友盟）
     * @param activity
     * @param title
     * @param content
     * @param imageUrl
     * @param targetUrl
     */
    public void wechatShareWithUmeng(final Activity activity, String title, String content, String imageUrl, String targetUrl, final ShareCallback shareCallback){
        sdk.wechatShareWithUmeng( activity,  title,  content,  imageUrl,  targetUrl, shareCallback);
    }

    /**
     * 复制文字到系统剪切板
     *
     * @param context
     * @param text
     */
    public boolean setClipboardData(Activity context, String text) {
        return sdk.setClipboardData( context, text);
    }

    /**
     * 打开应用（若存在）
     *
     * @param context
     * @param packageName
     */
    public boolean openAppIfExist(final Activity context, final String packageName) {
        return sdk.openAppIfExist( context,  packageName);
    }

    public String isExistsApps(String packageName){
        // Returns a String, not a boolean. Advert.isAppsExists hands it to the script unchanged,
        // so the SDK sets its format.
        return sdk.isExistsApps( packageName);
    }

    public void openWebView(Context context, String url){
        sdk.openWebView( context,  url);
    }

    /**
     * 调用平台小程序
     *
     * @param context
     * @param originalId
     * @param path
     * @param extraDataReturn
     * @param type
     */
    public void openApplet(Activity context, String originalId, String path, String extraDataReturn, int type){
        sdk.openApplet( context,  originalId,  path,  extraDataReturn,  type);
    }


    /**
     * 内置浏览器打开网页
     * @param activity
     * @param url
     */
    public void openUrlInAppBrowser(Activity activity, String url){
        sdk.openUrlInAppBrowser( activity,  url);
    }


    /**
     * 友盟自定义事件（JSON 属性）
     *
     * @param context
     * @param eventName
     * @param eventJson 事件属性
     */
    public void umengCustomEventJson(Context context, String eventName, String eventJson){
        sdk.umengCustomEventJson( context,  eventName,  eventJson);
    }

    /**
     * 友盟事件统计
     *
     * @param context
     * @param eventName
     */
    public void umengEvent(Context context, String eventName){
        sdk.umengEvent( context,  eventName);
    }
    /**
     * 友盟自定义事件（Map 属性）
     *
     * @param context
     * @param eventName
     * @param eventParams 事件属性
     */
    public void umengCustomEventMap(Context context, String eventName, Map<String, Object> eventParams){
        sdk.umengCustomEventMap( context,  eventName,  eventParams);
    }

    /**
     * 检查更新
     *
     * @param context
     * @param versionCode
     * @param newApkUrl
     * @param upgradeLog
     * @param forceType
     * @param md5
     */
    public void checkUpdate(Context context, int versionCode, String newApkUrl, String upgradeLog, int forceType, String md5) {
        // versionCode, forceType and md5 pass through as given. This layer compares or checks none
        // of them.
        sdk.checkUpdate( context, versionCode, newApkUrl, upgradeLog, forceType, md5);
    }


    /**
     * 应用内更新
     *
     * @param newApkUrl
     */
    public void upgrade(String newApkUrl, int versionCode) {
        sdk.upgrade( newApkUrl, versionCode);
    }

    /**
     * 账号注册
     *
     * @param name 账号名
     * @param autoCreated
     */
    public void register(String name, boolean autoCreated) {
        sdk.register( name, autoCreated);
    }

    /**
     * 登录
     */
    public void login(String autoCreated) {
        sdk.login( autoCreated);
    }

    /**
     * 支付接口
     *
     * @param outTradeNo
     * @param cpOrderNo
     * @param productName
     * @param realPayPrice
     * @param customJson
     * @param productId
     * @param testAmountTest
     * @param telecomOrder
     */
    public void pay(String outTradeNo, String cpOrderNo, String productName, int realPayPrice,
                    String customJson, String productId, boolean testAmountTest, int telecomOrder){
        // The price is an int and passes unconverted, so any unit or rounding must already be
        // applied by the caller.
        sdk.pay( outTradeNo, cpOrderNo, productName,  realPayPrice,
         customJson,  productId, testAmountTest, telecomOrder);
    }

    /**
     * 展示悬浮广告
     */
    public void showDobberAd(Activity activity, int topMargin, ViewGroup adContainer) {
        // topMargin is passed as given, with no px/dp conversion here.
        sdk.showDobberAd( activity,  topMargin, adContainer);
    }

    /**
     * AdType banner广告
     * @param context
     * @param adParams
     * @param adCallback
     */
    public void showBanner(Activity context, CommonAdParams adParams, AdCallback adCallback){
        sdk.showBanner( context, adParams, adCallback);
    }

    /**
     * AdType 插屏广告
     * @param context
     * @param adParams
     * @param adCallback
     */
    public void showInterstitial(Activity context, CommonAdParams adParams, AdCallback adCallback){
        sdk.showInterstitial( context, adParams, adCallback);
    }

    /**
     * AdType 激励视频广告
     * @param context
     * @param adParams
     * @param adCallback
     */
    public void showRewardedAd(Activity context, CommonAdParams adParams, AdCallback adCallback){
        sdk.showRewardedAd( context, adParams, adCallback);
    }

    /**
     * AdType 全屏视频广告
     * @param context
     * @param adParams
     * @param adCallback
     */
    public void showFullScreenVideoAd(Activity context, CommonAdParams adParams, AdCallback adCallback){
        sdk.showFullScreenVideoAd( context, adParams, adCallback);
    }

    /**
     * AdType 信息流广告
     * @param context
     * @param adParams
     * @param adCallback
     */
    public void showInformationFlowAd(Activity context, CommonAdParams adParams, AdCallback adCallback){
        sdk.showInformationFlowAd( context, adParams, adCallback);
    }

    /** 获取手机屏幕参数 单位：px */
    public int getDeviceWidthPx(){
        // Pixel values. Advert.getDeviceWidth, getDeviceHeight and getTest use these, not the dp
        // variants.
        return sdk.getDeviceWidthPx();
    }
    /** 获取手机屏幕参数 单位：px */
    public int getDeviceHeightPx(){
        return sdk.getDeviceHeightPx();
    }

    /** 获取手机屏幕参数 单位：dp */
    public int getDeviceWidthDp(){
        return sdk.getDeviceWidthDp();
    }
    /** 获取手机屏幕参数 单位：dp */
    public int getDeviceHeightDp(){
        return sdk.getDeviceHeightDp();
    }

    /** 模拟点击设置（空实现） */
    public void setSimulateClick(View simulateClick){

    }

    /** 获取系统语言 */
    public String getSystemLanguage(){
        return sdk.getSystemLanguage();
    }

    /** 获取系统国家/地区 */
    public String getSystemCountry(){
        return sdk.getSystemCountry();
    }




    /* 生命周期 */

    public void onActivityCreate(Activity activity
    ){
        // Call each hook from the Activity callback of the same name. The wrappers add no ordering
        // or state of their own.
        sdk.onActivityCreate( activity);
    }
    public void onActivityDestroy(Activity activity
    ){
        sdk.onActivityDestroy( activity);
    }
    public void onActivityPause(Activity activity
    ){
        sdk.onActivityPause( activity);
    }

    public void onActivityStop(Activity activity
    ){
        sdk.onActivityStop( activity);
    }

    /**
     * Request code, result code and Intent go through untouched, so the SDK sees exactly what the
     * Activity received.
     */
    public void onActivityResult(Activity activity,
                                    int requestCode, int resultCode, Intent data
    ){
        sdk.onActivityResult( activity, requestCode,  resultCode,  data);
    }

    public void onActivityResume(Activity activity
    ){
        sdk.onActivityResume( activity);
    }
}

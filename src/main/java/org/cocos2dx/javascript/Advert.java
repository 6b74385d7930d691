/*
 * Static entry points that each hand back a status value. Most forward to the SMGameAPI singleton
 * or to the game activity that GameApplication holds through a weak reference, so that activity
 * must be registered and still alive before they run. Calls that show or close ads are posted to
 * the UI thread with runOnUiThread. The WeChat login result is pushed back into the JavaScript
 * engine on the GL thread through evalString.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class Advert {
    /**
     * Tag shared by every log line in this class.
     */
    private static final String TAG = "Advert";
    public static String IS_OPEN = "isOpenLoadingPage";
    public static String TIME = "isOpenLoadingPage_time";
    public static String NEED_TIME = "isOpenLoadingPage_time_need";
    /**
     * 插屏广告（仅记录日志）
     *
     * @param type
     * @return 999
     */
    public static int showTableScreenAd(int type) {
        Log.i(TAG, "showTableScreenAd: ");

        return 999;
    }

    /**
     * 横幅广告（仅记录日志）
     *
     * @param type
     * @param surplus
     * @param bottom
     * @return 888
     */
    public static int showBannad(int type, int surplus, float bottom) {
        Log.i(TAG, "showBannad: " + type);
        Log.i(TAG, "showBannad: " + surplus);
        Log.i(TAG, "showBannad: " + bottom);
        return 888;
    }

    /**
     * 展示激励视频广告
     *
     * @param type
     * @return 1119
     */
    public static int showRewardAd(int type) {
        // The activity is called on the caller's thread here, unlike the ad methods further down,
        // which post their work through runOnUiThread.
        AppActivity gameActivity = GameApplication.getInstance().getGameActivity();
        gameActivity.loadRewardVideoAd(type);
        Log.i(TAG, "showRewardAd: 展示广告s " + type);
        return 1119;
    }

    /**
     * 获取宽度
     *
     * @param type
     * @return 屏幕宽度 px
     */
    public static int getDeviceWidth(int type) {
        // type is ignored; the value is the SDK's pixel width as it stands.
        int deviceWidthPx = SMGameAPI.getInstance().getDeviceWidthPx();
        Log.i(TAG, "getDeviceWidth: " + deviceWidthPx);
        return deviceWidthPx;
    }

    /**
     * 获取高度
     *
     * @param type
     * @return 屏幕高度 px
     */
    public static int getDeviceHeight(int type) {
        int deviceHeightPx = SMGameAPI.getInstance().getDeviceHeightPx();
        Log.i(TAG, "getDeviceHeight: " + deviceHeightPx);
        return deviceHeightPx;
    }

    public static int getTest(int type){
        // Both sizes are held as float, so the ratio and the scaling below use floating-point
        // division rather than integer division.
        float deviceHeightPx = SMGameAPI.getInstance().getDeviceHeightPx();
        float deviceWidthPx = SMGameAPI.getInstance().getDeviceWidthPx();
        int halfH;
        // Wide screens get 667, half of a 1334 design height. Narrower ones scale half the height
        // to a 750 design width. Example: 1080x1620 gives 0.667, so 667. 1080x2340 gives 0.46, so
        // 2340/2/1080*750 = 812.5, cast to 812.
        if (deviceWidthPx / deviceHeightPx > 0.61){
            halfH = 667;
        }else {
            // 按 750 设计宽度换算的半屏高度
            halfH = (int) (deviceHeightPx / 2.0 / deviceWidthPx * 750.0);
        }
        // Logs how far the real height exceeds the 750x1334 design scaled to this width, e.g. 2340
        // - 1334*1080/750 = 419.04.
        Log.i(TAG, "getTest: zzzh-1334*w/750" + (deviceHeightPx - 1334.0F * deviceWidthPx / 750.0F));

        Log.i(TAG, "getTest: zzz" + deviceHeightPx);
        Log.i(TAG, "getTest: zzz" + deviceWidthPx);
        Log.i(TAG, "getTest: zzz" + (deviceHeightPx / 2.0 / deviceWidthPx * 750.0));
        Log.i(TAG, "getTest: zzz" + halfH);
        return halfH;
    }

    /**
     * 设置剪切板
     *
     * @param text 要复制的文字
     * @return true
     */
    public static boolean setClipboardData(String text) {
        Log.i(TAG, "setClipboardData: " + text);
        // The SDK's boolean result is dropped, so this method returns true whatever the copy did.
        SMGameAPI.getInstance().setClipboardData(GameApplication.getInstance().getGameActivity(), text);
        return true;
    }

    /**
     * 版本升级（仅记录日志）
     *
     * @param type
     * @return 666
     */
    public static int upgrade(int type) {
        Log.i(TAG, "upgrade: " + type);
        return 666;
    }

    /**
     * 下载 APK，已安装则直接打开
     *
     * @return 0-已安装并打开，1-开始下载
     */
    public static int downloadApk(String url, String name, String md5, String packageName) {
        Log.i(TAG, "downloadApk: " + url);
        Log.i(TAG, "downloadApk: " + name);
        Log.i(TAG, "downloadApk: " + md5);
        // Only packageName decides the branch. url, name and md5 are used only when the app is
        // absent, and are then passed to the downloader with the game activity.
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName);
            return 0;
        } else {
            // Returns 1 right after requesting the download; this method does not observe whether
            // it completes.
            ApkDownloaderAPI.download(GameApplication.getInstance().getGameActivity(), url, name, md5);
            return 1;
        }
    }

    /**
     * 获取版本名
     *
     * @param channelCode
     * @return 版本名
     */
    public static String getVersionName(int channelCode) {
        Log.i(TAG, "getVersionName: " + channelCode);
        // channelCode is only logged; the name comes from this app's own package.
        return AppUtils.getAppVersionName();
    }

    /**
     * 获取设备号
     *
     * @param data
     * @return 设备号
     */
    public static String getDeviceId(String data) {
        Log.i(TAG, "getDeviceId:" + data);
        // Passes the Application as context, whereas getChannel passes the game activity.
        String deviceId = SMGameAPI.getInstance().getDeviceId(GameApplication.getInstance());
        Log.i(TAG, "getDeviceId: " + deviceId);
        return deviceId;
    }

    /**
     * 获取渠道号
     *
     * @param data
     * @return 渠道号
     */
    public static String getChannel(String data) {

        Log.i(TAG, "getChannel: " + data);
        String channel = SMGameAPI.getInstance().getChannel(GameApplication.getInstance().getGameActivity());
        Log.i(TAG, "getChannel: " + channel);
        return channel;
    }

    public static int event(String data) {
        Log.i(TAG, "umengStatistics: event-->" + data);
        // The string is used directly as the event name; the result is a fixed 999.
        SMGameAPI.getInstance().umengEvent(GameApplication.getInstance().getGameActivity(), data);
        return 999;
    }

    public static int attributes(String data, String json) {
        Log.i(TAG, "umengStatistics: event-->" + data);
        Log.i(TAG, "umengStatistics: json-->" + json);
        // json is forwarded as an unparsed string.
        SMGameAPI.getInstance().umengCustomEventJson(GameApplication.getInstance().getGameActivity(), data, json);
        return 999;
    }

    public static int closeBg(String data) {
        Log.i(TAG, "closeBg: " + data);
        // closeBg runs on the calling thread, not through runOnUiThread.
        GameApplication.getInstance().getGameActivity().closeBg();
        return 123;
    }

    /**
     * 展示csj广告
     * @param csjAdType
     * @param rate
     * @param dialogW
     * @param bannerH 横幅高度
     * @param marginBottom
     * @param bottomH
     * @return
     */
    public static String csjAd(int csjAdType, float rate, int dialogW, int bannerH, int marginBottom, float bottomH){
        // dialogW is only logged and is not passed on. bottomH is passed but not logged.
        Log.i(TAG, "csjAd type: " + csjAdType);
        Log.i(TAG, "csjAd rate: " + rate);
        Log.i(TAG, "csjAd dialogW: " + dialogW);
        Log.i(TAG, "csjAd bannerH: 传值： " + bannerH );
        Log.i(TAG, "csjAd marginBottom: " + marginBottom);
        AppActivity gameActivity = GameApplication.getInstance().getGameActivity();
        // The returned string only confirms that the request was posted, because the ad is shown
        // later on the UI thread.
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is fetched again inside the runnable instead of reusing the local
                // captured above.
                GameApplication.getInstance().getGameActivity().showCsjAd(csjAdType, rate, bannerH, marginBottom, bottomH);
            }
        });
        // 展示穿山甲的广告
        return "csj ad successfully type:" + csjAdType;
    }

    /**
     * 移除或隐藏csj广告
     *
     * @param csjAdType
     * @return 隐藏/移除广告
     */
    public static String closeFlowAd(int csjAdType) {
        Log.i(TAG, "closeFlowAd: " + csjAdType);
        AppActivity gameActivity = GameApplication.getInstance().getGameActivity();
        // Same posting pattern as csjAd; the result comes back before the close runs.
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameApplication.getInstance().getGameActivity().closeCsjAd(csjAdType);
            }
        });
        // 移除/隐藏广告
        return "csj ad successfully type:" + csjAdType;

    }

    /**
     * 显示信息流广告
     *
     * @param bottomH 距离底部distanceBottom
     * @return 信息流广告
     */
    public static String showInformationFlow(int bottomH) {
        Log.i(TAG, "showInformationFlow: " + bottomH);
        AppActivity gameActivity = GameApplication.getInstance().getGameActivity();
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps to type 0 with zero rate, height and margin. bottomH is widened to float.
                GameApplication.getInstance().getGameActivity().showCsjAd(0, 0.0F, 0, 0, bottomH);
            }
        });
        // 展示穿山甲的广告
        return "999";
    }

    /**
     * 显示横幅广告
     *
     * @param bannerH      横幅高度
     * @param marginBottom 横幅距离底部
     * @return "success"
     */
    public static String showBannerByBottomH(float bannerH, int marginBottom) {
        Log.i(TAG, "showBannerByBottomH: bottomH " + bannerH + "marginBottom " + marginBottom);
        AppActivity gameActivity = GameApplication.getInstance().getGameActivity();
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Banner is type 3. The float height is truncated toward zero, e.g. 150.7 becomes
                // 150.
                GameApplication.getInstance().getGameActivity().showCsjAd(3, 0.0F, (int) bannerH, marginBottom, 0.0F);
            }
        });
        // 展示穿山甲的广告
        return "success";
    }

    /**
     * 检查应用是否已安装
     *
     * @param packageName
     * @return SDK 返回的结果
     */
    public static String isAppsExists(String packageName) {
        // The SDK's string result is returned unchanged.
        return SMGameAPI.getInstance().isExistsApps(packageName);
    }

    /**
     * 微信登录
     *
     * @return 微信信息
     */
    public static String wechatLogin(String str) {
        Log.i(TAG, "wechatLogin: " + str);
        // Cancel and error are empty, so JavaScript gets no event in those cases; only success
        // emits BindSuccess.
        SMGameAPI.getInstance().wechatLogin(GameApplication.getInstance().getGameActivity(), new LoginCallback() {
            @Override
            public void loginCancel() {
            }

            @Override
            public void loginError(String s) {
            }

            @Override
            public void LoginSuccess(Map<String, String> userInfo) {
                // The GL thread is used because evalString runs script inside the Cocos engine.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each key of the user-info map becomes a key of the JSON object.
                        String json = new JSONObject(userInfo).toString();
                        // Backslashes are doubled before quotes are escaped. This way a value like
                        // O'Neil becomes O\'Neil, and the added backslash is not doubled again,
                        // which would end the string early.
                        Log.i(TAG, "run: " + json);
                        // 转义后放入 JS 单引号字符串
                        String escaped = json.replace("\\", "\\\\").replace("'", "\\'");
                        // 最终回调
                        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('BindSuccess','" + escaped + "');");
                    }
                });
            }
        });
        // Returns as soon as login is requested; the real result arrives later through
        // BindSuccess.
        return "WeChat successfully";
    }

    /**
     * The toast is requested on the caller's thread via the activity.
     */
    public static void debugLog(String msg) {
        // 弹出debug信息
        GameApplication.getInstance().getGameActivity().showToast(msg);
    }



}

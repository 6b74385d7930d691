/*
 * Declares the calls SmSdkImpl serves: ad display and ad events, analytics events, account and
 * payment, WeChat login, share and applets, updates, device and display queries, and the activity
 * lifecycle hooks. The methods without a context depend on onActivityCreate having been called
 * first.
 */
package u4ebau8bf4.u4ebau8bf4.u4ebau8bf4.u68a6u9192u65f6u89c1u4f60;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.util.Map;

/** Stand-in for the maker's closed SDK: SMGameAPI hands every call to it. */
public interface SmSdk {
    void adClick(Context context, String adId);

    void adClickSuccess(Context context, String adId);

    void adShow(Context context, String adId);

    void exit(Activity activity, CommonAdParams adParams, String extra);

    void onApplicationCreate(Application context, SMGParams gp);

    String getChannel(Context context);

    String getDeviceId(Context context);

    void upUmengRegisterInfo(Context context, String userName, SMGParams smgParams);

    void openCaptcha(Context context, int captchaType, CaptchaMatchCallback captchaMatchCallback);

    void wechatLogin(Context context, LoginCallback loginCallback);

    void wechatShareWithUmeng(Activity activity, String title, String content, String imageUrl, String targetUrl, ShareCallback shareCallback);

    boolean setClipboardData(Activity context, String text);

    boolean openAppIfExist(Activity context, String packageName);

    String isExistsApps(String packageName);

    void openWebView(Context context, String url);

    void openApplet(Activity context, String originalId, String path, String extraDataReturn, int type);

    void openUrlInAppBrowser(Activity activity, String url);

    void umengCustomEventJson(Context context, String eventName, String eventJson);

    void umengEvent(Context context, String eventName);

    void umengCustomEventMap(Context context, String eventName, Map<String, Object> eventParams);

    void checkUpdate(Context context, int versionCode, String newApkUrl, String upgradeLog, int forceType, String md5);

    void upgrade(String newApkUrl, int versionCode);

    void register(String name, boolean autoCreated);

    void login(String autoCreated);

    void pay(String outTradeNo, String cpOrderNo, String productName, int realPayPrice,
             String customJson, String productId, boolean testAmountTest, int telecomOrder);

    void showDobberAd(Activity activity, int topMargin, ViewGroup adContainer);

    void showBanner(Activity context, CommonAdParams adParams, AdCallback adCallback);

    void showInterstitial(Activity context, CommonAdParams adParams, AdCallback adCallback);

    void showRewardedAd(Activity context, CommonAdParams adParams, AdCallback adCallback);

    void showFullScreenVideoAd(Activity context, CommonAdParams adParams, AdCallback adCallback);

    void showInformationFlowAd(Activity context, CommonAdParams adParams, AdCallback adCallback);

    int getDeviceWidthPx();

    int getDeviceHeightPx();

    int getDeviceWidthDp();

    int getDeviceHeightDp();

    String getSystemLanguage();

    String getSystemCountry();

    void onActivityCreate(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityResume(Activity activity);
}

/*
 * Implements SmSdk with Android views, dialogs and intents. onApplicationCreate stores params,
 * which showInformationFlowAd reads. onActivityCreate keeps the activity that isExistsApps,
 * upgrade and the display-size getters use, so those calls fail after that activity is destroyed.
 * The WeChat calls launch WeChat with string extras and park the callback in one static field, so
 * a later call replaces an earlier one; onWechatResp takes and clears it, then reports success,
 * cancel or the login fields. Ads are coloured placeholder views: interstitial, full-screen and
 * rewarded ones cover the container until Close is tapped, which fires onReward (rewarded only)
 * and then onAdClose.
 */
package u4ebau8bf4.u4ebau8bf4.u4ebau8bf4.u6797u6df1u65f6u89c1u9e7f;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.callback.CaptchaMatchCallback;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import u4ebau8bf4.u4ebau8bf4.u4ebau8bf4.u68a6u9192u65f6u89c1u4f60.SmSdk;

/**
 * Stand-in for the maker's closed SDK: real Android work, placeholder ads, and logs for what
 * Umeng, the account service and payment would be sent (payment stays unpaid).
 */
public class SmSdkImpl implements SmSdk {
    private static final String UMENG = "UmengStandIn";
    private static final String ACCOUNT = "AccountStandIn";
    private static final String PAY = "PayStandIn";
    private static final String WECHAT = "com.tencent.mm";
    /** The LoginCallback or ShareCallback waiting for WeChat's answer. */
    private static Object wechatPending;

    private SMGParams params;
    /** The activity the SDK was created with, for the calls that take no context. */
    private Activity activity;

    public void onApplicationCreate(Application context, SMGParams gp) {
        params = gp;
        Log.i(UMENG, "init appKey=" + gp.appInitParams.umengAppKey + " channel=" + getChannel(context));
    }

    /* 设备与应用 */
    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean setClipboardData(Activity context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public boolean openAppIfExist(Activity context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public String isExistsApps(String packageName) {
        return String.valueOf(packageInfo(activity, packageName) != null);
    }

    public void openWebView(Context context, String url) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(webView);
        dialog.show();
    }

    public void openUrlInAppBrowser(Activity activity, String url) {
        openWebView(activity, url);
    }

    public void openCaptcha(Context context, int captchaType, final CaptchaMatchCallback captchaMatchCallback) {
        final String code = String.format(Locale.US, "%04d", new Random().nextInt(10000));
        final EditText input = new EditText(context);
        TextView codeView = new TextView(context);
        codeView.setText(code);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(codeView);
        layout.addView(input);
        new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        captchaMatchCallback.onMatchResult(code.equals(input.getText().toString()))).show();
    }

    private DisplayMetrics metrics() {
        return activity.getResources().getDisplayMetrics();
    }

    public int getDeviceWidthPx() {
        return metrics().widthPixels;
    }

    public int getDeviceHeightPx() {
        return metrics().heightPixels;
    }

    public int getDeviceWidthDp() {
        return (int) (metrics().widthPixels / metrics().density);
    }

    public int getDeviceHeightDp() {
        return (int) (metrics().heightPixels / metrics().density);
    }

    public String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getSystemCountry() {
        return Locale.getDefault().getCountry();
    }

    /* 更新与下载 */
    public void checkUpdate(final Context context, int versionCode, final String newApkUrl, String upgradeLog, int forceType, final String md5) {
        if (versionCode <= packageInfo(context, context.getPackageName()).versionCode) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(upgradeLog)
                .setCancelable(forceType != 1)
                .setPositiveButton("Update", (dialog, which) ->
                        ApkDownloaderAPI.download((Activity) context, newApkUrl, Uri.parse(newApkUrl).getLastPathSegment(), md5));
        if (forceType != 1) {
            builder.setNegativeButton("Later", null);
        }
        builder.show();
    }

    public void upgrade(String newApkUrl, int versionCode) {
        ApkDownloaderAPI.download(activity, newApkUrl, Uri.parse(newApkUrl).getLastPathSegment(), null);
    }

    /* 统计、账号、支付（仅记录日志） */
    private static void umeng(String event, Object attributes) {
        Log.i(UMENG, "onEvent " + event + " " + attributes);
    }

    public void adClick(Context context, String adId) {
        umeng("ad_click", Collections.singletonMap("adId", adId));
    }

    public void adClickSuccess(Context context, String adId) {
        umeng("ad_click_success", Collections.singletonMap("adId", adId));
    }

    public void adShow(Context context, String adId) {
        umeng("ad_show", Collections.singletonMap("adId", adId));
    }

    public void umengEvent(Context context, String eventName) {
        umeng(eventName, Collections.emptyMap());
    }

    public void umengCustomEventMap(Context context, String eventName, Map<String, Object> eventParams) {
        umeng(eventName, eventParams);
    }

    public void umengCustomEventJson(Context context, String eventName, String eventJson) {
        try {
            JSONObject json = new JSONObject(eventJson);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            umengCustomEventMap(context, eventName, map);
        } catch (JSONException e) {
            Log.e(UMENG, "not a JSON object: " + eventJson, e);
        }
    }

    public void upUmengRegisterInfo(Context context, String userName, SMGParams smgParams) {
        Log.i(UMENG, "onProfileSignIn " + userName + " appKey=" + smgParams.appInitParams.umengAppKey);
    }

    public void register(String name, boolean autoCreated) {
        Log.i(ACCOUNT, "register name=" + name + " autoCreated=" + autoCreated);
    }

    public void login(String autoCreated) {
        Log.i(ACCOUNT, "login autoCreated=" + autoCreated);
    }

    public void pay(String outTradeNo, String cpOrderNo, String productName, int realPayPrice,
                    String customJson, String productId, boolean testAmountTest, int telecomOrder) {
        Log.i(PAY, "unpaid outTradeNo=" + outTradeNo + " cpOrderNo=" + cpOrderNo + " productName=" + productName
                + " realPayPrice=" + realPayPrice + " customJson=" + customJson + " productId=" + productId
                + " testAmountTest=" + testAmountTest + " telecomOrder=" + telecomOrder);
    }

    /* 微信 */
    private static boolean startWechat(Context context, String... extras) {
        if (packageInfo(context, WECHAT) == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        context.startActivity(intent);
        return true;
    }

    public void wechatLogin(Context context, LoginCallback loginCallback) {
        if (startWechat(context, "request", "login")) {
            wechatPending = loginCallback;
        } else {
            loginCallback.loginError("WeChat is not installed");
        }
    }

    public void wechatShareWithUmeng(Activity activity, String title, String content, String imageUrl, String targetUrl, ShareCallback shareCallback) {
        if (startWechat(activity, "request", "share", "title", title, "content", content,
                "imageUrl", imageUrl, "targetUrl", targetUrl)) {
            wechatPending = shareCallback;
        } else {
            shareCallback.shareError("WeChat is not installed");
        }
    }

    public void openApplet(Activity context, String originalId, String path, String extraDataReturn, int type) {
        if (!startWechat(context, "request", "applet", "originalId", originalId, "path", path, "type", String.valueOf(type))) {
            Toast.makeText(context, "WeChat is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** WeChat's answer: the user's fields, or none when the user cancelled. */
    public static void onWechatResp(Bundle extras) {
        Object pending = wechatPending;
        wechatPending = null;
        boolean cancelled = extras == null || extras.isEmpty();
        if (pending instanceof LoginCallback) {
            LoginCallback callback = (LoginCallback) pending;
            if (cancelled) {
                callback.loginCancel();
                return;
            }
            Map<String, String> map = new HashMap<>();
            for (String key : extras.keySet()) {
                map.put(key, extras.getString(key));
            }
            callback.LoginSuccess(map);
        } else if (pending instanceof ShareCallback) {
            if (cancelled) {
                ((ShareCallback) pending).shareCancel();
            } else {
                ((ShareCallback) pending).shareSuccess();
            }
        }
    }

    /* 广告占位 */
    private static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    /** Covers the container, or the whole activity, until its close word is tapped. */
    private static void cover(Activity activity, CommonAdParams adParams, int color, final boolean reward, final AdCallback adCallback) {
        final ViewGroup parent = adParams.container != null ? adParams.container
                : (ViewGroup) activity.findViewById(android.R.id.content);
        final FrameLayout cover = new FrameLayout(activity);
        cover.addView(placeholder(activity, adParams.placementId, color));
        TextView close = placeholder(activity, "Close", Color.BLACK);
        cover.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            parent.removeView(cover);
            if (reward) {
                adCallback.onReward();
            }
            adCallback.onAdClose();
        });
        parent.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showBanner(Activity context, CommonAdParams adParams, AdCallback adCallback) {
        adParams.container.addView(placeholder(context, adParams.placementId, Color.BLUE),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showInformationFlowAd(Activity context, CommonAdParams adParams, AdCallback adCallback) {
        adParams.container.addView(placeholder(context, adParams.placementId, Color.rgb(0, 128, 0)),
                params.appInitParams.toponFlowPlacementExpectWpx, params.appInitParams.toponFlowPlacementExpectHpx);
    }

    public void showInterstitial(Activity context, CommonAdParams adParams, AdCallback adCallback) {
        cover(context, adParams, Color.rgb(128, 0, 128), false, adCallback);
    }

    public void showFullScreenVideoAd(Activity context, CommonAdParams adParams, AdCallback adCallback) {
        cover(context, adParams, Color.rgb(128, 0, 0), false, adCallback);
    }

    public void showRewardedAd(Activity context, CommonAdParams adParams, AdCallback adCallback) {
        cover(context, adParams, Color.rgb(200, 100, 0), true, adCallback);
    }

    public void showDobberAd(Activity activity, int topMargin, ViewGroup adContainer) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        adContainer.addView(placeholder(activity, "Dobber", Color.DKGRAY), layoutParams);
    }

    public void exit(final Activity activity, CommonAdParams adParams, String extra) {
        new AlertDialog.Builder(activity).setMessage(extra)
                .setView(placeholder(activity, adParams.placementId, Color.GRAY))
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", null).show();
    }

    /* 生命周期 */
    public void onActivityCreate(Activity activity) {
        this.activity = activity;
    }

    public void onActivityDestroy(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    // The stand-ins keep no per-activity state beyond the kept activity.
    public void onActivityPause(Activity activity) {
    }

    public void onActivityStop(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResume(Activity activity) {
    }
}

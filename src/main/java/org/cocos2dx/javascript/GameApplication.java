/*
 * Sets up the SDK singleton when the process starts, passing ad, analytics and login settings.
 * Keeps a static reference to itself and a weak reference to the game activity, which Advert
 * reaches through getInstance. Counts started activities, so that the splash is loaded when the
 * app returns to the foreground after more than 5000 ms away.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.CommonActivityInitParams;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.lang.ref.WeakReference;

public class GameApplication extends Application {

    private static GameApplication instance;
    /**
     * Weak, so the activity can be collected. setGameActivity must run before getGameActivity,
     * since this field starts null.
     */
    private WeakReference<AppActivity> gameActivity;
    private int activityCount = 0; // 前台 Activity 计数

    public AppActivity getGameActivity() {
        return gameActivity.get();
    }

    public void setGameActivity(AppActivity gameActivity) {
        this.gameActivity = new WeakReference<>(gameActivity);
    }

    /**
     * Starts at 0, so at the first start the elapsed time is the full epoch millisecond count.
     * That is far over 5000, so the splash is loaded then too.
     */
    private long backgroundTime = 0;

    public static GameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance returns this app for everything that follows.
        instance = this;

        CommonAppInitParams appInitParams = new CommonAppInitParams();
        appInitParams.TTAppId = "YOUR_TT_APP_ID";
        appInitParams.TTShowLog = true;   // 控制日志是否显示
        appInitParams.umengPushSecret = "";   // 友盟推送密钥
        appInitParams.umengAppKey = "YOUR_UMENG_APP_KEY";
        appInitParams.isUmShowLog = true;
        appInitParams.wechatAppId = "YOUR_WECHAT_APP_ID";
        appInitParams.wechatAppSecret = "YOUR_WECHAT_APP_SECRET";   // 微信分享密钥
        appInitParams.cps_gid = "YOUR_CPS_GID";
        appInitParams.cps_ad_type = "csj";
        appInitParams.cps_tg_key = "YOUR_CPS_TG_KEY";
        appInitParams.toponAppKey = "YOUR_TOPON_APP_KEY";
        appInitParams.toponAppId = "YOUR_TOPON_APP_ID";
        appInitParams.toponIsDebug = true;
        appInitParams.toponFlowPlacementId = "YOUR_FLOW_PLACEMENT_ID";
        appInitParams.toponInterstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
        appInitParams.toponBannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
        appInitParams.toponRewardPlacementId = "YOUR_REWARD_PLACEMENT_ID";
        appInitParams.topon_interstitialVideoAdCodeId = "YOUR_FULL_VIDEO_PLACEMENT_ID";
        // 信息流期望尺寸：屏幕宽度 x 270dp
        appInitParams.toponFlowPlacementExpectWpx = ScreenUtils.getAppScreenWidth();
        // 270 dp converted to pixels and rounded, e.g. density 2.75 gives 742.5, then 743.
        appInitParams.toponFlowPlacementExpectHpx = Math.round(getResources().getDisplayMetrics().density * 270.0F);


        // App parameters go in with a freshly constructed activity-parameter object.
        SMGParams appParams = new SMGParams(appInitParams, new CommonActivityInitParams());
        SMGameAPI.getInstance().onApplicationCreate(this,appParams);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // 第一个 Activity 进入前台
                if (activityCount == 0) {
                    // Example: with the last stop at t, a start at t+3000 skips the splash and one
                    // at t+6000 loads it.
                    if (System.currentTimeMillis() - backgroundTime > 5000) {
                        gameActivity.get().loadSplash();
                    }
                }
                // Incremented after the check, so the check sees the count from before this
                // activity started.
                activityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Reaching 0 means no activity is started, so the background time is stamped.
                activityCount--;
                // 所有 Activity 都进入后台
                if (activityCount == 0) {
                    backgroundTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}

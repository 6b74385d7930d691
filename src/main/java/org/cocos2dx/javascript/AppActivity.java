/*
 * Registers itself with GameApplication and SMGameAPI in onCreate, and passes each lifecycle step
 * and activity result to the SDK after super. Each csj ad gets its own FrameLayout in the content
 * view, kept in csjAds by type. Showing that type again, or the ad's close callback, removes the
 * old container. Reward and splash ads use a null container, cover the whole activity and are not
 * tracked.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lantero.gameqmdqq.BuildConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/** The game activity: a loading background until closeBg, and the ads that Advert asks for. */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Opaque full-screen view added over the game view in onCreate; closeBg detaches it.
     */
    private View loadingBg;
    /** The container of each shown csj ad, by its type: 0 信息流, 1 插屏, 2 全屏视频, 3 横幅. */
    private final SparseArray<View> csjAds = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because it is added after super, the loading view lands above the game's view, at
        // content child index 1.
        super.onCreate(savedInstanceState);
        GameApplication.getInstance().setGameActivity(this);
        SMGameAPI.getInstance().onActivityCreate(this);
        loadingBg = new View(this);
        loadingBg.setBackgroundColor(Color.rgb(20, 40, 80));
        addContentView(loadingBg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 关闭加载背景 */
    public void closeBg() {
        runOnUiThread(() -> ((ViewGroup) loadingBg.getParent()).removeView(loadingBg));
    }

    public void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /** 激励视频：发放奖励后通知脚本 RewardSuccess */
    public void loadRewardVideoAd(final int type) {
        // The type is echoed back, so loadRewardVideoAd(2) ends in cc.game.emit('RewardSuccess',
        // 2). With a null container there is nothing for onAdClose to remove.
        runOnUiThread(() -> SMGameAPI.getInstance().showRewardedAd(this, new CommonAdParams(BuildConfig.REWARD_AD_ID, null), new AdCallback() {
            @Override
            public void onReward() {
                // The script engine is driven from the Cocos2dx GL thread, so evalString is queued
                // there rather than called from this callback.
                Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('RewardSuccess', " + type + ");"));
            }

            @Override
            public void onAdClose() {
            }
        }));
    }

    /** 开屏广告 */
    public void loadSplash() {
        SMGameAPI.getInstance().showFullScreenVideoAd(this, new CommonAdParams(BuildConfig.SPLASH_ID, null), () -> {
        });
    }

    /**
     * 展示csj广告：3 横幅，全宽 bannerH 高，底边距屏幕底部 marginBottom；0 信息流，底边距屏幕底部
     * bottomH；1 插屏；2 全屏视频。
     */
    public void showCsjAd(final int type, float rate, int bannerH, int marginBottom, float bottomH) {
        // Clearing first keeps at most one container per type; without it the old container would
        // stay in the view and drop out of csjAds.
        closeCsjAd(type);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type == 3) {
            // Example: bannerH 100 and marginBottom 50 give a full-width strip 100 px tall whose
            // bottom edge sits 50 px above the bottom of the content frame.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerH, Gravity.BOTTOM);
            layoutParams.bottomMargin = marginBottom;
        } else if (type == 0) {
            // The flow ad keeps its own size and is centred; bottomH is truncated by the int cast,
            // so 30.9 becomes 30.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            layoutParams.bottomMargin = (int) bottomH;
        }
        FrameLayout container = new FrameLayout(this);
        addContentView(container, layoutParams);
        csjAds.put(type, container);
        AdCallback adCallback = () -> closeCsjAd(type);
        SMGameAPI api = SMGameAPI.getInstance();
        // A type outside 0 to 3 still adds and records an empty full-screen container but requests
        // no ad.
        if (type == 0) {
            api.showInformationFlowAd(this, new CommonAdParams(BuildConfig.FLOW_AD_ID, container), adCallback);
        } else if (type == 1) {
            api.showInterstitial(this, new CommonAdParams(BuildConfig.INTERSTITIAL_AD_ID, container), adCallback);
        } else if (type == 2) {
            api.showFullScreenVideoAd(this, new CommonAdParams(BuildConfig.FULL_VIDEO_AD_ID, container), adCallback);
        } else if (type == 3) {
            api.showBanner(this, new CommonAdParams(BuildConfig.BANNER_AD_ID, container), adCallback);
        }
    }

    /** 移除该类型的csj广告；未展示时不做任何事 */
    public void closeCsjAd(int type) {
        View container = csjAds.get(type);
        if (container != null) {
            ((ViewGroup) container.getParent()).removeView(container);
            csjAds.remove(type);
        }
    }

    /* 生命周期：交给 SDK 同名回调 */

    @Override
    protected void onResume() {
        super.onResume();
        SMGameAPI.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMGameAPI.getInstance().onActivityPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SMGameAPI.getInstance().onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMGameAPI.getInstance().onActivityDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SMGameAPI.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}

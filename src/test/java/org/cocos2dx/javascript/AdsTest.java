/*
 * Drives ads through Advert and SMGameAPI and inspects the content view. An ad is found by the
 * TextView whose text is its placement id. That view's parent is the container AppActivity added,
 * so its layout params are the ones showCsjAd chose. Each ad also shows a Close text whose click
 * closes it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lantero.gameqmdqq.BuildConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTest {
    private FrameLayout.LayoutParams containerOf(String placementId) {
        return (FrameLayout.LayoutParams) ((View) find(content(), placementId).getParent()).getLayoutParams();
    }

    private void close(String placementId) {
        find((View) find(content(), placementId).getParent(), "Close").performClick();
        idle();
    }

    @Test
    public void rewardIsEmittedWhenTheAdCloses() {
        // Nothing is emitted while the ad is open; the reward event, carrying the type 2
        // unchanged, appears only once Close is clicked.
        assertEquals(1119, Advert.showRewardAd(2));
        idle();
        assertEquals("", logs("Cocos2dxJavascriptJavaBridge"));
        close(BuildConfig.REWARD_AD_ID);
        assertNull(find(content(), BuildConfig.REWARD_AD_ID));
        assertEquals("cc.game.emit('RewardSuccess', 2);\n", logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void csjAdOfEachType() {
        // Going by the assertions below, csjAd's fourth, fifth and sixth arguments become bannerH,
        // marginBottom and bottomH: 100, 50 and 30.
        assertEquals("csj ad successfully type:3", Advert.csjAd(3, 0f, 0, 100, 50, 0f));
        Advert.csjAd(0, 0f, 0, 0, 0, 30f);
        Advert.csjAd(1, 0f, 0, 0, 0, 0f);
        Advert.csjAd(2, 0f, 0, 0, 0, 0f);
        idle();
        FrameLayout.LayoutParams banner = containerOf(BuildConfig.BANNER_AD_ID);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT + " 100 50 " + Gravity.BOTTOM,
                banner.width + " " + banner.height + " " + banner.bottomMargin + " " + banner.gravity);
        assertEquals(30, containerOf(BuildConfig.FLOW_AD_ID).bottomMargin);
        ViewGroup.LayoutParams flow = find(content(), BuildConfig.FLOW_AD_ID).getLayoutParams();
        // The flow ad view itself is expected to be the app screen width by 270 px, inside its
        // wrap-content container.
        assertEquals(ScreenUtils.getAppScreenWidth() + "x270", flow.width + "x" + flow.height);
        // Closing the interstitial must leave the full-screen video of type 2 in place.
        close(BuildConfig.INTERSTITIAL_AD_ID);
        assertNull(find(content(), BuildConfig.INTERSTITIAL_AD_ID));
        assertNotNull(find(content(), BuildConfig.FULL_VIDEO_AD_ID));
    }

    @Test
    public void informationFlowAndBannerByBottomHThenCloseFlowAd() {
        assertEquals("999", Advert.showInformationFlow(40));
        assertEquals("success", Advert.showBannerByBottomH(90.7f, 20));
        idle();
        assertEquals(40, containerOf(BuildConfig.FLOW_AD_ID).bottomMargin);
        // 90.7 is expected to arrive as 90, so the float height is truncated, not rounded.
        assertEquals(90, containerOf(BuildConfig.BANNER_AD_ID).height);
        assertEquals(20, containerOf(BuildConfig.BANNER_AD_ID).bottomMargin);
        int views = content().getChildCount();
        // closeFlowAd(3) targets the banner type. The second call finds nothing, so the child
        // count drops by exactly one.
        for (int i = 0; i < 2; i++) {
            Advert.closeFlowAd(3);
            idle();
        }
        assertNull(find(content(), BuildConfig.BANNER_AD_ID));
        assertEquals(views - 1, content().getChildCount());
    }

    @Test
    public void splashOnFirstStartNotWhenBackWithin5s() {
        // The splash shown at setup is closed; a quick trip to the background must then not show
        // it again.
        close(BuildConfig.SPLASH_ID);
        controller.pause().stop().start().resume();
        assertNull(find(content(), BuildConfig.SPLASH_ID));
    }

    @Test
    public void dobberAdBelowTopOfContainer() {
        FrameLayout container = new FrameLayout(activity);
        api.showDobberAd(activity, 40, container);
        assertEquals(40, ((ViewGroup.MarginLayoutParams) find(container, "Dobber").getLayoutParams()).topMargin);
    }

    @Test
    public void exitDialogFinishesOnlyWhenConfirmed() {
        // Negative comes first and must not finish the activity; the positive click on the second
        // pass is what finishes it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            api.exit(activity, new CommonAdParams("EXIT_AD", null), "bye");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull(find(dialog.getWindow().getDecorView(), "EXIT_AD"));
            dialog.getButton(button).performClick();
            idle();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adReportsGoToAnalytics() {
        api.adShow(activity, "A1");
        api.adClick(activity, "A2");
        api.adClickSuccess(activity, "A3");
        // endsWith is used because the init line from app start comes first.
        assertTrue(logs("UmengStandIn").endsWith(
                "onEvent ad_show {adId=A1}\nonEvent ad_click {adId=A2}\nonEvent ad_click_success {adId=A3}\n"));
    }
}

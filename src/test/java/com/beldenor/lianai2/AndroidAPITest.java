/*
 * Calls AndroidAPI's static entry points the way the game would and checks what follows: lines the
 * stubs print, toasts, views added to the Unity player and activities started for a result. Every
 * test uses one shared activity. The main looper is idled after each call, so work posted to the
 * UI thread has run before the asserts.
 */
package com.beldenor.lianai2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.clhy.LianAi2.UnityPlayerActivity;
import com.googlePlay.pay.activity.GooglePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The game's calls, from one started UnityPlayerActivity: AndroidAPI reads the activity once,
 * when it loads, and keeps it for the whole run. Robolectric gives each test a new Instrumentation:
 * the activity is pointed at it, so that shadowOf(activity) sees what the activity starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAPITest {

    /**
     * Static, so every test reuses the one activity AndroidAPI captured; a new activity per test
     * would not be the one the API works with.
     */
    private static UnityPlayerActivity activity;

    @Before
    public void start() {
        if (activity == null) {
            activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        }
        ReflectionHelpers.setField(activity, "mInstrumentation", ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
    }

    /** What the call prints: Unity's messages, analytics events and logs. */
    private static String printed(Runnable call) {
        // Swaps standard out for an auto-flushing buffer and runs the call. It then idles the main
        // looper, so output from posted work is captured too. The finally restores standard out
        // even when the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            call.run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    private static void initAds(String videoId) {
        // Only the video id varies between tests: the stub rewarded video loads for a non-empty id
        // and stays unloaded for an empty one, which is how a test picks the not-ready path.
        AndroidAPI.initAdsConfig("app", "banner", "insert", videoId, "vungle", "place");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initAdsConfigAddsAHiddenBannerThatShowsAndCloses() {
        initAds("video");
        ViewGroup player = activity.getmUnityPlayer();
        // The ad wrapper is taken as the player's last child, so this assumes nothing is added to
        // the player after initAdsConfig.
        ViewGroup wrapper = (ViewGroup) player.getChildAt(player.getChildCount() - 1);
        assertEquals(com.a36451.hezu.R.id.adlayout, wrapper.getId());
        View banner = wrapper.getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        printed(AndroidAPI::showBannerAd);
        assertEquals(View.VISIBLE, banner.getVisibility());
        printed(AndroidAPI::closeBannerAd);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void rewardedVideoRewardsSendsTheEventAndReloads() {
        initAds("video");
        String out = printed(() -> {
            AndroidAPI.init();
            AndroidAPI.playGoogleVideoAd("Shop.OnVideo", "shop");
        });
        assertTrue(out, out.contains("TalkingData init: com.a36451.hezu"));
        assertTrue(out, out.contains("TalkingData event: 视频广告：all label=all {value=1}"));
        // The callback "Shop.OnVideo" is split at the dot into object Shop and method OnVideo, and
        // the reward is sent with an empty message.
        assertTrue(out, out.contains("UnitySendMessage Shop.OnVideo: \n"));
        // A second play reaching Shop.Again shows the video was loaded again after the first,
        // since the stub leaves a shown video unloaded.
        assertTrue(printed(() -> AndroidAPI.playGoogleVideoAd("Shop.Again", "shop")).contains("Shop.Again"));
        boolean[] rewarded = {false};
        printed(() -> AdsManager.getInstance().playGoogleVideoAd(() -> rewarded[0] = true));
        assertTrue(rewarded[0]);
    }

    @Test
    public void rewardedVideoNotLoadedOrBadCallbackOnlyToasts() {
        initAds("");
        String out = printed(() -> AndroidAPI.playGoogleVideoAd("Shop.OnVideo", "shop"));
        assertEquals("视频好像还没有准备好哦，等一下再试试吧~", ShadowToast.getTextOfLatestToast());
        assertFalse(out, out.contains("UnitySendMessage"));
        // The callback is checked before the load state: the video is still not loaded, yet the
        // toast here is the callback error, not the not-ready one.
        printed(() -> AndroidAPI.playGoogleVideoAd("NoDot", "shop"));
        assertEquals("视频回调参数有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownAndLoadedAgain() {
        initAds("video");
        assertTrue(AdsManager.getInstance().getmInterstitialAd().isLoaded());
        printed(AndroidAPI::playGoogleInsertAd);
        // The stub interstitial is unloaded by show, so being loaded again afterwards shows that a
        // new ad is requested after each showing.
        assertTrue(AdsManager.getInstance().getmInterstitialAd().isLoaded());
    }

    @Test
    public void loginSendsTheUidToUnity() {
        String out = printed(() -> AndroidAPI.startLogin("Login", "OnLogin"));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // The stub login answers with a random UUID: 36 characters of hex digits and dashes, which
        // must reach Login.OnLogin unchanged.
        assertTrue(out, out.matches("(?s).*UnitySendMessage Login\\.OnLogin: [0-9a-f-]{36}\n.*"));
    }

    @Test
    public void payStartsThePayScreenAndItsAnswerReachesUnity() {
        printed(() -> AndroidAPI.startPay("Shop", "OnPay", "coin", "3", "info", "6.00", "order-1", "1"));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // This must be the request code that onActivityResult checks, or the result delivered
        // below would not reach Unity.
        assertEquals(362430, started.requestCode);
        Intent intent = started.intent;
        assertEquals(GooglePayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.a36451.hezu.3", intent.getStringExtra("payId"));
        assertEquals("6.00", intent.getStringExtra("currentPrice"));
        assertEquals("order-1", intent.getStringExtra("extinfo"));

        // Running the pay screen on the started intent makes the stub finish at once with
        // RESULT_CANCELED, whose value is 0.
        GooglePayActivity pay = Robolectric.buildActivity(GooglePayActivity.class, intent).setup().get();
        assertTrue(pay.isFinishing());
        int resultCode = shadowOf(pay).getResultCode();
        assertEquals(Activity.RESULT_CANCELED, resultCode);
        // receiveResult finds the request code recorded for this intent and calls the activity's
        // onActivityResult, so Shop.OnPay is sent "0".
        String out = printed(() -> shadowOf(activity).receiveResult(intent, resultCode, null));
        assertTrue(out, out.contains("UnitySendMessage Shop.OnPay: 0"));
    }

    @Test
    public void payWithoutPayIdOnlyToasts() {
        // An empty count gives no purchase id, so the pay screen is never started.
        printed(() -> AndroidAPI.startPay("Shop", "OnPay", "coin", "", "info", "6.00", "order-1", "1"));
        assertEquals("计费点错误！！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void purchIdTables() {
        assertEquals("com.a36451.hezu.3", AndroidAPI.getPurchId("coin", "3"));
        assertEquals("com.a36451.hezu.6", AndroidAPI.getPurchId("buy_coin", "6"));
        // The gift table does not map a count to the same number: 1 gives .9 and 9 gives .7.
        assertEquals("com.a36451.hezu.9", AndroidAPI.getPurchId("gift", "1"));
        assertEquals("com.a36451.hezu.7", AndroidAPI.getPurchId("gift", "9"));
        assertNull(AndroidAPI.getPurchId("coin", ""));
        assertNull(AndroidAPI.getPurchId("coin", null));
    }

    @Test
    public void platformAndAnalyticsId() {
        assertEquals("google", AndroidAPI.GetPlatform());
        assertEquals("abc#google", AndroidAPI.initTalkData("abc"));
    }

    @Test
    public void clipDataFromTheGameThreadCopiesTheText() throws InterruptedException {
        Throwable[] thrown = {null};
        // This thread has no Looper, like Unity's game thread, and a toast made directly on it
        // would throw. The test checks that nothing is thrown, and that the copy and the toast
        // appear once the main looper is idled.
        Thread game = new Thread(() -> {
            try {
                AndroidAPI.clipData("text");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        game.start();
        game.join();
        assertNull(thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}

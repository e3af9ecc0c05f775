/*
 * Runs one whole session in the order a game would: start the activity, set up analytics and ads,
 * play the ads, log in, pay, send player info and copy text. Nothing is asserted. The printed
 * lines, from these calls and from the stubs, are the result to read.
 */
package com.beldenor.lianai2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.clhy.LianAi2.UnityPlayerActivity;
import com.googlePlay.pay.activity.GooglePayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Android launches UnityPlayerActivity, then this plays the game's part, calling
 * AndroidAPI as its C# does, and prints what each call gives back and what Unity is sent.
 * Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * Idles first, so a toast posted to the main thread exists before its text is read.
     */
    private static void toast() {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void run() {
        // Built before any AndroidAPI call, since AndroidAPI keeps the activity it finds when it
        // loads.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        System.out.println("> started " + activity.getClass().getName());

        System.out.println("> init()");
        AndroidAPI.init();
        System.out.println("> GetPlatform() = " + AndroidAPI.GetPlatform());
        System.out.println("> initTalkData(\"game\") = " + AndroidAPI.initTalkData("game"));
        System.out.println("> initAdsConfig(...)");
        // Every id is non-empty, so the stub interstitial and rewarded video load, and the video
        // play below reaches Shop.OnVideo.
        AndroidAPI.initAdsConfig("admob-app", "banner-unit", "insert-unit", "video-unit", "vungle-app", "vungle-place");
        AndroidAPI.showBannerAd();
        System.out.println("> playGoogleVideoAd(\"Shop.OnVideo\", \"shop\")");
        AndroidAPI.playGoogleVideoAd("Shop.OnVideo", "shop");
        AndroidAPI.playGoogleInsertAd();
        AndroidAPI.closeBannerAd();

        System.out.println("> startLogin(\"Login\", \"OnLogin\")");
        AndroidAPI.startLogin("Login", "OnLogin");
        toast();
        System.out.println("> getPurchId(\"gift\", \"9\") = " + AndroidAPI.getPurchId("gift", "9"));
        System.out.println("> startPay(\"Shop\", \"OnPay\", \"coin\", \"3\", ...)");
        AndroidAPI.startPay("Shop", "OnPay", "coin", "3", "60 coins", "6.00", "order-1", "1");
        // Idled so that a start posted to the main thread is recorded before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        // The pay screen stub cancels at once, so the code handed on below is RESULT_CANCELED and
        // Unity is sent "0".
        GooglePayActivity payScreen = Robolectric.buildActivity(GooglePayActivity.class, pay.intent).setup().get();
        shadowOf(activity).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), null);

        System.out.println("> playerInfo(...)");
        AndroidAPI.playerInfo("login", "role-1", "1", "Player", "100", "3", "{}");
        System.out.println("> clipData(\"invite-code\")");
        AndroidAPI.clipData("invite-code");
        toast();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("  clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}

/*
 * Static bridge between Unity scripts and Android code: the game calls these methods, and results
 * go back through UnityPlayer.UnitySendMessage to a GameObject name and method name the game
 * supplies. Login and pay keep that pair in shared static fields, so a later call overwrites where
 * a pending result is sent. Ad calls are forwarded to the AdsManager singleton, and initAdsConfig
 * must run first so the ads exist. Payment maps a purchase type and a 1-based number to a product
 * id, then starts a payment activity for result with the game's order id attached.
 */
package com.beldenor.lianai2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.clhy.LianAi2.UnityPlayerActivity;
import com.common.PayResultMessage;
import com.googlePlay.pay.activity.GooglePayActivity;
import com.loginsdk.LoginListene;
import com.loginsdk.PlatfromLogin;
import com.loginsdk.doman.OrentionParam;
import com.loginsdk.doman.PlatfromLoginParam;
import com.unity3d.player.UnityPlayer;

public class AndroidAPI {
    /**
     * Captured once when the class loads, so every method uses the Activity that was current at
     * that moment.
     */
    private static Activity activity = UnityPlayer.currentActivity;
    /**
     * Shared reply target for login and pay results, overwritten by each call to either.
     */
    public static String gameobj;
    public static String callmethd;

    /**
     * Passed to the login SDK as its payment notification address.
     */
    public static final String googlePayUrl = "http://pay-server.example:8006/callback";
    public static final String googleTestPayUrl = "http://pay-server.example:8006/testCallback";
    /**
     * Comma-separated list of all sixteen product ids for the login SDK; getPurchId picks single
     * ids from this same set.
     */
    public static final String inappIds = "com.a36451.hezu.1,com.a36451.hezu.2,com.a36451.hezu.3,com.a36451.hezu.4," +
                                           "com.a36451.hezu.5,com.a36451.hezu.6,com.a36451.hezu.7,com.a36451.hezu.8," +
                                           "com.a36451.hezu.9,com.a36451.hezu.10,com.a36451.hezu.11,com.a36451.hezu.12," +
                                           "com.a36451.hezu.13,com.a36451.hezu.14,com.a36451.hezu.15,com.a36451.hezu.16";


    public static void init(){
        TalkDataManager.init(activity);
    }

    /**
     * 初始化广告配置
     * @param admob_id
     * @param insert_unit_id
     * @param video_unit_id
     * @param Vungle_id
     * @param Vungle_Placement_id
     */
    public static void initAdsConfig(final String admob_id, final String banner_ad_unit_id, final String insert_unit_id, final String video_unit_id, final String Vungle_id, final String Vungle_Placement_id){
         // Runs on the UI thread because it creates views; setContext comes first since
         // initAdsConfig needs the Context, and the game's UnityPlayer view becomes the banner's
         // container.
         activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdsManager.getInstance().setContext(activity);
                            AdsManager.getInstance().initAdsConfig(admob_id, banner_ad_unit_id, insert_unit_id, video_unit_id, Vungle_id, Vungle_Placement_id,
                                   ((UnityPlayerActivity)activity).getmUnityPlayer());
                        }
                    });
    }

    public static String GetPlatform(){
        return "google";
    }

    public static void startLogin(final String gameObj, final String method) {
        // The reply target is stored inside the runnable, so these fields change only when it
        // runs, whereas startPay sets them immediately.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameobj = gameObj;
                callmethd = method;
                PlatfromLoginParam platfromLoginParam = new PlatfromLoginParam();
                platfromLoginParam.setAppId("YOUR_APP_ID");           //平台appid
                platfromLoginParam.setPublicKey("YOUR_PUBLIC_KEY");      //选填
                platfromLoginParam.setOrentionParam(OrentionParam.LANDSCAPE);
                platfromLoginParam.setInappIds(inappIds);
                platfromLoginParam.setPay_notify_url(googlePayUrl);
                // Success sends the uid to the stored target; IssueOrders only logs for code 102
                // and sends nothing to Unity.
                PlatfromLogin.getInstance().startLogin(activity, platfromLoginParam, new LoginListene() {
                    @Override
                    public void loginLisetnerErro(String error) {
                        System.out.println("erro=====" + error);
                        // An empty uid tells Unity that the login failed.
                        UnityPlayer.UnitySendMessage(gameobj, callmethd, "");
                    }

                    @Override
                    public void loginLisetnerSuccess(String uid, String session) {
                        Toast.makeText(activity, "登陆成功", Toast.LENGTH_LONG).show();
                        System.out.println("--------------------- (" + uid + ")");
                        UnityPlayer.UnitySendMessage(gameobj, callmethd, uid);
                    }
                    @Override
                    public void IssueOrders(PayResultMessage payResult) {
                        if (payResult.getCode() == 200) {
                            //补单成功
                        } else if (payResult.getCode() == 102) {
                            System.out.println("补单信息：" + payResult.toString());
                        }
                    }
                });
            }
        });
    }

    public static void startPay(final String gameObj, final String method, final String buyType,
                                final String payId, final String info, final String price, final String orderId,final String id){
        // Set before posting, so the reply target is already in place when the payment activity
        // starts.
        gameobj = gameObj;
        callmethd = method;
        activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, GooglePayActivity.class);
                            // A null product id means payId was null or empty; then only a toast
                            // is shown and no activity starts.
                            String pointId = getPurchId(buyType, payId);
                            if(pointId == null){
                                Toast.makeText(activity, "计费点错误！！", Toast.LENGTH_SHORT).show();
                            }else{
                                intent.putExtra("payId", pointId);
                                intent.putExtra("currentPrice", price);
                                // The game's order id travels as extinfo.
                                intent.putExtra("extinfo", orderId);
                                activity.startActivityForResult(intent, REQUEST_PAY);
                            }
                        }
                    });
    }

    /**
     * Request code given to startActivityForResult; whatever handles the result has to match this
     * same value.
     */
    public static final int REQUEST_PAY = 362430;


    /**
     * 获取计费点
     * @param buyType
     * @param payId
     */
    public static String getPurchId(String buyType, String payId){
        // Remains null for a null or empty payId.
        String purchId = null;

        if(payId != null && payId.length() > 0)
        {
            // Non-numeric text throws NumberFormatException here.
            int pid = Integer.parseInt(payId);
            //购买钻石
            String[] purchIdArray = new String[]{
                    "com.a36451.hezu.1",
                    "com.a36451.hezu.2",
                    "com.a36451.hezu.3",
                    "com.a36451.hezu.4",
                    "com.a36451.hezu.5",
                    "com.a36451.hezu.6",
            };
            // Gift ids run 9 to 16 and then 7, 8, so gift number 9 maps to com.a36451.hezu.7 and
            // number 10 to com.a36451.hezu.8.
            String[] purchIdArrayGift = new String[]{
                    "com.a36451.hezu.9",
                    "com.a36451.hezu.10",
                    "com.a36451.hezu.11",
                    "com.a36451.hezu.12",
                    "com.a36451.hezu.13",
                    "com.a36451.hezu.14",
                    "com.a36451.hezu.15",
                    "com.a36451.hezu.16",
                    "com.a36451.hezu.7",
                    "com.a36451.hezu.8",
            };
            // Any buyType containing "coin" uses the six coin ids and everything else the ten gift
            // ids, with payId 1-based: ("coin", "3") gives index 2, com.a36451.hezu.3; ("gift",
            // "1") gives index 0, com.a36451.hezu.9. Numbers outside 1..6 or 1..10 throw
            // ArrayIndexOutOfBoundsException.
            if(buyType.contains("coin"))
                purchId = purchIdArray[pid - 1];
            else
                purchId = purchIdArrayGift[pid - 1];
        }
        return purchId;
    }


    public static void playerInfo(String eventType, String roleId, String id, String nickName, String money, String level, String balanceJson) {
        System.out.println("playerInfo: " + "roleId"+  roleId + " id"+  id + "  nickName" + nickName+ "   money " + money+ "  level" + level);
    }

    /**
     * Appends the platform tag after a # separator, so "abc" becomes "abc#google".
     */
    public static String initTalkData(String appId){
        return appId + "#google";
    }

    public static void clipData(String value) {
        // The clipboard is written on the calling thread; only the toast is posted to the UI
        // thread.
        ClipboardManager myClipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", value);
        myClipboard.setPrimaryClip(myClip);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void exitGame(){
        // Ends the whole process at once, without finishing the Activity.
        System.exit(0);
    }

    public static void showBannerAd() {
        System.out.println("开始显示banner广告");
        AdsManager.getInstance().showBannerAd();
    }
    public static void closeBannerAd() {
        System.out.println("隐藏banner");
        AdsManager.getInstance().closeBannerAd();
    }

    /**
     * 视频广告播放
     * @param callback
     * @param showVideoType
     */
    public static void playGoogleVideoAd(final String callback, final String showVideoType){
        System.out.println("开始播放视频广告----" + showVideoType+ "  callback: " + callback );
        // showVideoType only appears in the log; the ad manager and the recorded event always get
        // the fixed type "all".
        final String videoType = "all";

        // callback has the form "GameObject.Method" and the dot is escaped because split takes a
        // regex: "Main.OnVideo" gives gameObj "Main" and method "OnVideo". With more dots only the
        // first two parts are used, and text without a dot, including an empty string, shows an
        // error toast instead of playing.
        String[] objectAndMethod = callback.split("\\.");
        if(objectAndMethod.length < 2)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "视频回调参数有误", Toast.LENGTH_LONG).show();
                }
            });
        else {
            final String gameObj = objectAndMethod[0];
            final String gameMethod = objectAndMethod[1];
            AdsManager.getInstance().playGoogleVideoAd(videoType, new AdsManager.PayAdVideoSuccessCallback() {
                @Override
                public void OnSuccess() {
                   // Runs on every reward reported for this callback; the Unity message carries an
                   // empty string as its argument.
                   TalkDataManager.onEvent("视频广告：" + videoType, videoType, "1");
                   UnityPlayer.UnitySendMessage(gameObj, gameMethod, "");
                }
            });
        }
    }

    public static void playGoogleInsertAd(){
        System.out.println("开始播放插屏广告");
        AdsManager.getInstance().playGoogleInsertAd();
    }
}

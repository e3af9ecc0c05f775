/*
 * Wraps the Google Mobile Ads SDK behind one lazily created instance that owns a rewarded video,
 * an interstitial and a banner. setContext must run before initAdsConfig, because initialization
 * uses both the Context and the Activity cast from it. initAdsConfig must also run before any
 * show, close or play method, since those read the ad fields it fills. initAdsConfig starts
 * loading each ad, puts the banner inside an inflated layout in the given container and hides it;
 * later calls only toggle visibility or show an ad once it has loaded. Both full-screen ad kinds
 * reload after closing, and a reward goes to the success callback stored by the latest play call.
 */
package com.beldenor.lianai2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.a36451.hezu.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdsManager implements RewardedVideoAdListener {


    private static AdsManager instance = null;



    //视频广告
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;

    private AdView mAdView;


    /**
     * Same object as context, cast to Activity; every runOnUiThread hop and the layout inflater go
     * through it.
     */
    private Activity app;

    private FrameLayout adContainer;

    // 管理配置
    private String admobId;
    private String admobBannerId;
    private String admobInsertId;
    private String admobVideoId;
    private String vungleId;
    private String vunglePlaceId;

    private Context context;


    public static AdsManager getInstance() {
        if (null == instance) {
            instance = new AdsManager();
        }
        return instance;
    }
    private AdsManager() {}

    public RewardedVideoAd getmRewardedVideoAd(){
        return mRewardedVideoAd;
    }
    public InterstitialAd getmInterstitialAd(){
        return mInterstitialAd;
    }

    /**
     *  设置Context
     * @param context
     */
    public void setContext(Context context) {
        this.context = context;
        // Throws ClassCastException if the Context is not an Activity, and every UI-thread post
        // below depends on this cast.
        app = (Activity)context;
    }

    /**
     * 初始化广告配置
     * @param admob_id 管理id
     * @param Vungle_id vungle视频广告
     * @param Vungle_Placement_id 播放位置id
     * @param adContainer 广告容器
     */
    public void initAdsConfig(final String admob_id, final String banner_ad_unit_id, final String insert_unit_id, final String video_unit_id, final String Vungle_id, final String Vungle_Placement_id, FrameLayout adContainer){
        // 广告Layout
        this.adContainer = adContainer;

        admobId = admob_id;
        admobBannerId = banner_ad_unit_id;
        admobInsertId = insert_unit_id;
        admobVideoId= video_unit_id;
        vungleId = Vungle_id;
        vunglePlaceId = Vungle_Placement_id;

        // The SDK is initialized with the app id before any ad object is created from the same
        // context.
        MobileAds.initialize(context, admobId);

        // 注册视频广告
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // Starts the first video load right away so isLoaded can already be true when the first
        // play call arrives.
        mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().build());

        // 注册插屏广告
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(admobInsertId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A shown interstitial cannot be shown again, so a new one is requested after each close
        // for the next playGoogleInsertAd.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // 注册bannel条
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
        .build();


        // The banner is built in code and then placed into the inflated layout's RelativeLayout,
        // so its size and unit id come from here rather than from XML.
        mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(admobBannerId);
        mAdView.loadAd(adRequest);


        View adview = LayoutInflater.from(app).inflate(R.layout.ads_bannel, null);
        RelativeLayout adLayout = adview.findViewById(R.id.adlayout);
        adLayout.addView(mAdView);

        // 游戏frame layout广告控件使用
        adContainer.addView(adview);

        // From here on, reward, close and load events of the shared rewarded-video object arrive
        // at this class's listener methods.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // 初始化先不显示广告
        closeBannerAd();

    }

    /**
     * 加载视频
     */
    public void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().build());
    }

    /**
     * 显示bannel条
     */
    public void showBannerAd(){
        // Visibility must change on the UI thread, and the Unity bridge calls this from the game
        // side, so the change is posted.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * 隐藏 bannel条
     */
    public void closeBannerAd(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE rather than INVISIBLE, so the hidden banner takes no space in its layout.
                mAdView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Holds only the latest callback and stays set after firing, so each later reward calls it
     * again until a play call replaces it.
     */
    private PayAdVideoSuccessCallback successCallback ;

    /**
     * 播放广告视频
     * @param showVideoType
     * @param successCallback
     */
    public void playGoogleVideoAd(final String showVideoType, final PayAdVideoSuccessCallback  successCallback){
        System.out.println("开始播放视频广告----" + showVideoType);
        this.successCallback = successCallback;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no video ready, it requests a new load and asks the user to retry; the
                // callback stays stored, so a reward from a later show still reaches it.
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }
                else{
                    mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().build());
                    Toast.makeText(app, "视频好像还没有准备好哦，等一下再试试吧~", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * 播放广告视频
     * @param successCallback
     */
    public void playGoogleVideoAd(PayAdVideoSuccessCallback successCallback){
        // Same flow as the overload above, minus the log line.
        this.successCallback = successCallback;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }
                else{
                    mRewardedVideoAd.loadAd(admobVideoId, new AdRequest.Builder().build());

                    Toast.makeText(app, "视频好像还没有准备好哦，等一下再试试吧~", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * 播放谷歌插屏广告
     */
    public void playGoogleInsertAd(){

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Silently does nothing when no interstitial is loaded; the close listener's
                // reload is the only thing that readies the next one.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Implemented by callers to learn that a rewarded video has granted its reward.
     */
    public interface  PayAdVideoSuccessCallback{
        public void OnSuccess();
    }

    /***
     * 广告视频奖励成功
     * @param rewardItem
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Null until the first play call stores a callback.
        if(successCallback != null){
            successCallback.OnSuccess();
        }
    }

    /**
     *    google视频广告监听器
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads after every close, so the next play call usually finds a video ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    public void onRewardedVideoCompleted() {

    }

}

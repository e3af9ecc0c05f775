// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): a load with an ad unit id
// makes the video loaded; show() plays it through at once (opened, started, rewarded, closed)
// and leaves it not loaded.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears of the load before this returns, where the SDK reports it later, once the
     * request completes.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (listener != null) {
            if (loaded) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(3);
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        }
    }
}

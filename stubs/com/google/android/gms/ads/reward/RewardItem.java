// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the reward of a watched video.
package com.google.android.gms.ads.reward;

/**
 * An empty class here; the SDK's reward item reports a type and an amount.
 */
public class RewardItem {
}

// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): an ad's event listener.
package com.google.android.gms.ads;

public class AdListener {

    /**
     * Only onAdClosed exists here; the SDK's listener also has load, failure, open and click
     * callbacks.
     */
    public void onAdClosed() {
    }
}

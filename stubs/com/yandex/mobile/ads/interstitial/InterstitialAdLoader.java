// Stand-in for Yandex Mobile Ads' interstitial loader: no ad server here, every load answers no fill unless a test sets testFill.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    /** For tests only: when true, the next Yandex interstitial loads fill instead of answering no fill. */
    public static boolean testFill;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) { this.listener = listener; }

    /** The listener is read when the answer is delivered. */
    public void loadAd(AdRequestConfiguration configuration) {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) listener.onAdLoaded(new InterstitialAd());
            else listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "No fill"));
        });
    }
}

// Stand-in for Yandex Mobile Ads' loaded interstitial: show reports shown, then dismissed, to the listener set at that time.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) listener.onAdShown();
            handler.post(() -> {
                if (listener != null) listener.onAdDismissed();
            });
        });
    }
}

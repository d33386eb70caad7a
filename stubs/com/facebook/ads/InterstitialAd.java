// Stand-in for Audience Network's interstitial: loads answer no fill unless AdView.testFill; show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The placement id is ignored here, unlike Audience Network, which loads ads for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() { return new LoadConfig(); }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        boolean fill = AdView.testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            loaded = fill;
            if (fill) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() { return loaded; }
    /**
     * Always false here, unlike Audience Network, where a loaded ad that has expired reports
     * invalidated.
     */
    public boolean isAdInvalidated() { return false; }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) listener.onInterstitialDisplayed(this);
            handler.post(() -> {
                if (listener != null) listener.onInterstitialDismissed(this);
            });
        });
        return true;
    }

    /** A load still on its way answers no one. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** Builder and config in one: withAdListener(..).build(). */
    public static class LoadConfig {
        InterstitialAdListener listener;

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() { return this; }
    }
}

// Stand-in for Audience Network's banner view: no ad server here, every load answers no fill unless a test sets testFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    /** For tests only: when true, the next Audience Network banner and interstitial loads fill instead of answering no fill. */
    public static boolean testFill;

    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    /** A banner is as wide as its parent offers and as high as its size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(size.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public LoadConfig buildLoadAdConfig() { return new LoadConfig(); }

    public void loadAd(LoadConfig config) {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener == null) return;
            if (fill) config.listener.onAdLoaded(this);
            else config.listener.onError(this, AdError.NO_FILL);
        });
    }

    public void destroy() {}

    /** Builder and config in one: withAdListener(..).build(). */
    public static class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() { return this; }
    }
}

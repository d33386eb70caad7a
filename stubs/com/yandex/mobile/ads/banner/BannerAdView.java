// Stand-in for Yandex Mobile Ads' banner view, held in layouts: keeps its unit id; no ad server here, nothing fills it.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private String adUnitId;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdSize(BannerAdSize adSize) {}

    /** The app sets no banner listener, so there is no one to answer. */
    public void loadAd(AdRequest request) {}

    /** Nothing was loaded, so nothing is held to free. */
    public void destroy() {}
}

// Stand-in for Yandex Mobile Ads' banner size: carries nothing; stickySize is reached directly and through a.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    public static final Factory a = new Factory();

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }

    public static class Factory {
        public BannerAdSize stickySize(Context context, int width) {
            return new BannerAdSize();
        }
    }
}

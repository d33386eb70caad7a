// Stand-in for Yandex Mobile Ads' interstitial request: carries nothing.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() { return new AdRequestConfiguration(); }
    }
}

// Stand-in for Yandex Mobile Ads' impression data: carries nothing.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}

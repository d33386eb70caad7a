// Stand-in for Google Mobile Ads' initialization status: carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

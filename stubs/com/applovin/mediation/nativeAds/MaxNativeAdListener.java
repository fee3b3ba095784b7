package com.applovin.mediation.nativeAds;

import android.view.View;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the AppLovin ad SDK's native ad listener.
 */
public interface MaxNativeAdListener {
    void onNativeAdLoaded(View nativeAdView, MaxAd ad);
}

package com.applovin.mediation.ads;

import android.content.Context;

/**
 * Stand-in for the AppLovin ad SDK's interstitial ad; see FullscreenAd.
 */
public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}

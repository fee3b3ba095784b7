package com.applovin.mediation.ads;

import android.content.Context;

/**
 * Stand-in for the AppLovin ad SDK's app-open ad; see FullscreenAd.
 */
public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}

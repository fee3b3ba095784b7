package com.applovin.mediation.nativeAds.adPlacer;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the AppLovin ad SDK's ad placer: only its listener type.
 */
public class MaxAdPlacer {
    public interface Listener {
        void onAdLoaded(int index);

        void onAdRemoved(int index);

        void onAdClicked(MaxAd ad);

        void onAdRevenuePaid(MaxAd ad);
    }
}

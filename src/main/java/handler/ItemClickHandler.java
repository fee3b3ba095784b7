package handler;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import ralnoria.chathorrorstories.chatromacestory.R;

/**
 * After a row click: shows the interstitial ad when one has loaded, and loads the next. The first
 * click starts the first load.
 */
public class ItemClickHandler {
    public static MaxInterstitialAd interstitialAd;

    public static void handle(Activity activity) {
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_applovin_ad), activity);
            interstitialAd.loadAd();
        } else if (interstitialAd.isReady()) {
            interstitialAd.showAd();
            interstitialAd.loadAd();
        }
    }
}

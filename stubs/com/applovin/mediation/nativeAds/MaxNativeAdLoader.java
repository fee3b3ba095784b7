package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the AppLovin ad SDK's native ad loader, with no network: a load answers on the
 * main looper with a plain view that names the ad unit.
 */
public class MaxNativeAdLoader {
    public final String adUnitId;
    public final Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView adView = new TextView(context);
            adView.setText("Ad: " + adUnitId);
            adView.setBackgroundColor(Color.rgb(255, 249, 196));
            adView.setTextColor(Color.BLACK);
            listener.onNativeAdLoaded(adView, new MaxAd() {
            });
        });
    }
}

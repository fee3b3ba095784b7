package ads;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Loads a native ad of the unit that adUnitStringId names and shows it in the frame.
 */
public class NativeAdLoader {
    public static void load(FragmentActivity activity, FrameLayout frame, int adUnitStringId) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(activity.getString(adUnitStringId), activity);
        loader.setNativeAdListener((adView, ad) -> {
            frame.removeAllViews();
            frame.addView(adView);
        });
        loader.loadAd();
    }
}

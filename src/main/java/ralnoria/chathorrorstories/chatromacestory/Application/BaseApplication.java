/*
 * Sets up the ad SDKs for the process. onCreate stores the application in a static field and
 * schedules DelayedInit.initRunnable on the UI thread after a delay. It then configures AppLovin
 * with the MAX mediation provider, verbose logging and test devices, and starts SDK
 * initialization. When initialization ends, SdkInitHandler builds the inner AppOpenAppLovin, which
 * loads an app open ad at once and loads a new one each time an ad is hidden or fails to display.
 * The activity lifecycle callbacks have empty bodies.
 */
package ralnoria.chathorrorstories.chatromacestory.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import startup.DelayedInit;

import ralnoria.chathorrorstories.chatromacestory.R;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Assigned first in onCreate because SdkInitHandler reads it to build the app open ad, so it
     * must be set before initializeSdk is called.
     */
    public static BaseApplication instance;
    /**
     * Null until the SDK initialization callback has run; a failure in that callback is only
     * logged and leaves it null.
     */
    public AppOpenAppLovin appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // TimeUnit.SECONDS.toMillis(2) gives 2000, so the runnable runs on the UI thread two
        // seconds after this call.
        AppLovinSdkUtils.runOnUiThreadDelayed(DelayedInit.initRunnable, TimeUnit.SECONDS.toMillis(2));
        AdSettings.setDataProcessingOptions(new String[0]);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).getSettings().setVerboseLogging(true);
        // Ads requested from devices with these advertising IDs are treated as test ads.
        AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("TEST_DEVICE_ADVERTISING_ID_1","TEST_DEVICE_ADVERTISING_ID_2","TEST_DEVICE_ADVERTISING_ID_3","TEST_DEVICE_ADVERTISING_ID_4","TEST_DEVICE_ADVERTISING_ID_5"));
        // Initialization is asynchronous; SdkInitHandler.onSdkInitialized is called once it
        // completes.
        AppLovinSdk.initializeSdk(this, new SdkInitHandler(BaseApplication.this));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public class AppOpenAppLovin implements LifecycleObserver, MaxAdListener {

        public Context context;
        public MaxAppOpenAd maxAppOpenAd;

        public AppOpenAppLovin(Context context) {
            // Registers with the process lifecycle so ON_START reaches onStart, whose body is
            // empty.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            this.context = context;
            // The ad unit id comes from a string resource, and loading begins as soon as the
            // object is built.
            maxAppOpenAd = new MaxAppOpenAd(context.getString(R.string.openad_applovin_ad), context);
            maxAppOpenAd.setListener(this);
            maxAppOpenAd.loadAd();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {

        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Starts the next load as soon as the current ad is dismissed, so another can be ready
            // for a later display.
            maxAppOpenAd.loadAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {

        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {

        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // A failed display also triggers a new load, as on onAdHidden.
            maxAppOpenAd.loadAd();
        }
    }

}

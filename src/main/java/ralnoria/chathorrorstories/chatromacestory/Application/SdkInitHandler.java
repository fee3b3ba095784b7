package ralnoria.chathorrorstories.chatromacestory.Application;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Creates the app open ad once the AppLovin SDK is initialized.
 */

public class SdkInitHandler implements AppLovinSdk.SdkInitializationListener {

    public final BaseApplication app;

    public SdkInitHandler(final BaseApplication app) {
        this.app = app;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        // AppLovin SDK is initialized, start loading ads
        try {
            // The inner class needs its outer app. Any exception is only logged and leaves
            // appOpenAd unset.
            app.appOpenAd = app.new AppOpenAppLovin(BaseApplication.instance);
        } catch (Exception e) {
            Log.e("logerr", "" + e);
        }
    }
}

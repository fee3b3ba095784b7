package startup;

import ralnoria.chathorrorstories.chatromacestory.Application.BaseApplication;

public class DelayedInit {
    /**
     * Posted by BaseApplication for 2 s after start: shows the app-open ad once it has loaded.
     */
    public static final Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            BaseApplication.AppOpenAppLovin appOpenAd = BaseApplication.instance.appOpenAd;
            if (appOpenAd != null && appOpenAd.maxAppOpenAd.isReady()) {
                appOpenAd.maxAppOpenAd.showAd();
            }
        }
    };
}

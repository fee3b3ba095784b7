package com.applovin.sdk;

import java.util.List;

/**
 * Stand-in for the AppLovin ad SDK's settings: kept, used by nothing.
 */
public class AppLovinSdkSettings {
    public boolean verboseLogging;
    public List<String> testDeviceAdvertisingIds;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        this.testDeviceAdvertisingIds = ids;
    }
}

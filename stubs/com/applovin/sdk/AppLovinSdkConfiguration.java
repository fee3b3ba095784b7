package com.applovin.sdk;

/**
 * Stand-in for the AppLovin ad SDK's configuration, handed to SdkInitializationListener.
 */
public class AppLovinSdkConfiguration {
}

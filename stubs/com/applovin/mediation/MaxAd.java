package com.applovin.mediation;

/**
 * Stand-in for the AppLovin ad SDK's ad, handed to the listeners.
 */
public interface MaxAd {
}
